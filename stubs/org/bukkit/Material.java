/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit;

public enum Material {
	AIR(0), OBSIDIAN(49), DRAGON_EGG(122), BOW(261), DIAMOND_SWORD(276), DIAMOND_SPADE(277),
	DIAMOND_PICKAXE(278), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312),
	DIAMOND_BOOTS(313), MILK_BUCKET(335), FIREBALL(385), ARMOR_STAND(416);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
