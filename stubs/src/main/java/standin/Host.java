// Stand-in for the Minecraft server itself: loads plugins/*.jar and does the host's part from console words.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.scheduler.BukkitScheduler;

public class Host {

	public static final Server server = new Server();
	public static final BukkitScheduler scheduler = new BukkitScheduler();
	public static final Map<String, World> worlds = new LinkedHashMap<>();
	/** Every player that ever logged in, by name; a quitting player keeps its place here. */
	public static final Map<String, Player> players = new HashMap<>();
	public static final List<Player> online = new ArrayList<>();
	public static final Set<String> ops = new HashSet<>();
	public static final Map<String, Plugin> plugins = new LinkedHashMap<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	/** Each permission's default in plugin.yml: true, or "op". */
	public static final Map<String, Object> permissions = new HashMap<>();
	public static final TreeMap<Integer, Task> tasks = new TreeMap<>();
	private static final CommandSender CONSOLE = message -> System.out.println("[Console] " + message);
	private static long clock;
	private static int lastTaskId;

	public static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) run(line);
		stop();
	}

	/** Makes the main world "world", then loads and enables each jar in plugins/. */
	public static void start() throws IOException {
		worlds.put("world", new WorldCreator("world").createWorld());
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) for (File jar : jars) load(jar);
	}

	/** Loads a plug-in, from a jar or a folder of classes, through its plugin.yml and enables it. */
	public static Plugin load(File jar) throws IOException {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Host.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (String name : description.getCommands().keySet()) commands.put(name.toLowerCase(), new PluginCommand(name));
		description.getPermissions().forEach((name, settings) -> permissions.put(name, settings.get("default")));
		Plugin plugin;
		try {
			plugin = (Plugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("cannot make " + description.getMain(), e);
		}
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Disables the plug-ins and forgets what the server held, but the players known by name. */
	public static void stop() {
		for (Plugin plugin : plugins.values()) plugin.onDisable();
		HandlerList.unregisterAll();
		plugins.clear();
		commands.clear();
		permissions.clear();
		tasks.clear();
		online.clear();
		worlds.clear();
	}

	public static int schedule(Runnable runnable, long delay, long period) {
		tasks.put(++lastTaskId, new Task(runnable, clock + Math.max(1, delay), period));
		return lastTaskId;
	}

	/** Lets ticks pass, 20 a second, running the tasks that fall due. */
	static void tick(long ticks) {
		// Ticks pass only when the tick word asks for them, not on a running clock as on a real
		// server.
		for (long end = clock + ticks; clock < end;) {
			clock++;
			for (Integer id : new ArrayList<>(tasks.keySet())) {
				Task task = tasks.get(id);
				if (task == null || task.due > clock) continue;
				if (task.period > 0) task.due += task.period;
				else tasks.remove(id);
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Does one console word; see the README. */
	public static void run(String line) {
		String[] a = line.trim().split("\\s+");
		Player p = players.get(a.length > 1 ? a[1] : "");
		try {
			switch (a[0]) {
			case "login":
				if (p == null) players.put(a[1], p = new Player(a[1], worlds.get("world").getSpawnLocation()));
				online.add(p);
				call(new PlayerJoinEvent(p));
				break;
			case "quit":
				p.kickPlayer(null);
				break;
			case "op":
				ops.add(a[1]);
				break;
			case "tick":
				tick(Long.parseLong(a[1]));
				break;
			case "goto":
				p.teleport(new Location(p.getLocation().getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				break;
			case "damage":
				// Only reports the result: the player's health is not lowered, as a real server
				// would do.
				EntityDamageEvent damage = call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(a[2]), Double.parseDouble(a[3])));
				System.out.println(damage.isCancelled() ? "damage cancelled" : "damage " + damage.getDamage());
				break;
			case "hunger":
				FoodLevelChangeEvent hunger = call(new FoodLevelChangeEvent(p, Integer.parseInt(a[2])));
				// Applied even if a listener cancelled the event, while a real server keeps the
				// old level then.
				p.setFoodLevel(hunger.getFoodLevel());
				System.out.println("food " + hunger.getFoodLevel());
				break;
			case "kill":
				p.killer = a.length > 2 ? players.get(a[2]) : null;
				p.setHealth(0);
				PlayerDeathEvent death = call(new PlayerDeathEvent(p, a[1] + " died"));
				if (death.getDeathMessage() != null) System.out.println(death.getDeathMessage());
				break;
			case "respawn":
				PlayerRespawnEvent respawn = call(new PlayerRespawnEvent(p, p.getLocation().getWorld().getSpawnLocation()));
				p.setHealth(20);
				p.teleport(respawn.getRespawnLocation());
				break;
			case "portal":
				// Passing the event moves nobody, while a real server sends the player through the
				// portal.
				PlayerPortalEvent portal = call(new PlayerPortalEvent(p, TeleportCause.valueOf(a[2])));
				System.out.println(portal.isCancelled() ? "portal cancelled" : "portal passed");
				break;
			case "status":
				System.out.println(p);
				break;
			case "world":
				System.out.println(worlds.get(a[1]));
				break;
			case "block":
				World w = worlds.get(a[1]);
				int x = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]), y = w.getHighestBlockYAt(x, z) - 1;
				System.out.println(w.getType(x, y, z) + " at " + x + " " + y + " " + z + " in " + w.getBiome(x, z));
				break;
			default:
				if (a[0].startsWith("/")) {
					command(CONSOLE, line.trim().substring(1));
				} else if (a.length > 1 && a[1].startsWith("/") && players.containsKey(a[0])) {
					PlayerCommandPreprocessEvent e = call(new PlayerCommandPreprocessEvent(players.get(a[0]), line.trim().substring(a[0].length()).trim()));
					if (!e.isCancelled()) command(e.getPlayer(), e.getMessage().substring(1));
				} else {
					System.out.println("Unknown word: " + line);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private static <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static void command(CommandSender sender, String text) {
		String[] words = text.split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
