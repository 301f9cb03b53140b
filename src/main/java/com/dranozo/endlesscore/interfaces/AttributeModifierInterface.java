/*
 * Contract for attribute providers: which attribute names they cover, and each player's named
 * modifier values for one attribute.
 */
package com.dranozo.endlesscore.interfaces;

import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public interface AttributeModifierInterface {
    Set<String> getAttributeNames();
    Map<String, Double> getModifiers(String attributeName, Player player);
}
