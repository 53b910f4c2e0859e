/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit;

public class Location implements Cloneable {
	private double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public Location clone() {
		return new Location(x, y, z);
	}
}
