/*
 * A Bukkit plugin that hands out ladder items named "Siege Ladder" and, when one is placed,
 * extends it upward into a tracked column of ladder blocks. Each column is stored in the ladders
 * map under the block that was placed. Physics updates on tracked blocks are cancelled so the
 * column stays up. Breaking any block in a column removes the whole column and drops a single
 * Siege Ladder item. getKeyByValue finds a column from one of its rungs, and blockBehind finds the
 * block a rung must rest against.
 */
package me.speed.SiegeLadders;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class SiegeLadders extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		final FileConfiguration config = this.getConfig();
		// The defaults (a height of 7) are added and written only when config.yml does not exist
		// yet, so an existing file is left as it is.
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		if (!file.exists()) {
			getLogger().info("Generating config file...");
			config.addDefault("ladder height", 7);
			config.addDefault("configversion (don't change)", 1);
			config.options().copyDefaults(true);
			saveConfig();
			getLogger().info("Config created!");
		}
	}
	

	/**
	 * Maps the placed base block to every block of its column, the base included, so a column can
	 * be found from its base directly or from any rung through getKeyByValue.
	 */
	Map<Block, List<Block>> ladders = new HashMap<Block, List<Block>>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments one item goes to the sender if it is a player, one argument gives one
		// item to the named online player, and two arguments set the stack size.
		if (sender.hasPermission("siegeladders.admin")) {
			if (cmd.getName().equalsIgnoreCase("siegeladders")) {
				if (sender instanceof Player && args.length == 0) {
					ItemStack stack = new ItemStack(Material.LADDER, 1);
					ItemMeta meta = stack.getItemMeta();
					meta.setDisplayName("Siege Ladder");
					stack.setItemMeta(meta);
					((Player) sender).getInventory().addItem(stack);
				}
				else if (args.length == 1) {
					ItemStack stack = new ItemStack(Material.LADDER, 1);
					ItemMeta meta = stack.getItemMeta();
					meta.setDisplayName("Siege Ladder");
					stack.setItemMeta(meta);
					Player targetplayer = getServer().getPlayer(args[0]);
					if (targetplayer != null) {
						targetplayer.getInventory().addItem(stack);
					}
				}
				else if (args.length == 2) {
					ItemStack stack = new ItemStack(Material.LADDER, Integer.parseInt(args[1]));
					ItemMeta meta = stack.getItemMeta();
					meta.setDisplayName("Siege Ladder");
					stack.setItemMeta(meta);
					Player targetplayer = getServer().getPlayer(args[0]);
					if (targetplayer != null) {
						targetplayer.getInventory().addItem(stack);
					}
				}
			}
		}
		return false;
	}
	
	@EventHandler
	public void blockPlace(BlockPlaceEvent e) {
		// The height is read from the config on every placement, so edits take effect once the
		// config is reloaded.
		int height = getConfig().getInt("ladder height");
		Block block = e.getBlockPlaced();
		ItemStack stack = new ItemStack(Material.LADDER, 1);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName("Siege Ladder");
		stack.setItemMeta(meta);
		// The held item counts as a Siege Ladder when it matches a freshly built named stack
		// through isSimilar, which ignores the stack size.
		if (block.getType() == Material.LADDER && e.getPlayer().hasPermission("siegeladders.place") && e.getPlayer().getItemInHand().isSimilar(stack)) {
			List<Block> rungs = new ArrayList<Block>();
			int n = 1;
			// With a height below 2 the placed ladder stays ordinary and is not tracked.
			if (height < 2) {
				return;
			}
			// A solid block directly above stops the column, and the base itself is not tracked
			// either.
			if (block.getRelative(0, n, 0).getType() != Material.AIR && (block.getRelative(0, n, 0).getType() != Material.LADDER)) {
				return;
			}
			else {
				rungs.add(block);
			}
			// Example: with height 7 and the base at y=64, rungs fill y=65 to y=70 (n from 1 to 6)
			// while each spot is air or ladder, is not a tracked base, and has a non-air block
			// behind it.
			if (n < height && (block.getRelative(0, n, 0).getType() == Material.AIR || block.getRelative(0, n, 0).getType() == Material.LADDER) && !ladders.containsKey(block.getRelative(0, n, 0))
					&& blockBehind(block).getRelative(0, n, 0).getType() != Material.AIR) {
				do {	
					Block newblock = block.getRelative(0, n, 0);
					newblock.setType(Material.LADDER);
					// Copies the base's facing data so every rung faces the same way and stays
					// against the same wall.
					newblock.setData(block.getData());
					rungs.add(newblock);
					n++;
				} while (n < height && (block.getRelative(0, n, 0).getType() == Material.AIR || block.getRelative(0, n, 0).getType() == Material.LADDER)
						&& !ladders.containsKey(block.getRelative(0, n, 0))
						&& blockBehind(block).getRelative(0, n, 0).getType() != Material.AIR);
			}
			// The base is recorded even when no rung was added.
			ladders.put(block, rungs);
		}
	}
	
	@EventHandler
	public void onBlockPhysics(BlockPhysicsEvent e) {
		Block block = e.getBlock();
		if (block.getType() == Material.LADDER) {
			// getKeyByValue returns null for an untracked block, and a HashMap holds no null key
			// here, so only a base or a rung has its update cancelled.
			if (ladders.containsKey(getKeyByValue(ladders, block)) || ladders.containsKey(block)) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void blockBreak(BlockBreakEvent e) {
		Block block = e.getBlock();
		if (ladders.containsKey(getKeyByValue(ladders, block)) || ladders.containsKey(block)) {
			e.setCancelled(true);
			ItemStack stack = new ItemStack(Material.LADDER, 1);
			ItemMeta meta = stack.getItemMeta();
			meta.setDisplayName("Siege Ladder");
			stack.setItemMeta(meta);
			// The event is cancelled, so the block is cleared by hand, and one item drops whatever
			// the column's length.
			block.setType(Material.AIR);
			if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
				block.getWorld().dropItemNaturally(block.getLocation(), stack);
			}
			if (ladders.containsKey(block)) {
				List<Block> rungs = ladders.get(block);
				for (Block b : rungs) {
					b.setType(Material.AIR);
				}
				rungs.clear();
				ladders.remove(block);
			}
			else {
				Block key = getKeyByValue(ladders, block);
				List<Block> rungs = ladders.get(key);
				rungs.add(key);
				for (Block b : rungs) {
					b.setType(Material.AIR);
				}
				rungs.clear();
				ladders.remove(key);
			}
		}
	}
	
	/**
	 * Scans every column and returns the key of the first list that contains the block, or null
	 * when there is none.
	 */
	Block getKeyByValue(Map<Block, List<Block>> map, Block value) {
		for (Map.Entry<Block, List<Block>> entry : map.entrySet()) {
			List<Block> values = entry.getValue();
			if (values.contains(value)) {
				return entry.getKey();
			}
		}
		return null;
	}
	
	// Block the ladder is attached to, derived from its facing data value
	Block blockBehind(Block block) {
		// Only data values 2 to 5 give a face; any other value gives null.
		switch(block.getData()) {
		case 5:
			return block.getRelative(BlockFace.WEST);
		case 4:
			return block.getRelative(BlockFace.EAST);
		case 3:
			return block.getRelative(BlockFace.NORTH);
		case 2:
			return block.getRelative(BlockFace.SOUTH);
		default:
			return null;
		}
	}
}
