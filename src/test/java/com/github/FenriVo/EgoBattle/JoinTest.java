/*
 * Takes players through the lobby's joins: too early, first, repeated, into a full lobby, after a
 * leave, and after the round has begun.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JoinTest extends ServerTest {

	@Test
	public void joinResetsThePlayerInTheLobbyAndIsRefusedWhenItCannotBe() throws Exception {
		start("Lobby: {minPlayers: 2, maxPlayers: 2, Countdown: 3}");
		// Before tick 200 the arena is not ready, so even this first join is refused.
		assertEquals("[Alice] §7[§1Ego§bBattle§7] §bThe game has already started or the map isn´t ready.\n",
				run("login Alice", "login Bob", "login Carol", "Alice /EgoBattle join"));
		// The first line is the food level after the hunger command; the join then restores food
		// to 20 and moves Alice from 1 80 1 to the Lobby at 5 70 5.
		assertEquals("food 5\n[Alice] §7[§1Ego§bBattle§7] §3Alice§b joined the game.\n"
				+ "Alice in world 5.0 70.0 5.0, level 0, health 20.0/20.0, food 20, SURVIVAL, effects [], online\n"
				+ "[Alice] §7[§1Ego§bBattle§7] §bYou already joined the game.\n",
				run("tick 200", "hunger Alice 5", "goto Alice 1 80 1", "Alice /EgoBattle join", "status Alice", "Alice /EgoBattle join"));
		String out = run("Bob /EgoBattle join", "Carol /EgoBattle join", "Bob /EgoBattle leave", "status Bob");
		// With maxPlayers 2, Carol is turned away while Alice and Bob are in, and Bob's leave
		// sends him to AfterGame.
		assertTrue(out, out.contains("[Carol] §7[§1Ego§bBattle§7] §cThe game is full.\n") && out.contains("Bob in world 9.0 70.0 9.0"));
		out = run("Carol /EgoBattle join", "tick 40", "Bob /EgoBattle join");
		assertTrue(out, out.contains("[Carol] §7[§1Ego§bBattle§7] §bThe game has started."));
		assertTrue(out, out.endsWith("[Bob] §7[§1Ego§bBattle§7] §bThe game has already started or the map isn´t ready.\n"));
	}
}
