// Stand-in for the Paper server API: the inventory a player has open, with its title.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
    private final Player player;
    private final String title;

    public InventoryView(Player player, String title) {
        this.player = player;
        this.title = title;
    }

    public Player getPlayer() {
        return player;
    }

    public String getTitle() {
        return title;
    }
}
