// Stand-in for the Vault plug-in: it registers an Economy, as Vault does for the server's economy plug-in.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, new Economy() {
        });
    }
}
