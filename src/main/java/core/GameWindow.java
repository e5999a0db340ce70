package core;

import java.awt.Font;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.PNGImageData;

/**
 * The LWJGL window of the game: it runs the main loop, reads the keyboard,
 * draws texts and the scrolling background behind everything else
 */
public class GameWindow {
	/** The font of the HUD and the tutorial texts */
	public static final int FONT_MAIN = 0;
	/** The font of the ability texts */
	public static final int FONT_SMALL = 1;
	/** The font of the messages and the story */
	public static final int FONT_MENUE = 2;
	/** The font of the title */
	public static final int FONT_TITLE = 3;
	/** The speed at which the background scrolls down (pixels/sec) */
	private static final double BACKGROUND_SPEED = 30;
	/** The callback told of the window's events */
	private GameWindowCallbackIF callback;
	/** The width of the display */
	private int width;
	/** The height of the display */
	private int height;
	/** The frame rate the loop is synchronised to */
	private int framerate;
	/** True once the loop has to end */
	private boolean gameOver = false;
	/** True while the background is held still */
	private boolean paused = false;
	/** The fonts, by their FONT_ number */
	private TrueTypeFont[] fonts;
	/** The background image */
	private Sprite background;
	/** How far the background has scrolled down */
	private double backgroundY = 0;

	/**
	 * Set the size of the display
	 * 
	 * @param width The width of the display
	 * @param height The height of the display
	 */
	public void setResolution(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Set the callback that is told when the window is ready, renders a frame and is closed
	 * 
	 * @param callback The callback
	 */
	public void setGameWindowCallback(GameWindowCallbackIF callback) {
		this.callback = callback;
	}

	/**
	 * Give the window its icons
	 * 
	 * @param refs The classpath paths of square PNG icons in several sizes
	 */
	public void setIcons(String[] refs) {
		ByteBuffer[] icons = new ByteBuffer[refs.length];
		try {
			for (int i = 0; i < refs.length; i++) {
				icons[i] = new PNGImageData().loadImage(getClass().getResourceAsStream(refs[i]), false, true, null);
			}
		} catch (IOException e) {
			throw new RuntimeException("Unable to load the icons", e);
		}
		Display.setIcon(icons);
	}

	/**
	 * @param title The title of the window
	 */
	public void setTitle(String title) {
		Display.setTitle(title);
	}

	/**
	 * @param framerate The number of frames per second the loop runs at most
	 */
	public void setFramerate(int framerate) {
		this.framerate = framerate;
	}

	/**
	 * @param vsync True if the display waits for the vertical sync
	 */
	public void setVsync(boolean vsync) {
		Display.setVSyncEnabled(vsync);
	}

	/**
	 * @param gameOver True to end the loop after this frame
	 */
	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

	/**
	 * @param paused True to hold the background still
	 */
	public void gamePaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Create the display, then render frames until the game is over or the window is closed
	 */
	public void startRendering() {
		try {
			Display.setDisplayMode(new DisplayMode(width, height));
			Display.create();
		} catch (LWJGLException e) {
			throw new RuntimeException("Unable to create the display", e);
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, height, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		fonts = new TrueTypeFont[] { new TrueTypeFont(new Font("SansSerif", Font.BOLD, 16), true),
				new TrueTypeFont(new Font("SansSerif", Font.PLAIN, 10), true),
				new TrueTypeFont(new Font("SansSerif", Font.BOLD, 20), true),
				new TrueTypeFont(new Font("SansSerif", Font.BOLD, 40), true) };
		background = ResourceFactory.get().getSprite("background.png");
		callback.initialise();
		long lastFrameTime = Game.getSystemTime();
		while (!gameOver && !Display.isCloseRequested()) {
			long now = Game.getSystemTime();
			if (!paused) {
				backgroundY = (backgroundY + (now - lastFrameTime) * BACKGROUND_SPEED / 1000) % height;
			}
			lastFrameTime = now;
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
			background.draw(0, (int) backgroundY);
			background.draw(0, (int) backgroundY - height);
			callback.frameRendering();
			Display.update();
			Display.sync(framerate);
		}
		callback.windowClosed();
	}

	/**
	 * @param key The LWJGL key code (Keyboard.KEY_...)
	 * @return True if the key is held down
	 */
	public boolean isKeyPressed(int key) {
		return Keyboard.isKeyDown(key);
	}

	/**
	 * @return True once the display has been created
	 */
	public boolean displayReady() {
		return Display.isCreated();
	}

	/**
	 * Draw a left-aligned text
	 * 
	 * @param font The font, one of the FONT_ numbers
	 * @param x The x location of the text
	 * @param y The y location of the text's first line
	 * @param text The text, its lines separated by \n
	 */
	public void drawText(int font, int x, int y, String text) {
		drawText(font, x, y, text, 1);
	}

	/**
	 * Draw a text
	 * 
	 * @param font The font, one of the FONT_ numbers
	 * @param x The x location of the text
	 * @param y The y location of the text's first line
	 * @param text The text, its lines separated by \n
	 * @param align 2 to centre each line on x, 3 to end each line at x, any other to start it at x
	 */
	public void drawText(int font, int x, int y, String text, int align) {
		String[] lines = text.split("\n", -1);
		for (int i = 0; i < lines.length; i++) {
			int lineWidth = fonts[font].getWidth(lines[i]);
			int lineX = (align == 2) ? x - lineWidth / 2 : (align == 3) ? x - lineWidth : x;
			fonts[font].drawString(lineX, y + i * fonts[font].getLineHeight(), lines[i], Color.white);
		}
	}

	/**
	 * Destroy the display
	 */
	public void cleanUp() {
		Display.destroy();
	}
}
