/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit;

public enum Effect { POTION_BREAK, ENDER_SIGNAL, SMOKE, MOBSPAWNER_FLAMES }
