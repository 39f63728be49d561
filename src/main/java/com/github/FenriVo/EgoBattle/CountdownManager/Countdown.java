/*
 * Runs on each scheduled tick to count the lobby countdown down. It mirrors the remaining seconds
 * on each queued player's level bar and announces milestones. At zero it either starts the game or
 * gives up, clears the countdown flags, and cancels its own task through the id that
 * CountdownManager stored.
 */
package com.github.FenriVo.EgoBattle.CountdownManager;

import com.github.FenriVo.EgoBattle.EgoBattleMain;
import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;
import com.github.FenriVo.EgoBattle.Game.GameManager;
import com.github.FenriVo.EgoBattle.Game.SchedTaskManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Countdown implements Runnable{

	private int c;
	
	public Countdown(int i){
		c = i;
	}
	
	@Override
	public void run() {
		// The count is decremented before use, so the value passed in is never shown;
		// CountdownManager passes the configured count minus one, so a setting of 60 first shows
		// 58.
		c--;
		if(!GameManager.getPlayers().isEmpty()){
			for(Player p : GameManager.getPlayers()){
				p.setLevel(c);
			}
			
			boolean fullHalfMinute = c % 30 == 0;
			
			// announce every half minute and at 15, 10, 5, 4, 3 and 2 seconds left
			boolean announce = (fullHalfMinute | c == 15 | c == 10 | c == 5 | c == 4 | c == 3 | c == 2) & c > 0;
			
			if(announce){
				for(Player p : GameManager.getPlayers()){
					p.sendMessage(EgoBattleMain.Prefix + "§bThe game starts in §3" + c + "§b seconds.");
				}
			} else if(c == 1){
				for(Player p : GameManager.getPlayers()){
					p.sendMessage(EgoBattleMain.Prefix + "§bThe game starts in §3" + c + "§b second.");
				}
			}
			
			if(c < 1){
				// The minimum is checked only at zero; with fewer players the lobby is told, and
				// the countdown ends without a game.
				if(GameManager.getPlayers().size() >= ConfigManager.getMinPlayers()){
					for(Player p : GameManager.getPlayers()){
						p.sendMessage(EgoBattleMain.Prefix + "§bThe game has started.");
					}
					GameManager.start();
					SchedTaskManager.Countdownr = false;
					Bukkit.getScheduler().cancelTask(CountdownManager.getTask());
					return;
				} else{
					for(Player p : GameManager.getPlayers()){
						p.sendMessage(EgoBattleMain.Prefix + "§bThere were not enough players.");
					}
					GameManager.countdown = false;
					SchedTaskManager.Countdownr = false;
					Bukkit.getScheduler().cancelTask(CountdownManager.getTask());
					return;
				}
			}
		}
	}


}
