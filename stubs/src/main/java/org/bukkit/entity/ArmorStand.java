// Stand-in for the Paper server API: an armor stand; its custom name is printed when it is shown
// and when the stand is removed.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ArmorStand extends Entity {
    private boolean invisible;
    private boolean gravity = true;
    private boolean canPickupItems = true;
    private boolean marker;
    private Component customName;

    public ArmorStand(Location location) {
        super("Armor Stand", location);
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setCanPickupItems(boolean canPickupItems) {
        this.canPickupItems = canPickupItems;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void customName(Component customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean visible) {
        // Nothing is stored here: true only prints and false does nothing, whereas Paper sets
        // whether the name shows above the stand.
        if (visible) print("shown");
    }

    @Override
    public void remove() {
        super.remove();
        print("removed");
    }

    private void print(String what) {
        String name = customName instanceof TextComponent text ? text.content() : String.valueOf(customName);
        Bukkit.getServer().print("[armor stand " + what + "] " + name
                + (invisible && marker && !gravity && !canPickupItems ? " (invisible marker)" : ""));
    }
}
