/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Keeps what it is sent and shown, so that a run can read it; has only the permissions granted. */
public class Player extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();
	private final List<Effect> effects = new ArrayList<>();

	public Player() {
		super(EntityType.PLAYER);
	}

	public void grant(String... names) {
		permissions.addAll(Arrays.asList(names));
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInMainHand(item);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	public void playEffect(Location location, Effect effect, int data) {
		effects.add(effect);
	}

	public List<Effect> getEffects() {
		return effects;
	}
}
