// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    public void onEnable() { }
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) { return false; }
    /**
     * Reads the static Bukkit server, not a server stored at plugin initialisation as Bukkit does.
     */
    public Server getServer() { return Bukkit.getServer(); }
}
