// Stands in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Overwrites any earlier server; Bukkit throws instead.
     */
    public static void setServer(final Server s) { server = s; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
