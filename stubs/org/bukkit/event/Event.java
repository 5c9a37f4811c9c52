// Stands in for the Bukkit API.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(final boolean cancel) { cancelled = cancel; }
}
