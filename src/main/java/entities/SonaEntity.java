package entities;

import core.Entity;
import core.Game;

/**
 * An entity to represent the player
 */
public class SonaEntity extends Entity {

	/** The game in which the ship exists */
	private Game game;

	/**
	 * Create a new entity to represent the player
	 * 
	 * @param game The game in which the player is being created
	 * @param ref The reference to the sprite to show for the player
	 * @param x The initial x location of the player's ship
	 * @param y The initial y location of the player's ship
	 */
	public SonaEntity(Game game, String ref, int x, int y) {
		super(ref, x, y);

		this.game = game;
	}

	/**
	 * Request that the player's ship move itself based on an elapsed amount of
	 * time
	 * 
	 * @param delta The time that has elapsed since last move (ms)
	 */
	@Override
	public void move(long delta) {
		// Movement is skipped only when heading further past an edge, so the player can always
		// move back inward from either side.
		if ((dx < 0) && (x <= 0)){ return;}
		else if ((dx > 0) && (x >= (game.getDimension().getWidth()-this.getW()))){ return;}
		super.move(delta);
	}

	/**
	 * Notification that the player's ship has collided with something
	 * 
	 * @param other The entity with which the ship has collided
	 */
	@Override
	public void collidedWith(Entity other) {
		// Touching any enemy entity calls notifyDeath instead of applying damage.
		if(other instanceof EnemyEntityIF) 
			game.notifyDeath();

}
}
