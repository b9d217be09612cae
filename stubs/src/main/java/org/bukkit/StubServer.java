// Stand-in for a Minecraft server: loads the plug-in from plugin.yml and acts out players from lines on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * load must run before handle: it clears players, makes a new PluginManager, reads command names
 * and the main class from plugin.yml, builds that class reflectively and calls onEnable. Each
 * input line then splits into action, player name and rest, and any RuntimeException is printed
 * before the next line.
 */
public class StubServer {

    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static PluginManager pluginManager;
    public static JavaPlugin plugin;
    public static Set<String> commands;

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                handle(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void load() throws ReflectiveOperationException {
        players.clear();
        pluginManager = new PluginManager();
        Map<String, Object> description = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
        commands = ((Map<String, Object>) description.get("commands")).keySet();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void handle(String line) {
        String[] words = line.split(" ", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "join" -> {
                String[] xyz = (words.length > 2 ? words[2] : "0 64 0").split(" ");
                player = new Player(words[1], new Location(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "hurt" -> {
                player.setHealth(player.getHealth() - Double.parseDouble(words[2]));
                player.foodLevel -= Integer.parseInt(words[2]);
            }
            case "chat" -> player.chat(words[2]);
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
            }
            case "list" -> players.values().forEach(online -> System.out.println(online.getName() + " health " + online.getHealth()
                    + " food " + online.foodLevel + " at " + online.getLocation()));
            default -> System.out.println("unknown line: " + line);
        }
    }
}
