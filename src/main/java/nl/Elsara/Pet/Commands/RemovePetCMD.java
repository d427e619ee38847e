/*
 * Removes a named pet from an online player's stored data. It clears that pet's name entry, drops
 * the pet from the player's available-pets list, resets the current pet to "Geen pets" and calls
 * main.removePet for the player. It then saves the data file and calls main.loadYaml on it. All
 * state lives in main's data config, keyed per player UUID, and the sender needs the pets.krijg
 * permission.
 */
package nl.Elsara.Pet.Commands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.Elsara.Pet.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemovePetCMD implements CommandExecutor {

    /**
     * Gives access to the data config, its file, removePet and loadYaml.
     */
    private final Main main;

    public RemovePetCMD(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {

        // Both the player name and the pet word are needed, and extra arguments are ignored.
        // Returning true here keeps Bukkit from adding its own usage message, so the custom line
        // is the only reply.
        if (args.length < 2) {
            s.sendMessage("§3Gebruik: §b/removepet (Speler) (Pet)");
            return true;
        }
        // Bukkit.getPlayer matches online players by name, so an offline player's pets cannot be
        // removed with this command.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            s.sendMessage("§3Speler niet gevonden.");
            return true;
        }
        String pet = args[1];

        // All keys share the prefix "Player UUID.<uuid>.", so for a player with UUID u the dog
        // name lives at "Player UUID.u.Hond-Naam". path holds the list of owned pets and pathe the
        // current pet.
        String path = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Beschikbare-Pets");
        String pathe = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Huidige-Pet");
        String dogPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Hond-Naam");
        String catPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Kat-Naam");
        String birdPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Vogel-Naam");
        String minidogPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Mini-Hond-Naam");
        String minicatPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Mini-Kat-Naam");
        String chickenPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Kip-Naam");
        String llamaPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Lama-Naam");
        String polarbearPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Ijsbeer-Naam");
        String cowPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Koe-Naam");
        String sheepPath = String.format("Player UUID.%s.%s", target.getUniqueId().toString(), "Schaap-Naam");

        // getStringList yields an empty list when the key is missing. Such a list does not contain
        // "Geen pets" and so takes the else branch below.
        List<String> list = main.getDataConfig().getStringList(path);
        // A sender without pets.krijg gets no message at all, and the method still returns true.
        if (s.hasPermission("pets.krijg")) {
            // "Geen pets" serves as the marker for a player without pets. In this branch every
            // matching pet case stores the fresh list2 at path, so the marker is not kept in the
            // saved list.
            if (list.contains("Geen pets")) {
                List<String> list2 = new ArrayList<>();

                // Pet words match case-insensitively, so "hond" and "HOND" both pick this branch.
                if (pet.equalsIgnoreCase("Hond")) {
                    main.getDataConfig().set(dogPath, "Heeft geen hond");
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Kat")) {
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(catPath, "Heeft geen kat");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Vogel")) {
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(birdPath, "Heeft geen vogel");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Lama")) {
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(llamaPath, "Heeft geen lama");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("MiniKat")) {
                    // MiniKat and MiniHond map to the list entries "Mini Kat" and "Mini Hond",
                    // which have a space, unlike the argument.
                    list2.remove("Mini Kat");

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(minicatPath, "Heeft geen mini kat");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Kip")) {
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(chickenPath, "Heeft geen kip");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Ijsbeer")) {
                    list2.remove(pet);

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(polarbearPath, "Heeft geen ijsbeer");
                    this.main.removePet(target);

                }else if (pet.equalsIgnoreCase("MiniHond")) {
                    list2.remove("Mini Hond");

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(minidogPath, "Heeft geen mini hond");
                    this.main.removePet(target);

                }else if (pet.equalsIgnoreCase("Koe")) {
                    list2.remove("Koe");

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(cowPath, "Heeft geen koe");
                    this.main.removePet(target);

                }else if (pet.equalsIgnoreCase("Schaap")) {
                    list2.remove("Schaap");

                    main.getDataConfig().set(path, list2);
                    main.getDataConfig().set(pathe, "Geen pets");
                    main.getDataConfig().set(sheepPath, "Heeft geen schaap");
                    this.main.removePet(target);

                } else {
                    // An unknown pet word returns before anything is written or saved, leaving the
                    // data untouched.
                    s.sendMessage("§3Pet niet gevonden.");
                    return true;
                }
                // The confirmation is sent before saving. A failing save only prints the stack
                // trace, and loadYaml still runs afterwards.
                s.sendMessage("§3Je hebt een §bhuisdier §3verwijderd.");
                try {
                    main.getDataConfig().save(this.main.getDataFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // loadYaml receives the same file and config that were just saved, so it runs only
                // after the write attempt has finished.
                main.loadYaml(this.main.getDataFile() ,this.main.getDataConfig());

            } else {

                // Here the stored list is edited in place: the first entry equal to the argument,
                // ignoring case, is removed. For example, argument "hond" against ["Hond", "Kat"]
                // leaves ["Kat"]. If no entry matches, the list is stored back unchanged, yet the
                // name entry, the current pet and removePet are still applied.
                if (pet.equalsIgnoreCase("Hond")) {
                    main.getDataConfig().set(dogPath, "Heeft geen hond");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    // removePet receives only the player and not the pet kind, so it is called
                    // whichever pet was named.
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Kat")) {
                    main.getDataConfig().set(catPath, "Heeft geen kat");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Vogel")) {
                    main.getDataConfig().set(birdPath, "Heeft geen vogel");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                }
                else if (pet.equalsIgnoreCase("Ijsbeer")) {
                    main.getDataConfig().set(polarbearPath, "Heeft geen ijsbeer");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("MiniKat")) {
                    main.getDataConfig().set(minicatPath, "Heeft geen mini kat");
                    // Unlike the stream lookups, List.remove matches exactly, so only an entry
                    // spelled "Mini Kat" with this case and space is removed. The same holds for
                    // Mini Hond, Koe and Schaap below.
                    list.remove("Mini Kat");

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                }  else if (pet.equalsIgnoreCase("Kip")) {
                    main.getDataConfig().set(chickenPath, "Heeft geen kip");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Lama")) {
                    main.getDataConfig().set(llamaPath, "Heeft geen lama");
                    list.stream().filter(pet::equalsIgnoreCase).findFirst().ifPresent(list::remove);

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("MiniHond")) {
                    main.getDataConfig().set(minidogPath, "Heeft geen mini hond");
                    list.remove("Mini Hond");

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Koe")) {
                    main.getDataConfig().set(cowPath, "Heeft geen koe");
                    list.remove("Koe");

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else if (pet.equalsIgnoreCase("Schaap")) {
                    main.getDataConfig().set(sheepPath, "Heeft geen schaap");
                    list.remove("Schaap");

                    main.getDataConfig().set(path, list);
                    main.getDataConfig().set(pathe, "Geen pets");
                    this.main.removePet(target);

                } else {
                    s.sendMessage("§3Pet niet gevonden.");
                    return true;
                }
                // Same reply, save and reload sequence as the branch above, and the reply is sent
                // even if saving fails.
                s.sendMessage("§3Je hebt een §bhuisdier §3verwijderd.");
                try {
                    main.getDataConfig().save(this.main.getDataFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                main.loadYaml(this.main.getDataFile() ,this.main.getDataConfig());
            }
        }

        // Every path that returns ends with true, including the no-permission case, so Bukkit
        // never adds its usage text for this command.
        return true;
    }
}
