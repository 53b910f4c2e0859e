/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
