// Stand-in for the server's Bukkit API: the server, whose state standin.Host keeps.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

import standin.Host;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public World getWorld(String name) {
		return Host.worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
