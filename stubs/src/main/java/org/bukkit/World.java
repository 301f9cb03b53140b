// Stand-in for the Paper server API: one flat world whose ground is at height 64.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private static final int GROUND = 64;

    public Location getSpawnLocation() {
        return new Location(this, 0, GROUND + 1, 0);
    }

    public Block getHighestBlockAt(int x, int z) {
        return new Block(new Location(this, x, GROUND, z));
    }

    /** ARMOR_STAND is the only type that is spawned. */
    public Entity spawnEntity(Location location, EntityType type) {
        return new ArmorStand(location.clone());
    }
}
