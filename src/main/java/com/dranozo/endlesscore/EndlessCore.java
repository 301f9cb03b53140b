/*
 * Bootstraps the plugin. On enable it builds the AttributeManager and ConfigManager and registers
 * the core modifier provider. It then fires EndlessCoreInitializedEvent so other plugins can add
 * providers, wires the listeners and two commands, and schedules a provider check. The static
 * instance is set first on enable and cleared on disable, so getInstance returns null outside that
 * window.
 */
package com.dranozo.endlesscore;

import com.dranozo.endlesscore.commands.GetAttributeSummaryCommand;
import com.dranozo.endlesscore.commands.ProfileCMD;
import com.dranozo.endlesscore.events.EndlessCoreInitializedEvent;
import com.dranozo.endlesscore.listeners.PlayerCombatListener;
import com.dranozo.endlesscore.listeners.PlayerDeathListener;
import com.dranozo.endlesscore.listeners.PlayerEventListener;
import com.dranozo.endlesscore.listeners.PlayerRespawnListener;
import com.dranozo.endlesscore.listeners.ProfileGUI;
import com.dranozo.endlesscore.managers.AttributeManager;
import com.dranozo.endlesscore.managers.ConfigManager;
import com.dranozo.endlesscore.providers.EndlessCoreModifierProvider;

import java.util.Objects;
import java.util.logging.Level;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class EndlessCore extends JavaPlugin {

    /**
     * Written only through setInstance: null before onEnable and after onDisable.
     */
    private static EndlessCore instance;
    private AttributeManager attributeManager;
    private ProfileGUI profileGUI;

    public static void setInstance(EndlessCore instance) {
        // Warns only when a live instance is replaced by null, which happens in onDisable.
        if (EndlessCore.instance != null && instance == null) {
            EndlessCore.instance.getLogger().log(Level.WARNING, "EndlessCore instance is being reset to null");
        }
        EndlessCore.instance = instance;
    }

    @Override
    public void onEnable() {
        getLogger().info("Enabling EndlessCore...");
        // Set before anything else so code that runs during the rest of enable can already reach
        // the plugin through getInstance.
        setInstance(this);

        // Built first because the provider registration, the profile GUI and the event and combat
        // listeners all take this same manager.
        attributeManager = new AttributeManager(this);
        ConfigManager configManager = new ConfigManager(this);

        EndlessCoreModifierProvider endlessCoreModifierProvider = new EndlessCoreModifierProvider();
        attributeManager.registerProvider(endlessCoreModifierProvider);

        getLogger().info("Firing EndlessCoreInitializedEvent...");
        // Fired once the managers are built and the core provider is registered, so handlers can
        // register their own providers through getAttributeManager.
        getServer().getPluginManager().callEvent(new EndlessCoreInitializedEvent());

        profileGUI = new ProfileGUI(attributeManager);

        // One tick later this builds a separate PlayerRespawnListener that is not registered; its
        // constructor only reads and logs the respawn services present at that moment.
        new BukkitRunnable() {
            @Override
            public void run() {
                new PlayerRespawnListener();
            }
        }.runTaskLater(this, 1L);

        getServer().getPluginManager().registerEvents(new PlayerEventListener(attributeManager), this);

        // This registered instance reloads the respawn services on every respawn, so services
        // added later are still called.
        getServer().getPluginManager().registerEvents(new PlayerRespawnListener(), this);

        getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);

        getServer().getPluginManager().registerEvents(
                new PlayerCombatListener(this, configManager, attributeManager), this);

        ProfileCMD profileCMD = new ProfileCMD(profileGUI);
        getServer().getPluginManager().registerEvents(profileGUI, this);

        // getCommand returns null for a command missing from the plugin descriptor, so
        // requireNonNull makes enable fail right away instead of at first use.
        Objects.requireNonNull(getCommand("getattributesummary")).setExecutor(new GetAttributeSummaryCommand());
        Objects.requireNonNull(getCommand("profile")).setExecutor(profileCMD);

        // Waits 20 ticks so providers registered by EndlessCoreInitializedEvent handlers, or soon
        // after enable, are included in the check.
        scheduleProviderCheck();
    }

    private void scheduleProviderCheck() {
        new BukkitRunnable() {
            @Override
            public void run() {
                attributeManager.checkAllRegisteredProviders();
            }
        }.runTaskLater(this, 20L);
    }

    @Override
    public void onDisable() {
        setInstance(null);
    
        // profileGUI is still null if onEnable failed before the GUI was built.
        if (profileGUI != null) {
            profileGUI.closeForAllPlayers();
        }
    }

    public static EndlessCore getInstance() {
        return instance;
    }

    public AttributeManager getAttributeManager() {
        return attributeManager;
    }
}
