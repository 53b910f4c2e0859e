/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

public class Animals extends LivingEntity {
	public Animals() {
		super(EntityType.PIG);
	}
}
