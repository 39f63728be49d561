/*
 * Handles /EgoBattle for players. The first argument picks a subcommand, and each handler checks
 * its own permission before showing stats, saving a location through LocationManager, or joining
 * or leaving through GameManager. A missing permission produces no message.
 */
package com.github.FenriVo.EgoBattle.Command;

import com.github.FenriVo.EgoBattle.EgoBattleMain;
import com.github.FenriVo.EgoBattle.FileManager.KD;
import com.github.FenriVo.EgoBattle.FileManager.LocationManager;
import com.github.FenriVo.EgoBattle.Game.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandEx implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Any sender and any subcommand of this command return true, so Bukkit never prints the
		// usage text, and unknown subcommands are ignored silently.
		if(cmd.getName().equalsIgnoreCase("EgoBattle")){
			if(sender instanceof Player){
				Player p = (Player) sender;
				// No argument behaves like info.
				if(args.length < 1){
					info(p);
				} else if(args[0].equalsIgnoreCase("info")){
					info(p);
				} else if(args[0].equalsIgnoreCase("setAfterGame")){
					setAfterGame(p);
				} else if(args[0].equalsIgnoreCase("setLobby")){
					setLobby(p);
				} else if(args[0].equalsIgnoreCase("join")){
					join(p);
				} else if(args[0].equalsIgnoreCase("leave")){
					leave(p);
				} else if(args[0].equalsIgnoreCase("stats")){
					stats(p, args);
				}
			} else{
				sender.sendMessage(EgoBattleMain.Prefix + "§cThis command is only for players.");
			}
			return true;
		}
		return false;
	}

	/**
	 * Without a name argument the sender sees their own stats; the counts come from KD and read 0
	 * for players with no record.
	 */
	private void stats(Player p, String[] args) {
		if(p.hasPermission("EgoBattle.stats")){
			if(args.length >= 2){
				// The name is matched against online players by exact, case-sensitive name, so
				// offline players cannot be looked up.
				String Name = args[1];
				boolean erfolgreich = false;
				for(Player p2 : Bukkit.getOnlinePlayers()){
					if(p2.getName().equals(Name)){
						erfolgreich = true;
						p.sendMessage(" ");
						p.sendMessage("§3" + p2.getDisplayName() + "s stats:");
						p.sendMessage("§bkills: §1" + KD.getK(p2));
						p.sendMessage("§bdeaths: §1" + KD.getD(p2));
					}
				}
				// Shown only when no online player matched.
				if(!erfolgreich){
					p.sendMessage(EgoBattleMain.Prefix + "§bDieser Spieler ist nicht online.");
				}
			} else{
				p.sendMessage(" ");
				p.sendMessage("§3Your stats:");
				p.sendMessage("§bkills: §1" + KD.getK(p));
				p.sendMessage("§bdeaths: §1" + KD.getD(p));
			}
		}
	}

	/**
	 * Unlike the other handlers, leave checks no permission.
	 */
	private void leave(Player p) {
		GameManager.removePlayer(p);
	}

	private void join(Player p) {
		if(p.hasPermission("EgoBattle.play")){
			GameManager.addPlayer(p);
		}
	}

	private void setAfterGame(Player p) {
		if(p.hasPermission("EgoBattle.setAfterGameLocation")){
			// The player's current position is saved under the key AfterGame; setLobby does the
			// same with the key Lobby.
			LocationManager.setLocation(p.getLocation(), "AfterGame");
			p.sendMessage(EgoBattleMain.Prefix + "§bYou set the location.");
		}
	}

	private void setLobby(Player p) {
		if(p.hasPermission("EgoBattle.setLobbyLocation")){
			LocationManager.setLocation(p.getLocation(), "Lobby");
			p.sendMessage(EgoBattleMain.Prefix + "§bYou set the location.");
		}
	}

	private void info(Player p) {
		if(p.hasPermission("EgoBattle.info")){
			p.sendMessage(" ");
			// The version is read from the plugin's description at run time.
			p.sendMessage("§l§1Ego§bBattle " + Bukkit.getPluginManager().getPlugin("EgoBattle").getDescription().getVersion() + "§r§3 by PixelSmith");
			p.sendMessage("§b/EgoBattle info   §1|   §3shows this help");
			p.sendMessage("§b/EgoBattle setAfterGame   §1|   §3sets the AfterGame location");
			p.sendMessage("§b/EgoBattle setLobby   §1|   §3sets the Lobby location");
			p.sendMessage("§b/EgoBattle join   §1|   §3join the game");
			p.sendMessage("§b/EgoBattle leave   §1|   §3leave the game");
			p.sendMessage("§b/EgoBattle stats [player]   §1|   §3shows the stats of a player");
		}
	}

}
