/*
 * Builds and tears down the "EgoBattle" world, with the timing driven by the server scheduler.
 * createWorld first removes a loaded world through deleteWorld, then calls itself again 100 ticks
 * later. Once no such world is loaded, it creates one and may attach the custom populator. After a
 * further 200 ticks it applies the game rules and border taken from ConfigManager. Only then does
 * it raise the shared Worldready flag. deleteWorld kicks living players, unloads without saving
 * and removes the folder recursively through deleteFile.
 */
package com.github.FenriVo.EgoBattle.WorldManager;

import com.github.FenriVo.EgoBattle.FileManager.ConfigManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

public class WorldManager {
    /**
     * Becomes true only at the end of the delayed setup in createWorld; nothing shown here sets it
     * back to false.
     */
    public static boolean Worldready = false;

    /**
     * Erstellt die Spielwelt
     */
    @SuppressWarnings("static-access")
    public static void createWorld() {
        if (Bukkit.getServer().getWorld("EgoBattle") != null) {
            deleteWorld();
            // If deleteWorld left the world loaded because a player was dead, the next run finds
            // it again and repeats, every 100 ticks, until it is gone.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"),
                    new Runnable() {
                        @Override
                        public void run() {
                            createWorld();
                        }
                    }, 100L);
        } else {
            WorldCreator c = new WorldCreator("EgoBattle");
            c.environment(World.Environment.NORMAL);
            final World w = c.createWorld();
            if (ConfigManager.getGenerateCustomStructures())
                w.getPopulators().add(new CustomBlockPopulator());
            // Settings are applied 200 ticks after creation, and Worldready stays false until
            // then.
            Bukkit.getScheduler().scheduleSyncDelayedTask(
                    Bukkit.getServer().getPluginManager().getPlugin("EgoBattle"), new Runnable() {
                        @Override
                        @SuppressWarnings("deprecation")
                        public void run() {
                            if (ConfigManager.getUHC())
                                w.setGameRuleValue("naturalRegeneration", "false");
                            if (!ConfigManager.getAllowMobs())
                                w.setGameRuleValue("doMobSpawning", "false");
                            w.setAutoSave(false);
                            if (!ConfigManager.getUseOldVersion()) {
                                WorldBorder b = w.getWorldBorder();
                                // WorldBorder size is the full side length, so a configured 1000
                                // spans 500 blocks each way from the centre.
                                b.setSize(ConfigManager.getWorldSize());
                                // Centres the border on the surface block above 0,0.
                                b.setCenter(w.getHighestBlockAt(0, 0).getLocation());
                                b.setDamageAmount(2.0);
                            }

                            Worldready = true;
                        }
                    }, 200L);
        }
    }

    /**
     * Löscht die Spielwelt
     */
    public static void deleteWorld() {
        World w = Bukkit.getServer().getWorld("EgoBattle");
        // Living players are kicked; a single dead player stops the unload and deletion for this
        // call.
        if (w.getPlayers().size() >= 1) {
            boolean canDelete = true;
            for (Player p : w.getPlayers()) {
                if (!p.isDead())
                    p.kickPlayer(" ");
                else
                    canDelete = false;
            }
            if (canDelete) {
                Bukkit.unloadWorld(w, false);
                deleteFile(w.getWorldFolder());
            }
        } else {
            // The folder is read while the world is still loaded, before unloadWorld.
            File wf = w.getWorldFolder();
            Bukkit.unloadWorld(w, false);
            deleteFile(wf);
        }

    }

    /**
     * Löscht Dateien
     */
    private static void deleteFile(File f) {
        if (f.exists()) {
            // Children are deleted first, because File.delete only removes a directory that is
            // already empty.
            if (f.isDirectory()) {
                File[] fs = f.listFiles();
                for (int i = 0; i < fs.length; i++) {
                    deleteFile(fs[i]);
                }
                f.delete();
            } else {
                f.delete();
            }
        }
    }

}
