// Stand-in for the Bukkit server API: the base of a plug-in, handed its plugin.yml and its data
// folder by the host before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public void init(Map<String, Object> description, File dataFolder) {
        this.dataFolder = dataFolder;
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, entry) -> commands.put(name, new PluginCommand(entry.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) {
        // Case-sensitive here; Bukkit lowercases the name first.
        return commands.get(name);
    }

    /** config.yml from the data folder when it is there, with the plug-in's own config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Map<String, Object> values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : Map.of();
                config = new FileConfiguration(values, new Yaml().load(defaults));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Writes the plug-in's own config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(defaults, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
