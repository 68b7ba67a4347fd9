// Stand-in for BlockState.
package org.bukkit.block;

public interface BlockState {
}
