// Stands in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public World(final String name) { this.name = name; }
    public String getName() { return name; }

    /**
     * Unset positions are AIR here, not generated terrain.
     */
    public Block getBlockAt(final Location l) {
        return blocks.computeIfAbsent(l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ(),
                key -> new Block(new Location(this, l.getBlockX(), l.getBlockY(), l.getBlockZ())));
    }

    /**
     * Only printed.
     */
    public void playEffect(final Location l, final Effect effect, final int data) {
        System.out.println(effect + " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ() + " data " + data);
    }
}
