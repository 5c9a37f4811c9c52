// Stands in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Player implements Entity {

    private final String name;
    private final List<String> permissions;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Player(final String name, final Location location, final String... permissions) {
        this.name = name;
        this.location = location;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() { return name; }
    /**
     * Only exact listed names count; Bukkit also weighs defaults, op status and child permissions.
     */
    public boolean hasPermission(final String permission) { return permissions.contains(permission); }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void teleport(final Location l) { location = l; }
    public Vector getVelocity() { return velocity; }

    /**
     * Also prints the new vector.
     */
    public void setVelocity(final Vector v) {
        velocity = v;
        System.out.println(name + " velocity " + v.getX() + " " + v.getY() + " " + v.getZ());
    }
}
