// Stand-in for Bukkit's Event.
package org.bukkit.event;

@lombok.Data
public class Event {
	boolean cancelled;
}
