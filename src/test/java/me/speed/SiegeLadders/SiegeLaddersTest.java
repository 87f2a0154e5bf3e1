package me.speed.SiegeLadders;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.bukkit.Server;
import org.junit.Test;

public class SiegeLaddersTest {
	Server server;

	void start(String... lines) throws Exception {
		server = new Server(new File("target/plugins"));
		for (String line : lines) {
			server.run(line);
		}
	}

	/**
	 * Spells the column from y from to y to, one initial per block, so ladders at 64 to 66 under
	 * air give LLLA.
	 */
	String types(int from, int to) {
		String types = "";
		for (int y = from; y <= to; y++) {
			types += server.getBlockAt(0, y, 0).getType().name().charAt(0);
		}
		return types;
	}

	@Test
	public void siegeLadderClimbsStaysAndBreaksWhole() throws Exception {
		start("Steve join SURVIVAL siegeladders.place", "console siegeladders Steve 2", "Steve place 0 64 0 4",
				"console physics 0 66 0");
		assertEquals("LLLLLLLA", types(64, 71));
		server.run("Steve break 0 66 0");
		assertEquals("AAAAAAA", types(64, 70));
	}

	@Test
	public void siegeLadderStopsWhereTheWallEndsAndPlainLadderFalls() throws Exception {
		start("Steve join SURVIVAL siegeladders.place", "console siegeladders Steve", "Steve break 1 67 0",
				"Steve place 0 64 0 4", "Alex join SURVIVAL siegeladders.place", "Alex place 0 60 0 4",
				"console physics 0 60 0");
		assertEquals("LLLA", types(64, 67));
		assertEquals("AA", types(60, 61));
	}
}
