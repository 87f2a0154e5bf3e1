// Bukkit stand-in.
package org.bukkit.block;

/**
 * Only the four horizontal faces exist here; Bukkit's enum also has UP, DOWN and more.
 */
public enum BlockFace {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	final int x, z;

	BlockFace(int x, int z) {
		this.x = x;
		this.z = z;
	}
}
