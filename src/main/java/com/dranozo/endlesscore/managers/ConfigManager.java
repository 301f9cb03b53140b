package com.dranozo.endlesscore.managers;

import com.dranozo.endlesscore.settings.ConfigSetting;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the settings from the plugin's config.yml. A key missing from the file gives the default
 * the caller passes.
 */
public class ConfigManager {
    private final FileConfiguration config;

    public ConfigManager(JavaPlugin plugin) {
        // Writes the bundled config.yml only when the data folder has none yet.
        plugin.saveDefaultConfig();
        this.config = plugin.getConfig();
    }

    public double getDouble(ConfigSetting setting, double defaultValue) {
        return config.getDouble(setting.getKey(), defaultValue);
    }

    public boolean getBoolean(ConfigSetting setting, boolean defaultValue) {
        return config.getBoolean(setting.getKey(), defaultValue);
    }
}
