/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private Location location = new Location(0, 64, 0);

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	/** A copy, as the server gives: moving it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}
}
