package core;

import java.io.IOException;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;

/**
 * An image drawn as a textured quad, loaded from the sprites on the classpath
 */
public class Sprite {
	/** The texture that holds the image */
	private Texture texture;

	/**
	 * Load a sprite; the display must have been created
	 * 
	 * @param ref The name of the image under /resources/sprites/ (e.g. "sona.png")
	 */
	public Sprite(String ref) {
		try {
			texture = TextureLoader.getTexture(ref.substring(ref.lastIndexOf('.') + 1).toUpperCase(), getClass().getResourceAsStream("/resources/sprites/" + ref));
		} catch (IOException e) {
			throw new RuntimeException("Unable to load sprite " + ref, e);
		}
	}

	/**
	 * @return The width of the image in pixels
	 */
	public int getWidth() {
		return texture.getImageWidth();
	}

	/**
	 * @return The height of the image in pixels
	 */
	public int getHeight() {
		return texture.getImageHeight();
	}

	/**
	 * Draw the sprite with its top left corner at the given location
	 * 
	 * @param x The x location of the sprite
	 * @param y The y location of the sprite
	 */
	public void draw(int x, int y) {
		texture.bind();
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, texture.getHeight());
		GL11.glVertex2f(x, y + getHeight());
		GL11.glTexCoord2f(texture.getWidth(), texture.getHeight());
		GL11.glVertex2f(x + getWidth(), y + getHeight());
		GL11.glTexCoord2f(texture.getWidth(), 0);
		GL11.glVertex2f(x + getWidth(), y);
		GL11.glEnd();
	}
}
