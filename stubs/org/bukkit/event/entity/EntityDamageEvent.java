/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause { ENTITY_ATTACK, PROJECTILE, FALL }

	private final Entity entity;
	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
