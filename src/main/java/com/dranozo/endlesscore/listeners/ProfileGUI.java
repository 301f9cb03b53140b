package com.dranozo.endlesscore.listeners;

import com.dranozo.endlesscore.managers.AttributeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shows a player's grouped attribute values in a chest inventory. A profile is known by its title.
 */
public class ProfileGUI implements Listener {
    private final AttributeManager attributeManager;

    public ProfileGUI(AttributeManager attributeManager) {
        this.attributeManager = attributeManager;
    }

    private static String getTitle(String playerName) {
        return playerName + "'s Profile";
    }

    // One item per attribute, named after it, with one lore line per value of its group.
    public void openProfile(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 9, getTitle(player.getName()));
        int slot = 0;
        for (Map.Entry<String, Map<String, Double>> attribute : attributeManager.getGroupedProviderData(player).entrySet()) {
            ItemStack item = new ItemStack(Material.PAPER);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(attribute.getKey());
            List<String> lore = new ArrayList<>();
            attribute.getValue().forEach((name, value) -> lore.add(name + ": " + value));
            meta.setLore(lore);
            item.setItemMeta(meta);
            inventory.setItem(slot++, item);
        }
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Any click while the profile is open is cancelled, so nothing is taken out or put in.
        if (event.getView().getTitle().equals(getTitle(event.getWhoClicked().getName()))) {
            event.setCancelled(true);
        }
    }

    public void closeForAllPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getOpenInventory().getTitle().equals(getTitle(player.getName()))) {
                player.closeInventory();
            }
        }
    }
}
