// Stand-in for the Bukkit API: an online player; prints what the person would see.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.StubServer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {

    private static final Inventory CRAFTING = new Inventory(5, "Crafting");
    private final String name;
    private Location location;
    private double health = 20;
    public int foodLevel = 20;
    private InventoryView view = new InventoryView(CRAFTING);

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check here; Bukkit throws IllegalArgumentException for health outside 0 to the
     * maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    /**
     * Fixed at 20 here; in Bukkit the maximum health can change.
     */
    public double getMaxHealth() {
        return 20;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Always SURVIVAL here; Bukkit returns the player's actual game mode.
     */
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void chat(String text) {
        String[] words = text.substring(1).split(" ");
        if (!text.startsWith("/")) {
            System.out.println("<" + name + "> " + text);
        } else if (StubServer.commands.contains(words[0])) {
            StubServer.plugin.onCommand(this, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.out.println(name + " issued server command: " + text);
        }
    }

    public void kickPlayer(String reason) {
        StubServer.players.remove(name);
        System.out.println("[" + name + "] kicked: " + reason);
    }

    public void openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        System.out.println("[" + name + "] opens " + inventory);
    }

    public void closeInventory() {
        view = new InventoryView(CRAFTING);
        System.out.println("[" + name + "] closes the inventory");
    }

    public InventoryView getOpenInventory() {
        return view;
    }
}
