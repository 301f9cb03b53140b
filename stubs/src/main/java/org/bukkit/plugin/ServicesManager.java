// Stand-in for the Paper server API: services that plug-ins hand in for each other.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> registrations = new ArrayList<>();

    public <T> void register(Class<T> service, T provider, JavaPlugin plugin, ServicePriority priority) {
        // Plugin and priority are ignored here; Paper orders providers by priority.
        registrations.add(new RegisteredServiceProvider<>(service, provider));
    }

    @SuppressWarnings("unchecked")
    public <T> Collection<RegisteredServiceProvider<T>> getRegistrations(Class<T> service) {
        List<RegisteredServiceProvider<T>> found = new ArrayList<>();
        for (RegisteredServiceProvider<?> registration : registrations) {
            if (registration.getService() == service) found.add((RegisteredServiceProvider<T>) registration);
        }
        return found;
    }
}
