// Stand-in for the Bukkit server API: an effect of a type; a host that draws nothing and keeps no
// time leaves the rest unread.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
