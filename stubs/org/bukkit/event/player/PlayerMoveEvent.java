/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
