/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.entity;

public enum EntityType { PLAYER, ZOMBIE, PIG, VILLAGER, ARROW }
