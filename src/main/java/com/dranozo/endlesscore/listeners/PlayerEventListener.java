/*
 * Applies attribute modifiers to each player as they join by calling the AttributeManager passed
 * in the constructor. That is the instance EndlessCore shares with its other listeners and
 * commands.
 */
package com.dranozo.endlesscore.listeners;

import com.dranozo.endlesscore.managers.AttributeManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerEventListener implements Listener {
    private final AttributeManager attributeManager;

    public PlayerEventListener(AttributeManager attributeManager) {
        this.attributeManager = attributeManager;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        attributeManager.applyAttributeModifiers(player);
    }
}
