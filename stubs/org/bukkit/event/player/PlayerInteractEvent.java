// Stand-in for PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Cancellation is a plain flag, unlike Bukkit.
 */
@lombok.Value
public class PlayerInteractEvent extends Event {
	Player player;
	Action action;
	ItemStack item;
	Block clickedBlock;

	public boolean hasItem() {
		return item != null;
	}

	public boolean hasBlock() {
		return clickedBlock != null;
	}
}
