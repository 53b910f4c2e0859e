/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public List<Listener> getListeners() {
		return listeners;
	}

	/** Hands the event to every @EventHandler whose parameter takes it; a handler's exception is thrown on. */
	public void callEvent(Event event) {
		for (Listener listener : listeners)
			for (Method handler : listener.getClass().getMethods())
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterCount() == 1
						&& handler.getParameterTypes()[0].isInstance(event))
					try {
						handler.invoke(listener, event);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(handler.getName() + " failed", e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
	}
}
