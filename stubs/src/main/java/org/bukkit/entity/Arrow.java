// Stand-in for the Paper server API: an arrow, shot from where its shooter stands.
package org.bukkit.entity;

public class Arrow extends Entity {
    private final Entity shooter;

    public Arrow(Entity shooter) {
        super("Arrow", shooter.getLocation());
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
