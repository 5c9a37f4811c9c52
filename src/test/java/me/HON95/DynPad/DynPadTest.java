/*
 * Checks how the DynPad plugin answers moves onto pressure plates, fall damage and the pad
 * command, using the stub server. JUnit makes a fresh test instance for each test, and so a fresh
 * server, plugin and block row. boost presets a known velocity before a move, so the y it returns
 * shows only what the plugin set. damageCancelled uses boost to place the player, then fires a
 * damage event straight at the plugin manager.
 */
package me.HON95.DynPad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

public class DynPadTest {

    private final Server server = new Server();
    /**
     * load reads plugin.yml, builds the main class and calls onEnable, so the listeners exist
     * before the constructor runs its setup lines.
     */
    private final DynPad plugin = (DynPad) server.load();

    // plates at x 0 over gold (where players join), 2 over diamond, 4 over iron; bare gold at 6
    public DynPadTest() {
        for (final String line : ("block 0 64 0 STONE_PLATE,block 0 63 0 GOLD_BLOCK,block 2 64 0 WOOD_PLATE,block 2 63 0 DIAMOND_BLOCK,"
                + "block 4 64 0 STONE_PLATE,block 4 63 0 IRON_BLOCK,block 6 63 0 GOLD_BLOCK,join Carol dynpad.gold,join Alice dynpad.iron dynpad.gold dynpad.diamond").split(",")) {
            server.run(line);
        }
    }

    // moves to (x, 64, 0.5) with velocity (0.3, 0, -0.2); gives the y velocity after
    private double boost(final String name, final double x) {
        // Y starts at 0, so a result of 0 means no boost, and the nonzero x and z let a test see
        // whether a boost keeps them.
        server.getPlayer(name).setVelocity(new Vector(0.3, 0, -0.2));
        server.run("move " + name + " " + x + " 64 0.5");
        return server.getPlayer(name).getVelocity().getY();
    }

    private boolean damageCancelled(final String name, final double x, final DamageCause cause) {
        boost(name, x);
        final EntityDamageEvent ev = new EntityDamageEvent(server.getPlayer(name), cause);
        server.getPluginManager().callEvent(ev);
        return ev.isCancelled();
    }

    @Test
    public void enableTracksPlayersOnline() {
        // reload swaps in a new plugin manager and plugin instance while Alice stays online, and
        // the new instance must still boost her.
        server.run("reload");
        assertEquals(1.2, boost("Alice", 0.5), 0);
    }

    @Test
    public void padSendsHelp() {
        final StringBuilder sent = new StringBuilder();
        assertTrue(plugin.onCommand(sent::append, new Command("pad"), "pad", new String[0]));
        assertTrue(sent.toString().contains("DynPad"));
        assertFalse(plugin.onCommand(sent::append, new Command("other"), "other", new String[0]));
    }

    @Test
    public void boostOverGoldAndDiamond() {
        assertEquals(1.2, boost("Alice", 0.5), 0);
        final Vector velocity = server.getPlayer("Alice").getVelocity();
        assertEquals(0.3, velocity.getX(), 0);
        assertEquals(-0.2, velocity.getZ(), 0);
        assertEquals(2, boost("Alice", 2.5), 0);
    }

    @Test
    public void repeatPressInSameBlock() {
        assertEquals(1.2, boost("Alice", 0.5), 0);
        // Joining already put Alice in this block, yet the first press boosts; a second move
        // within it gives 0, and stepping into x 1 lets the plate fire again.
        assertEquals(0, boost("Alice", 0.7), 0);
        boost("Alice", 1.5);
        assertEquals(1.2, boost("Alice", 0.5), 0);
    }

    @Test
    public void fallDamageCancelledOnPads() {
        for (final double x : new double[] {0.5, 2.5, 4.5}) {
            // Iron gives no boost, yet at 4.5 it still cancels fall damage for a holder of
            // dynpad.iron.
            assertTrue(damageCancelled("Alice", x, DamageCause.FALL));
        }
    }

    @Test
    public void quitDropsLog() {
        boost("Alice", 0.5);
        server.run("quit Alice");
        // Rejoining with only dynpad.gold and pressing the same plate boosts again, so quitting
        // cleared her last block.
        server.run("join Alice dynpad.gold");
        assertEquals(1.2, boost("Alice", 0.5), 0);
    }

    @Test
    public void noBoostWithoutPermissionOverIronOffPlateOrWhenCancelled() {
        final Player alice = server.getPlayer("Alice");
        // From and to are the same spot and the event is cancelled before dispatch, so Alice's
        // velocity stays at the (0, 0, 0) she joined with.
        final PlayerMoveEvent ev = new PlayerMoveEvent(alice, alice.getLocation(), alice.getLocation());
        ev.setCancelled(true);
        server.getPluginManager().callEvent(ev);
        assertEquals(0, alice.getVelocity().getY(), 0);
        // Carol lacks dynpad.diamond, iron boosts no one, and x 6 is gold with no plate above it.
        assertEquals(0, boost("Carol", 2.5), 0);
        assertEquals(0, boost("Alice", 4.5), 0);
        assertEquals(0, boost("Alice", 6.5), 0);
    }

    @Test
    public void damageStandsWithoutPermissionOffPlateOrOfOtherCause() {
        assertFalse(damageCancelled("Carol", 4.5, DamageCause.FALL));
        assertFalse(damageCancelled("Alice", 6.5, DamageCause.FALL));
        assertFalse(damageCancelled("Alice", 0.5, DamageCause.CONTACT));
    }
}
