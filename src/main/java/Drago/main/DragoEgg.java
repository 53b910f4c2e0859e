package Drago.main;

import org.bukkit.event.Listener;

/**
 * Listener registered by onEnable beside DragoCross and DragoBuff. It handles no event yet.
 */
public class DragoEgg implements Listener {

	private DragoItem plugin;

	public DragoEgg(DragoItem plugin) {

		this.plugin = plugin;
	}
}
