package Drago.main;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in through plugin.yml into a temporary plugins folder, as the stand-in server's start does. */
abstract class ServerTest {
	/** Each recipe's grid, row by row: A an enchanted fireball, a a plain one, B the piece, C an egg, O obsidian. */
	static final Map<Material, String> GRIDS = new EnumMap<>(Material.class);
	static {
		GRIDS.put(Material.ARMOR_STAND, "OAOAAAOAO");
		GRIDS.put(Material.DIAMOND_BOOTS, "   ABAACA");
		GRIDS.put(Material.DIAMOND_LEGGINGS, "AAAABAACA");
		GRIDS.put(Material.DIAMOND_CHESTPLATE, "ACAABAAAA");
		GRIDS.put(Material.DIAMOND_HELMET, "AAAABA C ");
		GRIDS.put(Material.DIAMOND_SWORD, "AAAABACCC");
		GRIDS.put(Material.BOW, "AAAABACCC");
		GRIDS.put(Material.DIAMOND_PICKAXE, "AAA B  C ");
		GRIDS.put(Material.DIAMOND_SPADE, " A  B  C ");
	}

	@TempDir
	Path dir;
	Server server;
	DragoItem plugin;
	Player player = new Player();

	@BeforeEach
	void enable() throws Exception {
		load(null);
	}

	/** Enables the plug-in in a new plugins folder, with the given config.yml already there unless null. */
	Path load(String config) throws Exception {
		Path folder = Files.createTempDirectory(dir, "plugins");
		if (config != null) {
			Files.createDirectories(folder.resolve("DragoItem"));
			Files.write(folder.resolve("DragoItem/config.yml"), config.getBytes(StandardCharsets.UTF_8));
		}
		server = new Server();
		plugin = (DragoItem) server.loadPlugin(folder.toFile());
		return folder.resolve("DragoItem/config.yml");
	}

	ItemStack craft(String grid, Material piece) {
		ItemStack[] items = new ItemStack[9];
		for (int slot = 0; slot < 9; slot++) {
			char c = grid.charAt(slot);
			items[slot] = c == ' ' ? null : new ItemStack(c == 'B' ? piece : c == 'C' ? Material.DRAGON_EGG
					: c == 'O' ? Material.OBSIDIAN : Material.FIREBALL);
			if (c == 'A') {
				ItemMeta meta = items[slot].getItemMeta();
				meta.addEnchant(Enchantment.SILK_TOUCH, 0, true);
				items[slot].setItemMeta(meta);
			}
		}
		return server.craft(items);
	}

	/** The piece crafted from its recipe. */
	ItemStack gear(Material piece) {
		return craft(GRIDS.get(piece), piece);
	}

	ItemStack hold(Player who, Material piece) {
		who.setItemInHand(gear(piece));
		return who.getItemInHand();
	}

	void wearSet(Player who) {
		who.getInventory().setBoots(gear(Material.DIAMOND_BOOTS));
		who.getInventory().setLeggings(gear(Material.DIAMOND_LEGGINGS));
		who.getInventory().setChestplate(gear(Material.DIAMOND_CHESTPLATE));
		who.getInventory().setHelmet(gear(Material.DIAMOND_HELMET));
	}

	/** "amplifier/ticks left", or null without the effect. */
	static String effect(LivingEntity who, PotionEffectType type) {
		PotionEffect effect = who.getPotionEffect(type);
		return effect == null ? null : effect.getAmplifier() + "/" + effect.getDuration();
	}

	<E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}
}
