/*
 * A Bukkit plugin that limits command blocks. It records which player placed each one, stops
 * players from editing blocks others placed, and checks a block's command against the configured
 * "blocked-cmds" prefixes. That check runs when a player right-clicks the block and again when
 * redstone first powers it. When "blacklist" is true a matching prefix triggers the block;
 * otherwise each prefix the command does not start with does. A permission "cbb.<prefix>" exempts
 * the player. Command minecarts are refused outright.
 */
package ondrej008.CommandBlocker;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Owner of each command block, filled only by onPlace and kept only in memory, so blocks
	 * placed before the plugin was enabled have no entry.
	 */
	HashMap<Block, Player> placedcmd = new HashMap<Block, Player>();

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
		// Any other label still returns true, so no usage text is shown.
		if(label.equalsIgnoreCase("cbb")) {
			reloadConfig();
			sender.sendMessage("Reloading config.");
		}

		return true;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// The event is cancelled but handling continues, so a clicked command block below is still
		// checked.
		if(e.hasItem() && e.getItem().getType() == Material.COMMAND_MINECART) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("[CBB] CmdBlock minecarts disabled due to exploits.");
		}

		if(e.hasBlock() && e.getClickedBlock().getType() == Material.COMMAND) {

			if (e.getPlayer().hasPermission("cbb.use")) {

				// Bypass skips the ownership and command checks entirely.
				if (e.getPlayer().hasPermission("cbb.bypass")) {
					return;
				}

				// Blocks with no recorded owner pass this check for anyone with cbb.use.
				if(placedcmd.containsKey(e.getClickedBlock())) {
					if(!(placedcmd.get(e.getClickedBlock()).equals(e.getPlayer()))) {

						if (e.getPlayer().hasPermission("cbb.useothers")) {
							return;
						}

						e.setCancelled(true);
						e.getPlayer().closeInventory();
						e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("notowner")));
					}
				}

				if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {

					CommandBlock bs = (CommandBlock) e.getClickedBlock().getState();
					String c = bs.getCommand();
					// An unknown owner falls back to the clicking player, so the broadcast always
					// has a name.
					Player owner = placedcmd.getOrDefault(e.getClickedBlock(), e.getPlayer());

					// Each matching entry cancels and broadcasts separately. For example, with
					// blacklist true and entry "op", the command "op Steve" is cancelled unless
					// the player has cbb.op.
					for (String s : getConfig().getStringList("blocked-cmds")) {
						if (getConfig().getBoolean("blacklist")) {
							if (c.startsWith(s)) {
								if (!e.getPlayer().hasPermission("cbb." + s)) {
									e.setCancelled(true);
									String msg = getConfig().getString("blocked-cmd-msg")
											.replace("{player}", owner.getName())
											.replace("{command}", bs.getCommand());
									Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
									e.getPlayer().closeInventory();
								}
							}
						} else {
							if (!c.startsWith(s)) {
								if (!e.getPlayer().hasPermission("cbb." + s)) {
									e.setCancelled(true);
									String msg = getConfig().getString("blocked-cmd-msg")
											.replace("{player}", owner.getName())
											.replace("{command}", bs.getCommand());
									Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
									e.getPlayer().closeInventory();
								}
							}
						}
					}

					// A right-click ends here, so only other actions fall through after the
					// ownership check.
					return;
				}
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-perms")));
			}
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(e.getBlock().getType() == Material.COMMAND) {

			if (e.getPlayer().hasPermission("cbb.use")) {
				String m = getConfig().getString("create-msg")
						.replace("{player}",e.getPlayer().getName())
						.replace("{location}", e.getBlock().getLocation().getX() + " " + 
								e.getBlock().getLocation().getY() + " " + e.getBlock().getLocation().getZ());

				// A create-msg set to the text null suppresses the broadcast while the owner is
				// still recorded.
				if(!(m.equals("null"))){
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', m));
				}
				placedcmd.put(e.getBlock(),e.getPlayer());
			} else {
				e.setCancelled(true);
			}

		}

	}

	@EventHandler
	public void onRedstoneChange(BlockRedstoneEvent e) {
		Block block = e.getBlock();
		// Only the rising edge from zero to positive current counts, so a block held powered is
		// checked once.
		if((e.getOldCurrent() == 0) && (e.getNewCurrent() > 0) && (block != null)) {
			BlockState state = block.getState();
			if((state != null) && (state instanceof CommandBlock)) {
				CommandBlock cb = (CommandBlock) state;
				Player owner = placedcmd.get(block);
				for (String s : getConfig().getStringList("blocked-cmds")) {
					if (getConfig().getBoolean("blacklist")) {
						if (cb.getCommand().startsWith(s)) {
							// A block without a recorded owner is removed whenever its command
							// triggers a rule.
							if (owner == null || !owner.hasPermission("cbb." + s)) {
								// Removing the block stops it running. The loop still reads the
								// command from the earlier state snapshot and may broadcast again.
								block.setType(Material.AIR);

								String msg = getConfig().getString("blocked-cmd-msg")
										.replace("{player}", owner == null ? "Unknown" : owner.getName())
										.replace("{command}", cb.getCommand());
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
							}
						}
					} else {
						if (!(cb.getCommand().startsWith(s))) {
							if (owner == null || !owner.hasPermission("cbb." + s)) {
								block.setType(Material.AIR);
								String msg = getConfig().getString("blocked-cmd-msg")
										.replace("{player}", owner == null ? "Unknown" : owner.getName())
										.replace("{command}", cb.getCommand());
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
							}
						}
					}
				}
			}
		}
	}

}
