package com.github.FenriVo.EgoBattle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;

import standin.Host;

/**
 * Enables the plug-in in the stand-in server as the server loads it, in target/test-run; each test
 * class runs in a JVM of its own.
 */
public abstract class ServerTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Writes config.yml from the given lines and Locations.yml with the Lobby at 5 70 5 and
	 * AfterGame at 9 70 9 in "world", then starts the server and enables the plug-in.
	 */
	protected void start(String... config) throws IOException {
		File folder = new File("plugins/EgoBattle");
		folder.mkdirs();
		new File(folder, "Stats.yml").delete();
		Files.write(new File(folder, "config.yml").toPath(), Arrays.asList(config));
		Files.write(new File(folder, "Locations.yml").toPath(), Arrays.asList("Lobby: {world: world, x: 5, y: 70, z: 5}", "AfterGame: {world: world, x: 9, y: 70, z: 9}"));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Host.start();
		Host.load(new File("../classes"));
	}

	/**
	 * Types the console words and returns what they printed.
	 */
	protected String run(String... lines) {
		out.reset();
		for (String line : lines) Host.run(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@After
	public void stop() {
		Host.stop();
	}
}
