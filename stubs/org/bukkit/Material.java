// Stand-in for Material.
package org.bukkit;

public enum Material {
	AIR, COMMAND, COMMAND_MINECART
}
