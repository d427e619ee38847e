// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.plugin;

import java.util.Map;

// A plug-in's plugin.yml.
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getName() {
        // A missing key gives the text "null" here; Bukkit rejects a plugin.yml that lacks a name,
        // version or main.
        return String.valueOf(yml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        return (Map<String, Object>) yml.get("commands");
    }
}
