/*
 * Custom Bukkit event that carries one player's attribute name and its new value, all fixed at
 * construction since no setters exist.
 */
package com.dranozo.endlesscore.managers;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

public class AttributeChangeEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final String attributeName;
    private final double newValue;

    public AttributeChangeEvent(Player player, String attributeName, double newValue) {
        this.player = player;
        this.attributeName = attributeName;
        this.newValue = newValue;
    }

    public Player getPlayer() {
        return player;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public double getNewValue() {
        return newValue;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method when registering listeners, so it must return the same
     * shared list that getHandlers returns for each instance.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
