// Stand-in for the Bukkit API: an inventory with its title; prints as the title and its filled slots.
package org.bukkit.inventory;

public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return slot < items.length ? items[slot] : null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(' ').append(items[slot]);
            }
        }
        return text.toString();
    }
}
