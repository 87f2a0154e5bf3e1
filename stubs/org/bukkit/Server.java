// Bukkit stand-in: the server, its one world and its plugin manager.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Block> blocks = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, yml.get("name")));
		plugin.onEnable();
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	/**
	 * Only prints the item and the location, unlike Bukkit's World.dropItemNaturally, which spawns
	 * an item entity.
	 */
	public void dropItemNaturally(String location, ItemStack item) {
		System.out.println(item + " dropped at " + location);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	private boolean callEvent(BlockEvent event, Block block, Player player) throws Exception {
		event.block = block;
		event.player = player;
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
		return event.cancelled;
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = players.get(words[0]);
		String what = words[1];
		if (what.equals("join")) {
			players.put(words[0], new Player(GameMode.valueOf(words[2]), Arrays.asList(words).subList(3, words.length)));
		} else if (what.matches("place|break|physics")) {
			Block block = getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			if (what.equals("place")) {
				block.setType(Material.LADDER);
				block.setData(Byte.parseByte(words[5]));
				// The ladder is set before the event, and a cancelled place is not undone, unlike
				// Bukkit, which reverts a cancelled placement.
				callEvent(new BlockPlaceEvent(), block, player);
			} else if (!callEvent(what.equals("break") ? new BlockBreakEvent() : new BlockPhysicsEvent(), block, player)) {
				block.setType(Material.AIR);
			}
		} else {
			CommandSender sender = words[0].equals("console") ? permission -> true : player;
			plugin.onCommand(sender, () -> what, what, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}
}
