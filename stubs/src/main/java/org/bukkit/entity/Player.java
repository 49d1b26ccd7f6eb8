// Stand-in for the Bukkit server API: an online player, whose chat is standard output.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final Set<PotionEffectType> effects = new HashSet<>();

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    /**
     * Only names given at join count; real Bukkit also grants permissions to operators and by
     * default.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect.getType());
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
