// Stand-in for BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@lombok.Value
public class BlockPlaceEvent extends Event {
	Block block;
	Player player;
}
