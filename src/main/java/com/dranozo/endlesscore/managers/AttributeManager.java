package com.dranozo.endlesscore.managers;

import com.dranozo.endlesscore.combat.BowWeapon;
import com.dranozo.endlesscore.combat.MeleeWeapon;
import com.dranozo.endlesscore.combat.WeaponConfig;
import com.dranozo.endlesscore.interfaces.AttributeModifierInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class AttributeManager {

    /**
     * Providers are kept in registration order. Nothing stops the same provider being registered
     * twice, and then its values are summed twice.
     */
    private final List<AttributeModifierInterface> providers = new ArrayList<>();
    private final JavaPlugin plugin;
    /**
     * This field holds the result of the most recent getDamageReduction call, whichever player it
     * was for. All players share it.
     */
    public double damageReductionValue; // Store damage reduction as a class-level variable for easy access

    public AttributeManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    // Register a provider
    public void registerProvider(AttributeModifierInterface provider) {
        providers.add(provider);
    }

    // Check all registered providers
    public void checkAllRegisteredProviders() {
        plugin.getLogger().info("Checking all registered providers...");

        if (providers.isEmpty()) {
            plugin.getLogger().info("No providers detected.");
        } else {
            // Log each provider's information
            for (AttributeModifierInterface provider : providers) {
                plugin.getLogger().info("Provider detected: " + provider.getClass().getSimpleName());
            }
        }
    }

    // Check if Endless Legends plugin is detected and handle defaults
    private void detectEndlessLegends(Map<String, Double> allProviderData, Player player) {
        // The match is on the simple class name, so renaming either provider class changes which
        // branch runs.
        boolean isEndlessLegendsDetected = providers.stream()
                .anyMatch(provider -> provider.getClass().getSimpleName().equals("EndlessLegendsModifierProvider"));

        if (!isEndlessLegendsDetected) {
            plugin.getLogger().info("Endless Legends not detected.");
            // If not detected, apply default values from EndlessCoreModifierProvider
            AttributeModifierInterface endlessCoreProvider = providers.stream()
                    .filter(provider -> provider.getClass().getSimpleName().equals("EndlessCoreModifierProvider"))
                    .findFirst()
                    .orElse(null);

            // The caller's map already sums every provider, this one included, so the defaults
            // only fill keys it lacks. The apply methods recompute their own totals.
            if (endlessCoreProvider != null) {
                // Loop through attributes and set the default modifiers where no value exists
                for (String attributeName : endlessCoreProvider.getAttributeNames()) {
                    // Names are normalised to underscores before lookup, so "Life Force" and
                    // "Life_Force" reach the provider as the same key.
                    String attributeNameWithUnderscores = attributeName.replace(" ", "_");
                    Map<String, Double> modifiers = endlessCoreProvider.getModifiers(attributeNameWithUnderscores,
                            player);

                    for (Map.Entry<String, Double> entry : modifiers.entrySet()) {
                        allProviderData.putIfAbsent(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    // Combine data from all providers
    public Map<String, Double> getAllProviderData(Player player) {
        // Totals are keyed by the names each provider returns, not the names it was asked for. For
        // example, asking for "Haste" can yield Attack_Speed and Movement_Speed entries. Two
        // providers that each give Toughness 2.0 sum to 4.0.
        Map<String, Double> allProviderData = new HashMap<>();

        for (AttributeModifierInterface provider : providers) {
            for (String attributeName : provider.getAttributeNames()) {
                String attributeNameWithUnderscores = attributeName.replace(" ", "_"); // Replace spaces with underscores
                Map<String, Double> modifiers = provider.getModifiers(attributeNameWithUnderscores, player);

                for (Map.Entry<String, Double> entry : modifiers.entrySet()) {
                    double existingValue = allProviderData.getOrDefault(entry.getKey(), 0.0);
                    allProviderData.put(entry.getKey(), existingValue + entry.getValue());
                }
            }
        }

        return allProviderData;
    }

    // Retrieve only the data for the specified attribute
    public Map<String, Double> getProviderDataForAttribute(Player player, String attributeName) {
        // Get all provider data and filter for the specified attribute
        Map<String, Double> allProviderData = getAllProviderData(player);
        Map<String, Double> attributeData = new HashMap<>();

        // Filter by attribute name
        String attributeNameWithUnderscores = attributeName.replace(" ", "_"); // Normalize attribute name
        // The result holds at most one entry. It is empty when no provider reports the key, so the
        // callers' sums fall back to 0.0.
        if (allProviderData.containsKey(attributeNameWithUnderscores)) {
            attributeData.put(attributeNameWithUnderscores, allProviderData.get(attributeNameWithUnderscores));
        }

        return attributeData;
    }

    // Get grouped data
    public Map<String, Map<String, Double>> getGroupedProviderData(Player player) {
        // Retrieve combined data from all providers
        Map<String, Double> allProviderData = getAllProviderData(player);

        // Define the new attribute names with old attribute names for fetching values
        Map<String, List<String>> newAttributeNames = new HashMap<>();
        // These groups exist because providers may report Haste and Tenacity only through their
        // component keys.
        newAttributeNames.put("Haste", Arrays.asList("Attack_Speed", "Movement_Speed")); // Haste uses Attack Speed and
                                                                                         // Movement Speed
        newAttributeNames.put("Tenacity", Arrays.asList("Toughness", "Knockback_Resistance")); // Tenacity uses Toughness
                                                                                              // and Knockback
                                                                                              // Resistance

        // Create a grouped map to hold the combined values for the new attributes
        Map<String, Map<String, Double>> groupedProviderData = new LinkedHashMap<>();

        // List the attribute names that should be processed
        List<String> attributes = Arrays.asList("Life_Force", "Strength", "Tenacity", "Haste", "Precision", "Ferocity");

        // Group by attribute
        for (String attribute : attributes) {
            // A direct key wins over the component fallback. An attribute with neither is left out
            // of the result.
            if (allProviderData.containsKey(attribute)) {
                groupedProviderData.put(attribute,
                        Collections.singletonMap(attribute, allProviderData.get(attribute)));
            } else if (newAttributeNames.containsKey(attribute)) {
                // Fetch values for old attributes and group them under the new name
                Map<String, Double> attributeValues = new HashMap<>();
                for (String oldAttributeName : newAttributeNames.get(attribute)) {
                    // A component that no provider reports is stored with a null value, not 0.0.
                    attributeValues.put(oldAttributeName, allProviderData.get(oldAttributeName));
                }
                groupedProviderData.put(attribute, attributeValues);
            }
        }

        return groupedProviderData;
    }

    // Apply Life Force attribute
    public void applyLifeForce(Player player) {
        Map<String, Double> lifeForceData = getProviderDataForAttribute(player, "Life_Force");
        double lifeForceValue = lifeForceData.values().stream().mapToDouble(Double::doubleValue).sum();
        // The summed value replaces the base value outright. With no provider reporting
        // Life_Force, max health becomes 0. This throws if the player lacks the attribute.
        Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_MAX_HEALTH)).setBaseValue(lifeForceValue);
    }

    // Apply Strength attribute
    public void applyStrength(Player player, EntityDamageByEntityEvent event, ConfigManager configManager,
            double strengthMultiplier) {
        // Fetch the weapon type in the player's main hand and get the modifier from the
        // config
        WeaponConfig weaponConfig = getWeapon(player, configManager);

        Map<String, Double> strengthData = getProviderDataForAttribute(player, "Strength");
        double strengthValue = strengthData.values().stream().mapToDouble(Double::doubleValue).sum();

        // Calculate the final damage output based on the strength, multiplier, and
        // weapon-specific modifier
        double originalDamage = event.getDamage(); // Base damage before modification

        // Calculate the final damage value
        double scaledStrength = strengthValue * strengthMultiplier;
        // Example: damage 6, strength 10, multiplier 0.5 and weapon modifier 1.2 give 6 + 5 × 1.2
        // = 12.
        double newDamageValue = originalDamage + (scaledStrength * weaponConfig.getDamageModifier(player));

        // Set the new calculated damage in the event
        event.setDamage(newDamageValue);
    }

    @NotNull
    private static WeaponConfig getWeapon(Player player, ConfigManager configManager) {
        // BOW is tested first. Other items are classed by material name suffix, and any other item
        // gets the plain WeaponConfig.
        Material weaponType = player.getInventory().getItemInMainHand().getType();
        WeaponConfig config;

        // Based on weapon type, fetch the corresponding modifier from the settings
        if (weaponType == Material.BOW) {
            config = new BowWeapon(configManager);
        } else if (weaponType.name().endsWith("_SWORD") || weaponType.name().endsWith("_AXE")
                || weaponType.name().endsWith("TRIDENT")) {
            config = new MeleeWeapon(weaponType, configManager);
        } else {
            // Default modifier for non-melee, non-bow weapons
            config = new WeaponConfig(weaponType, configManager);
        }
        return config;
    }

    // Function to calculate the damage reduction based on Toughness
    public double calculateDamageReduction(double toughnessValue) {
        // Example outputs: toughness 30 gives 30, 60 gives 51.25, and 100 gives 63.25. The 85 cap
        // is reached at 317.5. Negative input is returned unchanged.
        double maxReduction = 85.0;
        double curveStart = 42.5; // Start of the half-rate phase
        double sharpCurveStart = 80.0; // Start of the final slow phase

        double reduction;

        if (toughnessValue <= curveStart) {
            // Linear phase
            reduction = toughnessValue;
        } else if (toughnessValue <= sharpCurveStart) {
            // Diminishing returns phase at half rate
            reduction = curveStart + (toughnessValue - curveStart) * 0.5;
        } else {
            // Final phase at a tenth of the rate, continuing from the half-rate phase's end
            reduction = curveStart + (sharpCurveStart - curveStart) * 0.5 + (toughnessValue - sharpCurveStart) * 0.1;
        }

        // Cap at 85%
        return Math.min(reduction, maxReduction);
    }

    // Get damage reduction % based on the player's Toughness
    public double getDamageReduction(Player player) {
        // Fetch Toughness data for the player
        Map<String, Double> toughnessData = getProviderDataForAttribute(player, "Toughness");
        double toughnessValue = toughnessData.values().stream().mapToDouble(Double::doubleValue).sum();

        // Calculate and store the damage reduction
        damageReductionValue = calculateDamageReduction(toughnessValue);

        return damageReductionValue;
    }

    // Accessor for the current damage reduction percentage
    public double getDamageReductionPercentage() {
        return damageReductionValue;
    }

    // Apply Knockback Resistance attribute
    public void applyKnockbackResistance(Player player) {
        Map<String, Double> knockbackResistanceData = getProviderDataForAttribute(player, "Knockback_Resistance");
        double knockbackResistanceValue = knockbackResistanceData.values().stream().mapToDouble(Double::doubleValue)
                .sum();
        // As with the other apply methods, the summed total replaces the base value, and a missing
        // attribute throws.
        Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE))
                .setBaseValue(knockbackResistanceValue);
    }

    // Apply Movement Speed attribute
    public void applyMovementSpeed(Player player) {
        Map<String, Double> movementSpeedData = getProviderDataForAttribute(player, "Movement_Speed");
        double movementSpeedValue = movementSpeedData.values().stream().mapToDouble(Double::doubleValue).sum();
        Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED)).setBaseValue(movementSpeedValue);
    }

    // Apply Attack Speed attribute
    public void applyAttackSpeed(Player player) {
        Map<String, Double> attackSpeedData = getProviderDataForAttribute(player, "Attack_Speed");
        double attackSpeedValue = attackSpeedData.values().stream().mapToDouble(Double::doubleValue).sum();
        Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_ATTACK_SPEED)).setBaseValue(attackSpeedValue);
    }

    // Apply Precision attribute
    public boolean applyPrecision(Player player) {
        // Get the precision value from the player's attribute data
        Map<String, Double> precisionData = getProviderDataForAttribute(player, "Precision");
        // Math.random returns a value in [0, 1), so precision acts as a probability. For example,
        // 0.1 crits about one hit in ten, 1.0 or more always crits, and 0 or less never does.
        double precisionValue = precisionData.values().stream().mapToDouble(Double::doubleValue).sum();

        // Generate a random number and compare it to the player's precision attribute
        // value
        return Math.random() < precisionValue; // Returns true if it's a critical hit based on precision
    }

    // Apply Ferocity attribute (scaling additional damage on successful crits)
    public void applyFerocity(Player player, EntityDamageByEntityEvent event, boolean isCriticalHit) {
        if (isCriticalHit) { // If the attack is a crit
            Map<String, Double> ferocityData = getProviderDataForAttribute(player, "Ferocity");
            // Ferocity scales whatever damage the event holds at this point, including any earlier
            // changes. For example, 10 damage with ferocity 0.5 becomes 15.
            double ferocityValue = ferocityData.values().stream().mapToDouble(Double::doubleValue).sum();
            // Get the base damage of the attack
            double damageValue = event.getDamage();

            // Calculate and apply ferocity scaling
            damageValue += (damageValue * ferocityValue); // Adds ferocity% of the base damage

            // Set the new damage value in the event
            event.setDamage(damageValue);
        }
        // Do not apply any damage increase if not a critical hit
    }

    // Combined method to handle critical hits based on precision and apply ferocity
    // damage
    public boolean handleCriticalHit(Player player, EntityDamageByEntityEvent event) {
        // First, check for precision-based critical hit roll
        boolean isCriticalHit = applyPrecision(player); // True if the attack is a crit based on precision

        // If critical hit, apply ferocity to increase damage
        applyFerocity(player, event, isCriticalHit); // Only applies damage if isCriticalHit is true

        // Return whether this was a critical hit
        return isCriticalHit;
    }

    /**
     * Apply combined attribute modifiers for a player.
     * 
     * @param player The player to apply modifiers to.
     */
    public void applyAttributeModifiers(Player player) {
        // This snapshot is taken once and only feeds the events below. Each apply call queries
        // every provider again.
        Map<String, Double> allProviderData = getAllProviderData(player);

        detectEndlessLegends(allProviderData, player);

        applyLifeForce(player);
        applyKnockbackResistance(player);
        applyMovementSpeed(player);
        applyAttackSpeed(player);
        // The return value is discarded here. The call only refreshes the shared
        // damageReductionValue field.
        getDamageReduction(player);

        // One event is fired per key, in HashMap order, which is unspecified. Listeners must not
        // rely on the sequence.
        for (Map.Entry<String, Double> entry : allProviderData.entrySet()) {
            String attributeName = entry.getKey();
            double newValue = entry.getValue();

            AttributeChangeEvent event = new AttributeChangeEvent(player, attributeName, newValue);
            Bukkit.getServer().getPluginManager().callEvent(event);
        }
    }

}
