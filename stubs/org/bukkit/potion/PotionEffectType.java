/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, JUMP, CONFUSION, REGENERATION, DAMAGE_RESISTANCE,
	WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, ABSORPTION, GLOWING, UNLUCK
}
