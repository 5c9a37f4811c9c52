// Stands in for the Bukkit API and for the Minecraft server, driven from its console.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final World world = new World("world");
    final Map<String, Player> players = new LinkedHashMap<>();
    private PluginManager pluginManager = new PluginManager();
    private Map<?, ?> commands;
    private JavaPlugin plugin;

    public Server() { Bukkit.setServer(this); }

    public static void main(final String[] args) {
        final Server server = new Server();
        server.load();
        for (final Scanner in = new Scanner(System.in); in.hasNextLine();) {
            try {
                server.run(in.nextLine());
            } catch (final Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * Exact, case-sensitive lookup; Bukkit's getPlayer also matches a name prefix, ignoring case.
     */
    public Player getPlayer(final String name) { return players.get(name); }
    public PluginManager getPluginManager() { return pluginManager; }

    public JavaPlugin load() {
        final Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) yml.get("commands");
        try {
            plugin = Class.forName((String) yml.get("main")).asSubclass(JavaPlugin.class).getConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.onEnable();
        return plugin;
    }

    public void run(final String line) {
        final String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "":
                break;
            case "block":
                at(w, 1).getBlock().setType(Material.valueOf(w[4]));
                break;
            case "join":
                players.put(w[1], new Player(w[1], new Location(world, 0, 64, 0), Arrays.copyOfRange(w, 2, w.length)));
                pluginManager.callEvent(new PlayerJoinEvent(player(w[1])));
                break;
            case "move":
                final Player p = player(w[1]);
                final PlayerMoveEvent move = new PlayerMoveEvent(p, p.getLocation(), at(w, 2));
                pluginManager.callEvent(move);
                if (!move.isCancelled()) {
                    p.teleport(move.getTo());
                }
                break;
            case "fall":
                final EntityDamageEvent fall = new EntityDamageEvent(player(w[1]), EntityDamageEvent.DamageCause.FALL);
                pluginManager.callEvent(fall);
                System.out.println(w[1] + "'s fall damage is " + (fall.isCancelled() ? "cancelled" : "taken"));
                break;
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(player(w[1])));
                players.remove(w[1]);
                break;
            // Unlike a Bukkit reload, the old plugin is never disabled; its listeners stop only
            // because the manager is replaced.
            case "reload":
                pluginManager = new PluginManager();
                load();
                break;
            default:
                final Map<?, ?> command = (Map<?, ?>) commands.get(w[0]);
                if (command == null) {
                    System.out.println("Unknown command");
                } else if (!plugin.onCommand(System.out::println, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length))) {
                    System.out.println(command.get("usage"));
                }
        }
    }

    private Player player(final String name) { return Objects.requireNonNull(players.get(name), "unknown player " + name); }

    private Location at(final String[] w, final int i) {
        return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }
}
