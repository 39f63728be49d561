package com.github.FenriVo.EgoBattle.API;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Event with no data of its own; getHandlers and getHandlerList return the class's one list.
 */
public class EgoBattleEndEvent extends Event {

	private static HandlerList handlers = new HandlerList();
	
	public HandlerList getHandlers(){
		return handlers;
	}
	
	public static HandlerList getHandlerList(){
		return handlers;
	}
}
