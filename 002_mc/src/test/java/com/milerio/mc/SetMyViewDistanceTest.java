package com.milerio.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.bukkit.Server;
import org.junit.Test;

public class SetMyViewDistanceTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Runs console lines on the stand-in server (view distance 10), which loads the plugin by its plugin.yml.
	private int run(String... lines) throws Exception {
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Server server = new Server();
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
			return server.players.get("p").getViewDistance();
		} finally {
			System.setOut(console);
		}
	}

	@Test
	public void commandSetsViewDistance() throws Exception {
		assertEquals(20, run("join p smvd.set", "p smvd 20"));
	}

	@Test
	public void joinSetsViewDistanceFromPermissions() throws Exception {
		assertEquals(12, run("join p smvd.far"));
	}

	@Test
	public void commandRefusals() throws Exception {
		assertEquals(10, run("join p", "p smvd 20"));
		assertTrue(out.toString().endsWith("p: Permission rejected\n"));
		// Output accumulates across both run calls, so only the tail is checked. No argument and
		// abc give the format message twice, then 65, just above 64, gives the range message.
		assertEquals(10, run("join p smvd.set", "p smvd", "p smvd abc", "p smvd 65"));
		assertTrue(out.toString().endsWith("p: Please use the format /smvd [int]\n".repeat(2)
				+ "p: View distance should be an int in range (0, 64]\n"));
	}

	@Test
	public void joinRules() throws Exception {
		// Near, far and extreme together give 15, and a value permission outranks extreme; of
		// value.11 and value.30 the test expects 30.
		assertEquals(15, run("join p smvd.near smvd.far smvd.extreme"));
		assertEquals(11, run("join p smvd.extreme smvd.value.11"));
		assertEquals(30, run("join p smvd.value.11 smvd.value.30"));
		assertEquals(10, run("join p smvd.near"));
	}
}
