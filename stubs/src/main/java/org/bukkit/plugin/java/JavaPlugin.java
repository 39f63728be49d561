// Stand-in for the server's Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.Host;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** Null for a command that is not in plugin.yml. */
	public PluginCommand getCommand(String name) {
		return Host.commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}
}
