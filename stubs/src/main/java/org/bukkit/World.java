// Stand-in for the server's Bukkit API: a world of flat terrain, a biome per chunk, and the blocks set in it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.generator.BlockPopulator;

import standin.Host;

public class World {

	public enum Environment { NORMAL, NETHER, THE_END }

	private static final int SURFACE = 63;
	private final String name;
	private final long seed = new Random().nextLong();
	private final WorldBorder border = new WorldBorder();
	private final Map<String, String> gameRules = new TreeMap<>();
	private boolean autoSave = true;
	private final List<BlockPopulator> populators = new ArrayList<>();
	private final Map<String, Material> blocks = new HashMap<>();
	private final Set<String> populated = new HashSet<>();
	private int top = SURFACE;

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getHighestBlockAt(int x, int z) {
		return new Block(this, x, getHighestBlockYAt(x, z), z);
	}

	/** The first air block above the column's highest block, as in Minecraft 1.8. */
	public int getHighestBlockYAt(int x, int z) {
		int y = top + 1;
		while (y > 0 && getType(x, y - 1, z) == Material.AIR) y--;
		return y;
	}

	public Biome getBiome(int x, int z) {
		Biome[] all = Biome.values();
		// Each 16 by 16 chunk gets one biome picked at random from the seed, unlike Bukkit, where
		// biomes come from the world generator.
		return all[new Random(seed + (x >> 4) * 4987142L + (z >> 4) * 5947611L).nextInt(all.length)];
	}

	public Material getType(int x, int y, int z) {
		use(x >> 4, z >> 4);
		Material set = blocks.get(x + "," + y + "," + z);
		if (set != null) return set;
		if (y > SURFACE) return Material.AIR;
		if (y == 0) return Material.BEDROCK;
		if (y < SURFACE) return Material.STONE;
		String biome = getBiome(x, z).name();
		return biome.contains("DESERT") ? Material.SAND : biome.contains("OCEAN") ? Material.STATIONARY_WATER : Material.GRASS;
	}

	public void setType(int x, int y, int z, Material type) {
		use(x >> 4, z >> 4);
		blocks.put(x + "," + y + "," + z, type);
		if (type != Material.AIR) top = Math.max(top, y);
	}

	/** The populators run once for each chunk, the first time it is used. */
	private void use(int chunkX, int chunkZ) {
		if (populated.add(chunkX + "," + chunkZ)) {
			for (BlockPopulator p : populators) {
				p.populate(this, new Random(seed + chunkX * 341873128712L + chunkZ * 132897987541L), new Chunk(chunkX, chunkZ));
			}
		}
	}

	public Location getSpawnLocation() {
		// Spawn is always at 0.5, 0.5, not a stored spawn point as in Bukkit.
		return new Location(this, 0.5, getHighestBlockYAt(0, 0), 0.5);
	}

	public WorldBorder getWorldBorder() {
		return border;
	}

	public List<Player> getPlayers() {
		return Host.online.stream().filter(p -> p.getLocation().getWorld() == this).collect(Collectors.toList());
	}

	public File getWorldFolder() {
		return new File(name);
	}

	/**
	 * Any rule name is stored and true is returned, whereas Bukkit returns false for a rule that
	 * does not exist.
	 */
	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public List<BlockPopulator> getPopulators() {
		return populators;
	}

	@Override
	public String toString() {
		return name + ": folder " + getWorldFolder() + ", border " + border + ", game rules " + gameRules
				+ ", auto-save " + autoSave + ", populators " + populators.size();
	}
}
