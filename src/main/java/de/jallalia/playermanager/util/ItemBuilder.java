/*
 * Builds one ItemStack through chained setters, each reading the stack's meta, changing it and
 * storing it back before returning the builder; toItemStack returns that same stack.
 */
package de.jallalia.playermanager.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

    private ItemStack itemStack;

    public ItemBuilder(Material material) {
        // Amount 1 and data 0 make a single plain item.
        this(material, 1, (byte) 0);
    }

    public ItemBuilder(Material material, int amount, byte data) {
        itemStack = new ItemStack(material, amount, data);
    }

    public ItemBuilder setName(String name) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(name);
        // Writing back is needed because Bukkit's getItemMeta returns a copy.
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    // Only for items built as player heads, whose meta is a SkullMeta.
    public ItemBuilder setSkullOwner(String owner) {
        // Any other meta makes this cast throw ClassCastException.
        SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
        skullMeta.setOwner(owner);
        itemStack.setItemMeta(skullMeta);
        return this;
    }

    public ItemStack toItemStack() {
        return itemStack;
    }
}
