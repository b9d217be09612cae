/*
 * Stores each joining player's join time in milliseconds, which GUIManager.getOnlineTime turns
 * into minutes online.
 */
package de.jallalia.playermanager.listener;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LogListener implements Listener {

    public static HashMap<Player, Long> playerConnectTime = new HashMap<>();

    @EventHandler
    public void handlePlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        playerConnectTime.put(player, System.currentTimeMillis());
    }
}
