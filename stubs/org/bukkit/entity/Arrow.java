/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

public class Arrow extends Entity {
	private final LivingEntity shooter;

	public Arrow(LivingEntity shooter) {
		super(EntityType.ARROW);
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
