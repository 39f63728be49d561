// Stand-in for the server's Bukkit API: tasks on standin.Host's virtual clock.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.Host;

public class BukkitScheduler {

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A period of 0 runs the task once. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return Host.schedule(task, delay, period);
	}

	public void cancelTask(int taskId) {
		Host.tasks.remove(taskId);
	}
}
