// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerPortalEvent extends PlayerTeleportEvent {

	private static final HandlerList handlers = new HandlerList();

	/**
	 * Unlike Bukkit's event, this one carries no from or to location.
	 */
	public PlayerPortalEvent(Player player, TeleportCause cause) {
		super(player, cause);
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
