// Stands in for the Bukkit API.
package org.bukkit.block;

public enum BlockFace {
    DOWN(-1);

    final int y;

    BlockFace(final int y) { this.y = y; }
}
