// Stand-in for Event.
package org.bukkit.event;

@lombok.Data
public class Event {
	boolean cancelled;
}
