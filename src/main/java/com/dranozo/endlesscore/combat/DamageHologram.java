package com.dranozo.endlesscore.combat;

import com.dranozo.endlesscore.managers.ConfigManager;
import com.dranozo.endlesscore.settings.ConfigSetting;

import java.util.Random;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

/**
 * Shows a damage number as the custom name of an invisible marker armor stand. remove() takes it
 * away again.
 */
public class DamageHologram {

    private final ArmorStand armorStand;
    private static final Random random = new Random();

    public DamageHologram(ConfigManager configManager, Location location, double damage, boolean isCritical) {
        boolean isEnabled = configManager.getBoolean(ConfigSetting.DAMAGE_HOLOGRAM_ENABLED, true);
        if (!isEnabled) {
            // If holograms are disabled, do nothing
            this.armorStand = null;
            return;
        }

        // Randomize position slightly within a small range
        double offsetX = random.nextDouble() - 0.5;  // Random between -0.5 and 0.5
        double offsetY = random.nextDouble() * 0.5 + 1.75;  // Random between 1.75 and 2.25 (normal range above head)
        double offsetZ = random.nextDouble() - 0.5;  // Random between -0.5 and 0.5

        Location spawnLocation = location.getWorld().getHighestBlockAt(0, 0).getLocation();

        // Spawn an invisible ArmorStand
        armorStand = (ArmorStand) spawnLocation.getWorld().spawnEntity(spawnLocation, EntityType.ARMOR_STAND);
        armorStand.setInvisible(true);
        // Location.add changes the passed object itself, so the caller's location is also shifted
        // by the offset.
        Location offsetLocation = location.add(offsetX, offsetY, offsetZ);
        armorStand.teleport(offsetLocation);
        armorStand.setGravity(false);
        armorStand.setCanPickupItems(false);
        // Marker mode gives the stand a tiny hitbox, so it does not get in the way of hits or
        // clicks.
        armorStand.setMarker(true);

        // Prepare the damage message with critical hit handling
        long roundedDamage = Math.round(damage);
        // Critical hits get red bold color codes and a symbol before the number. Normal hits are
        // shown in white.
        String formattedMessage = isCritical ? ("§c§l\uD83D\uDCA5" + roundedDamage) : ("§f" + roundedDamage);

        Component componentMessage = Component.text(formattedMessage);

        // Set the damage message on the ArmorStand
        armorStand.customName(componentMessage);
        armorStand.setCustomNameVisible(true);
    }

    public void remove() {
        if (armorStand != null && armorStand.isValid()) {
            armorStand.remove();
        }
    }
}
