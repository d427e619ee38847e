package nl.Elsara.Pet;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import nl.Elsara.Pet.Commands.Dierenmand;
import nl.Elsara.Pet.Commands.Pet;
import nl.Elsara.Pet.Commands.PetCMD;
import nl.Elsara.Pet.Commands.RemovePetCMD;
import nl.Elsara.Pet.Commands.SpawnPet;
import nl.Elsara.Pet.Commands.SpawnPetCMD;
import nl.Elsara.Pet.Events.InventoryEvent;
import nl.Elsara.Pet.Events.LeaveEvent;
import nl.Elsara.Pet.Events.PlayerData;
import nl.Elsara.Pet.Events.ScherenMagNiet;
import nl.Elsara.Pet.Events.WereldSwitchEvent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It holds the player data file, the Vault economy and the live pets keyed by
 * player UUID.
 */
public final class Main extends JavaPlugin implements Listener {

    private static Economy econ = null;
    /**
     * Field initializers run before the constructor body, so dataFile is already set when it is
     * loaded below.
     */
    private File dataFile = new File(getDataFolder(), "data.yml");
    private FileConfiguration dataConfig;
    /**
     * At most one pet per player UUID; put() replaces an earlier entry without calling its
     * remove().
     */
    public HashMap<UUID, Pet> pets;

    public Main() {
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
        pets = new HashMap<>();
    }

    public File getDataFile() {
        return dataFile;
    }

    public FileConfiguration getDataConfig() {
        return dataConfig;
    }

    public static Economy getEconomy() {
        return econ;
    }

    public void onEnable() {
        if (!dataFile.exists()) {
            saveResource("data.yml", false);
        }
        // Without Vault or an economy provider the plugin disables itself and returns before any
        // command, task or listener is registered.
        if (!setupEconomy()) {
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        this.getCommand("removepet").setExecutor(new RemovePetCMD(this));
        this.getCommand("spawnpet").setExecutor(new SpawnPetCMD(this));
        this.getCommand("pet").setExecutor(new PetCMD(this));

        // No delay and a period of 1, so the task runs every server tick.
        new SpawnPet(this).runTaskTimer(this, 0, 1);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerData(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new LeaveEvent(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new InventoryEvent(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new WereldSwitchEvent(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Dierenmand(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ScherenMagNiet(), this);

        saveDefaultConfig();
    }

    public void registerPet(Player player, Pet pet) {
        this.pets.put(player.getUniqueId(), pet);
    }

    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent event) {
        String uuid = String.valueOf(event.getPlayer().getUniqueId());
        if(uuid.equals("00000000-0000-4000-8000-000000000001"))
        {
            event.getPlayer().sendMessage("§3Deze server heeft Minetopia-Pets versie: §b" + this.getDescription().getVersion());
        }
    }

    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        // econ is static and stays null until this succeeds.
        return econ != null;
    }

    public Collection<Pet> getPets() {
        return this.pets.values();
    }

    public void onDisable() {
        // Each pet is removed before the map is cleared, so nothing is left spawned after
        // shutdown.
        for (Pet pet : getPets()) {
            pet.remove();

        }
        this.pets.clear();
    }

    /**
     * Load errors are only printed; the config keeps whatever it held before.
     */
    public void loadYaml(File file, FileConfiguration config) {
        try {
            config.load(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when the player has no registered pet.
     */
    public void removePet(Player player) {
        if (this.pets.containsKey(player.getUniqueId())) {
            this.pets.get(player.getUniqueId()).remove();
            this.pets.remove(player.getUniqueId());
        }
    }
}
