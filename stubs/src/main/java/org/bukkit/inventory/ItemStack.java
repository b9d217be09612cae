// Stand-in for the Bukkit API: an item; a legacy skull item of data 3 becomes a player head, as on a 1.13+ server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta itemMeta;

    public ItemStack(Material type, int amount, short data) {
        this.type = type == Material.LEGACY_SKULL_ITEM && data == 3 ? Material.PLAYER_HEAD : type;
        this.itemMeta = this.type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        this.itemMeta = itemMeta;
    }

    @Override
    public String toString() {
        return type + " " + itemMeta;
    }
}
