/*
 * Bow variant of WeaponConfig that reads its damage modifier from the WEAPON_STRENGTH_VALUE_BOW
 * setting, falling back to 0.8; the result is the same for every player.
 */
package com.dranozo.endlesscore.combat;

import com.dranozo.endlesscore.managers.ConfigManager;
import com.dranozo.endlesscore.settings.ConfigSetting;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BowWeapon extends WeaponConfig {
    public BowWeapon(ConfigManager configManager) {
        super(Material.BOW, configManager);
    }

    @Override
    public double getDamageModifier(Player player) {
        // Retrieve the damage modifier for bows from the config
        return configManager.getDouble(ConfigSetting.WEAPON_STRENGTH_VALUE_BOW, 0.8);
    }
}
