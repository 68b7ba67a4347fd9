// Stand-in for ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

@lombok.Value
public class ItemStack {
	Material type;
}
