/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public InputStream getResource(String file) {
		return getClass().getClassLoader().getResourceAsStream(file);
	}

	/** Read once, from the data folder's config.yml with the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		try {
			if (config == null)
				config = new FileConfiguration(new File(dataFolder, "config.yml"), getResource("config.yml"));
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder unless a file is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream in = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
