// Stand-in for Bukkit.
package org.bukkit;

public class Bukkit {
	/**
	 * Bukkit's broadcastMessage returns the recipient count; this one returns nothing.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
