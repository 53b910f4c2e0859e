/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** Ticks left. */
	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
