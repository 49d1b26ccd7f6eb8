/*
 * Starts the plugin: on enable it writes the default config file if none exists, binds both
 * commands to executors that share this plugin instance for config access, and logs whether a
 * supported vanish plugin is running.
 */
package com.welmerel.nightvision;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    public void onEnable() {
        this.getConfig().options().copyDefaults();
        saveDefaultConfig();

        System.out.println("[SimpleNightVision] SimpleNightVision v1.0 has been enabled!");

        // Both command names must be declared in the plugin description, because the result of
        // getCommand is used directly.
        this.getCommand("nightvision").setExecutor(new NightVisionCommand(this));
        this.getCommand("simplenightvision").setExecutor(new MainCommand(this));

        // This check only logs; NightVisionCommand repeats it on every call.
        if (Bukkit.getPluginManager().isPluginEnabled("SuperVanish") || Bukkit.getPluginManager().isPluginEnabled("PremiumVanish")) {

            System.out.println("[SimpleNightVision] SuperVanish has been detected!");

        } else {

            System.out.println("[SimpleNightVision] SuperVanish has not been detected!");

        }
    }

    public void onDisable() {

        System.out.println("[SimpleNightVision] SimpleNightVision v1.0 has been disabled!");

    }
}
