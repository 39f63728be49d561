// Stand-in for the server's Bukkit API: plug-ins by name, and events to the listeners registered for their class.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import standin.Host;

public class PluginManager {

	public Plugin getPlugin(String name) {
		return Host.plugins.get(name);
	}

	/** Each handler goes into the list that its event class's static getHandlerList() returns. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			HandlerList handlers;
			try {
				handlers = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(method.getParameterTypes()[0] + " has no static getHandlerList()", e);
			}
			method.setAccessible(true);
			handlers.add(event -> {
				try {
					method.invoke(listener, event);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				}
			});
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : event.getHandlers()) handler.accept(event);
	}
}
