package me.valnolio.factionsachievements.data.obj;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.valnolio.factionsachievements.FactionsAchievements;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One entry in the YAML file "<collection>.db" inside the plugin's database folder.
 */
public class Key {
	private static HashMap<String, FileConfiguration> configs = new HashMap<String, FileConfiguration>();

	private File store;
	private FileConfiguration config;

	private String collection;
	private String key;

	public Key(String collection, String key) {
		this.collection = collection;
		this.key = key;

		File dataFolder = new File(FactionsAchievements.get().getDataFolder(), "database");
		this.store = new File(dataFolder, this.collection + ".db");
		// The file is read only once, for its collection's first key, and all keys of the collection
		// share that configuration. Later reads come from memory, and a missing file gives an empty
		// configuration.
		if (!configs.containsKey(this.store.getPath())) {
			configs.put(this.store.getPath(), YamlConfiguration.loadConfiguration(this.store));
		}
		this.config = configs.get(this.store.getPath());
	}

	public String getRaw() {
		return config.getString(this.key);
	}

	public Key writeRaw(Object rawData) {
		config.set(this.key, rawData);
		try {
			// Every write saves the whole file. An IO failure is logged, and the value stays set
			// in memory.
			config.save(this.store);
		} catch (IOException e) {
			FactionsAchievements.get().logError(e);
		}

		return this;
	}

	public FileConfiguration getRawConfiguration() {
		return config;
	}
}
