/*
 * Checks that a three-player round with no deaths ends as a draw: each player is told, is moved to
 * the AfterGame point at 9 70 9, and nobody is named the winner.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DrawTest extends ServerTest {

	@Test
	public void everyPlayerOfADrawnRoundIsToldAndSentAwayAndNobodyWins() throws Exception {
		start("Lobby: {minPlayers: 2, Countdown: 3}", "Game: {Graceperiod: 1, Deathmatch: 5, Draw: 2}");
		run("tick 200", "login Alice", "login Bob", "login Carol", "Alice /EgoBattle join", "Bob /EgoBattle join", "Carol /EgoBattle join", "tick 40");
		// The 2400 ticks are two minutes at 20 ticks a second, which reaches the Draw setting of
		// 2.
		String out = run("tick 2400", "status Alice", "status Bob", "status Carol", "tick 100");
		for (String name : new String[] { "Alice", "Bob", "Carol" }) {
			assertTrue(out, out.contains("[" + name + "] §7[§1Ego§bBattle§7] §bThe match ended in a draw.\n"));
			assertTrue(out, out.contains(name + " in world 9.0 70.0 9.0"));
		}
		assertFalse(out, out.contains("won"));
	}
}
