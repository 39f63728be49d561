/*
 * Drives whole rounds through the test server's console and checks players' messages and state,
 * the plug-in's API and the events it fires. Heard is registered under the plug-in and counts
 * start, deathmatch and end events. The first test follows three players from the countdown
 * through a kill, the deathmatch and the win to the arena's rebuild; the second ends a round by
 * the last player leaving.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

import com.github.FenriVo.EgoBattle.API.APIMain;
import com.github.FenriVo.EgoBattle.API.EgoBattleDeathMatchEvent;
import com.github.FenriVo.EgoBattle.API.EgoBattleEndEvent;
import com.github.FenriVo.EgoBattle.API.EgoBattleStartEvent;

import standin.Host;

public class RoundTest extends ServerTest {

	public static class Heard implements Listener {
		int start, deathmatch, end;

		@EventHandler
		public void on(EgoBattleStartEvent e) {
			start++;
		}

		@EventHandler
		public void on(EgoBattleDeathMatchEvent e) {
			deathmatch++;
		}

		@EventHandler
		public void on(EgoBattleEndEvent e) {
			end++;
		}
	}

	@Test
	public void aRoundRunsFromTheCountdownToTheWinAndTheArenaIsRebuilt() throws Exception {
		start("Lobby: {minPlayers: 2, Countdown: 6}", "Game: {Graceperiod: 1, Deathmatch: 2, Draw: 3}");
		Heard heard = new Heard();
		Bukkit.getPluginManager().registerEvents(heard, Bukkit.getPluginManager().getPlugin("EgoBattle"));
		run("tick 200", "login Alice", "login Bob", "login Carol", "Alice /EgoBattle join", "Bob /EgoBattle join", "Carol /EgoBattle join");
		String out = run("tick 20", "status Carol");
		// The seconds left also show as the player's level, here 4.
		assertTrue(out, out.contains("[Carol] §7[§1Ego§bBattle§7] §bThe game starts in §34§b seconds.") && out.contains("level 4,"));
		out = run("tick 80", "status Bob");
		assertTrue(out, out.contains("§bThe game starts in §31§b second.") && out.contains("[Bob] §7[§1Ego§bBattle§7] §bThe game has started."));
		// Players start at 0 67 0, the spawn that the start event reports.
		assertTrue(out, out.contains("Bob in EgoBattle 0.0 67.0 0.0"));
		assertEquals(67, EgoBattleStartEvent.getSpawn().getY(), 0);
		assertEquals(3, APIMain.getPlayers().size());
		assertTrue(APIMain.isInGame(Host.players.get("Carol")));

		// In the grace period fall damage is cancelled and food stays at 20; once the period ends,
		// FALL 4 is halved to 2.0 and hunger holds.
		assertEquals("damage cancelled\nfood 20\n", run("damage Alice FALL 4", "hunger Alice 5"));
		out = run("tick 1200", "damage Alice FALL 4", "hunger Alice 5");
		assertTrue(out, out.contains("[Alice] §7[§1Ego§bBattle§7] §bThe graceperiod ended.") && out.endsWith("damage 2.0\nfood 5\n"));
		// Only the two players still in the game are told; Carol gets no message, and respawning
		// prints nothing.
		assertEquals("[Alice] §7[§1Ego§bBattle§7] §3Carol§b was slain by §3Alice§b. There are §32§b players remaining.\n"
				+ "[Bob] §7[§1Ego§bBattle§7] §3Carol§b was slain by §3Alice§b. There are §32§b players remaining.\n", run("kill Carol Alice", "respawn Carol"));

		out = run("tick 1200", "block EgoBattle 0 0", "status Alice", "world EgoBattle", "damage Alice FALL 4", "tick 199", "damage Alice FALL 4");
		assertTrue(out, out.contains("[Bob] §7[§1Ego§bBattle§7] §bThe deathmatch has started.") && out.contains("BEDROCK at 0 64 0"));
		// The deathmatch puts players at 0 68 0 over bedrock at 0 64 0, shrinks the border to 25
		// and cancels damage for the next 200 ticks.
		assertTrue(out, out.contains("Alice in EgoBattle 0.0 68.0 0.0") && out.contains("border 25.0") && out.endsWith("damage cancelled\ndamage cancelled\n"));
		assertEquals("damage 2.0\n", run("tick 1", "damage Alice FALL 4"));

		out = run("kill Bob", "respawn Bob", "tick 99");
		// Bob dies with no killer; 99 ticks later no win has been announced yet.
		assertEquals("[Alice] §7[§1Ego§bBattle§7] §3Bob§b has fallen. There are §31§b players remaining.\n", out);
		out = run("tick 1", "status Alice");
		// The win comes at the 100th tick and sends Alice to AfterGame with her level, health and
		// food reset.
		assertTrue(out, out.contains("[Alice] §7[§1Ego§bBattle§7] §bYou won the game.\nAlice in world 9.0 70.0 9.0, level 0, health 20.0/20.0, food 20"));
		assertEquals(0, APIMain.getPlayers().size());
		assertEquals("1 1 1", heard.start + " " + heard.deathmatch + " " + heard.end);
		// Stats count Alice's kill of Carol and both deaths; a name that is not online gets the
		// German not-online message.
		assertEquals("[Alice]  \n[Alice] §3Your stats:\n[Alice] §bkills: §11\n[Alice] §bdeaths: §10\n"
				+ "[Alice]  \n[Alice] §3Carols stats:\n[Alice] §bkills: §10\n[Alice] §bdeaths: §11\n"
				+ "[Alice]  \n[Alice] §3Bobs stats:\n[Alice] §bkills: §10\n[Alice] §bdeaths: §11\n"
				+ "[Alice] §7[§1Ego§bBattle§7] §bDieser Spieler ist nicht online.\n",
				run("Alice /EgoBattle stats", "Alice /EgoBattle stats Carol", "Alice /EgoBattle stats Bob", "Alice /EgoBattle stats Dora"));

		out = run("Alice /EgoBattle join", "tick 900", "world EgoBattle", "Alice /EgoBattle join");
		// Right after the win the arena is being rebuilt, so joining is refused; 900 ticks later
		// it has its 400 border and joining works.
		assertTrue(out, out.startsWith("[Alice] §7[§1Ego§bBattle§7] §bThe game has already started or the map isn´t ready.\nEgoBattle: folder EgoBattle, border 400.0"));
		assertTrue(out, out.endsWith("[Alice] §7[§1Ego§bBattle§7] §3Alice§b joined the game.\n"));
	}

	@Test
	public void theLastPlayerLeavingBeforeTheWinEndsTheRoundOnceWithNoWinner() throws Exception {
		start("Lobby: {minPlayers: 2, Countdown: 3}");
		Heard heard = new Heard();
		Bukkit.getPluginManager().registerEvents(heard, Bukkit.getPluginManager().getPlugin("EgoBattle"));
		// Alice leaves 50 ticks after Bob's death, before the 100-tick wait for the win is over.
		run("tick 200", "login Alice", "login Bob", "Alice /EgoBattle join", "Bob /EgoBattle join", "tick 40", "kill Bob", "respawn Bob", "tick 50");
		String out = run("Alice /EgoBattle leave", "tick 1000", "Alice /EgoBattle join");
		assertFalse(out, out.contains("won"));
		// The end event still fires just once, though no one won.
		assertEquals(1, heard.end);
		assertTrue(out, out.endsWith("§3Alice§b joined the game.\n"));
	}
}
