/*
 * With UseMinecraft1-7 on, checks that the deathmatch withers players rather than shrinking the
 * border, and that AllowCommands plus the two nerf settings set to false let commands through and
 * leave lava and fall damage whole.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OldVersionTest extends ServerTest {

	@Test
	public void theDeathmatchWithersInsteadOfABorderAndTheRulesCanBeLifted() throws Exception {
		start("General: {UseMinecraft1-7: true}", "Lobby: {minPlayers: 2, Countdown: 3}",
				"Game: {Graceperiod: 1, Deathmatch: 2, AllowCommands: true, NerfFallDamage: false, NerfLavaDamage: false}");
		run("tick 200", "login Alice", "login Bob", "Alice /EgoBattle join", "Bob /EgoBattle join", "tick 40");
		assertEquals("[Bob] Unknown command.\n", run("Bob /help"));
		run("tick 1200");
		assertEquals("damage 4.0\ndamage 4.0\n", run("damage Bob LAVA 4", "damage Bob FALL 4"));
		String out = run("tick 1200", "status Bob", "world EgoBattle");
		// Wither at amplifier 2 lasts Integer.MAX_VALUE ticks, and the border keeps its initial
		// 6.0E7 with no centre.
		assertTrue(out, out.contains("The deathmatch has started.") && out.contains("effects [WITHER 2 for 2147483647 ticks]") && out.contains("border 6.0E7 around null"));
	}
}
