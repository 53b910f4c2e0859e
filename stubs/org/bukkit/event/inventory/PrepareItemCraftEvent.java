/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;

public class PrepareItemCraftEvent extends Event {
	private final CraftingInventory inventory;

	public PrepareItemCraftEvent(CraftingInventory inventory) {
		this.inventory = inventory;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}
}
