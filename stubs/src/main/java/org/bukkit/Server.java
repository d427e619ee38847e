// Stand-in for the Bukkit 1.12 API's Server and CraftBukkit's: what Minetopia-Pets calls, and the host's part.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    // Where the server prints what happens; the console sets it, a test leaves it silent or reads it.
    public Consumer<String> console = line -> {
    };
    private final CommandSender consoleSender = new CommandSender() {
        public void sendMessage(String message) {
            console.accept("[CONSOLE] " + message.replaceAll("§.", ""));
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    // A server in that folder: plug-ins keep their files in its plugins/ folder.
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    // Loads and enables Vault, unless it is left out, then the plug-in whose plugin.yml is on the class path.
    public void start(boolean vault) throws Exception {
        // Plug-ins load in call order here; Bukkit also orders them by their plugin.yml depend
        // lists.
        if (vault) {
            Map<String, Object> yml = new HashMap<>();
            yml.put("name", "Vault");
            yml.put("main", "net.milkbowl.vault.Vault");
            load(yml);
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            load(new Yaml().load(in));
        }
    }

    private void load(Map<String, Object> yml) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin.loading = description;
        Class<?> main = Class.forName(description.getMain(), true, Thread.currentThread().getContextClassLoader());
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        if (description.getCommands() != null) {
            for (String name : description.getCommands().keySet()) {
                commands.put(name, new PluginCommand(plugin));
            }
        }
        pluginManager.enablePlugin(plugin);
    }

    public File getWorldContainer() {
        return folder;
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

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    // The server's console as a command sender: it has every permission, and what it is sent is printed.
    public CommandSender getConsoleSender() {
        return consoleSender;
    }

    // A command line without its /, such as "pet list"; a command that no enabled plug-in has is unknown.
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0].toLowerCase());
        if (command == null || !command.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public CraftPlayer getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        // This is a live, changeable view here; Bukkit's collection is unmodifiable.
        return players.values();
    }

    // The players who stay operators when they leave and come back.
    public Set<UUID> getOperators() {
        return operators;
    }

    // Worlds are made when they are first named.
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    // Every mob in every world.
    public List<Entity> getEntities() {
        return entities;
    }

    // A player joins at 0 64 0 in "world"; without a UUID, the offline-mode one made from the name.
    public CraftPlayer join(String name, UUID uniqueId) {
        if (uniqueId == null) {
            uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }
        CraftPlayer player = new CraftPlayer(name, uniqueId, new Location(getWorld("world"), 0, 64, 0));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    // Every sheep tries to eat the grass under it.
    public void graze() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.getType() == EntityType.SHEEP) {
                EntityChangeBlockEvent event = new EntityChangeBlockEvent(entity);
                pluginManager.callEvent(event);
                console.accept(entity + " eats the grass: " + (event.isCancelled() ? "cancelled" : "allowed"));
            }
        }
    }

    public void stop() {
        pluginManager.disablePlugins();
    }
}
