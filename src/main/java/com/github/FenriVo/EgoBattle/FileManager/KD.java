/*
 * Keeps per-player kill and death counts in Stats.yml, keyed by the player's UUID under
 * Spieler.<uuid>.Kills and Spieler.<uuid>.Tode. The change methods add to a count, or create it
 * with the given amount, and save the whole file on each call; the getters read 0 for players with
 * no entry.
 */
package com.github.FenriVo.EgoBattle.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class KD {

	private static File KDFile;
	private static YamlConfiguration KDFileConfiguration;
	
	public static void loadFile(String Pluginname) {
		KDFile = new File("plugins/" + Pluginname, "Stats.yml");
		KDFileConfiguration = YamlConfiguration.loadConfiguration(KDFile);
		// No defaults are registered, so this save mainly creates the file when it is absent.
		KDFileConfiguration.options().copyDefaults(true);
		try {
			KDFileConfiguration.save(KDFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void changeK(Player p, int i) {
		
		if(KDFileConfiguration.contains("Spieler." + p.getUniqueId() + ".Kills")){
			// A negative i lowers the count; for example, 3 kills plus -1 stores 2.
			int k = KDFileConfiguration.getInt("Spieler." + p.getUniqueId() + ".Kills") + i;
			KDFileConfiguration.set("Spieler." + p.getUniqueId() + ".Kills", k);
			
			try {
				KDFileConfiguration.save(KDFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else{
			KDFileConfiguration.set("Spieler." + p.getUniqueId() + ".Kills", i);
		}
		
		try {
			KDFileConfiguration.save(KDFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void changeD(Player p, int i) {
		
		if(KDFileConfiguration.contains("Spieler." + p.getUniqueId() + ".Tode")){
			int d = KDFileConfiguration.getInt("Spieler." + p.getUniqueId() + ".Tode") + i;
			KDFileConfiguration.set("Spieler." + p.getUniqueId() + ".Tode", d);
		} else{
			KDFileConfiguration.set("Spieler." + p.getUniqueId() + ".Tode", i);
		}	
		try {
			KDFileConfiguration.save(KDFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * getK and getD need loadFile to have run first, because the configuration is null before it.
	 */
	public static int getK(Player p){
		if(KDFileConfiguration.contains("Spieler." + p.getUniqueId() + ".Kills")){
			return KDFileConfiguration.getInt("Spieler." + p.getUniqueId() + ".Kills");
		} else{
			return 0;
		}
	}
	
	public static int getD(Player p){
		if(KDFileConfiguration.contains("Spieler." + p.getUniqueId() + ".Tode")){
			return KDFileConfiguration.getInt("Spieler." + p.getUniqueId() + ".Tode");
		} else{
			return 0;
		}
	}
	
}
