// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	final GameMode mode;
	final List<String> permissions;
	final PlayerInventory inventory = new PlayerInventory();

	public Player(GameMode mode, List<String> permissions) {
		this.mode = mode;
		this.permissions = permissions;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public GameMode getGameMode() {
		return mode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// The first stored stack counts as held, unlike Bukkit's selected hotbar slot.
		return inventory.isEmpty() ? new ItemStack(Material.AIR, 0) : inventory.get(0);
	}
}
