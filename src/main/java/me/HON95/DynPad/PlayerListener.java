/*
 * Launches players upward when they step onto a stone or wooden pressure plate set on a gold or
 * diamond block, and cancels fall damage taken on such a plate over iron, gold or diamond. Move
 * events read and write a per-player map from pad position to last trigger time. Join and quit
 * events create and drop these maps, and the constructor fills them for players already online.
 * Each boost counts toward a periodic sweep that removes entries older than one second.
 */
package me.HON95.DynPad;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class PlayerListener implements Listener {
    
    final ChatColor RE = ChatColor.RED;
    
    /**
     * Maps player name to a map of pad key to the last press time in milliseconds.
     */
    private final Map<String, Map<String, Long>> LOG;
    /**
     * Counts boosts since the last purge and is reset to zero once the sweep runs.
     */
    private int boosts = 0;
    
    
    PlayerListener(final DynPad instance) {
        
        LOG = new HashMap<String, Map<String, Long>>();
        
        // register logged-in players
        for (final Player p : Bukkit.getOnlinePlayers()) {
            LOG.put(p.getName(), new HashMap<String, Long>());
        }
        
    }
    
    @EventHandler
    public void onPlayerMove(final PlayerMoveEvent ev) {
        
        if (ev.isCancelled()) {
            return;
        }
        
        final Player p = ev.getPlayer();
        Map<String, Long> log = LOG.get(p.getName());
        final Block block = ev.getTo().getBlock();
        final Block below;
        // Chooses the boost height: true means gold (1.2) and false means diamond (2); any other
        // block below ends the handler before this is read.
        boolean gold;
        
        // block type not pressure plate
        if (block.getType() != Material.STONE_PLATE && block.getType() != Material.WOOD_PLATE) {
            return;
        	
        // block type pressure plate
        } else {
            below = block.getRelative(BlockFace.DOWN);
            
            // block below type gold
            if (below.getType() == Material.GOLD_BLOCK) {
            	
            	// no permission
            	if (!p.hasPermission("dynpad.gold")) {
            		return;
            	}
            	
            	gold = true;
                
            // block below type diamond
            } else if (below.getType() == Material.DIAMOND_BLOCK) {
            	
            	// no permission
            	if (!p.hasPermission("dynpad.diamond")) {
            		return;
            	}
            	
            	gold = false;
                
            // block below not gold or diamond
            } else {
            	return;
            }
        }
        
        // pad pressed within 1 sec
        final String padKey = padKey(block.getLocation());
        final Location to = ev.getTo();
        final Location from = ev.getFrom();
        
        // Suppresses a repeat trigger while the player stays within the same block of a pad
        // pressed in the last 1000 ms. For example, if the pad was pressed at t=5000, a move
        // inside that block at t=5800 returns here. At t=6001, or after leaving the block, the pad
        // fires again and its time is refreshed.
        if (log.containsKey(padKey)
        		&& from.getBlockX() == to.getBlockX()
        		&& from.getBlockY() == to.getBlockY()
        		&& from.getBlockZ() == to.getBlockZ()
        		&& (log.get(padKey) + 1000) >= System.currentTimeMillis()) {
            return;
        	
        // pad not pressed
        } else {
            log.put(padKey, System.currentTimeMillis());
        }
        
        // boost
        final Vector velocity = p.getVelocity();
        if (gold) {
            p.setVelocity(new Vector(velocity.getX(), 1.2, velocity.getZ()));
        } else {
            p.setVelocity(new Vector(velocity.getX(), 2, velocity.getZ()));
        }
        
        // sound and particle effects
        if (block.getType() == Material.STONE_PLATE) {
        	block.getWorld().playEffect(block.getLocation(), Effect.ZOMBIE_CHEW_IRON_DOOR, 0);
        } else {
        	block.getWorld().playEffect(block.getLocation(), Effect.ZOMBIE_CHEW_WOODEN_DOOR, 0);
        }
        block.getWorld().playEffect(block.getLocation(), Effect.BOW_FIRE, 0);
        block.getWorld().playEffect(block.getLocation(), Effect.SMOKE, 4);
        
        // init log cleanup
        boosts++;
        // The sweep runs after 1000 boosts per tracked player, capped at 50000; with 3 players
        // online it runs every 3000 boosts. Entries older than one second can go because the
        // repeat check above never suppresses on them.
        if (boosts >= 1000 * LOG.size() || boosts >= 50000) {
        	
            // all players
            for (final String s : LOG.keySet()) {
                log = LOG.get(s);
                
                // purge
                for (final Iterator<String> it = log.keySet().iterator(); it.hasNext();) {
                    final String key = it.next();
                    if ((log.get(key) + 1000) < System.currentTimeMillis()) {
                        it.remove();
                    }
                }
            }
            boosts = 0;
        }
        
    }
    
    @EventHandler
    public void onEntityDamage(final EntityDamageEvent ev) {
        
        if (ev.isCancelled()) {
            return;
        }
        
        // player fall damage
        if (ev.getCause() == EntityDamageEvent.DamageCause.FALL && ev.getEntity() instanceof Player) {
        	
            final Player p = (Player) ev.getEntity();
            // The plate occupies the block at the player's own position, so the block beneath it
            // is the powering block.
            final Block block = p.getWorld().getBlockAt(p.getLocation());
            final Block below = block.getRelative(BlockFace.DOWN);
            
            // block above type is pressure plate
            if (block.getType() == Material.STONE_PLATE || block.getType() == Material.WOOD_PLATE) {
            	
                // iron
                if (below.getType() == Material.IRON_BLOCK) {
                	if (!p.hasPermission("dynpad.iron")) {
                		return;
                	}
                	
                // gold
                } else if (below.getType() == Material.GOLD_BLOCK) {
                	if (!p.hasPermission("dynpad.gold")) {
                		return;
                	}
                    
                // diamond
                } else if (below.getType() == Material.DIAMOND_BLOCK) {
                	if (!p.hasPermission("dynpad.diamond")) {
                		return;
                	}
                    
                // block below not iron or derivative
                } else {
                	return;
                }
                
                // Reached only when the plate sits on iron, gold or diamond and the player has the
                // matching permission.
                ev.setCancelled(true);
            }
        }
    }
    
    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent ev) {
        // Replaces any existing map for that name, so a rejoining player starts with no pad
        // history.
        LOG.put(ev.getPlayer().getName(), new HashMap<String, Long>());
    }
    
    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent ev) {
        // Dropping the whole map frees its pad entries without waiting for the sweep.
        LOG.remove(ev.getPlayer().getName());
    }
    
    private String padKey(final Location location) {
        // The world name keeps plates at equal coordinates in different worlds apart, giving keys
        // like 10;64;-3;world.
        return location.getBlockX() + ";" + location.getBlockY() + ";" + location.getBlockZ() + ";" + location.getWorld().getName();
    }
    
}
