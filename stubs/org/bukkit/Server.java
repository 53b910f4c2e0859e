/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The host: loads a plug-in through plugin.yml, keeps its recipes, crafts, and counts ticks. */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private long tick;

	public Server() {
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	public long getTick() {
		return tick;
	}

	/** Lets the given number of ticks pass. */
	public void tick(int ticks) {
		tick += ticks;
	}

	/** Reads plugin.yml from the class path, creates its main class with the data folder plugins/<name>, enables it. */
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		plugin.onEnable();
		return plugin;
	}

	/** Lays up to nine items on the 3x3 grid, sets the matching recipe's result, fires PrepareItemCraftEvent. */
	public ItemStack craft(ItemStack... grid) {
		CraftingInventory inventory = new CraftingInventory();
		ItemStack[] slots = Arrays.copyOf(grid, 9);
		for (int slot = 0; slot < 9; slot++)
			inventory.setItem(slot + 1, slots[slot]);
		for (ShapedRecipe recipe : recipes)
			if (recipe.matches(slots)) {
				inventory.setResult(recipe.getResult());
				break;
			}
		pluginManager.callEvent(new PrepareItemCraftEvent(inventory));
		return inventory.getResult();
	}

	/** The start: enables the plug-in in ./plugins and prints what it registered. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin(new File("plugins"));
		for (Listener listener : server.getPluginManager().getListeners())
			System.out.println("Listener: " + listener.getClass().getName());
		for (ShapedRecipe recipe : server.getRecipes())
			System.out.println("Recipe: " + recipe.getResult().getItemMeta().getDisplayName());
	}
}
