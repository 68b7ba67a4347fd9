// Stand-in for BlockRedstoneEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

@lombok.Value
public class BlockRedstoneEvent extends Event {
	Block block;
	/**
	 * Fixed here; Bukkit has setNewCurrent.
	 */
	int oldCurrent, newCurrent;
}
