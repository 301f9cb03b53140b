package com.dranozo.endlesscore.listeners;

import com.dranozo.endlesscore.combat.DamageHologram;
import com.dranozo.endlesscore.managers.AttributeManager;
import com.dranozo.endlesscore.managers.ConfigManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adjusts damage for hits dealt by players and hits taken by players, then shows the final damage
 * above the target.
 */
public class PlayerCombatListener implements Listener {
    private final JavaPlugin plugin;
    private final ConfigManager configManager;
    private final AttributeManager attributeManager;
    /**
     * Per-player flag that is true for one tick after an adjustment, so further damage events in
     * that tick pass unchanged. Entries are reset to false, never removed.
     */
    private final HashMap<UUID, Boolean> eventProcessed;

    public PlayerCombatListener(JavaPlugin plugin, ConfigManager configManager, AttributeManager attributeManager) {
        this.plugin = plugin;
        this.configManager = configManager;
        this.attributeManager = attributeManager;
        this.eventProcessed = new HashMap<>();
    }

    private void displayDamageHologram(Location location, double damage, boolean isCritical) {
        DamageHologram hologram = new DamageHologram(configManager, location, damage, isCritical);
        // 40 ticks is about two seconds on screen.
        Bukkit.getScheduler().runTaskLater(plugin, hologram::remove, 40L);
    }

    private void handleDamageTaken(Player player, EntityDamageByEntityEvent event) {
        UUID playerUUID = player.getUniqueId();
        // Dealing and taking damage share this flag, so within one tick only the first adjustment
        // for a player applies.
        if (eventProcessed.getOrDefault(playerUUID, false)) return; // Skip if already processed

        // Check if the player is invulnerable or if damage is zero
        if (player.isInvulnerable() || event.getDamage() <= 0) {
            Bukkit.getLogger().info("Player is invulnerable or damage is zero for player: " + player.getName());
            return;
        }

        // Calculate the original damage before any reduction
        double originalDamage = event.getDamage();
        double damageReduction = attributeManager.getDamageReduction(player);

        // Apply the damage reduction
        double reducedDamage = originalDamage * (1 - (damageReduction / 100));
        event.setDamage(reducedDamage); // Set the adjusted damage

        eventProcessed.put(playerUUID, true); // Mark event as processed

        // Ensure the flag is reset after a delay to handle similar events
        Bukkit.getScheduler().runTaskLater(plugin, () -> eventProcessed.put(playerUUID, false), 1L);
    }

    private boolean handleDamageDealt(Player player, EntityDamageByEntityEvent event) {
        UUID playerUUID = player.getUniqueId();
        if (eventProcessed.getOrDefault(playerUUID, false)) return false; // Skip if already processed
    
        // getFinalDamage includes armor and other reductions, unlike getDamage.
        if (player.isInvulnerable() || event.getFinalDamage() <= 0) return false; // Early exit for invulnerable players or harmless attacks
    
        // Cooldown runs from 0 right after a swing to 1 when fully charged, so partial swings
        // scale strength down. For arrows, the shooter's current cooldown is used.
        double strengthMultiplier = player.getAttackCooldown();
    
        attributeManager.applyStrength(player, event, configManager, strengthMultiplier);
    
        boolean isCriticalHit = attributeManager.handleCriticalHit(player, event);
        if (isCriticalHit) {
            player.playSound(player.getLocation(), Sound.ITEM_TRIDENT_RETURN, 2.0f, 1.0f);
        }
    
        // Mark event as processed
        eventProcessed.put(playerUUID, true);
    
        // Ensure the flag is reset after a delay to handle similar events
        Bukkit.getScheduler().runTaskLater(plugin, () -> eventProcessed.put(playerUUID, false), 1L); // Reset after 1 tick
    
        return isCriticalHit;
    }    

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();
        Entity entity = event.getEntity();
        boolean isCriticalHit = false;

        // Check if the damager is a player or an arrow shot by a player
        if (damager instanceof Player || (damager instanceof Arrow && ((Arrow) damager).getShooter() instanceof Player)) {
            Player player = damager instanceof Player ? (Player) damager : (Player) ((Arrow) damager).getShooter();
            isCriticalHit = handleDamageDealt(player, event);
        }

        // Handle damage taken by players
        if (entity instanceof Player) {
            Player player = (Player) entity;
            handleDamageTaken(player, event);
        }

        // Display the hologram with the final damage value after all modifications
        displayDamageHologram(entity.getLocation(), event.getFinalDamage(), isCriticalHit);
    }
}
