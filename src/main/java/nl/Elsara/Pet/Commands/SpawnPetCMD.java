/*
 * Handles /spawnpet. It records in the shared data config that an online player owns a pet type
 * with a display name, and makes that type their current pet. Arguments are checked first, then
 * per-player keys under "Player UUID.<uuid>" are built. The owned-pets list is then either
 * replaced, when it still holds the "Geen pets" marker written on join, or appended to. Each
 * accepted type writes its name key, Beschikbare-Pets and Huidige-Pet, then the config is saved
 * and handed to main.loadYaml. No entity is built here; the join and world-change listeners build
 * the pet from Huidige-Pet.
 */
package nl.Elsara.Pet.Commands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.Elsara.Pet.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnPetCMD implements CommandExecutor {
    /**
     * Plugin main class that supplies the data config, its file and loadYaml; set once in the
     * constructor.
     */
    private final Main main;
    public SpawnPetCMD(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Three arguments is the minimum: player, pet type and at least one word of name. With
        // fewer, the usage text is printed, and returning true stops Bukkit from adding the
        // command's own usage message.
        if (args.length < 3) {
            sender.sendMessage("§3Gebruik: §b/spawnpet (Speler) (Pet) (Naam)");
            return true;
        }

        // The name is matched against online players only; an offline or unknown name gives null
        // and ends the command before anything is written.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage("§3Speler niet gevonden.");
            return true;
        }
        String pet = args[1];
        // Every argument from index 2 on is joined with spaces, so a name may contain spaces.
        // Example: "/spawnpet speler1 Hond &aBello de Hond" builds "&aBello de Hond ", which after
        // trim and colour translation becomes "§aBello de Hond".
        StringBuilder stb = new StringBuilder();
        for (int i = 2; i < args.length; i++) {
            stb.append(args[i]).append(" ");
        }
        String naam = ChatColor.translateAlternateColorCodes('&', stb.toString().trim());

        // path is the owned-pets list, path4 the current pet, and the rest hold one name per pet
        // type. PlayerData and WereldSwitchEvent read the same key strings, so renaming a key here
        // means renaming it there too.
        String path = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Beschikbare-Pets");
        String path4 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Huidige-Pet");
        String path5 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Hond-Naam");
        String path6 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Kat-Naam");
        String path7 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Vogel-Naam");
        String path8 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Mini-Hond-Naam");
        String path9 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Mini-Kat-Naam");
        String path10 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Kip-Naam");
        String path11 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Lama-Naam");
        String path12 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Ijsbeer-Naam");
        String path14 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Koe-Naam");
        String path15 = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Schaap-Naam");
        List<String> geen = this.main.getDataConfig().getStringList(path);

        // The permission is checked on the sender, not the target. Without it the command ends
        // silently after the lookups and writes nothing.
        if(sender.hasPermission("pets.krijg")) {
            // On first join PlayerData seeds the list as just "Geen pets". In that case a fresh
            // one-element list replaces it, so the marker does not stay beside the real pet.
            if (geen.contains("Geen pets")) {
                ArrayList<String> hier = new ArrayList<>();
                if(pet.equalsIgnoreCase("Hond")) {
                    this.main.getDataConfig().set(path5, naam);
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    // Huidige-Pet stores the type as typed, for example "hond". The listeners
                    // compare case-insensitively, so it still matches Hond.
                    this.main.getDataConfig().set(path4, pet);

                } else if(pet.equalsIgnoreCase("Kat")) {
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path6, naam);

                } else if(pet.equalsIgnoreCase("Vogel")){
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path7, naam);

                } else if(pet.equalsIgnoreCase("Lama")){
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path11, naam);

                } else if(pet.equalsIgnoreCase("MiniKat")) {
                    // The command word is MiniKat, but "Mini Kat" with a space is stored, because
                    // the listeners compare Huidige-Pet against that spelling.
                    hier.add("Mini Kat");
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, "Mini Kat");
                    this.main.getDataConfig().set(path9, naam);


                } else if(pet.equalsIgnoreCase("Kip")) {
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path10, naam);

                } else if(pet.equalsIgnoreCase("Ijsbeer")) {
                    hier.add(pet);
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path12, naam);

                } else if(pet.equalsIgnoreCase("MiniHond")) {
                    hier.add("Mini Hond");
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, "Mini Hond");
                    this.main.getDataConfig().set(path8, naam);

                } else if(pet.equalsIgnoreCase("Koe")) {
                    // Koe and Schaap put a fixed capitalised entry in the list instead of the
                    // typed argument; Koe also fixes the Huidige-Pet value.
                    hier.add("Koe");
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4,"Koe");
                    this.main.getDataConfig().set(path14, naam);

                } else if(pet.equalsIgnoreCase("Schaap")) {
                    hier.add("Schaap");
                    this.main.getDataConfig().set(path, hier);
                    this.main.getDataConfig().set(path4, pet);
                    this.main.getDataConfig().set(path15, naam);

                } else {
                    sender.sendMessage("§3Pet niet gevonden.");
                    return true;
                }
                // The message goes out before the save. A failed save is only printed to the
                // console, and loadYaml is still called with the same file and config.
                sender.sendMessage("§3Je hebt je §bhuisdier §3gespawned.");
                try {
                    this.main.getDataConfig().save(this.main.getDataFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.main.loadYaml(this.main.getDataFile(), this.main.getDataConfig());
            }
            else {
                // Otherwise the pet is appended to the existing list even if it is already there,
                // so spawning the same type twice lists it twice. The name key and Huidige-Pet are
                // simply overwritten.
                if(pet.equalsIgnoreCase("Hond")) {
                    this.main.getDataConfig().set(path5, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                } else if(pet.equalsIgnoreCase("Kat")) {
                    this.main.getDataConfig().set(path6, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                } else if(pet.equalsIgnoreCase("Vogel")) {
                    this.main.getDataConfig().set(path7, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);


                } else if(pet.equalsIgnoreCase("Ijsbeer")) {
                    this.main.getDataConfig().set(path12, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                } else if(pet.equalsIgnoreCase("MiniKat")) {
                    this.main.getDataConfig().set(path9, naam);
                    geen.add("Mini Kat");
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, "Mini Kat");

                }  else if(pet.equalsIgnoreCase("Kip")) {
                    this.main.getDataConfig().set(path10, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                }  else if(pet.equalsIgnoreCase("Lama")) {
                    this.main.getDataConfig().set(path11, naam);
                    geen.add(pet);
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                } else if(pet.equalsIgnoreCase("MiniHond")) {
                    this.main.getDataConfig().set(path8, naam);
                    geen.add("Mini Hond");
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, "Mini Hond");

                } else if(pet.equalsIgnoreCase("Koe")) {
                    this.main.getDataConfig().set(path14, naam);
                    geen.add("Koe");
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, "Koe");

                } else if(pet.equalsIgnoreCase("Schaap")) {
                    this.main.getDataConfig().set(path15, naam);
                    geen.add("Schaap");
                    this.main.getDataConfig().set(path, geen);
                    this.main.getDataConfig().set(path4, pet);

                } else {
                    sender.sendMessage("§3Pet niet gevonden.");
                    return true;
                }
                sender.sendMessage("§3Je hebt je §bhuisdier §3gespawned.");
                try {
                    this.main.getDataConfig().save(this.main.getDataFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.main.loadYaml(this.main.getDataFile(), this.main.getDataConfig());
            }
        }
        // This line is also reached when the sender lacks pets.krijg. Every path returns true, so
        // no usage text is added.
        return true;
    }
}
