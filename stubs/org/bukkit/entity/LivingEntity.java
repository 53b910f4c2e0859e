/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Potion effects run out as the server's ticks pass; a new effect of a type replaces the old one. */
public class LivingEntity extends Entity {
	private final Map<PotionEffectType, long[]> effects = new EnumMap<>(PotionEffectType.class);
	private int noDamageTicks;

	public LivingEntity(EntityType type) {
		super(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		long end = Bukkit.getServer().getTick() + effect.getDuration();
		effects.put(effect.getType(), new long[] { end, effect.getAmplifier() });
		return true;
	}

	public PotionEffect getPotionEffect(PotionEffectType type) {
		long[] effect = effects.get(type);
		long left = effect == null ? 0 : effect[0] - Bukkit.getServer().getTick();
		return left > 0 ? new PotionEffect(type, (int) left, (int) effect[1]) : null;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return getPotionEffect(type) != null;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public int getNoDamageTicks() {
		return noDamageTicks;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}
}
