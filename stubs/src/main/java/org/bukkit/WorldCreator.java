// Stand-in for the server's Bukkit API: makes a world with its folder in the server's folder.
package org.bukkit;

import standin.Host;

public class WorldCreator {

	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	/** Every world of the stand-in is of the same flat kind. */
	public WorldCreator environment(World.Environment environment) {
		return this;
	}

	public World createWorld() {
		World world = new World(name);
		world.getWorldFolder().mkdirs();
		Host.worlds.put(name, world);
		return world;
	}
}
