// Stand-in for the Bukkit API: the item types the plug-in uses.
package org.bukkit;

public enum Material {
    PLAYER_HEAD, LEGACY_SKULL_ITEM, GRAY_STAINED_GLASS_PANE, GOLDEN_APPLE, ENDER_PEARL, DARK_OAK_TRAPDOOR, BARRIER
}
