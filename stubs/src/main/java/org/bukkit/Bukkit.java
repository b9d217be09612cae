// Stand-in for the Bukkit API: static access to the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

    public static Collection<Player> getOnlinePlayers() {
        return StubServer.players.values();
    }

    public static Player getPlayer(String name) {
        return StubServer.players.get(name);
    }

    /**
     * Owner is ignored; Bukkit makes it the inventory's holder.
     */
    public static Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager() {
        return StubServer.pluginManager;
    }
}
