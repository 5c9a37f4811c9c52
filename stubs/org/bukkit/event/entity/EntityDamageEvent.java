// Stands in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    /**
     * Only two of Bukkit's causes exist here.
     */
    public enum DamageCause { FALL, CONTACT }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(final Entity entity, final DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
