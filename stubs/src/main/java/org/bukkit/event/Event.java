// Stand-in for the Paper server API: the base of all events. Each event class that handlers are
// registered for also needs a static getHandlerList().
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
