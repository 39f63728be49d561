// Stand-in for the server's Bukkit API: the biomes a stand-in chunk is given.
package org.bukkit.block;

public enum Biome { PLAINS, FOREST, DESERT, DESERT_HILLS, DESERT_MOUNTAINS, OCEAN, DEEP_OCEAN }
