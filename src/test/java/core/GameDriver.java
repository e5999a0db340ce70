package core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.Display;

/**
 * Test helper: runs the real game in this JVM under Xvfb, reads and sets its fields, and plays it with xdotool key presses
 */
public class GameDriver {
	/** The running game */
	public static Game game;

	/**
	 * Start the game on a daemon thread and focus its window
	 * 
	 * @return The running game, on its title screen
	 */
	public static Game start() throws Exception {
		Thread thread = new Thread(() -> Game.main(new String[0]));
		// A daemon thread lets the test JVM end while the game loop is still running.
		thread.setDaemon(true);
		thread.start();
		waitFor(Display::isCreated, 30000);
		// The window's callback field is only set some time after the display exists, so it is
		// polled before it is read.
		waitFor(() -> get(ResourceFactory.get().getGameWindow(), "callback") != null, 30000);
		game = (Game) get(ResourceFactory.get().getGameWindow(), "callback");
		waitFor(() -> get(game, "sona") != null, 30000);
		xdotool("search", "--sync", "--name", "MinionInvaders", "windowfocus");
		waitFor(Display::isActive, 10000);
		return game;
	}

	/**
	 * Begin a level from the title screen, or the retry or pause screen
	 * 
	 * @param level The level to begin at
	 */
	public static void startLevel(int level) throws Exception {
		set(game, "level", level);
		spaceStartsLevel();
	}

	/**
	 * Press Space on the title, win or retry screen, and wait until the level has started
	 */
	public static void spaceStartsLevel() throws Exception {
		// Read before the key press: only a changed start time proves that this press began a
		// level.
		long levelStartTime = game.getLevelStartTime();
		press("space");
		waitFor(() -> game.getLevelStartTime() != levelStartTime, 5000);
	}

	/**
	 * Run an action on the game's thread, in its logic loop (the game must be running, not waiting for a key)
	 * 
	 * @param action The action
	 * @return What the action returns
	 */
	public static <T> T onGameThread(Callable<T> action) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		// The entity sits off screen at -200,-200 and is run by the game's own logic loop. It
		// removes itself before running the action, so the action runs once.
		game.addEntity(new Entity("sona.png", -200, -200) {
			@Override
			public void doLogic() {
				game.removeEntity(this);
				try {
					result.complete(action.call());
				} catch (Throwable e) {
					result.completeExceptionally(e);
				}
			}

			// Collisions are ignored so that the helper entity affects nothing in play.
			@Override
			public void collidedWith(Entity other) {
			}
		});
		// If the game is waiting for a key, doLogic never runs and this ends in a TimeoutException
		// after 10 s.
		return result.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Hold a key down for a while, long enough for the game to see it
	 * 
	 * @param key The xdotool name of the key
	 * @param ms How long to hold it
	 */
	public static void hold(String key, long ms) throws Exception {
		xdotool("keydown", key);
		Thread.sleep(ms);
		xdotool("keyup", key);
		Thread.sleep(100);
	}

	/**
	 * Press a key once
	 * 
	 * @param key The xdotool name of the key
	 */
	public static void press(String key) throws Exception {
		hold(key, 200);
	}

	/**
	 * Run xdotool and wait for it
	 * 
	 * @param args Its arguments
	 */
	public static void xdotool(String... args) throws Exception {
		List<String> command = new ArrayList<String>(List.of("xdotool"));
		command.addAll(List.of(args));
		// Each call waits for xdotool to finish, so key events are sent in the order of the calls.
		new ProcessBuilder(command).inheritIO().start().waitFor();
	}

	/**
	 * Wait until a condition holds, and fail if it does not in time
	 * 
	 * @param condition The condition
	 * @param ms The time-out
	 */
	public static void waitFor(BooleanSupplier condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			// The condition is checked before the time, so a condition that already holds passes
			// even with a time-out of 0.
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(20);
		}
	}

	/**
	 * Read a field, private ones and those of superclasses too
	 * 
	 * @param target The object holding the field
	 * @param name The name of the field
	 * @return Its value
	 */
	public static Object get(Object target, String name) {
		try {
			return field(target.getClass(), name).get(target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Set a field, private ones and those of superclasses too
	 * 
	 * @param target The object holding the field
	 * @param name The name of the field
	 * @param value Its new value
	 */
	public static void set(Object target, String name, Object value) throws Exception {
		field(target.getClass(), name).set(target, value);
	}

	/**
	 * Find a field in a class or its superclasses
	 */
	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			// At the top of the hierarchy the first NoSuchFieldException is rethrown, naming the
			// field that was asked for.
			if (type.getSuperclass() == null)
				throw e;
			return field(type.getSuperclass(), name);
		}
	}

	/**
	 * @return The text the game shows in the centre of the screen
	 */
	public static String message() {
		try {
			// message is a nested class of Game and text is a static field, so it is read with a
			// null target.
			Field text = Class.forName("core.Game$message").getField("text");
			text.setAccessible(true);
			return (String) text.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param type The kind of entity
	 * @return The entities of that kind that are in the game now
	 */
	public static <T> List<T> entities(Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The loop runs over an array copy, not over the list that the game thread keeps changing.
		for (Object entity : ((ArrayList<?>) get(game, "entities")).toArray()) {
			if (type.isInstance(entity))
				found.add(type.cast(entity));
		}
		return found;
	}

	/**
	 * @return A screenshot of the game's window
	 */
	public static BufferedImage screenshot() throws Exception {
		Process id = new ProcessBuilder("xdotool", "search", "--name", "MinionInvaders").start();
		// xdotool prints the window id followed by a newline, which trim removes.
		String window = new String(id.getInputStream().readAllBytes()).trim();
		// ImageMagick's import writes the window as PNG to standard output, and ImageIO decodes
		// it.
		return ImageIO.read(new ProcessBuilder("import", "-window", window, "png:-").start().getInputStream());
	}

	/**
	 * @param x The x location in the window
	 * @param y The y location in the window
	 * @return The colour shown there, as 0xRRGGBB
	 */
	public static int pixel(int x, int y) throws Exception {
		// The mask drops the alpha byte. For example, 0xff3fa0ff gives 0x3fa0ff.
		return screenshot().getRGB(x, y) & 0xffffff;
	}

	/**
	 * @return True if the rectangle of the window holds white text
	 */
	public static boolean textIn(int x, int y, int w, int h) throws Exception {
		BufferedImage shot = screenshot();
		for (int i = x; i < x + w; i++) {
			for (int j = y; j < y + h; j++) {
				// Only pure white counts as text, so tinted pixels in the rectangle are not taken
				// for it.
				if ((shot.getRGB(i, j) & 0xffffff) == 0xffffff)
					return true;
			}
		}
		return false;
	}
}
