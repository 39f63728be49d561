// Stand-in for the server's Bukkit API: every event class also has a static getHandlerList() returning the same list.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();
}
