// Stand-in for the Bukkit server API: the chat colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
