/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Listener, List<Method>> handlers = new LinkedHashMap<>();

	/** Finds the listener's @EventHandler methods once, here. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		List<Method> found = new ArrayList<>();
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				found.add(method);
		handlers.put(listener, found);
	}

	public Set<Listener> getListeners() {
		return handlers.keySet();
	}

	/** Hands the event to every @EventHandler whose parameter takes it; a handler's exception is thrown on. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, List<Method>> listener : handlers.entrySet())
			for (Method handler : listener.getValue())
				if (handler.getParameterTypes()[0].isInstance(event))
					try {
						handler.invoke(listener.getKey(), event);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(handler.getName() + " failed", e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
	}
}
