// Stand-in for the server's Bukkit API: the listeners of one event class.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HandlerList extends ArrayList<Consumer<Event>> {

	private static final List<HandlerList> ALL = new ArrayList<>();

	public HandlerList() {
		ALL.add(this);
	}

	public static void unregisterAll() {
		for (HandlerList list : ALL) list.clear();
	}
}
