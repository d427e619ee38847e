// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

// A command of a plug-in's plugin.yml: it reaches the executor that the plug-in sets for it.
public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    /**
     * Starts as null here; Bukkit's starts as the owning plug-in.
     */
    private CommandExecutor executor;

    public PluginCommand(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
