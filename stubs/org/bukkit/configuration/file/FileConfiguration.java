/* Stand-in for the Bukkit 1.12 server API (see README): only what DragoItem, its start and its tests call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The values of a YAML file, by dotted path; a key the file lacks is read from the defaults. */
public class FileConfiguration {
	private final Object values, defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.values = file.exists() ? read(Files.newInputStream(file.toPath())) : null;
		this.defaults = defaults == null ? null : read(defaults);
	}

	private static Object read(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Yaml().load(reader);
		}
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** A new list each call, empty for a missing key. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object line : (List<?>) value)
				list.add(String.valueOf(line));
		return list;
	}

	public Options options() {
		return new Options();
	}

	/** saveDefaultConfig() copies the jar's config whole, so the defaults are always in the file it writes. */
	public static class Options {
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
