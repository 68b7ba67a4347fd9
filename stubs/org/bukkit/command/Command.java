// Stand-in for Command.
package org.bukkit.command;

public class Command {
}
