/*
 * Enabling the plug-in registers InventoryListener and LogListener, and each command a player
 * sends to it opens page 1 through GUIManager.openGUI; label and arguments are not read.
 */
package de.jallalia.playermanager;

import de.jallalia.playermanager.listener.InventoryListener;
import de.jallalia.playermanager.listener.LogListener;
import de.jallalia.playermanager.manager.GUIManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerManager extends JavaPlugin {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
        Bukkit.getPluginManager().registerEvents(new LogListener(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players can look at a chest view; the console is left alone.
        if (sender instanceof Player) {
            GUIManager.openGUI((Player) sender, 1);
        }
        // Returning true keeps Bukkit from sending the command's usage text, also to the console.
        return true;
    }
}
