// Stand-in for the Bukkit API: a click at a raw slot of the clicker's open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final InventoryView view;
    private final int rawSlot;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.view = whoClicked.getOpenInventory();
        this.rawSlot = rawSlot;
        // Only the top inventory is read; Bukkit maps raw slots past it to the player's own
        // inventory.
        this.currentItem = view.getTopInventory().getItem(rawSlot);
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public InventoryView getView() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
