// Stand-in for Forge 1.11.2: a config file of lines category.name=value, each after its comment.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	final File file;
	final Map<String, String> values = new LinkedHashMap<String, String>();
	final Map<String, String> comments = new LinkedHashMap<String, String>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists()) return;
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				int eq = line.indexOf('=');
				// Flat category.name lines; Forge's file nests categories in braces and prefixes
				// types.
				if (!line.startsWith("#") && eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The stored value when it is a number within min..max, else the default. */
	public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
		String key = category + "." + name;
		int value = defaultValue;
		try {
			int stored = Integer.parseInt(values.get(key));
			// Out-of-range values give the default here; Forge clamps them to min or max instead.
			if (stored >= min && stored <= max) value = stored;
		} catch (NumberFormatException e) {
		}
		values.put(key, String.valueOf(value));
		comments.put(key, comment + " [range: " + min + " ~ " + max + ", default: " + defaultValue + "]");
		return value;
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (Map.Entry<String, String> e : values.entrySet()) {
				if (comments.containsKey(e.getKey())) out.println("# " + comments.get(e.getKey()));
				out.println(e.getKey() + "=" + e.getValue());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
