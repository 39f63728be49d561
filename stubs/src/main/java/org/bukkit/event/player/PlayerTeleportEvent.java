// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerTeleportEvent extends PlayerEvent {

	/**
	 * Bukkit has more causes, and other names fail valueOf here.
	 */
	public enum TeleportCause { COMMAND, PLUGIN, NETHER_PORTAL, END_PORTAL, UNKNOWN }

	private static final HandlerList handlers = new HandlerList();
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, TeleportCause cause) {
		super(player);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
