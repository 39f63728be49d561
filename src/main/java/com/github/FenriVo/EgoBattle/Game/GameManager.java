/*
 * Runs one match through shared static state. addPlayer admits players into the roster while no
 * round runs and the world is ready, and starts the countdown once the minimum is reached. start
 * sends everyone to the surface at 0,0 and schedules the grace-period, deathmatch and draw timers,
 * storing their ids in SchedTaskManager. removePlayer and checkForWin shrink the roster and pick a
 * winner, and end resets every flag, cancels the tracked timers and schedules a world rebuild.
 * PlayerListener reads the started and graceperiod flags to decide damage, hunger and command
 * rules.
 */
package com.github.FenriVo.EgoBattle.Game;

import com.github.FenriVo.EgoBattle.API.EgoBattleDeathMatchEvent;
import com.github.FenriVo.EgoBattle.API.EgoBattleEndEvent;
import com.github.FenriVo.EgoBattle.API.EgoBattleStartEvent;
import com.github.FenriVo.EgoBattle.CountdownManager.CountdownManager;
import com.github.FenriVo.EgoBattle.EgoBattleMain;
import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;
import com.github.FenriVo.EgoBattle.FileManager.LocationManager;
import com.github.FenriVo.EgoBattle.WorldManager.WorldManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameManager {


	/**
	 * The one roster for the current match; when exactly one player remains, checkForWin takes the
	 * entry at index 0 as the winner.
	 */
	static ArrayList<Player> players = new ArrayList<Player>();
	/**
	 * True from start until end; PlayerListener only counts deaths and allows damage while it is
	 * set.
	 */
	public static boolean started = false;
	/**
	 * While true, PlayerListener cancels all damage and holds food at 20; it is set at start and
	 * again for 200 ticks after the deathmatch teleport.
	 */
	public static boolean graceperiod = false;
	/**
	 * Checked by addPlayer so a later join does not start a second countdown; start and end reset
	 * it.
	 */
	public static boolean countdown = false;
	
	/**
	 * Returns the live list rather than a copy, so a caller must not call removePlayer while
	 * looping over it.
	 */
	public static ArrayList<Player> getPlayers() {
		return players;
	}
	
	public static boolean isInGame(Player p) {
		
		if(players.contains(p)) return true; else return false;
		
	}
	
	public static void addPlayer(Player p) {
		
		if(!isInGame(p)) {
			// Both a running round and an unready world end up here and get the same refusal
			// message.
			if(!started & WorldManager.Worldready) {
				// With a maximum of 8 and 8 players already in, the ninth player is told the game
				// is full.
				if(players.size() < ConfigManager.getMaxPlayers()) {
					players.add(p);
					for(Player member: players) {
						member.sendMessage(EgoBattleMain.Prefix+"§3"+p.getDisplayName()+"§b joined the game.");
					}
					// New players get a blank state in the lobby: cleared inventory and armour, 20
					// health and food, no effects, fire or experience, and survival mode without
					// flight.
					p.teleport(LocationManager.getLocation("Lobby"));
					p.getInventory().clear();
					p.setMaxHealth(20);
					p.setHealth(20);
					p.setFoodLevel(20);
					p.getInventory().setArmorContents(null);
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.setGameMode(GameMode.SURVIVAL);
					p.setFireTicks(0);
					p.setAllowFlight(false);
					p.setExp(0);
					p.setLevel(0);
					// With a minimum of 2, the second join starts the countdown; a third join does
					// nothing more while countdown is true.
					if(players.size() >= ConfigManager.getMinPlayers() && !countdown) {
						CountdownManager.startCountdown();
					}
				} else {
					p.sendMessage(EgoBattleMain.Prefix+"§cThe game is full.");
				}
			}  else {
				p.sendMessage(EgoBattleMain.Prefix+"§bThe game has already started or the map isn´t ready.");
			}
		} else {
			p.sendMessage(EgoBattleMain.Prefix+"§bYou already joined the game.");
		}
	}
	
	@SuppressWarnings("deprecation")
	public static void removePlayer(Player p) {
		
		if(isInGame(p)) {
			// The player leaves the roster first, so checkForWin below counts only those still
			// playing.
			players.remove(p);
			// Before the round starts, leaving only sends the player to AfterGame; there is no win
			// check.
			if(!started) {
				if(p.isOnline()) {
					p.teleport(LocationManager.getLocation("AfterGame"));
				} 
			} else {
				// Dead players are not teleported here because onRespawn sends them to AfterGame
				// when they respawn.
				checkForWin();
				if(p.isOnline()) {
					if(!p.isDead()) {
						p.teleport(LocationManager.getLocation("AfterGame"));
					} 
				} 					
			}
		}
	}
	
	/**
	 * One player left schedules the winner's reset and end after 100 ticks (5 seconds); an empty
	 * roster ends at once; two or more leaves the match running.
	 */
	public static void checkForWin() {
		
		if(players.size() == 1) {
			final Player p = players.get(0);
			// Winr marks the winner task so cancelAllTasks can cancel it if end runs first.
			SchedTaskManager.Winr = true;
			SchedTaskManager.Win = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
				@Override
				public void run() {
					p.sendMessage(EgoBattleMain.Prefix+"§bYou won the game.");
					p.teleport(LocationManager.getLocation("AfterGame"));
					p.getInventory().clear();
					p.getInventory().setArmorContents(null);
					p.setMaxHealth(20);
					p.setHealth(20);
					p.setFoodLevel(20);
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.setGameMode(GameMode.SURVIVAL);
					p.setFireTicks(0);
					p.setAllowFlight(false);
					p.setExp(0);
					p.setLevel(0);
					players.remove(p);
					end();
				}
				}, 100);
		} else if(players.size() < 1) {
			end();
		} 
	}
	
	@SuppressWarnings("deprecation")
	public static void start() {
		// The spawn point is 3 blocks above the highest block at x 0, z 0 in the world named
		// EgoBattle.
		Location Spawn = Bukkit.getServer().getWorld("EgoBattle").getHighestBlockAt(0, 0).getLocation().add(0d, 3d, 0d);
		for(Player p : players) {
			p.teleport(Spawn);
			p.getInventory().clear();
			p.setMaxHealth(20);
			p.setHealth(20);
			p.setFoodLevel(20);
			
			for(PotionEffect effect : p.getActivePotionEffects()){
			     p.removePotionEffect(effect.getType());
			}
			p.setGameMode(GameMode.SURVIVAL);
			p.setFireTicks(0);
			p.setAllowFlight(false);
			p.setExp(0);
			p.setLevel(0);
		}
		// started is set before the start event fires, so listeners see the round as running.
		started = true;
		Bukkit.getPluginManager().callEvent(new EgoBattleStartEvent());
		graceperiod = true;
		countdown = false;
		SchedTaskManager.Graceperiodr = true;
		// Each timer stores its id and sets its r flag so cancelAllTasks can stop it. Delays are
		// minutes turned into ticks: 5 minutes gives 5*60*20 = 6000 ticks.
		SchedTaskManager.Graceperiod = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
			@Override
			public void run() {
				graceperiod = false;
				if(!players.isEmpty()) {
					for(Player p : players){
						p.sendMessage(EgoBattleMain.Prefix+"§bThe graceperiod ended.");
					}
				}
				SchedTaskManager.Graceperiodr = false;
			}
		}, ConfigManager.getGraceperiod()*60*20);
		SchedTaskManager.dmr = true;
		SchedTaskManager.dm = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
			@Override
			public void run() {
				if(!players.isEmpty()) {
					// The top block at 0,0 becomes bedrock before the spawn is worked out again,
					// so the deathmatch spawn is placed above that bedrock.
					Bukkit.getServer().getWorld("EgoBattle").getHighestBlockAt(0, 0).setType(Material.BEDROCK);
					Location Spawn = Bukkit.getServer().getWorld("EgoBattle").getHighestBlockAt(0, 0).getLocation().add(0d, 3d, 0d);
					Bukkit.getPluginManager().callEvent(new EgoBattleDeathMatchEvent());
					// Old-version mode gives every player wither at amplifier 1 for
					// Integer.MAX_VALUE ticks; otherwise the world border shrinks to 25 blocks.
					if(ConfigManager.getUseOldVersion()) {
						for(Player p : players) {
							p.addPotionEffect(PotionEffectType.WITHER.createEffect(Integer.MAX_VALUE, 1));
						}
					} else {
						Bukkit.getServer().getWorld("EgoBattle").getWorldBorder().setSize(25);
					}
					for(Player p : players){
						p.sendMessage(EgoBattleMain.Prefix+"§bThe deathmatch has started.");
						p.teleport(Spawn);
					}
					// short protection right after the deathmatch teleport
					graceperiod = true;
					SchedTaskManager.Graceperiod2r = true;
					// 200 ticks is 10 seconds of protection after the teleport.
					SchedTaskManager.Graceperiod2 = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
						@Override
						public void run() {
							graceperiod = false;
							SchedTaskManager.Graceperiod2r = false;
						}
					}, 200);
					SchedTaskManager.dmr = false;
				}
			}
		}, ConfigManager.getDeathmatch()*60*20);
		SchedTaskManager.Drawr = true;
		SchedTaskManager.Draw = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
			@Override
			public void run() {
				if(!players.isEmpty()) {
					// The round stops counting as started first, so removePlayer looks for no winner.
					started = false;
					// Loops over a copy because removePlayer removes entries from players.
					for(Player p : new ArrayList<Player>(players)) {
						p.sendMessage(EgoBattleMain.Prefix+"§bThe match ended in a draw.");
						removePlayer(p);
					}
				}
				// end runs even when the roster is already empty.
				end();
				SchedTaskManager.Drawr = false;
			}
		}, ConfigManager.getDraw()*60*20);
	}
	
	/**
	 * end marks the world not ready, so addPlayer refuses joins; createWorld runs 600 ticks (30
	 * seconds) later, and that task's id is not stored in SchedTaskManager.
	 */
	public static void end() {
		Bukkit.getPluginManager().callEvent(new EgoBattleEndEvent());
		SchedTaskManager.cancelAllTasks();
		players.clear();
		WorldManager.Worldready = false;
		started = false;
		graceperiod = false;
		countdown = false;
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
			@Override
			public void run() {
				WorldManager.createWorld();
			}
		}, 600);
	}
}
