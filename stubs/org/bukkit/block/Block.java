// Stand-in for Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

@lombok.Getter
@lombok.AllArgsConstructor
public class Block implements CommandBlock {
	@lombok.Setter
	Material type;
	Location location;
	String command;

	public BlockState getState() {
		// Null unless COMMAND, unlike Bukkit.
		return type == Material.COMMAND ? this : null;
	}
}
