// Stands in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), GOLD('6'), AQUA('b'), BLUE('9');

    private final char code;

    ChatColor(final char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
