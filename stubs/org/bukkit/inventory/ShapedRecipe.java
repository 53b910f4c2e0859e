/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ItemStack getResult() {
		return result.clone();
	}

	public void shape(String... rows) {
		this.rows = rows.clone();
	}

	public void setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
	}

	/** The grid (nine slots, row by row, null for empty) holds each ingredient where the shape puts it. */
	public boolean matches(ItemStack[] grid) {
		for (int slot = 0; slot < 9; slot++) {
			Material wanted = ingredients.get(rows[slot / 3].charAt(slot % 3));
			ItemStack item = grid[slot];
			Material found = item == null || item.getType() == Material.AIR ? null : item.getType();
			if (wanted != found)
				return false;
		}
		return true;
	}
}
