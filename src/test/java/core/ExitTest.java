/*
 * Runs the game as a separate JVM with its output logged to a temporary file, focuses its window
 * with xdotool, starts a level with Space, pauses with Escape and presses X. It then checks that
 * the process ends within 20 seconds with exit value 0 and no "device not closed" or "Exception"
 * in the log.
 */
package core;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Exiting: X while paused ends the program, with audio and display cleaned up
 */
public class ExitTest {
	/**
	 * X while paused ends the program cleanly
	 */
	@Test
	public void xWhilePausedExits() throws Exception {
		File log = File.createTempFile("game", ".log");
		// The separate process lets the test read its exit value and log.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "core.Game")
				.redirectErrorStream(true).redirectOutput(log).start();
		xdotool("search", "--sync", "--name", "MinionInvaders", "windowfocus");
		Thread.sleep(2000);
		press("space");
		Thread.sleep(500);
		press("Escape");
		Thread.sleep(500);
		press("x");
		// waitFor returns false on a time-out, so a program that hangs fails here.
		assertTrue(game.waitFor(20, TimeUnit.SECONDS), "the program ends");
		assertEquals(0, game.exitValue());
		String output = new String(java.nio.file.Files.readAllBytes(log.toPath()));
		assertFalse(output.contains("device not closed"), output);
		assertFalse(output.contains("Exception"), output);
	}
}
