// Stand-in for the server's Bukkit API: the block types of the stand-in's terrain and the plug-in's blocks.
package org.bukkit;

public enum Material { AIR, BEDROCK, STONE, GRASS, SAND, STATIONARY_WATER, SANDSTONE, WOOD }
