/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {
	private final Player player;

	public InventoryCloseEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
