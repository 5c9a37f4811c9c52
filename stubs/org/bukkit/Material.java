// Stands in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, STONE_PLATE, WOOD_PLATE, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK }
