/*
 * Passes each respawn to every RespawnInterface service registered with Bukkit's ServicesManager.
 * The handler list is rebuilt at construction and again before each dispatch, so services
 * registered after enable are still called. Each rebuild logs one line per handler class.
 */
package com.dranozo.endlesscore.listeners;

import com.dranozo.endlesscore.interfaces.RespawnInterface;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.RegisteredServiceProvider;

public class PlayerRespawnListener implements Listener {

    private List<RespawnInterface> respawnHandlers;

    public PlayerRespawnListener() {
        updateRespawnHandlers();
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        updateRespawnHandlers(); // Always get up-to-date services

        // Call each registered respawn handler
        for (RespawnInterface respawnHandler : respawnHandlers) {
            // Handlers run in list order; an exception from one ends the loop, so the later
            // handlers miss that respawn.
            respawnHandler.handleRespawn(event.getPlayer());
        }
    }

    private void updateRespawnHandlers() {
        // The field is replaced with a new list, not changed in place; with no registrations it
        // becomes empty and the respawn loop does nothing.
        respawnHandlers = Bukkit.getServer().getServicesManager().getRegistrations(RespawnInterface.class)
                .stream()
                .map(RegisteredServiceProvider::getProvider)
                .collect(Collectors.toList());

        // Logging for debugging purposes
        for (RespawnInterface respawnHandler : respawnHandlers) {
            Bukkit.getLogger().info("- " + respawnHandler.getClass().getSimpleName());
        }
    }
}
