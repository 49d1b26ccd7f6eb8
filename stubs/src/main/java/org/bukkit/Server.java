// Stand-in for a Minecraft server, and the host example: loads one plug-in as a server does, counts
// the other plug-ins named as enabled, and runs typed lines (see the README).
package org.bukkit;

import de.myzelyam.api.vanish.VanishAPI;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in at path (a jar or a folder of classes); its data folder is pluginsFolder/NAME. */
    public Server(File path, File pluginsFolder, String... enabled) throws Exception {
        Bukkit.server = this;
        for (String name : enabled) {
            // Other plug-ins are only marked enabled by name; none is loaded.
            pluginManager.enable(name);
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, name));
        pluginManager.enable(name);
        plugin.onEnable();
    }

    /** Runs one typed line; false once the server has stopped. */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        switch (words[0]) {
            case "stop":
                plugin.onDisable();
                return false;
            case "join":
                players.put(words[1], new Player(words[1], new HashSet<>(List.of(rest))));
                return true;
            case "vanish":
                // Hides the player even when no vanish plug-in is named enabled.
                VanishAPI.hidePlayer(players.get(words[1]));
                return true;
        }
        CommandSender sender = words[0].equals("console") ? System.out::println : players.get(words[0]);
        PluginCommand command = words.length > 1 ? plugin.getCommand(words[1]) : null;
        if (sender == null) {
            System.out.println("Unknown player: " + words[0]);
        } else if (command == null) {
            System.out.println("Unknown command: " + line.trim());
        } else {
            command.execute(sender, words[1], rest);
        }
        return true;
    }

    /** java -jar server-1.0.jar PLUGIN [ENABLED_PLUGIN ...], with the data folder under plugins/ here. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File(args[0]), new File("plugins"), Arrays.copyOfRange(args, 1, args.length));
        Scanner in = new Scanner(System.in);
        String line;
        do {
            line = in.hasNextLine() ? in.nextLine() : "stop";
        } while (server.run(line));
    }
}
