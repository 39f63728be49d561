/*
 * Checks a running round with five players: players' commands are blocked but an op's pass,
 * portals are cancelled, lava and fall damage are halved, leaving or dying sends players to
 * AfterGame, and a quit is announced.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends ServerTest {

	@Test
	public void aRunningRoundBlocksCommandsAndPortalsNerfsDamageAndSendsTheLeavingAway() throws Exception {
		start("Lobby: {minPlayers: 2, Countdown: 3}", "Game: {Graceperiod: 1}");
		run("tick 200", "login Alice", "op Alice", "login Bob", "login Carol", "login Dave", "login Eve");
		run("Alice /EgoBattle join", "Bob /EgoBattle join", "Carol /EgoBattle join", "Dave /EgoBattle join", "Eve /EgoBattle join", "tick 40");
		// Alice is an op, so her /help reaches the server, which answers Unknown command.
		assertEquals("[Bob] §7[§1Ego§bBattle§7] §bYou can´t use commands in the game. Use §3/EgoBattle leave §bto leave.\n[Alice] Unknown command.\n",
				run("Bob /help", "Alice /help"));
		assertEquals("portal cancelled\nportal cancelled\n", run("portal Bob NETHER_PORTAL", "portal Bob END_PORTAL"));
		run("tick 1200");
		// Fire damage is not nerfed.
		assertEquals("damage 2.0\ndamage 2.0\ndamage 4.0\n", run("damage Bob LAVA 4", "damage Bob FALL 4", "damage Bob FIRE 4"));
		String out = run("Bob /egobattle leave", "status Bob", "portal Bob NETHER_PORTAL");
		assertTrue(out, out.startsWith("Bob in world 9.0 70.0 9.0") && out.endsWith("portal passed\n"));
		assertTrue(run("quit Eve").contains("[Alice] §7[§1Ego§bBattle§7] §3Eve§b left the game.\n"));
		assertTrue(run("kill Carol", "respawn Carol", "status Carol").contains("Carol in world 9.0 70.0 9.0"));
		// Dave quits while dead, yet on his next login he is at AfterGame.
		assertTrue(run("kill Dave", "quit Dave", "login Dave", "status Dave").contains("Dave in world 9.0 70.0 9.0"));
	}
}
