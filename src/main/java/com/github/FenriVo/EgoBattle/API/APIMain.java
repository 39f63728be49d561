/*
 * Static facade that gives outside plugins the game's player list and membership check by
 * delegating to GameManager.
 */
package com.github.FenriVo.EgoBattle.API;

import com.github.FenriVo.EgoBattle.Game.GameManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class APIMain {
	
	public static ArrayList<Player> getPlayers(){
		return GameManager.getPlayers();
	}
	
	public static boolean isInGame(Player p){
		return GameManager.isInGame(p);
	}
	
}
