/*
 * Starts the lobby countdown by raising both countdown flags and scheduling a Countdown every 20
 * ticks after a 20-tick delay, storing the task id where Countdown can read it to cancel itself.
 */
package com.github.FenriVo.EgoBattle.CountdownManager;

import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;
import com.github.FenriVo.EgoBattle.Game.GameManager;
import com.github.FenriVo.EgoBattle.Game.SchedTaskManager;

import org.bukkit.Bukkit;

public class CountdownManager {
	
	public static void startCountdown(){
		GameManager.countdown = true;
		SchedTaskManager.Countdownr = true;
		SchedTaskManager.Countdown = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Countdown(ConfigManager.getCountdown() - 1),  20, 20);
	}
	
	public static int getTask(){
		return SchedTaskManager.Countdown;
	}

}
