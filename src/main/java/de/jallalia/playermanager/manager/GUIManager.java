/*
 * Builds the player-manager menus and keeps their state in static maps keyed by the viewing
 * player. loadGUI lays out the online players as pages of 36-slot inventories, and openGUI
 * rebuilds them and opens one. openPlayerGUI builds the 27-slot action screen for one chosen name.
 * InventoryListener reads these maps to recognize the menus and find the target.
 */
package de.jallalia.playermanager.manager;

import de.jallalia.playermanager.listener.LogListener;
import de.jallalia.playermanager.util.ItemBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUIManager {

    /**
     * Each viewer's list pages in order, page N at index N-1, replaced on every loadGUI.
     */
    public static HashMap<Player, ArrayList<Inventory>> playerGUIInventory = new HashMap<>();
    /**
     * Name each viewer picked from a list page, read by the action buttons.
     */
    public static HashMap<Player,String> playerSetup = new HashMap<>();
    /**
     * The viewer's latest action screen, kept to tell it apart from list pages.
     */
    public static HashMap<Player, Inventory> playerSetupInventory = new HashMap<>();

    public static void loadGUI(Player player) {

        playerGUIInventory.put(player,new ArrayList<>());

        int playerSize = Bukkit.getOnlinePlayers().size();
        int inventorySize;
        // Page count, used only to decide on forward arrows: 20 players give 20/18+1 = 2.
        inventorySize = (playerSize / 18) + 1;
        int inventoryID = 1;
        int itemSlotID = 0;
        int itemPlaceID = 0;

        Inventory inventory = Bukkit.createInventory(player, 36, "§cPlayers §8" + inventoryID);//Erzeugt das neue Inventar!
        for (Player all : Bukkit.getOnlinePlayers()) {
            // Two health points make a heart, truncated toward zero, e.g. 19.5 shows as 9.
            int health = (int)all.getHealth() / 2;

            inventory.setItem(itemSlotID, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setSkullOwner(all.getName()).setName("§e" + all.getName())
                    .setLore(Arrays.asList(
                            "§7GameMode§8: §a" + all.getGameMode().toString(),
                            "§7Online seit§8: §e"+getOnlineTime(all),
                            "§7Herzen§8: §c"+health+" Herzen",
                            "",
                            "§7Klicke für folgende Methoden§8:",
                            "   §8- §cBannen",
                            "   §8- §cKicken",
                            "   §8- §cTeleport",
                            "   §8- §cHeal")).toItemStack());

            itemSlotID = itemSlotID + 1;
            itemPlaceID = itemPlaceID + 1;

            // Runs after the last player: the page gets a back arrow unless it is page 1, glass in
            // slots 18 to 26, and is stored. Resetting itemSlotID keeps the next branch from
            // firing, so exactly 18 players make one page.
            if (itemPlaceID >= playerSize) {
                if (inventoryID > 1) {
                    inventory.setItem(27, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setSkullOwner("MHF_ArrowLeft").setName("§8<- §cSeite zurück").toItemStack());
                }
                itemSlotID = 0;
                inventoryID = inventoryID + 1;

                for (int i = 18; i < 27; i++) {
                    inventory.setItem(i, new ItemBuilder(Material.GRAY_STAINED_GLASS_PANE).setName(" ").toItemStack());
                }
                if(!playerGUIInventory.containsKey(player)){
                    playerGUIInventory.put(player,new ArrayList<>());
                }
                ArrayList<Inventory> inventoryList = playerGUIInventory.get(player);
                inventoryList.add(inventory);
                playerGUIInventory.put(player, inventoryList);

                inventory = Bukkit.createInventory(player, 36, "§cPlayers §8" + inventoryID);
            }
            // Runs when a page holds 18 heads and players remain. With 20 players, page 1 gets a
            // forward arrow at 35, and heads 19 and 20 land in slots 0 and 1 of page 2, which the
            // branch above closes.
            if (itemSlotID >= 18) {
                itemSlotID = 0;
                for (int i = 18; i < 27; i++) {
                    inventory.setItem(i, new ItemBuilder(Material.GRAY_STAINED_GLASS_PANE).setName(" ").toItemStack());
                }
                if (inventorySize > 1) {
                    inventory.setItem(35, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setSkullOwner("MHF_ArrowRight").setName("§cSeite weiter §8->").toItemStack());
                }
                if (inventoryID > 1) {

                    inventory.setItem(27, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setSkullOwner("MHF_ArrowLeft").setName("§8<- §cSeite zurück").toItemStack());
                }
                inventoryID = inventoryID + 1;

                if(!playerGUIInventory.containsKey(player)){
                    playerGUIInventory.put(player,new ArrayList<>());
                }
                ArrayList<Inventory> inventoryList = playerGUIInventory.get(player);
                inventoryList.add(inventory);
                playerGUIInventory.put(player, inventoryList);

                inventory = Bukkit.createInventory(player, 36, "§cPlayers §8" + inventoryID);
            }
        }
    }
    /**
     * Page is 1-based, and the list lookup throws for a page outside the built range.
     */
    public static void openGUI(Player player, int Page){
        loadGUI(player);
        player.openInventory(playerGUIInventory.get(player).get(Page-1));
    }
    /**
     * Recorded before opening so the click handler can recognize it; the name is not checked
     * against online players here.
     */
    public static void openPlayerGUI(Player player, String Name){
        Inventory inventory = Bukkit.createInventory(player, 27, "§cPlayers §8Setup");

        inventory.setItem(13, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setName("§e"+Name).setSkullOwner(Name).toItemStack());
        inventory.setItem(10, new ItemBuilder(Material.GOLDEN_APPLE).setName("§aHeilen").toItemStack());
        inventory.setItem(11, new ItemBuilder(Material.ENDER_PEARL).setName("§5Teleportieren").toItemStack());
        inventory.setItem(15, new ItemBuilder(Material.DARK_OAK_TRAPDOOR).setName("§cKicken").toItemStack());
        inventory.setItem(16, new ItemBuilder(Material.BARRIER).setName("§4Bannen").toItemStack());
        inventory.setItem(18, new ItemBuilder(Material.LEGACY_SKULL_ITEM, 1, (byte) 3).setSkullOwner("MHF_ArrowLeft").setName("§8<- §cZurück").toItemStack());

        playerSetupInventory.put(player, inventory);
        player.openInventory(inventory);
    }
    public static String getOnlineTime(Player player){
        // A player with no join record starts counting from this first call.
        if(!LogListener.playerConnectTime.containsKey(player)){
            LogListener.playerConnectTime.put(player,System.currentTimeMillis());
        }
        long time = System.currentTimeMillis() - LogListener.playerConnectTime.get(player);
        // Truncated to whole minutes: 150000 ms gives 150 s, then 2.
        time = ((time/1000)/60);

        return "§e"+time+" Minuten";
    }

}
