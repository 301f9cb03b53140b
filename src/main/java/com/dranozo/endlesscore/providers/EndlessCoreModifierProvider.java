package com.dranozo.endlesscore.providers;

import com.dranozo.endlesscore.interfaces.AttributeModifierInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class EndlessCoreModifierProvider implements AttributeModifierInterface {

    @Override
    public Map<String, Double> getModifiers(String attributeName, Player player) {
        Map<String, Double> attributeModifiers = new HashMap<>();

        // For Tenacity and Haste, the returned keys differ from the requested name. The manager
        // sums by the returned keys.
        switch (attributeName) {
            case "Life_Force":
                // 20.0 becomes the max health base value when this is the only provider reporting
                // Life_Force.
                attributeModifiers.put("Life_Force", 20.0);
                break;
            case "Tenacity":
                attributeModifiers.put("Toughness", 2.0); // Tenacity applies Toughness
                attributeModifiers.put("Knockback_Resistance", 0.0); // Tenacity applies Knockback Resistance
                break;
            case "Haste":
                attributeModifiers.put("Attack_Speed", 4.0); // Haste applies Attack Speed
                attributeModifiers.put("Movement_Speed", 0.10); // Haste applies Movement Speed
                break;
            case "Precision":
                attributeModifiers.put("Precision", 0.1); // Precision applies Critical Chance
                break;
            case "Ferocity":
                attributeModifiers.put("Ferocity", 0.5); // Ferocity applies Critical Damage
                break;
            default:
                // Strength has no case of its own and lands here, so this provider contributes 0.0
                // Strength.
                attributeModifiers.put(attributeName, 0.0); // Default case for other attributes
                break;
        }

        return attributeModifiers;
    }

    @Override
    public Set<String> getAttributeNames() {
        // Return a set of all attribute names that this provider modifies
        return new HashSet<>(Arrays.asList("Life_Force", "Strength", "Tenacity", "Haste", "Precision", "Ferocity"));
    }
}
