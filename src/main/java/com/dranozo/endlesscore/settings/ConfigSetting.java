package com.dranozo.endlesscore.settings;

/**
 * Settings read from config.yml, each with its key there.
 */
public enum ConfigSetting {
    WEAPON_STRENGTH_VALUE_HAND("weapon-strength-value-hand"),
    WEAPON_STRENGTH_VALUE_MELEE("weapon-strength-value-melee"),
    WEAPON_STRENGTH_VALUE_BOW("weapon-strength-value-bow"),
    DAMAGE_HOLOGRAM_ENABLED("damage-hologram-enabled");

    private final String key;

    ConfigSetting(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
