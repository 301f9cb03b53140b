// Stand-in for the Paper server API: an online player. The sounds it hears and the inventories it
// opens and closes are printed.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Player extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private final PlayerInventory inventory = new PlayerInventory();
    private final InventoryView ownView = new InventoryView(this, "Crafting");
    private InventoryView openView = ownView;
    private float attackCooldown = 1.0f;

    public Player(String name, Location location) {
        super(name, location);
        for (Attribute attribute : Attribute.values()) {
            attributes.put(attribute, new AttributeInstance(attribute.getDefaultValue()));
        }
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public float getAttackCooldown() {
        return attackCooldown;
    }

    public void setAttackCooldown(float attackCooldown) {
        this.attackCooldown = attackCooldown;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored here; Paper plays the sound at that location with
        // them.
        Bukkit.getServer().print("[sound to " + getName() + "] " + sound);
    }

    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is fired here, unlike Paper.
        openView = new InventoryView(this, inventory.getTitle());
        Bukkit.getServer().print("[" + getName() + " opens] " + openView.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            Bukkit.getServer().print("  " + slot + ": " + meta.getDisplayName() + " " + meta.getLore());
        }
        return openView;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public void closeInventory() {
        // No InventoryCloseEvent is fired here, unlike Paper.
        Bukkit.getServer().print("[" + getName() + " closes] " + openView.getTitle());
        openView = ownView;
    }
}
