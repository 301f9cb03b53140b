/*
 * Melee variant of WeaponConfig that reads WEAPON_STRENGTH_VALUE_MELEE, default 1.0. The material
 * is passed to the base class, but the modifier is the same for every material and player.
 */
package com.dranozo.endlesscore.combat;

import com.dranozo.endlesscore.managers.ConfigManager;
import com.dranozo.endlesscore.settings.ConfigSetting;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MeleeWeapon extends WeaponConfig {
    public MeleeWeapon(Material weaponType, ConfigManager configManager) {
        super(weaponType, configManager);
    }

    @Override
    public double getDamageModifier(Player player) {
        // Retrieve the damage modifier for this weapon from the config
        return configManager.getDouble(ConfigSetting.WEAPON_STRENGTH_VALUE_MELEE, 1.0);
    }
}
