// Stand-in for the Minecraft server: loads plugin jars by their plugin.yml and takes console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.valnolio.factionsframework.FactionsFramework;
import me.valnolio.factionsframework.command.FactionsCommandManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final Set<Plugin> enabled = new HashSet<Plugin>();
	public final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long tick = 0;
	private boolean stopped = false;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) { out.println(plain(message)); }
		public String getName() { return "CONSOLE"; }
		public boolean isOp() { return true; }
		public boolean hasPermission(String name) { return true; }
	};

	public ConsoleServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	// java -jar stand-in.jar [--without-factionsplus] PLUGIN.jar...
	public static void main(String[] args) throws Exception {
		List<File> jars = new ArrayList<File>();
		for (String arg : args) {
			if (!arg.equals("--without-factionsplus")) { jars.add(new File(arg)); }
		}
		ConsoleServer server = new ConsoleServer(new File("."), System.out);
		server.start(!Arrays.asList(args).contains("--without-factionsplus"), jars);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	// Like a real server: FactionsPlus first, then each plugin by its plugin.yml; then no new enchantments.
	public void start(boolean withFactionsPlus, List<File> jars) throws Exception {
		if (withFactionsPlus) {
			enable(new FactionsFramework(), new PluginDescriptionFile("FactionsPlus", "stand-in", FactionsFramework.class.getName()));
		}
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<String, Object> yml;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			// Only name, version and main are read, so depend and softdepend don't change the load
			// order as they would on Bukkit.
			PluginDescriptionFile description = new PluginDescriptionFile("" + yml.get("name"), "" + yml.get("version"), "" + yml.get("main"));
			enable((JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance(), description);
		}
		Enchantment.stopAcceptingRegistrations();
	}

	// A plugin counts as enabled from just before its onEnable, so it can disable itself from there.
	private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugins.put(description.getName(), plugin);
		out.println("Enabling " + description.getName() + " v" + description.getVersion());
		enabled.add(plugin);
		plugin.onEnable();
	}

	// Runs one console line.
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "join":
				StandInPlayer joined = new StandInPlayer(words[1], out);
				players.put(words[1], joined);
				callEvent(new PlayerJoinEvent(joined));
				break;
			case "op":
				players.get(words[1]).op = true;
				break;
			case "perm":
				players.get(words[1]).permissions.add(words[2]);
				break;
			case "place":
				final Material type = Material.valueOf(words[2]);
				final Location location = location(words[3], words[4]);
				callEvent(new BlockPlaceEvent(new Block() {
					public Material getType() { return type; }
					public Location getLocation() { return location; }
				}, players.get(words[1])));
				break;
			case "portal":
				callEvent(new PlayerTeleportEvent(players.get(words[1]), location(words[2], words[3]), PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
				break;
			case "kill":
				StandInPlayer victim = players.get(words[2]);
				victim.killer = players.get(words[1]);
				callEvent(new PlayerDeathEvent(victim));
				break;
			case "tick":
				for (int i = Integer.parseInt(words[1]); i > 0; i--) { tick(); }
				break;
			case "stop":
				stop();
				break;
			default:
				CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
				if (words.length > 1 && words[1].equals("f") && isPluginEnabled("FactionsPlus")) {
					FactionsCommandManager.get().execute(sender, Arrays.copyOfRange(words, 2, words.length));
				} else {
					sender.sendMessage("Unknown command.");
				}
		}
		for (StandInPlayer player : players.values()) { player.showOpened(); }
	}

	private static Location location(String x, String z) {
		return new Location(Double.parseDouble(x), 64, Double.parseDouble(z));
	}

	private void tick() {
		tick++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
			if (task.getValue() <= tick) {
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}

	// Disables every plugin, the last loaded first.
	public void stop() {
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>(plugins.values());
		Collections.reverse(loaded);
		for (JavaPlugin plugin : loaded) { disablePlugin(plugin); }
		stopped = true;
	}

	static String plain(String message) {
		return message.replaceAll("\u00a7.", "");
	}

	public PluginManager getPluginManager() { return this; }

	public ConsoleCommandSender getConsoleSender() { return console; }

	public String getVersion() { return "stand-in (MC: 1.12.2)"; }

	public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

	public BukkitScheduler getScheduler() { return this; }

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new ChestInventory(size, title);
	}

	/**
	 * The returned id is the pending-task count, not a unique id as in Bukkit, and scheduling the
	 * same Runnable again replaces its earlier run.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
		return tasks.size();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count here; Bukkit also registers the listener class's own
		// non-public handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				HandlerList.ALL.add(new RegisteredListener(plugin, listener, method));
			}
		}
	}

	// Hands the event to every handler that takes it; one that throws is reported and the rest still run.
	public void callEvent(Event event) {
		// Handlers run in registration order, matched by parameter type; Bukkit orders them by
		// priority.
		for (RegisteredListener handler : new ArrayList<RegisteredListener>(HandlerList.ALL)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) { continue; }
			try {
				handler.method.invoke(handler.listener, event);
			} catch (Exception e) {
				out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getDescription().getName());
				(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(out);
			}
		}
	}

	public boolean isPluginEnabled(String name) { return enabled.contains(plugins.get(name)); }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	/**
	 * Unlike Bukkit, the plugin's listeners and scheduled tasks stay registered after this.
	 */
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			out.println("Disabling " + plugin.getDescription().getName());
			((JavaPlugin) plugin).onDisable();
		}
	}
}
