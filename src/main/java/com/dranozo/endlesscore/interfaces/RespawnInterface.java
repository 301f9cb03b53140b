package com.dranozo.endlesscore.interfaces;

import org.bukkit.entity.Player;

/**
 * Implementations are looked up through the Bukkit services manager on each respawn.
 */
public interface RespawnInterface {
    /**
     * Handles the respawn logic for a player.
     *
     * @param player The player that respawned.
     */
    void handleRespawn(Player player);
}
