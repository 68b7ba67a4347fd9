// Stand-in for Player.
package org.bukkit.entity;

import java.util.List;

@lombok.AllArgsConstructor
public class Player {
	@lombok.Getter
	String name;
	List<String> permissions;

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Unlike Bukkit, closes nothing.
	 */
	public void closeInventory() {
	}
}
