/*
 * Each test reloads the plug-in through StubServer, feeds it text lines for joins, chats and
 * clicks, and checks both the printed text and the views and players left afterwards. Output is
 * caught by swapping System.out for a buffer that run empties first, so each call returns only its
 * own lines' output.
 */
package de.jallalia.playermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.jallalia.playermanager.listener.LogListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StubServer;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

// Every case starts the plug-in from plugin.yml and acts through the stand-in server's lines.
public class PlayerManagerTest {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @Before
    public void start() throws ReflectiveOperationException {
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        StubServer.load();
    }

    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            StubServer.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static Inventory view(String name) {
        return Bukkit.getPlayer(name).getOpenInventory().getTopInventory();
    }

    private static String title(String name) {
        return Bukkit.getPlayer(name).getOpenInventory().getTitle();
    }

    private static String itemName(String name, int slot) {
        return view(name).getItem(slot).getItemMeta().getDisplayName();
    }

    @Test
    public void startRegistersBothListenersAndDeclaresTheCommand() {
        run("join Steve");
        // A stored connect time shows LogListener gets join events.
        assertTrue(LogListener.playerConnectTime.containsKey(Bukkit.getPlayer("Steve")));
        // /playermanager is declared in plugin.yml, so chat hands it to onCommand rather than
        // printing a server command.
        assertFalse(run("chat Steve /playermanager").contains("issued server command"));
        // The cancelled click shows InventoryListener is registered.
        assertTrue(run("click Steve 0").contains("click cancelled"));
    }

    @Test
    public void headShowsWholeMinutesSinceJoin() {
        run("join Steve");
        Player steve = Bukkit.getPlayer("Steve");
        // 179000 ms is 2.98 minutes; the expected 2 shows minutes are cut down, not rounded.
        LogListener.playerConnectTime.put(steve, LogListener.playerConnectTime.get(steve) - 179_000);
        assertTrue(run("chat Steve /playermanager").contains("Online seit§8: §e§e2 Minuten"));
    }

    @Test
    public void listShowsEveryOnlinePlayerOnPageOne() {
        // Hurt by 7, Alex has 13 health, and 6.5 hearts show as 6.
        String shown = run("join Steve", "join Alex", "hurt Alex 7", "chat Steve /playermanager");
        assertEquals("§cPlayers §81", title("Steve"));
        assertEquals("§eSteve", itemName("Steve", 0));
        assertEquals("§eAlex", itemName("Steve", 1));
        assertTrue(shown.contains("§7GameMode§8: §aSURVIVAL, §7Online seit§8: §e§e0 Minuten, §7Herzen§8: §c6 Herzen"));
        // Slots 27 and 35 stay empty since page 1 is also the last page.
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, view("Steve").getItem(26).getType());
        assertNull(view("Steve").getItem(27));
        assertNull(view("Steve").getItem(35));
        // The console is no player: nothing opens and nothing fails.
        assertTrue(StubServer.plugin.onCommand(message -> { }, new Command(), "playermanager", new String[0]));
    }

    @Test
    public void pagesHoldEighteenHeadsAndArrowsLeadBothWays() {
        // 37 players fill pages of 18, 18 and 1 heads.
        for (int i = 1; i <= 37; i++) {
            run("join P" + i);
        }
        run("chat P1 /playermanager");
        Set<String> heads = new HashSet<>();
        for (int page = 1; page <= 3; page++) {
            assertEquals("§cPlayers §8" + page, title("P1"));
            for (int slot = 0; slot < 18 && view("P1").getItem(slot) != null; slot++) {
                heads.add(itemName("P1", slot));
            }
            // Slot 27 leads back and is filled only past page 1; slot 35 leads on and is filled
            // only before the last page.
            assertEquals(page > 1, view("P1").getItem(27) != null);
            assertEquals(page < 3, view("P1").getItem(35) != null);
            run("click P1 35");
        }
        // 37 distinct names mean no player is shown twice or left out.
        assertEquals(37, heads.size());
        run("click P1 27", "click P1 27");
        assertEquals("§cPlayers §81", title("P1"));
    }

    private void openSetupOfAlex() {
        // Alex joins away from the default 0 64 0, so a teleport shows, and takes slot 1 as second
        // to join.
        run("join Steve", "join Alex 100 70 -20", "chat Steve /playermanager", "click Steve 1");
    }

    @Test
    public void clickOnHeadOpensSetupView() {
        openSetupOfAlex();
        assertEquals("§cPlayers §8Setup", title("Steve"));
        // The buttons' slots are walked by the tests of each action.
        assertEquals("§eAlex", itemName("Steve", 13));
    }

    @Test
    public void healFillsHealthAndFood() {
        openSetupOfAlex();
        // Hurt leaves Alex at 13 health and 13 food; list shows heal put both back to 20.
        String shown = run("hurt Alex 7", "click Steve 10", "list");
        assertTrue(shown.contains("[Steve] §aPM §8| §7Spieler geheilt!\n[Steve] closes"));
        assertTrue(shown.contains("Alex health 20.0 food 20"));
    }

    @Test
    public void teleportMovesClickerToTarget() {
        openSetupOfAlex();
        assertTrue(run("click Steve 11").contains("Zum Spieler teleportiert!\n[Steve] closes"));
        // Location is a record, so this compares coordinates.
        assertEquals(Bukkit.getPlayer("Alex").getLocation(), Bukkit.getPlayer("Steve").getLocation());
    }

    @Test
    public void kickTakesTargetOffline() {
        openSetupOfAlex();
        String shown = run("click Steve 15");
        assertTrue(shown.contains("[Alex] kicked: Kick über die GUI!\n[Steve] §aPM §8| §7Spieler gekickt!\n[Steve] closes"));
        assertNull(Bukkit.getPlayer("Alex"));
    }

    @Test
    public void banIssuesTheServersBanCommand() {
        openSetupOfAlex();
        String shown = run("click Steve 16");
        // Player.chat prints this for commands missing from plugin.yml, so the ban is sent as
        // Steve's chat.
        assertTrue(shown.contains("Steve issued server command: /ban Alex GUI-Ban\n[Steve] §aPM §8| §7Spieler gebannt!\n[Steve] closes"));
    }

    @Test
    public void backOpensPageOneAgain() {
        openSetupOfAlex();
        // Bob joined after the setup view opened; his head in slot 2 shows page 1 is rebuilt from
        // the online players.
        run("join Bob", "click Steve 18");
        assertEquals("§cPlayers §81", title("Steve"));
        assertEquals("§eBob", itemName("Steve", 2));
    }

    @Test
    public void onlyManagerViewsAreGuarded() {
        openSetupOfAlex();
        // Bob opens the setup view of Alex, then Steve kicks Alex.
        run("join Bob", "chat Bob /playermanager", "click Bob 1", "click Steve 15");
        // Alex went offline: Bob's heal does nothing, his view stays open.
        String shown = run("click Bob 10");
        assertFalse(shown.contains("geheilt"));
        assertTrue(shown.contains("click cancelled"));
        assertEquals("§cPlayers §8Setup", title("Bob"));
        // Slot 30 of page 1 is empty, yet the click is cancelled and the view stays.
        assertTrue(run("chat Steve /playermanager", "click Steve 30").contains("click cancelled"));
        assertEquals("§cPlayers §81", title("Steve"));
        // Carl has only his Crafting view open, so his click is left alone.
        assertTrue(run("join Carl", "click Carl 1").contains("click not cancelled"));
    }
}
