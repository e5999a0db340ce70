package core;

import java.awt.Rectangle;

/**
 * An entity is anything in the game that has a sprite, a location and a
 * speed, and may collide with other entities
 */
public abstract class Entity {
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The current horizontal speed of this entity (pixels/sec) */
	protected double dx;
	/** The current vertical speed of this entity (pixels/sec) */
	protected double dy;
	/** The sprite that represents this entity */
	protected Sprite sprite;

	/**
	 * Construct an entity based on a sprite image and a location
	 * 
	 * @param ref The reference to the image to be displayed for this entity
	 * @param x The initial x location of this entity
	 * @param y The initial y location of this entity
	 */
	public Entity(String ref, int x, int y) {
		this.sprite = ResourceFactory.get().getSprite(ref);
		this.x = x;
		this.y = y;
	}

	/**
	 * Request that this entity move itself based on a certain amount of time passing
	 * 
	 * @param delta The amount of time that has passed in milliseconds
	 */
	public void move(long delta) {
		x += (delta * dx) / 1000;
		y += (delta * dy) / 1000;
	}

	/**
	 * Do the logic associated with this entity; by default there is none
	 */
	public void doLogic() {
	}

	/**
	 * Draw this entity at its location
	 */
	public void draw() {
		sprite.draw((int) x, (int) y);
	}

	/**
	 * Check if this entity collides with another, that is if their sprites' rectangles meet
	 * 
	 * @param other The other entity to check collision against
	 * @return True if the entities collide with each other
	 */
	public boolean collidesWith(Entity other) {
		return new Rectangle(getX(), getY(), getW(), getH()).intersects(new Rectangle(other.getX(), other.getY(), other.getW(), other.getH()));
	}

	/**
	 * Notification that this entity collided with another
	 * 
	 * @param other The entity with which this entity collided
	 */
	public abstract void collidedWith(Entity other);

	/**
	 * Set the horizontal speed of this entity
	 * 
	 * @param dx The horizontal speed of this entity (pixels/sec)
	 */
	public void setHorizontalMovement(double dx) {
		this.dx = dx;
	}

	/**
	 * Replace the sprite of this entity
	 * 
	 * @param ref The reference to the image to be displayed for this entity
	 */
	public void setSprite(String ref) {
		sprite = ResourceFactory.get().getSprite(ref);
	}

	/**
	 * @return The x location of this entity
	 */
	public int getX() {
		return (int) x;
	}

	/**
	 * @return The y location of this entity
	 */
	public int getY() {
		return (int) y;
	}

	/**
	 * @return The width of this entity's sprite
	 */
	public int getW() {
		return sprite.getWidth();
	}

	/**
	 * @return The height of this entity's sprite
	 */
	public int getH() {
		return sprite.getHeight();
	}
}
