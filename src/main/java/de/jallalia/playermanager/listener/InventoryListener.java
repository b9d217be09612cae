/*
 * Handles clicks in the player-manager menus that GUIManager builds. It cancels every click in
 * them and turns a click on a player head into the per-player action screen. It pages through the
 * list with the arrow heads and runs heal, kick, ban or teleport on the chosen player. The chosen
 * name passes from the head click to the action clicks through GUIManager.playerSetup.
 */
package de.jallalia.playermanager.listener;

import de.jallalia.playermanager.manager.GUIManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryListener implements Listener {

    /**
     * True only when this exact object is one of the list pages or the action screen last built
     * for this player, so another inventory with the same title does not count.
     */
    private static boolean isManagerInventory(Player player, Inventory inventory) {
        if (inventory == null) {
            return false;
        }
        ArrayList<Inventory> pages = GUIManager.playerGUIInventory.get(player);
        if (pages != null && pages.contains(inventory)) {
            return true;
        }
        return inventory == GUIManager.playerSetupInventory.get(player);
    }

    @SuppressWarnings("deprecation")
    @EventHandler
    public void handleInventoryClick(InventoryClickEvent event){
        Player player = (Player)event.getWhoClicked();
        // The title prefix covers both the list pages ("§cPlayers §8N") and the action screen
        // ("§cPlayers §8Setup"), and the map check limits the match to menus built for this
        // player.
        if(player.getOpenInventory().getTitle().startsWith("§cPlayers")
                && isManagerInventory(player, event.getView().getTopInventory())) {
            event.setCancelled(true);

            // Empty slots carry no item or meta
            if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) {
                return;
            }

            // Raw slots 0 to 17 hold the heads on a list page, and the display name minus its "§e"
            // prefix is the player name that the action buttons will target.
            if(event.getRawSlot()<18){
                if(event.getCurrentItem().getType() == Material.PLAYER_HEAD){
                    String Name = event.getCurrentItem().getItemMeta().getDisplayName().replace("§e","");
                    GUIManager.openPlayerGUI(player,Name);
                    GUIManager.playerSetup.put(player,Name);
                }
            }
            // The action screen is excluded because Integer.parseInt would reject its "Setup"
            // title, and its raw slots 27 and 35 lie in the clicker's own inventory. With the
            // title "§cPlayers §82", slot 35 opens page 3.
            if(event.getRawSlot()==35 && event.getView().getTopInventory() != GUIManager.playerSetupInventory.get(player)){
                if(event.getCurrentItem().getType() == Material.PLAYER_HEAD){
                    int state = Integer.parseInt(player.getOpenInventory().getTitle().replace("§cPlayers §8",""));
                    GUIManager.openGUI(player,state+1);
                }
            }
            // Same parsing as the forward arrow, so "§cPlayers §82" opens page 1.
            if(event.getRawSlot()==27 && event.getView().getTopInventory() != GUIManager.playerSetupInventory.get(player)){
                if(event.getCurrentItem().getType() == Material.PLAYER_HEAD){
                    int state = Integer.parseInt(player.getOpenInventory().getTitle().replace("§cPlayers §8",""));
                    GUIManager.openGUI(player,state-1);
                }
            }

            // Buttons match the exact names set in GUIManager.openPlayerGUI. Each acts only if a
            // target was picked and is still online; otherwise nothing happens and the screen
            // stays open.
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§aHeilen")){
                if(GUIManager.playerSetup.containsKey(player)) {
                    if(Bukkit.getPlayer(GUIManager.playerSetup.get(player)) != null) {
                        Player target = Bukkit.getPlayer(GUIManager.playerSetup.get(player));
                        target.setFoodLevel(20);
                        target.setHealth(target.getMaxHealth());

                        player.sendMessage("§aPM §8| §7Spieler geheilt!");
                        player.closeInventory();
                    }
                }
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§cKicken")){
                if(GUIManager.playerSetup.containsKey(player)) {
                    if(Bukkit.getPlayer(GUIManager.playerSetup.get(player)) != null) {
                        Player target = Bukkit.getPlayer(GUIManager.playerSetup.get(player));
                        target.kickPlayer("Kick über die GUI!");

                        player.sendMessage("§aPM §8| §7Spieler gekickt!");
                        player.closeInventory();
                    }
                }
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§4Bannen")){
                if(GUIManager.playerSetup.containsKey(player)) {
                    if(Bukkit.getPlayer(GUIManager.playerSetup.get(player)) != null) {
                        Player target = Bukkit.getPlayer(GUIManager.playerSetup.get(player));
                        // A chat line starting with a slash runs as a command, so the ban uses the
                        // server's ban command with the clicker's permissions.
                        player.chat("/ban "+target.getName()+" GUI-Ban");

                        player.sendMessage("§aPM §8| §7Spieler gebannt!");
                        player.closeInventory();
                    }
                }
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§5Teleportieren")){
                if(GUIManager.playerSetup.containsKey(player)) {
                    if(Bukkit.getPlayer(GUIManager.playerSetup.get(player)) != null) {
                        Player target = Bukkit.getPlayer(GUIManager.playerSetup.get(player));
                        player.teleport(target.getLocation());

                        player.sendMessage("§aPM §8| §7Zum Spieler teleportiert!");
                        player.closeInventory();
                    }
                }
            }
            // Rebuilds the pages so they show current players, then opens page 1.
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§8<- §cZurück")){
                    GUIManager.loadGUI(player);
                    GUIManager.openGUI(player, 1);
            }

        }
    }
}
