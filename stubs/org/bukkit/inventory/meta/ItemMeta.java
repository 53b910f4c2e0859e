/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/** Any level is kept: the plug-in always passes true to lift the vanilla maximum. */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The ignoreLevelRestriction argument is ignored and the result is always true; the
		// server's ItemMeta returns false, without storing, for an out-of-range level when the
		// flag is false, and also returns false when that level is already set.
		enchants.put(enchantment, level);
		return true;
	}

	public boolean hasEnchant(Enchantment enchantment) {
		return enchants.containsKey(enchantment);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public int getEnchantLevel(Enchantment enchantment) {
		return enchants.getOrDefault(enchantment, 0);
	}

	public void removeEnchant(Enchantment enchantment) {
		enchants.remove(enchantment);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags)
			flags.add(flag);
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	public boolean isUnbreakable() {
		return unbreakable;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = new EnumMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
