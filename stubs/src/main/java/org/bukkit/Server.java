// Stand-in for the Paper server: loads every plug-in named by a plugin.yml on the classpath, in
// classpath order, and runs it in memory (players, one flat world, events, commands, ticks). Its
// main method is a console that reads one action a line from standard input; all that happens is
// printed and kept in getOutput().
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<String> output = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Logger logger = newLogger("Server");
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender("CONSOLE");
    private boolean stopped;

    /** Loads and enables the plug-ins; each keeps its data in pluginsFolder/name. */
    public Server(File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        Enumeration<URL> descriptions = Server.class.getClassLoader().getResources("plugin.yml");
        while (descriptions.hasMoreElements()) {
            Map<String, Object> description;
            try (InputStream in = descriptions.nextElement().openStream()) {
                description = new Yaml().load(in);
            }
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(pluginsFolder, (String) description.get("name")));
            plugins.add(plugin);
        }
        for (JavaPlugin plugin : plugins) {
            logger.info("Enabling " + plugin.getName());
            plugin.onEnable();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !server.stopped; line = in.readLine()) {
            try {
                server.execute(line);
            } catch (RuntimeException e) {
                server.print("error: " + e);
            }
        }
        if (!server.stopped) server.stop();
    }

    /** Runs one console action, as listed in the README. */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) return;
        print("> " + line.trim());
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], world.getSpawnLocation()));
                pluginManager.callEvent(new PlayerJoinEvent(getPlayer(words[1])));
            }
            case "attributes" -> {
                for (Attribute attribute : Attribute.values()) {
                    print(attribute + " " + getPlayer(words[1]).getAttribute(attribute).getBaseValue());
                }
            }
            case "hold" -> getPlayer(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
            case "cooldown" -> getPlayer(words[1]).setAttackCooldown(Float.parseFloat(words[2]));
            case "hit", "shoot" -> {
                Player attacker = getPlayer(words[1]);
                Entity target = players.containsKey(words[2]) ? getPlayer(words[2]) : new Entity(words[2], world.getSpawnLocation());
                Entity damager = words[0].equals("hit") ? attacker : new Arrow(attacker);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, Double.parseDouble(words[3]));
                pluginManager.callEvent(event);
                print("final damage: " + event.getFinalDamage());
            }
            case "die" -> pluginManager.callEvent(new PlayerDeathEvent(getPlayer(words[1])));
            case "respawn" -> pluginManager.callEvent(new PlayerRespawnEvent(getPlayer(words[1])));
            case "cmd" -> dispatchCommand(getPlayer(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
            case "console" -> dispatchCommand(console, String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
            case "click" -> {
                Player player = getPlayer(words[1]);
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                print("click cancelled: " + event.isCancelled());
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) scheduler.tick();
            }
            case "stop" -> stop();
            default -> print("unknown action: " + words[0]);
        }
    }

    /** Runs the command's executor; shows its usage when the executor returns false. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) continue;
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
            return true;
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    /** Disables the plug-ins, last enabled first. */
    public void stop() {
        stopped = true;
        for (int i = plugins.size() - 1; i >= 0; i--) {
            logger.info("Disabling " + plugins.get(i).getName());
            plugins.get(i).onDisable();
        }
    }

    public Logger newLogger(String name) {
        Logger newLogger = Logger.getAnonymousLogger();
        newLogger.setUseParentHandlers(false);
        newLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ";
                print("[" + name + "] " + level + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return newLogger;
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    public List<String> getOutput() {
        return output;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Logger getLogger() {
        return logger;
    }
}
