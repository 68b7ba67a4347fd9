// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, COMMAND, COMMAND_MINECART
}
