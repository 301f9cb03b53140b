/*
 * Base weapon setting that pairs a material with the ConfigManager. By default it returns the
 * WEAPON_STRENGTH_VALUE_HAND setting, 0.1 if unset, and subclasses replace only getDamageModifier
 * with their own key and default.
 */
package com.dranozo.endlesscore.combat;

import com.dranozo.endlesscore.managers.ConfigManager;
import com.dranozo.endlesscore.settings.ConfigSetting;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class WeaponConfig {
    protected Material weaponType;
    protected ConfigManager configManager;

    public WeaponConfig(Material weaponType, ConfigManager configManager) {
        this.weaponType = weaponType;
        this.configManager = configManager;
    }

    public double getDamageModifier(Player player) {
        // Retrieve the damage modifier for this weapon from the config
        return configManager.getDouble(ConfigSetting.WEAPON_STRENGTH_VALUE_HAND, 0.1);
    }
}
