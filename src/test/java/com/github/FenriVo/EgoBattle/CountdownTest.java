/*
 * Checks that a player leaving mid-countdown stops it with a not-enough-players message, and that
 * rejoining starts a fresh countdown that begins the game.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CountdownTest extends ServerTest {

	@Test
	public void aNewCountdownStartsAfterOneFailed() throws Exception {
		start("Lobby: {minPlayers: 2, Countdown: 3}");
		run("tick 200", "login Alice", "login Bob", "Alice /EgoBattle join", "Bob /EgoBattle join", "Bob /EgoBattle leave");
		assertTrue(run("tick 40").contains("[Alice] §7[§1Ego§bBattle§7] §bThere were not enough players."));
		assertTrue(run("Bob /EgoBattle join", "tick 40").contains("[Bob] §7[§1Ego§bBattle§7] §bThe game has started."));
	}
}
