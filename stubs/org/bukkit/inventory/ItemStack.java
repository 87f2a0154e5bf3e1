// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	final int amount;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean isSimilar(ItemStack other) {
		// Only type and display name are compared; Bukkit compares all meta.
		return type == other.type && Objects.equals(meta.displayName, other.meta.displayName);
	}

	public String toString() {
		return amount + " " + type + " " + meta.displayName;
	}
}
