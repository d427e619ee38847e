// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
        Bukkit.getServer().console.accept("Enabling " + plugin.getDescription().getName());
        plugin.setEnabled(true);
    }

    // Calls onDisable, then stops the plug-in's tasks and listeners.
    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            Bukkit.getServer().console.accept("Disabling " + plugin.getDescription().getName());
            plugin.setEnabled(false);
            Bukkit.getScheduler().cancelTasks(plugin);
            listeners.values().removeIf(owner -> owner == plugin);
        }
    }

    // Disables the plug-ins in the reverse of the order they were enabled in.
    public void disablePlugins() {
        List<JavaPlugin> enabled = new ArrayList<>(plugins.values());
        Collections.reverse(enabled);
        for (JavaPlugin plugin : enabled) {
            disablePlugin(plugin);
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Bukkit refuses, with an exception, listeners of a plug-in that is not enabled; this stub
        // takes them.
        listeners.put(listener, plugin);
    }

    // Hands the event to every @EventHandler method whose parameter takes it; an error is printed, as a server logs it.
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            // Only public methods count here; Bukkit also finds non-public handlers declared in
            // the listener's class.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
