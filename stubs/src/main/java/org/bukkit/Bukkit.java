// Stand-in for the Bukkit server API: the static entry that the plug-in calls, answered by the
// running host example.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    /** The online player with exactly this name, or null. */
    public static Player getPlayerExact(String name) {
        // Case-sensitive here, unlike Bukkit, which ignores case.
        return server.players.get(name);
    }
}
