// Stand-in for the Bukkit server API: the effect type that the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION
}
