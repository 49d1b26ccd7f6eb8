// Stand-in for SuperVanish's VanishAPI: which players have been hidden.
package de.myzelyam.api.vanish;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.entity.Player;

public class VanishAPI {

    private static final Set<Player> hidden = new HashSet<>();

    public static void hidePlayer(Player player) {
        hidden.add(player);
    }

    public static boolean canSee(Player viewer, Player viewed) {
        // The viewer is ignored here; SuperVanish also checks whether the viewer may see vanished
        // players.
        return !hidden.contains(viewed);
    }
}
