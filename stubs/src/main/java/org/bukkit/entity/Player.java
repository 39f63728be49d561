// Stand-in for the server's Bukkit API: a player, whose messages are printed as "[Name] text".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import standin.Host;

public class Player implements CommandSender {

	private final String name;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private double maxHealth = 20, health = 20;
	private int foodLevel = 20, level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final List<PotionEffect> effects = new ArrayList<>();
	/** Set by the host when it kills the player. */
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** Derived from the name, so the same name keeps its UUID across restarts. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** True for an op, else the permission's default in plugin.yml. */
	public boolean hasPermission(String permission) {
		return Host.ops.contains(name) || Boolean.TRUE.equals(Host.permissions.get(permission));
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	/** 0 kills the player, who stays dead until it respawns. */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.removeIf(e -> e.getType() == type);
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	// Nothing burns, flies or gains experience in the stand-in.
	public void setFireTicks(int ticks) {
	}

	public void setAllowFlight(boolean flight) {
	}

	public void setExp(float exp) {
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isOnline() {
		return Host.online.contains(this);
	}

	public boolean isDead() {
		return health <= 0;
	}

	/** The quit event comes while the player is still online, as on a real server. */
	public void kickPlayer(String message) {
		Host.server.getPluginManager().callEvent(new PlayerQuitEvent(this));
		Host.online.remove(this);
	}

	public Player getKiller() {
		return killer;
	}

	@Override
	public String toString() {
		return name + " in " + location + ", level " + level + ", health " + health + "/" + maxHealth + ", food " + foodLevel
				+ ", " + gameMode + ", effects " + effects + (isOnline() ? ", online" : ", offline") + (isDead() ? ", dead" : "");
	}
}
