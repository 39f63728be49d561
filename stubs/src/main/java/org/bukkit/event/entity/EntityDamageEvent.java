// Stand-in for the server's Bukkit API: the stand-in's only entities are players.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class EntityDamageEvent extends PlayerEvent {

	/**
	 * Bukkit's DamageCause has many more causes, but here any other name makes valueOf throw.
	 */
	public enum DamageCause { ENTITY_ATTACK, FALL, FIRE, LAVA, DROWNING, WITHER, CUSTOM }

	private static final HandlerList handlers = new HandlerList();
	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Player damagee, DamageCause cause, double damage) {
		super(damagee);
		this.cause = cause;
		this.damage = damage;
	}

	public Player getEntity() {
		return player;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
