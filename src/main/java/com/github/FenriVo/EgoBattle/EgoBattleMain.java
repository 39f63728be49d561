/*
 * Plugin entry point: on enable it loads the location, stats and config files, registers the
 * /EgoBattle command and the player listener, then creates the game world; on disable it deletes
 * that world.
 */
package com.github.FenriVo.EgoBattle;

import com.github.FenriVo.EgoBattle.Command.CommandEx;
import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;
import com.github.FenriVo.EgoBattle.FileManager.KD;
import com.github.FenriVo.EgoBattle.FileManager.LocationManager;
import com.github.FenriVo.EgoBattle.Game.PlayerListener;
import com.github.FenriVo.EgoBattle.WorldManager.WorldManager;

import org.bukkit.plugin.java.JavaPlugin;

public class EgoBattleMain extends JavaPlugin{
	
/**
 * Chat prefix shared by the plugin's messages.
 */
public static String Prefix = "§7[§1Ego§bBattle§7] ";
	
	public void onEnable() {
		
		LocationManager.loadFile("EgoBattle");
		KD.loadFile("EgoBattle");
		ConfigManager.loadFile("EgoBattle");
		
		this.getCommand("EgoBattle").setExecutor(new CommandEx());
		this.getServer().getPluginManager().registerEvents(new PlayerListener(), this);

		WorldManager.createWorld();
	}
	
	public void onDisable() {
		WorldManager.deleteWorld();
	}
}
