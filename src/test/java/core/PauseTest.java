package core;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Pausing with Escape or by losing the focus, and the HUD
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class PauseTest {
	/**
	 * Start the game at level 2
	 */
	@BeforeAll
	public static void startLevelTwo() throws Exception {
		// The tests share this one running level and run in @Order. Each one starts from the state
		// the one before it left.
		start();
		startLevel(2);
	}

	/**
	 * The HUD shows its texts and the ability icons, grey while on cooldown
	 */
	@Test
	@Order(1)
	public void hudShowsIconsAndCooldowns() throws Exception {
		// At the start of the level the power chord is not ready yet but Q is, so one icon is grey
		// and the other coloured.
		assertEquals(0x707070, pixel(243, 576), "power chord not ready: grey");
		assertEquals(0x3fa0ff, pixel(278, 566), "Q ready");
		press("q");
		waitFor(() -> game.isAbilityQOnCooldown(), 3000);
		assertEquals(0x707070, pixel(278, 566), "Q on cooldown: grey");
		assertTrue(textIn(262, 586, 32, 14), "its seconds left are written on it");
		assertTrue(textIn(5, 570, 80, 20), "the level at the bottom left");
		assertTrue(textIn(100, 570, 100, 20), "the hitpoints");
		assertTrue(textIn(415, 570, 150, 20), "the enemies");
		assertTrue(textIn(595, 570, 110, 20), "the deaths");
		assertTrue(textIn(740, 570, 50, 20), "the play time at the right");
	}

	/**
	 * Escape pauses the play time and the background and shows the abilities; Space continues
	 */
	@Test
	@Order(2)
	public void escapePausesAndSpaceContinues() throws Exception {
		Thread.sleep(1100);
		press("Escape");
		// The flag is polled because the game reads the key in its own loop, some time after the
		// press.
		waitFor(() -> (Boolean) get(game, "paused"), 3000);
		String time = game.getTimeString();
		assertEquals("Paused\nPress Space to continue or X to exit", message());
		assertEquals(0x3fa0ff, pixel(26, 166), "the overview's power chord icon");
		assertEquals(0x3fa0ff, pixel(26, 496), "the overview's R icon");
		// backgroundY is read before and after the wait below, so equal values show that it stood
		// still.
		Object background = get(ResourceFactory.get().getGameWindow(), "backgroundY");
		Thread.sleep(1500);
		assertEquals(time, game.getTimeString(), "the play time stops");
		assertEquals(background, get(ResourceFactory.get().getGameWindow(), "backgroundY"), "the background stands still");
		press("space");
		waitFor(() -> !(Boolean) get(game, "paused"), 3000);
		// The time is polled until it moves, and only then is the background compared, so both are
		// checked after play has really resumed.
		waitFor(() -> !game.getTimeString().equals(time), 3000);
		assertNotEquals(background, get(ResourceFactory.get().getGameWindow(), "backgroundY"), "and scrolls again");
	}

	/**
	 * The game pauses when its window loses the focus
	 */
	@Test
	@Order(3)
	public void losingTheFocusPauses() throws Exception {
		// This focuses the X root window, whose id comes from xwininfo, so the game window loses
		// the focus. sh runs it because of the command substitution.
		new ProcessBuilder("sh", "-c", "xdotool windowfocus $(xwininfo -root | awk '/Window id/{print $4}')").start().waitFor();
		waitFor(() -> (Boolean) get(game, "paused"), 3000);
	}
}
