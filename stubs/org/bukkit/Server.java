// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public JavaPlugin plugin;
	Listener listener;

	@lombok.SneakyThrows
	public Server(File pluginsFolder) {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.setServer(this);
		plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
		plugin.reloadConfig();
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Unlike Bukkit, keeps only the latest listener and ignores the plugin argument.
		this.listener = listener;
	}

	@lombok.SneakyThrows
	public void callEvent(Event event) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) {
		Server server = new Server(new File("plugins"));
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			String[] words = console.nextLine().split(" ");
			server.plugin.onCommand(System.out::println, null, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
