/*
 * Checks what enabling and stopping the plug-in do: config defaults are added around the given
 * settings, the arena is readied at tick 200 and deleted on stop, the info help follows its
 * permission, locations set by an op survive a restart, and custom structures appear only in
 * desert and ocean chunks.
 */
package com.github.FenriVo.EgoBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import standin.Host;

public class SetupTest extends ServerTest {

	@Test
	public void enableWritesTheDefaultsAndReadiesTheArenaAndDisableDeletesIt() throws Exception {
		start("Lobby: {minPlayers: 5}", "Game: {WorldSize: 100, UltraHardCore: true, AllowMobs: false}");
		// Until tick 200 the arena keeps the world's initial values; then WorldSize 100 becomes
		// the border, AllowMobs false and UltraHardCore true become the two game rules, and
		// auto-save is turned off.
		assertEquals("EgoBattle: folder EgoBattle, border 6.0E7 around null, damage amount 0.2, game rules {}, auto-save true, populators 0\n"
				+ "EgoBattle: folder EgoBattle, border 100.0 around EgoBattle 0.0 64.0 0.0, damage amount 2.0, game rules {doMobSpawning=false, naturalRegeneration=false}, auto-save false, populators 0\n",
				run("tick 199", "world EgoBattle", "tick 1", "world EgoBattle"));
		String config = new String(Files.readAllBytes(Paths.get("plugins/EgoBattle/config.yml")), StandardCharsets.UTF_8);
		// Each setting not given to start must appear in config.yml as a written default.
		for (String key : "UseMinecraft1-7 maxPlayers Countdown Graceperiod Deathmatch Draw GenerateCustomStructures AllowCommands NerfFallDamage NerfLavaDamage".split(" ")) {
			assertTrue(key, config.contains(key + ":"));
		}
		// The given values survive the defaults being written.
		assertTrue(config, config.contains("minPlayers: 5") && config.contains("WorldSize: 100") && config.contains("UltraHardCore: true") && config.contains("AllowMobs: false"));
		assertTrue(new File("EgoBattle").isDirectory());
		Host.stop();
		// Stopping the server deletes the arena's folder.
		assertFalse(new File("EgoBattle").exists());
	}

	@Test
	public void infoShowsTheHelpToPlayersWithThePermissionOnly() throws Exception {
		start();
		String help = run("login Alice", "Alice /EgoBattle info");
		assertTrue(help, help.startsWith("[Alice]  \n[Alice] §l§1Ego§bBattle 1.0§r§3 by PixelSmith\n[Alice] §b/EgoBattle info"));
		// A bare /EgoBattle shows the same help.
		assertEquals(help, run("Alice /EgoBattle"));
		assertEquals("[Console] §7[§1Ego§bBattle§7] §cThis command is only for players.\n", run("/EgoBattle info"));
		Host.permissions.put("EgoBattle.info", false);
		// With the permission denied, Alice gets no output at all.
		assertEquals("", run("Alice /EgoBattle info"));
	}

	@Test
	public void locationsSetByAnOpAreKeptAcrossARestart() throws Exception {
		start();
		assertEquals("[Alice] §7[§1Ego§bBattle§7] §bYou set the location.\n[Alice] §7[§1Ego§bBattle§7] §bYou set the location.\n",
				run("login Alice", "op Alice", "goto Alice 3 80 4", "Alice /EgoBattle setLobby", "goto Alice 6 81 2", "Alice /EgoBattle setAfterGame"));
		// Bob is not an op, so his commands print nothing and change nothing, as the positions
		// after the restart show.
		assertEquals("", run("login Bob", "goto Bob 7 80 7", "Bob /EgoBattle setLobby", "Bob /EgoBattle setAfterGame"));
		Host.stop();
		Host.start();
		Host.load(new File("../classes"));
		String out = run("tick 200", "login Alice", "Alice /EgoBattle join", "status Alice", "Alice /EgoBattle leave", "status Alice");
		assertTrue(out, out.contains("Alice in world 3.0 80.0 4.0") && out.contains("Alice in world 6.0 81.0 2.0"));
	}

	@Test
	public void customStructuresLieInDesertAndOceanChunksOnly() throws Exception {
		start("Game: {GenerateCustomStructures: true}");
		// The setting adds one populator to the arena.
		assertTrue(run("tick 200", "world EgoBattle").contains("populators 1"));
		int floors = 0;
		// The scan covers 320 by 320 blocks, which is 20 by 20 chunks, and it needs at least one
		// sandstone floor.
		for (int x = 0; x < 320; x++) {
			for (int z = 0; z < 320; z++) {
				// a floor may reach one block into the next chunk, so chunk edges are left out
				if (x % 16 == 0 || x % 16 == 15 || z % 16 == 0 || z % 16 == 15) continue;
				String block = run("block EgoBattle " + x + " " + z);
				if (block.startsWith("SANDSTONE")) {
					floors++;
					assertTrue(block, block.contains("DESERT"));
				}
				if (block.startsWith("WOOD")) assertTrue(block, block.contains("OCEAN"));
			}
		}
		assertTrue(floors > 0);
	}
}
