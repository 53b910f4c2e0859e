/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/** Empty armour slots are null; an empty hand holds AIR. */
public class PlayerInventory {
	private ItemStack helmet, chestplate, leggings, boots;
	private ItemStack mainHand = new ItemStack(Material.AIR);
	private final List<ItemStack> contents = new ArrayList<>();

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		mainHand = item == null ? new ItemStack(Material.AIR) : item;
	}

	/** Stores copies, as a server does. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			contents.add(item.clone());
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}
}
