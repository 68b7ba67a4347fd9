// Stand-in for CommandBlock.
package org.bukkit.block;

public interface CommandBlock extends BlockState {
	String getCommand();
}
