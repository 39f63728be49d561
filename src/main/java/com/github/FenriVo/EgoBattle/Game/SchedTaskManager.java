/*
 * Stores the scheduler id of each match timer, each with a flag that is true while it is scheduled
 * and not yet cleared. cancelAllTasks cancels each flagged id and resets its flag.
 */
package com.github.FenriVo.EgoBattle.Game;

import org.bukkit.Bukkit;

public class SchedTaskManager {

	public static int Countdown;
	public static int Graceperiod;
	public static int Draw;
	public static int dm;
	public static int Graceperiod2;
	public static int Win;
	
	/**
	 * Flags start false, so calling cancelAllTasks before anything is scheduled does nothing.
	 */
	public static boolean Countdownr = false;
	public static boolean Graceperiodr = false;
	public static boolean Drawr = false;
	public static boolean dmr = false;
	public static boolean Graceperiod2r = false;
	public static boolean Winr = false;
	
	public static void cancelAllTasks() {
		
		if(Countdownr) {
			Bukkit.getScheduler().cancelTask(Countdown);
			Countdownr = false;
		}
		if(Graceperiodr) {
			Bukkit.getScheduler().cancelTask(Graceperiod);
			Graceperiodr = false;
		}
		if(Graceperiod2r) {
			Bukkit.getScheduler().cancelTask(Graceperiod2);
			Graceperiod2r = false;
		}
		if(Drawr) {
			Bukkit.getScheduler().cancelTask(Draw);
			Drawr = false;
		}
		if(dmr) {
			Bukkit.getScheduler().cancelTask(dm);
			dmr = false;
		}
		if(Winr) {
			Bukkit.getScheduler().cancelTask(Win);
			Winr = false;
		}
		
	}
	
}
