/*
 * Bukkit plugin entry point: on enable it creates one PlayerListener and registers it for events,
 * and it answers the pad command with a fixed help text about pads and the blocks under them. All
 * pad state lives in the listener; this class only keeps a reference to it.
 */
package me.HON95.DynPad;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class DynPad extends JavaPlugin {
    
    /**
     * Short aliases for chat colours, placed ahead of each piece of help text so the colour code
     * applies to the text that follows it.
     */
    private final ChatColor GN = ChatColor.GREEN;
    private final ChatColor RE = ChatColor.RED;
    private final ChatColor GO = ChatColor.GOLD;
    private final ChatColor AQ = ChatColor.AQUA;
    private final ChatColor BL = ChatColor.BLUE;
    
    PlayerListener listener;
    
    
    @Override
    public void onEnable() {
        listener = new PlayerListener(this);
        getServer().getPluginManager().registerEvents(listener, this);
    }
    
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        
        // Returning false for any other command name tells Bukkit this method did not handle it.
        if (!cmd.getName().equalsIgnoreCase("pad")) {
            return false;
        }
        
        sender.sendMessage("");
        sender.sendMessage(GN + "    >>  " + BL + "DynPad" + GN + "  <<");
        sender.sendMessage(GN + " ========================================");
        sender.sendMessage(GN + " * " + RE + "Pads are pressure plates, with");
        sender.sendMessage(GN + " * " + RE + "disabled fall damage, that will");
        sender.sendMessage(GN + " * " + RE + "increase your vertical velocity.");
        sender.sendMessage(GN + " * ");
        sender.sendMessage(GN + " * " + GO + "Blocks powering the pads:");
        sender.sendMessage(GN + " * " + GO + "Iron:     " + AQ + "Vertical boost: 0");
        sender.sendMessage(GN + " * " + GO + "Gold:     " + AQ + "Vertical boost: 1");
        sender.sendMessage(GN + " * " + GO + "Diamond: " + AQ + "Vertical boost: 2");
        sender.sendMessage("");
        
        return true;
        
    }
    
}
