// Stands in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final Location location;
    private Material type = Material.AIR;

    public Block(final Location location) { this.location = location; }

    public Material getType() { return type; }
    public void setType(final Material type) { this.type = type; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }

    /**
     * Applies only the face's y offset; Bukkit also applies x and z.
     */
    public Block getRelative(final BlockFace face) {
        return getWorld().getBlockAt(new Location(getWorld(), location.getBlockX(), location.getBlockY() + face.y, location.getBlockZ()));
    }
}
