/*
 * Handles the /pet command for players. With no arguments it prints the help text, "list" prints
 * the pet names, and "hide" asks main to remove the player's spawned pet.
 */
package nl.Elsara.Pet.Commands;

import nl.Elsara.Pet.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PetCMD implements CommandExecutor {
    private final Main main;

    public PetCMD(Main main) {
        this.main = main;
    }

    /**
     * Every path returns false, which Bukkit treats as a failed command and answers by also
     * sending the command's registered usage text. A non-player sender gets nothing else.
     */
    public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
        if (!(s instanceof Player)) {
            return false;
        }
        Player p = (Player) s;
        if (args.length == 0) {
            p.sendMessage("§3/pet §b- §3Dit help menu.");

            p.sendMessage("§3/pet list §b- §3Hiermee krijg je een lijst van alle pets.");

            p.sendMessage("§3/pet hide §b- §3Despawn je pet zonder de dierenmand.");

            p.sendMessage("§3/spawnpet (Speler) (Pet) (Naam) §b- §3Geef iemand een pet.");

            p.sendMessage("§3/removepet (Speler) (Pet) §b- §3Verwijder een pet van iemand.");

            p.sendMessage(" ");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bMinetopia-Pets &3versie &b1.3"));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Deze plugin is te download op: &bhttps://download.example/pets"));
            return false;

        } else {
            // Without the pets.list permission this falls through to the hide check below, which
            // cannot match "list", so the player sees no reply of its own.
            if (args[0].equalsIgnoreCase("list") && p.hasPermission("pets.list")) {

                p.sendMessage("§3Lijst Pets:");
                p.sendMessage("§bHond, Kat, MiniHond, MiniKat, Vogel,");
                p.sendMessage("§bIjsbeer, Schaap, Lama, Koe");
                p.sendMessage("§b");
                p.sendMessage("§cBinnenkort meer!");

                return false;
            }

        }

        // args is non-empty here because the empty case already returned above.
        if (args[0].equalsIgnoreCase("hide") && p.hasPermission("pets.hide")) {
            p.sendMessage("§3Je hebt je §bhuisdier §3gedespawned.");
            this.main.removePet(p);
            return false;
        }

        return false;
    }

}
