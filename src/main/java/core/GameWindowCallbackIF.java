package core;

/**
 * The callback used by the window in case it initiates some cross window
 * event (typically close).
 */
public interface GameWindowCallbackIF {
	/**
	 * Notification that the game window has finished initialising.
	 */
	void initialise();

	/**
	 * Notification that the game window has finished rendering.
	 */
	void frameRendering();

	/**
	 * Requests the main loop of the game to stop.
	 */
	void windowClosed();
}
