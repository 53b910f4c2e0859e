/*
 * Checks what enabling sets up: a default config written only when none exists, three listeners in
 * order, and nine shaped recipes. Crafted pieces are compared with the config's names, lore,
 * unbreakable flags and enchantment levels. Crafting from plain fireballs is tried with the
 * blocking setting on and off.
 */
package Drago.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class DragoItemTest extends ServerTest {
	@Test
	void enableWritesConfigOnceRegistersListenersAndNineRecipes() throws Exception {
		// With no config.yml present, enabling writes the default, which holds sword_skill 2 under
		// its section.
		assertTrue(Files.readAllLines(load(null), StandardCharsets.UTF_8).contains("  sword_skill: 2"));
		// Listeners register in this order, and the nine recipes match the nine grids in
		// ServerTest.
		assertEquals("[DragoCross, DragoEgg, DragoBuff]", server.getPluginManager().getListeners().stream()
				.map(l -> l.getClass().getSimpleName()).collect(Collectors.toList()).toString());
		assertEquals(9, server.getRecipes().size());

		// A config.yml already in place is left byte for byte as it was. Its sword_skill 5 is
		// used, and the absent sword key falls back to the default 2.
		Path edited = load("abilities_level:\n  sword_skill: 5\n");
		assertEquals("abilities_level:\n  sword_skill: 5\n", new String(Files.readAllBytes(edited), StandardCharsets.UTF_8));
		assertEquals(5, plugin.getConfig().getInt("abilities_level.sword_skill"));
		assertEquals(2, plugin.getConfig().getInt("abilities_level.sword"));
	}

	@Test
	void recipesGiveConfiguredNamesLoreAndEnchantments() {
		for (Material piece : GRIDS.keySet()) {
			// The config key is bow, cross, or the lower-cased material name after its 8-character
			// DIAMOND_ prefix, so DIAMOND_SPADE gives spade.
			String item = piece == Material.BOW ? "bow" : piece == Material.ARMOR_STAND ? "cross"
					: piece.name().substring(8).toLowerCase();
			ItemMeta meta = gear(piece).getItemMeta();
			assertEquals(plugin.color(plugin.getConfig().getString("messages." + item + ".name")), meta.getDisplayName());
			assertEquals(plugin.color(plugin.getConfig().getStringList("messages." + item + ".lore")), meta.getLore());
			// Every name and lore line starts with a section sign and has no & left, so all colour
			// codes were translated.
			assertTrue(meta.getDisplayName().startsWith("\u00a7")
					&& meta.getLore().stream().allMatch(l -> l.startsWith("\u00a7") && !l.contains("&")), item);
			// The cross carries only Luck 1 with enchantments hidden, and it has no unbreakable or
			// enchantment settings to compare.
			if (piece == Material.ARMOR_STAND) {
				assertEquals(1, meta.getEnchantLevel(Enchantment.LUCK));
				assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
				continue;
			}
			assertEquals(plugin.getConfig().getBoolean("items." + item + ".unbreakable"), meta.isUnbreakable());
			// Every enchantment is compared, so even one the config does not list must match what
			// ench returns for it.
			for (Enchantment enchantment : Enchantment.values())
				assertEquals(plugin.ench(item, enchantment.name()), meta.getEnchantLevel(enchantment), item);
		}
	}

	@Test
	void spadeFollowsItsOwnUnbreakableKey() throws Exception {
		// Setting the pickaxe and spade keys to opposite values shows that each piece reads its
		// own key.
		load("items:\n  pickaxe:\n    unbreakable: true\n  spade:\n    unbreakable: false\n");
		assertTrue(gear(Material.DIAMOND_PICKAXE).getItemMeta().isUnbreakable());
		assertFalse(gear(Material.DIAMOND_SPADE).getItemMeta().isUnbreakable());
	}

	@Test
	void plainFireballsEmptyTheResultUnlessTheSettingIsOff() throws Exception {
		// A single plain fireball in the fourth slot leaves the sword recipe with no result. With
		// all enchanted fireballs, the same grid yields the sword.
		assertNull(craft("AAAaBACCC", Material.DIAMOND_SWORD));
		assertEquals(Material.DIAMOND_SWORD, craft("AAAABACCC", Material.DIAMOND_SWORD).getType());
		// With the setting turned off in config.yml, a grid of plain fireballs yields the sword.
		load("block_\u0441raft_from_usual_fireballs: false\n");
		assertEquals(Material.DIAMOND_SWORD, craft("aaaaBaCCC", Material.DIAMOND_SWORD).getType());
	}
}
