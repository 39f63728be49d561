// Stand-in for the server's Bukkit API: the static gate to the one server, kept by standin.Host.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Host;

public final class Bukkit {

	public static Server getServer() {
		return Host.server;
	}

	public static PluginManager getPluginManager() {
		return Host.server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return Host.scheduler;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Host.online;
	}

	/** Refused while players are in the world. */
	public static boolean unloadWorld(World world, boolean save) {
		return world.getPlayers().isEmpty() && Host.worlds.remove(world.getName()) != null;
	}
}
