/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.inventory;

/** Slot 0 holds the result, slots 1 to 9 the 3x3 grid row by row. */
public class CraftingInventory {
	private final ItemStack[] slots = new ItemStack[10];

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack getResult() {
		return slots[0];
	}

	public void setResult(ItemStack item) {
		slots[0] = item;
	}
}
