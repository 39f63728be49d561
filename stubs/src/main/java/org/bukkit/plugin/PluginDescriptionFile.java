// Stand-in for the server's Bukkit API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	/**
	 * Checks no required key, while Bukkit throws InvalidDescriptionException when name, main or
	 * version is missing.
	 */
	public PluginDescriptionFile(InputStream stream) {
		yml = new Yaml().load(stream);
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public Map<String, Map<String, Object>> getCommands() {
		return section("commands");
	}

	/** Each permission with its settings, such as its default. */
	public Map<String, Map<String, Object>> getPermissions() {
		return section("permissions");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Map<String, Object>> section(String key) {
		return (Map<String, Map<String, Object>>) yml.getOrDefault(key, Collections.emptyMap());
	}
}
