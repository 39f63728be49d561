/*
 * For each generated chunk, picks one random surface column and, on about six of every hundred
 * chunks, lays a 3x3 floor on it: sandstone in desert biomes, wood in ocean biomes, and nothing
 * elsewhere.
 */
package com.github.FenriVo.EgoBattle.WorldManager;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BlockPopulator;

public class CustomBlockPopulator extends BlockPopulator {

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		// Chunk coordinates times 16 give the chunk's corner in block coordinates; for example
		// chunk -2 starts at block -32.
		int X = chunk.getX() * 16;
		int Z = chunk.getZ() * 16;
		int rX = X + random.nextInt(16);
		int rZ = Z + random.nextInt(16);
		int Y = world.getHighestBlockYAt(rX, rZ);
		Location loc = new Location(world, rX, Y, rZ);

		// nextInt(100) yields 0 to 99 and the values 0 to 5 pass, so the chance is 6 in 100.
		if (random.nextInt(100) <= 5) {
			if ((loc.getBlock().getBiome() == Biome.DESERT) | (loc.getBlock().getBiome() == Biome.DESERT_HILLS)
					| (loc.getBlock().getBiome() == Biome.DESERT_MOUNTAINS)) {
				generateDesertStructure(loc);

			} else if ((loc.getBlock().getBiome() == Biome.DEEP_OCEAN) | (loc.getBlock().getBiome() == Biome.OCEAN)) {
				generateOceanStructure(loc);
			}
		}
	}

	private void generateOceanStructure(Location loc) {
		generateFloor(loc, Material.WOOD);
	}

	private void generateDesertStructure(Location loc) {
		generateFloor(loc, Material.SANDSTONE);
	}

	/**
	 * A 3x3 floor centred on loc, which lies on the sand or on the water.
	 */
	private void generateFloor(Location loc, Material m) {
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				// All nine blocks use loc's height; neighbours are not measured again, so on
				// uneven ground the floor can hang in air or cut into terrain.
				new Location(loc.getWorld(), loc.getX() + x, loc.getY(), loc.getZ() + z).getBlock().setType(m);
			}
		}
	}
}
