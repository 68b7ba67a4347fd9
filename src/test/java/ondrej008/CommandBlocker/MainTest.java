/*
 * Exercises the plugin that plugin.yml names through the Server class. Before each test a fresh
 * Server is enabled on a temporary folder, and owner Steve places a command block holding "op
 * Steve". Tests then fire clicks, placements and redstone at that block. They assert whether
 * events come back cancelled, what type the block ends up as, and what console output was captured
 * in out. Re-creating Server inside a test enables a new plugin instance over the same data
 * folder.
 */
package ondrej008.CommandBlocker;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	/**
	 * Kept mutable because owner holds this same list, so adding cbb.op later changes Steve's
	 * permissions mid-test.
	 */
	List<String> permissions = new ArrayList<>(Arrays.asList("cbb.use"));
	Player owner = new Player("Steve", permissions);
	Block block = new Block(Material.COMMAND, new Location(1, 2, 3), "op Steve");

	/**
	 * Sends the event through whichever server is current and reports whether it ends up
	 * cancelled.
	 */
	boolean cancelled(Event event) {
		server.callEvent(event);
		return event.isCancelled();
	}

	boolean use(Player player) {
		return cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block));
	}

	Material power() {
		// A current rising from 0 to 15 powers the shared block, and the returned type shows
		// whether the plugin replaced it.
		server.callEvent(new BlockRedstoneEvent(block, 0, 15));
		return block.getType();
	}

	Player player(String... permissions) {
		return new Player("Alex", Arrays.asList(permissions));
	}

	@Before
	public void start() {
		// Redirected before the Server is built, so anything printed during enabling is captured
		// as well.
		System.setOut(new PrintStream(out));
		server = new Server(folder.getRoot());
		server.callEvent(new BlockPlaceEvent(block, owner));
	}

	@Test
	public void enablingSavesConfigAndCbbReloadsIt() throws Exception {
		// Files.write fails unless enabling already created the CommandBlocker folder.
		Files.write(new File(folder.getRoot(), "CommandBlocker/config.yml").toPath(), "create-msg: 'null'".getBytes());
		server.plugin.onCommand(System.out::println, null, "cbb", null);
		server.callEvent(new BlockPlaceEvent(block, owner));
		assertTrue(out.toString().endsWith("Reloading config.\n"));
	}

	@Test
	public void placingNeedsCbbUseAndBroadcasts() {
		assertTrue(out.toString().contains("\u00a7eSteve placed a command block at 1.0 2.0 3.0"));
		assertTrue(cancelled(new BlockPlaceEvent(block, player())));
	}

	@Test
	public void usingChecksPermissionsOwnerAndCommand() {
		assertTrue(use(player("cbb.useothers")));
		assertTrue(use(player("cbb.use", "cbb.op")));
		assertFalse(use(player("cbb.use", "cbb.useothers")));
		assertFalse(use(player("cbb.use", "cbb.bypass")));
		assertTrue(use(owner));
		assertTrue(out.toString().contains("Steve's command block was stopped: op Steve"));
		permissions.add("cbb.op");
		assertFalse(use(owner));
		server = new Server(folder.getRoot());
		assertTrue(use(player("cbb.use")));
	}

	@Test
	public void commandMinecartsAreRefused() {
		assertTrue(cancelled(new PlayerInteractEvent(owner, Action.RIGHT_CLICK_AIR, new ItemStack(Material.COMMAND_MINECART), null)));
	}

	@Test
	public void redstoneRemovesBlockedCommandBlock() {
		assertEquals(Material.AIR, power());
		block.setType(Material.COMMAND);
		server = new Server(folder.getRoot());
		assertEquals(Material.AIR, power());
	}
}
