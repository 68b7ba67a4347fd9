// Stand-in for JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

@lombok.Getter
@lombok.Setter
public class JavaPlugin {
	Server server;
	File dataFolder;
	Config config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	@lombok.SneakyThrows
	public void reloadConfig() {
		config = new Config();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			config.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
		}
	}

	@lombok.SneakyThrows
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}
	}

	public static class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}

		/**
		 * Ignored here; Bukkit copies defaults into the config when saving.
		 */
		public void copyDefaults(boolean copy) {
		}

		public String getString(String key) {
			return (String) get(key);
		}

		/**
		 * A missing key throws here; Bukkit gives false.
		 */
		public boolean getBoolean(String key) {
			return (Boolean) get(key);
		}

		public List<String> getStringList(String key) {
			return (List<String>) get(key);
		}
	}
}
