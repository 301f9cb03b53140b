// Stand-in for the Paper server API: registers listeners' @EventHandler methods and calls those
// whose parameter type matches an event, in registration order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /** Fails, as on a real server, for a handler whose event class has no static getHandlerList(). */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) continue;
            Class<?> eventClass = method.getParameterTypes()[0];
            try {
                eventClass.getMethod("getHandlerList");
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(plugin.getName() + ": " + eventClass.getName()
                        + " has no static getHandlerList()", e);
            }
            handlers.add(Map.entry(listener, method));
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler.getKey().getClass().getSimpleName(), e);
            }
        }
    }
}
