// Stand-in for Bukkit's CommandBlock.
package org.bukkit.block;

public interface CommandBlock extends BlockState {
	String getCommand();
}
