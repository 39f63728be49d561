/*
 * Fields stay static and null until loadFile parses the file, so loadFile must run before either
 * other call. setLocation writes six keys under the name and rewrites the whole file, and
 * getLocation rebuilds a Location from those keys, casting yaw and pitch back to float.
 */
package com.github.FenriVo.EgoBattle.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Named locations in Locations.yml, each stored as world, x, y, z, yaw and pitch; every change is
 * saved to disk at once.
 */
public class LocationManager {

	private static File LocFile;
	private static YamlConfiguration LocFileConfiguration;

	public static void loadFile(String Name) {
		LocFile = new File("plugins/" + Name, "Locations.yml");
		LocFileConfiguration = YamlConfiguration.loadConfiguration(LocFile);
	}

	public static void setLocation(Location loc, String Name) {
		LocFileConfiguration.set(Name + ".world", loc.getWorld().getName());
		LocFileConfiguration.set(Name + ".x", loc.getX());
		LocFileConfiguration.set(Name + ".y", loc.getY());
		LocFileConfiguration.set(Name + ".z", loc.getZ());
		LocFileConfiguration.set(Name + ".yaw", loc.getYaw());
		LocFileConfiguration.set(Name + ".pitch", loc.getPitch());
		try {
			LocFileConfiguration.save(LocFile);
		} catch (IOException e) {
			// A failed save is only printed; the new value stays in memory, so getLocation still
			// returns it until the next load.
			e.printStackTrace();
		}
	}

	/**
	 * A name never set reads as null.
	 */
	public static Location getLocation(String Name) {
		if(!LocFileConfiguration.contains(Name)) return null;
		// A world not loaded on the server gives a Location with a null world, and yaw or pitch
		// missing from the file read as 0.
		return new Location(Bukkit.getServer().getWorld(LocFileConfiguration.getString(Name + ".world")),
				LocFileConfiguration.getDouble(Name + ".x"), LocFileConfiguration.getDouble(Name + ".y"), LocFileConfiguration.getDouble(Name + ".z"),
				(float) LocFileConfiguration.getDouble(Name + ".yaw"), (float) LocFileConfiguration.getDouble(Name + ".pitch"));
	}
}
