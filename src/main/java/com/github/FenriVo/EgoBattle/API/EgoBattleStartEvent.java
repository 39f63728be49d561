/*
 * Bukkit event with no instance data of its own; it keeps one static handler list and offers
 * static shortcuts to the current players and to the game's spawn point.
 */
package com.github.FenriVo.EgoBattle.API;

import com.github.FenriVo.EgoBattle.Game.GameManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EgoBattleStartEvent extends Event{

	private static HandlerList handlers = new HandlerList();
	
	public HandlerList getHandlers(){
		return handlers;
	}
	
	public static HandlerList getHandlerList(){
		return handlers;
	}
	
	public static ArrayList<Player> getPlayers(){
		return GameManager.getPlayers();
	}
	
	public static Location getSpawn(){
		// The spawn point is three blocks above the highest block at x=0, z=0 in the EgoBattle
		// world.
		return Bukkit.getServer().getWorld("EgoBattle").getHighestBlockAt(0, 0).getLocation().add(0, 3, 0);
	}
	
}
