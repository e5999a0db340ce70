package entities;

import core.Entity;
import core.Game;

/**
 * An ability Q shot fired by the player.
 */
public class AbilityQEntity extends Entity {
	private double moveSpeed = -300;
	private Game game;
	private boolean used = false;

	/**
	 * Create a new ability shot from Sona.
	 * 
	 * @param game
	 *            The game in which the ability has been fired.
	 * @param x
	 *            The initial x location of the ability.
	 * @param y
	 *            The initial y location of the ability.
	 */
	public AbilityQEntity(Game game, int x, int y) {
		super("abilityQ.png", x, y);

		this.game = game;
		// Speed grows with level; level 4 gives -450 - 30 = -480. Negative dy moves the shot up,
		// which is why it is removed past the top edge. The -300 above is always overwritten here.
		moveSpeed = -450-7.5*game.getLevel();
		dy = moveSpeed;
	}
	public void setMoveSpeed(double moveSpeed){
		this.moveSpeed = moveSpeed;
	}
	/**
	 * Request that the ability move itself based on a certain ammount of time
	 * passing.
	 * 
	 * @param delta
	 *            The ammount of time that has passed in milliseconds
	 */
	@Override
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		// if we shot off the screen, remove ourselfs
		if (y < -sprite.getHeight())
			game.removeEntity(this);
	}

	/**
	 * Notification that the ability shot has collided with something.
	 * 
	 * @param other
	 *            The entity with which the ability shot has collided.
	 */
	@Override
	public void collidedWith(Entity other) {
		// Once an enemy has been hit, any collision reported after removeEntity is ignored, so one
		// shot never damages two enemies.
		if(used)
			return;
		
		// if we've hit an enemy, remove ourself
		// notify the enemy
		if (other instanceof EnemyEntityIF) {
			game.removeEntity(this);
			((EnemyEntityIF) other).hitByAbilityQ();
			used = true;
		}
	}
}
