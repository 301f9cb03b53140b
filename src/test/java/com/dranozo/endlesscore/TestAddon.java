package com.dranozo.endlesscore;

import com.dranozo.endlesscore.events.EndlessCoreInitializedEvent;
import com.dranozo.endlesscore.events.PlayerDeathCoreEvent;
import com.dranozo.endlesscore.interfaces.AttributeModifierInterface;
import com.dranozo.endlesscore.interfaces.RespawnInterface;
import com.dranozo.endlesscore.managers.AttributeChangeEvent;

import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Another plug-in as it would hook into EndlessCore: it registers a provider when EndlessCore is
 * initialized, hands in a respawn handler and logs the events EndlessCore fires.
 */
public class TestAddon extends JavaPlugin implements Listener, RespawnInterface {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getServicesManager().register(RespawnInterface.class, this, this, ServicePriority.Normal);
    }

    @EventHandler
    public void onCoreInitialized(EndlessCoreInitializedEvent event) {
        EndlessCore.getInstance().getAttributeManager().registerProvider(new TestAddonProvider(
                Map.of("Life_Force", 10.0, "Strength", 10.0, "Knockback_Resistance", 0.5, "Attack_Speed", 1.0,
                        "Movement_Speed", 0.1)));
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathCoreEvent event) {
        getLogger().info("PlayerDeathCoreEvent for " + event.getPlayer().getName());
    }

    @EventHandler
    public void onAttributeChange(AttributeChangeEvent event) {
        getLogger().info("AttributeChangeEvent for " + event.getPlayer().getName() + ": " + event.getAttributeName() + " "
                + event.getNewValue());
    }

    @Override
    public void handleRespawn(Player player) {
        player.sendMessage("TestAddon handled your respawn");
    }

    /** Reports fixed values, each under its own name. */
    public static class TestAddonProvider implements AttributeModifierInterface {
        private final Map<String, Double> values;

        public TestAddonProvider(Map<String, Double> values) {
            this.values = values;
        }

        @Override
        public Set<String> getAttributeNames() {
            return values.keySet();
        }

        @Override
        public Map<String, Double> getModifiers(String attributeName, Player player) {
            return Map.of(attributeName, values.get(attributeName));
        }
    }
}
