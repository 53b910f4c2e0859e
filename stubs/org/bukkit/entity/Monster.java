/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

public class Monster extends LivingEntity {
	public Monster() {
		super(EntityType.ZOMBIE);
	}
}
