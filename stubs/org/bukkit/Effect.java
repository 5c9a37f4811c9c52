// Stands in for the Bukkit API.
package org.bukkit;

public enum Effect { ZOMBIE_CHEW_IRON_DOOR, ZOMBIE_CHEW_WOODEN_DOOR, BOW_FIRE, SMOKE }
