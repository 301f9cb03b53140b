/*
 * Relays each vanilla PlayerDeathEvent as a PlayerDeathCoreEvent carrying the dying player.
 * Listeners to the core event run during this handler, and the original event is left unchanged.
 */
package com.dranozo.endlesscore.listeners;

import com.dranozo.endlesscore.events.PlayerDeathCoreEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {

        // Create and call the custom PlayerDeathCoreEvent
        PlayerDeathCoreEvent coreEvent = new PlayerDeathCoreEvent(event.getEntity());
        Bukkit.getServer().getPluginManager().callEvent(coreEvent);
    }
}
