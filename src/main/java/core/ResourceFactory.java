package core;

import java.util.HashMap;

/**
 * The single place the game gets its window and sprites from
 */
public class ResourceFactory {
	/** The single instance of this class */
	private static final ResourceFactory single = new ResourceFactory();
	/** The window of the game, made on first request */
	private GameWindow window;
	/** The sprites loaded so far, by name */
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();

	/**
	 * @return The single instance of this class
	 */
	public static ResourceFactory get() {
		return single;
	}

	/**
	 * @return The game window, the same one on every call
	 */
	public GameWindow getGameWindow() {
		if (window == null) {
			window = new GameWindow();
		}
		return window;
	}

	/**
	 * Get a sprite, loading it the first time it is asked for
	 * 
	 * @param ref The name of the image under /resources/sprites/
	 * @return The sprite of that name
	 */
	public Sprite getSprite(String ref) {
		if (!sprites.containsKey(ref)) {
			sprites.put(ref, new Sprite(ref));
		}
		return sprites.get(ref);
	}
}
