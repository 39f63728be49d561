// Stand-in for the server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();
	private int level;

	public FoodLevelChangeEvent(Player what, int level) {
		super(what);
		this.level = level;
	}

	public Player getEntity() {
		return player;
	}

	public int getFoodLevel() {
		return level;
	}

	/**
	 * Stores any level, while Bukkit's setter clamps the level to 0 through 20.
	 */
	public void setFoodLevel(int level) {
		this.level = level;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
