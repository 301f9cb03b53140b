// Stand-in for the Paper server API: an entity in the world. A plain Entity stands for a mob, such
// as the console's zombies.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    private final UUID uniqueId;
    private Location location;
    private boolean invulnerable;
    private boolean valid = true;

    public Entity(String name, Location location) {
        super(name);
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isValid() {
        return valid;
    }

    public void remove() {
        valid = false;
    }
}
