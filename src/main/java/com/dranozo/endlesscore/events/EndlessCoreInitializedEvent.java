package com.dranozo.endlesscore.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Carries no data. It is fired once from onEnable, after the managers are built and the core
 * provider is registered.
 */
public class EndlessCoreInitializedEvent extends Event {

    // This needs to be static to ensure shared handler list across event instances
    private static final HandlerList handlers = new HandlerList();

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
