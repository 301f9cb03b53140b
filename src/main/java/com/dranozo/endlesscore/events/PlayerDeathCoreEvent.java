package com.dranozo.endlesscore.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired by PlayerDeathListener for each player death.
 */
public class PlayerDeathCoreEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Player player;

    public PlayerDeathCoreEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
