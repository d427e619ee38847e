// Stand-in for CraftBukkit's console: a person plays the host's part, line by line (see the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.EquipmentSlot;

public final class Main {
    private Main() {
    }

    // Start argument novault: the server runs without Vault.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.console = System.out::println;
        server.start(!Arrays.asList(args).contains("novault"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                // A failing line prints ? and its message, and reading goes on; CraftBukkit's own
                // Main instead parses start options and runs a full server.
                run(server, line.trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage());
            }
        }
        server.stop();
        System.out.println("Server stopped");
    }

    private static void run(Server server, String[] words) {
        switch (words[0]) {
            case "":
                return;
            case "join":
                server.join(words[1], words.length > 2 ? UUID.fromString(words[2]) : null);
                return;
            case "op":
                player(server, words[1]).setOp(true);
                return;
            case "quit":
                server.quit(player(server, words[1]));
                return;
            case "graze":
                server.graze();
                return;
            case "tick":
                server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                return;
            case "entities":
                for (Entity entity : server.getOnlinePlayers()) {
                    server.console.accept(entity.toString());
                }
                for (Entity entity : server.getEntities()) {
                    server.console.accept(entity.toString());
                }
                return;
            default:
        }
        if (words[0].startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), String.join(" ", words).substring(1));
            return;
        }
        CraftPlayer player = player(server, words[0]);
        if (words.length > 1 && words[1].startsWith("/")) {
            player.performCommand(String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
            return;
        }
        switch (words.length > 1 ? words[1] : "") {
            case "rightclick":
                player.rightClick(Material.valueOf(words[2].toUpperCase()),
                        words.length > 3 && words[3].equals("offhand") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND);
                return;
            case "click":
                player.click(Integer.parseInt(words[2]));
                return;
            case "move":
                player.setLocation(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                return;
            case "world":
                player.changeWorld(server.getWorld(words[2]));
                return;
            case "shear":
                player.shear();
                return;
            default:
                throw new IllegalArgumentException("unknown line: " + String.join(" ", words));
        }
    }

    private static CraftPlayer player(Server server, String name) {
        CraftPlayer player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }
}
