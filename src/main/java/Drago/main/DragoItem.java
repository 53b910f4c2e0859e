/*
 * Turns the plugin's config into crafting recipes and wires up its event listeners. On enable it
 * reads config values, writes the bundled config.yml if none exists, registers the DragoCross,
 * DragoEgg and DragoBuff listeners, then adds nine shaped recipes. Eight of them upgrade a diamond
 * armor piece, diamond tool or bow, and the ninth makes the cross from an armor stand. Every
 * result takes its name and lore from messages.<item>, and the upgrades also take their
 * unbreakable flag and enchantment levels from items.<item>. The listeners hold this instance so
 * they can reach the same config and the color helpers.
 */
package Drago.main;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class DragoItem extends JavaPlugin {
 

	public void onEnable()
	{
		
		// Every abilities_level key read here that is absent comes back as 0, since getInt falls
		// back to 0.
		Config(); // Read ability levels
		
		// Generate default config
		File config = new File(getDataFolder() + File.separator
				+ "config.yml");
		// The defaults are copied only when the data folder has no config.yml, so an existing file
		// with edited values is left untouched.
		if (!config.exists()) {
			getLogger().info("Create new config...");
			// copyDefaults lets keys missing from the file fall back to the bundled defaults, and
			// saveDefaultConfig writes the bundled file to disk.
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
		
		// Register events
		Bukkit.getPluginManager().registerEvents(
				new DragoCross(this), this);
		// Each listener gets this plugin instance so its handlers can read config keys and colour
		// messages.
		Bukkit.getPluginManager().registerEvents(
				new DragoEgg(this), this);
		Bukkit.getPluginManager().registerEvents(
				new DragoBuff(this), this);
		
		// Register recipes
		craftCross();
		// The recipes are built after the config is loaded because every craft method reads names,
		// lore and levels at this moment. Editing the config later does not change recipes that
		// are already registered.
		craftBoots();
		craftLeggings();
		craftChestplate();
		craftHelmet();
		craftSword();
		craftPickaxe();
		craftSpade();
		craftBow();
	}
	

	/**
	 * Builds the boots upgrade. Each enchant is added with ignoreLevelRestriction true, so
	 * configured levels above the vanilla maximum are kept.
	 */
	private void craftBoots() {
	ItemStack item = new ItemStack(Material.DIAMOND_BOOTS);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.boots.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.boots.lore");
	lore = color(lore);
	
	// A missing unbreakable key reads as false.
	meta.setUnbreakable(getConfig().getBoolean("items.boots.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, ench("boots", 
			"PROTECTION_ENVIRONMENTAL"), true);
	meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS,  ench("boots", 
			"PROTECTION_EXPLOSIONS"), true);
	meta.addEnchant(Enchantment.PROTECTION_FIRE, ench("boots", 
			"PROTECTION_FIRE"), true);
	meta.addEnchant(Enchantment.PROTECTION_PROJECTILE,  ench("boots", 
			"PROTECTION_PROJECTILE"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("boots", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.PROTECTION_FALL,  ench("boots", 
			"PROTECTION_FALL"), true);
	meta.addEnchant(Enchantment.DEPTH_STRIDER,  ench("boots", 
			"DEPTH_STRIDER"), true);
    
	
	
	item.setItemMeta(meta);

	// The enchanted item is the recipe's result. The ingredients set below are plain materials, so
	// any diamond boots can go in slot B.
	ShapedRecipe s = new ShapedRecipe(item);

	// The top row is empty. The two lower rows hold four fireballs, the boots in the centre and
	// the dragon egg below it.
	s.shape(new String[] { "   ", "ABA", "ACA" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_BOOTS);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}
/**
 * Follows the same steps as craftBoots, but adds THORNS in place of feather falling and depth
 * strider.
 */
private void craftLeggings() {
	ItemStack item = new ItemStack(Material.DIAMOND_LEGGINGS);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.leggings.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.leggings.lore");
	lore = color(lore);
	
	meta.setUnbreakable(getConfig().getBoolean("items.leggings.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, ench("leggings", 
			"PROTECTION_ENVIRONMENTAL"), true);
	meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS,  ench("leggings", 
			"PROTECTION_EXPLOSIONS"), true);
	meta.addEnchant(Enchantment.PROTECTION_FIRE,  ench("leggings", 
			"PROTECTION_FIRE"), true);
	meta.addEnchant(Enchantment.PROTECTION_PROJECTILE,  ench("leggings", 
			"PROTECTION_PROJECTILE"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("leggings", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.THORNS,  ench("leggings", 
			"THORNS"), true);
	
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// This shape uses six fireballs around the leggings, with the egg in the bottom middle.
	s.shape(new String[] { "AAA", "ABA", "ACA" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_LEGGINGS);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}
/**
 * Uses the same enchant set as the leggings, with different config paths.
 */
private void craftChestplate() {
	ItemStack item = new ItemStack(Material.DIAMOND_CHESTPLATE);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.chestplate.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.chestplate.lore");
	lore = color(lore);
	
	meta.setUnbreakable(getConfig().getBoolean("items.chestplate.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, ench("chestplate", 
			"PROTECTION_ENVIRONMENTAL"), true);
	meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS,  ench("chestplate", 
			"PROTECTION_EXPLOSIONS"), true);
	meta.addEnchant(Enchantment.PROTECTION_FIRE,  ench("chestplate", 
			"PROTECTION_FIRE"), true);
	meta.addEnchant(Enchantment.PROTECTION_PROJECTILE,  ench("chestplate", 
			"PROTECTION_PROJECTILE"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("chestplate", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.THORNS,  ench("chestplate", 
			"THORNS"), true);
	
	
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// The egg sits in the top middle and fireballs fill the other seven outer slots.
	s.shape(new String[] { "ACA", "ABA", "AAA" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_CHESTPLATE);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}
/**
 * Adds WATER_WORKER on top of the chestplate's enchant set.
 */
private void craftHelmet() {
	ItemStack item = new ItemStack(Material.DIAMOND_HELMET);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.helmet.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.helmet.lore");
	lore = color(lore);
	
	meta.setUnbreakable(getConfig().getBoolean("items.helmet.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, ench("helmet", 
			"PROTECTION_ENVIRONMENTAL"), true);
	meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS,  ench("helmet", 
			"PROTECTION_EXPLOSIONS"), true);
	meta.addEnchant(Enchantment.PROTECTION_FIRE,  ench("helmet", 
			"PROTECTION_FIRE"), true);
	meta.addEnchant(Enchantment.PROTECTION_PROJECTILE,  ench("helmet", 
			"PROTECTION_PROJECTILE"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("helmet", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.THORNS,  ench("helmet", 
			"THORNS"), true);
	meta.addEnchant(Enchantment.WATER_WORKER,  ench("helmet", 
			"WATER_WORKER"), true);
	
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// This shape uses five fireballs on the top and sides, with the egg centred on the bottom row.
	s.shape(new String[] { "AAA", "ABA", " C " });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_HELMET);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}

/**
 * Builds the sword upgrade with looting, sharpness, smite, bane, unbreaking and fire aspect levels
 * from items.sword.enchantments.
 */
private void craftSword() {
	ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.sword.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.sword.lore");
	lore = color(lore);
	
	meta.setUnbreakable(getConfig().getBoolean("items.sword.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, ench("sword", 
			"LOOT_BONUS_MOBS"), true);
	meta.addEnchant(Enchantment.DAMAGE_ALL,  ench("sword", 
			"DAMAGE_ALL"), true);
	meta.addEnchant(Enchantment.DAMAGE_UNDEAD,  ench("sword", 
			"DAMAGE_UNDEAD"), true);
	meta.addEnchant(Enchantment.DAMAGE_ARTHROPODS,  ench("sword", 
			"DAMAGE_ARTHROPODS"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("sword", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.FIRE_ASPECT,  ench("sword", 
			"FIRE_ASPECT"), true);
	
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// The bottom row takes three dragon eggs and five fireballs surround the sword. The bow recipe
	// uses the same grid, and only the B material tells the two apart.
	s.shape(new String[] { "AAA", "ABA", "CCC" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_SWORD);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}

/**
 * Builds the bow upgrade with power, punch, infinity, unbreaking and flame levels from config.
 */
private void craftBow() {
	ItemStack item = new ItemStack(Material.BOW);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.bow.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.bow.lore");
	lore = color(lore);
	
	meta.setUnbreakable(getConfig().getBoolean("items.bow.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.ARROW_DAMAGE, ench("bow", 
			"ARROW_DAMAGE"), true);
	meta.addEnchant(Enchantment.ARROW_KNOCKBACK,  ench("bow", 
			"ARROW_KNOCKBACK"), true);
	meta.addEnchant(Enchantment.ARROW_INFINITE,  ench("bow", 
			"ARROW_INFINITE"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("bow", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.ARROW_FIRE,  ench("bow", 
			"ARROW_FIRE"), true);
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	s.shape(new String[] { "AAA", "ABA", "CCC" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.BOW);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}

/**
 * Here the lore is coloured after the display name is set. This still works because color rewrites
 * the list before setLore receives it.
 */
private void craftPickaxe() {
	ItemStack item = new ItemStack(Material.DIAMOND_PICKAXE);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.pickaxe.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.pickaxe.lore");
	meta.setUnbreakable(getConfig().getBoolean("items.pickaxe.unbreakable"));
	meta.setDisplayName(name);
	lore = color(lore);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.DIG_SPEED,  ench("pickaxe", 
			"DIG_SPEED"), true);
	meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS,  ench("pickaxe", 
			"LOOT_BONUS_BLOCKS"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("pickaxe", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.MENDING,  ench("pickaxe", 
			"MENDING"), true);
	
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// The fireballs fill the top row, with the pickaxe and the egg stacked in the middle column.
	s.shape(new String[] { "AAA", " B ", " C " });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_PICKAXE);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}
/**
 * Uses the same enchant keys as the pickaxe, read from items.spade.
 */
private void craftSpade() {
	ItemStack item = new ItemStack(Material.DIAMOND_SPADE);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.spade.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.spade.lore");
	lore = color(lore);
	meta.setUnbreakable(getConfig().getBoolean("items.spade.unbreakable"));
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.DIG_SPEED,  ench("spade", 
			"DIG_SPEED"), true);
	meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS,  ench("spade", 
			"LOOT_BONUS_BLOCKS"), true);
	meta.addEnchant(Enchantment.DURABILITY,  ench("spade", 
			"DURABILITY"), true);
	meta.addEnchant(Enchantment.MENDING,  ench("spade", 
			"MENDING"), true);
	item.setItemMeta(meta);

	ShapedRecipe s = new ShapedRecipe(item);

	// Only the middle column is used, with one fireball, the spade and one egg from top to bottom.
	s.shape(new String[] { " A ", " B ", " C " });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.DIAMOND_SPADE);
	s.setIngredient('C', Material.DRAGON_EGG);
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);

}
/**
 * Builds the cross. The lore must be produced exactly as DragoCross.Cross produces it, by
 * colouring getStringList("messages.cross.lore"), because the handlers compare lore lists for
 * equality. Changing either side breaks item recognition.
 */
private void craftCross() {
	ItemStack item = new ItemStack(Material.ARMOR_STAND);
	ItemMeta meta = item.getItemMeta();
	String name = getConfig().getString("messages.cross.name");
	name = color(name);
	List<String> lore = getConfig()
			.getStringList("messages.cross.lore");
	lore = color(lore);
	
	// LUCK level 1 gives the stand an enchantment glint, and HIDE_ENCHANTS keeps the enchantment
	// off the tooltip.
	meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	meta.setDisplayName(name);
	meta.setLore(lore);
	meta.addEnchant(Enchantment.LUCK, 1, true);
	
	item.setItemMeta(meta);

	
	ShapedRecipe s = new ShapedRecipe(item);

	// Fireballs fill the centre cross of five slots and obsidian takes the four corners. No dragon
	// egg is needed.
	s.shape(new String[] { "BAB", "AAA", "BAB" });

	s.setIngredient('A', Material.FIREBALL);
	s.setIngredient('B', Material.OBSIDIAN);
	
	
	
	
	// Добавляем рецепт
	Bukkit.getServer().addRecipe(s);
}

/**
 * Replaces every '&' with '§', the section sign Minecraft uses for formatting codes. For example,
 * "&cHot" becomes "§cHot". An ampersand that is not followed by a code character is converted as
 * well. A null argument throws NullPointerException.
 */
public String color(String s) {
	// Заменяем коды цветов
	s = s.replace("&", "§");
	return s;
}

/**
 * Rewrites the given list in place through set and returns that same list, not a new one. An empty
 * list comes back unchanged.
 */
public List<String> color(List<String> lines) {
	for (int i = 0; i < lines.size(); i++) {
		lines.set(i, color(lines.get(i)));
	}
	return lines;
}

/**
 * Returns the raw config string for the given path, without colouring.
 */
public String Read (String s) {
	return getConfig().getString(s);
}

/**
 * Returns the config string list for the given path, without colouring.
 */
public List<String> Read1 (String s) {
	return getConfig().getStringList(s);
}

public void Config() {
	int sword = getConfig().getInt("abilities_level.sword");
	int boots = getConfig().getInt("abilities_level.boots");
	int leggings = getConfig().getInt("abilities_level.leggings");
	int chestplate = getConfig().getInt("abilities_level.chestplate");
	int helmet = getConfig().getInt("abilities_level.helmet");
	int set = getConfig().getInt("abilities_level.set");
	int sword_skill = getConfig().getInt("abilities_level.sword_skill");

}

/**
 * Builds the path items.<item>.enchantments.<enchant>. For example, ench("boots", "DEPTH_STRIDER")
 * reads items.boots.enchantments.DEPTH_STRIDER. A missing key yields 0.
 */
public int ench(String s, String e) {
	return getConfig().getInt("items." + s + ".enchantments." + e);
}

}
