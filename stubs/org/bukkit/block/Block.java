// Bukkit stand-in: a block of the stand-in server's one world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;

public class Block {
	final Server server;
	final int x, y, z;
	Material type;
	byte data;

	public Block(Server server, int x, int y, int z) {
		this.server = server;
		this.x = x;
		this.y = y;
		this.z = z;
		// Blocks at x 1 start as stone and all others as air; no world is loaded.
		type = x == 1 ? Material.STONE : Material.AIR;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		System.out.println(getLocation() + " " + type);
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return server.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.x, 0, face.z);
	}

	public Server getWorld() {
		return server;
	}

	public String getLocation() {
		return x + " " + y + " " + z;
	}
}
