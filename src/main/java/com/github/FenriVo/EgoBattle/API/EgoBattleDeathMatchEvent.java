package com.github.FenriVo.EgoBattle.API;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Event with no data of its own; getHandlers returns this instance's list.
 */
public class EgoBattleDeathMatchEvent extends Event{
	
	private HandlerList handlers = new HandlerList();
	
	public HandlerList getHandlers(){
		return handlers;
	}

}
