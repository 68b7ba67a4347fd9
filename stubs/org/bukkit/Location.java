// Stand-in for Location.
package org.bukkit;

@lombok.Value
public class Location {
	double x, y, z;
}
