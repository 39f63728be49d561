/*
 * Applies match rules to players in GameManager's roster, using its started and graceperiod flags.
 * Quits, and deaths during a round, remove the player through removePlayer and tell the rest;
 * deaths also update kill and death counts in KD. Damage and hunger are blocked outside active
 * fighting, commands can be blocked, and portals are cancelled. Anyone who respawns or joins in
 * the EgoBattle world is sent to AfterGame.
 */
package com.github.FenriVo.EgoBattle.Game;

import com.github.FenriVo.EgoBattle.EgoBattleMain;
import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;
import com.github.FenriVo.EgoBattle.FileManager.KD;
import com.github.FenriVo.EgoBattle.FileManager.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		// The message goes out before removal, so the leaving player is still in the roster and
		// gets it too.
		if(GameManager.isInGame(e.getPlayer())) {
			if(!GameManager.getPlayers().isEmpty()) {
				for(Player p : GameManager.getPlayers()) {
					p.sendMessage(EgoBattleMain.Prefix+"§3"+e.getPlayer().getDisplayName()+"§b left the game.");
				}
			}
			GameManager.removePlayer(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onLose(PlayerDeathEvent e) {
		
		// Removal comes before the message, so the count leaves out the dead player: with 4
		// playing, one death reports 3 remaining.
		if(GameManager.isInGame(e.getEntity()) & GameManager.started) {
			GameManager.removePlayer(e.getEntity());
			String msg = EgoBattleMain.Prefix+"§3"+e.getEntity().getDisplayName()+"§b has fallen. There are §3"+GameManager.getPlayers().size()+"§b players remaining.";
			if(e.getEntity().getKiller() instanceof Player) {
				// A player killed by themself gets the plain fallen message and earns no kill.
				if(e.getEntity() != e.getEntity().getKiller()) {
					msg = EgoBattleMain.Prefix+"§3"+e.getEntity().getDisplayName()+"§b was slain by §3"+e.getEntity().getKiller().getDisplayName()+"§b. There are §3"+GameManager.getPlayers().size()+"§b players remaining.";
					KD.changeK(e.getEntity().getKiller(), 1);
				}
			}
			if(!GameManager.getPlayers().isEmpty()) {
				for(Player p : GameManager.getPlayers()) {
					p.sendMessage(msg);
				}
			}
			// The server-wide death message is removed, so only in-game players see this one; a
			// death is counted either way.
			e.setDeathMessage(null);
			KD.changeD(e.getEntity(), 1);
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {

		// Blocking applies only when the config forbids commands, and the
		// EgoBattle.executeCommands permission bypasses it.
		if(GameManager.isInGame(e.getPlayer()) & !ConfigManager.getAllowCommands()) if(!e.getPlayer().hasPermission("EgoBattle.executeCommands")) {
			String[] s = e.getMessage().split(" ");
			// The first word is checked in upper case, so /egobattle leave passes, and so does any
			// command whose name contains that text.
			if(!s[0].toUpperCase().contains("EGOBATTLE")) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(EgoBattleMain.Prefix+"§bYou can´t use commands in the game. Use §3/EgoBattle leave §bto leave.");
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {

		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(GameManager.isInGame(p)) {
				// Damage only counts during a started round outside grace; halving turns 6 lava or
				// fall damage into 3. All other roster damage, including in the lobby, is
				// cancelled.
				if(!GameManager.graceperiod & GameManager.started) {
					if(e.getCause() == DamageCause.LAVA) {
						if(ConfigManager.getNerfLavaDMG()) e.setDamage(e.getDamage()/2);
					} else if(e.getCause() == DamageCause.FALL) {
						if(ConfigManager.getNerfFallDMG()) e.setDamage(e.getDamage()/2);
					}
				} else {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		
		// Food is held at 20 before the round starts and during either grace period.
		if(GameManager.isInGame((Player) e.getEntity())) if(!GameManager.started|GameManager.graceperiod) e.setFoodLevel(20);
		
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		
		if(e.getRespawnLocation().getWorld().getName().equalsIgnoreCase("EgoBattle")) {
			final Player p = e.getPlayer();
			// Setting the respawn point and teleporting again one tick later both send the player
			// to AfterGame.
			e.setRespawnLocation(LocationManager.getLocation("AfterGame"));
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
				@Override
				public void run() {
					p.teleport(LocationManager.getLocation("AfterGame"));
				}
			}, 1);
		}
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		// Sends away players who log in while still standing in the EgoBattle world.
		if(e.getPlayer().getLocation().getWorld().getName().equalsIgnoreCase("EgoBattle")) {
			e.getPlayer().teleport(LocationManager.getLocation("AfterGame"));
		}
	
	}

	@EventHandler
	public void onNether(PlayerPortalEvent e) {
		
		if(e.getCause() == TeleportCause.END_PORTAL | e.getCause() == TeleportCause.NETHER_PORTAL) {
			if(GameManager.isInGame(e.getPlayer())) {
				e.setCancelled(true);
			}
		}
		
	}
}
