package entities;

import core.Entity;
import core.Game;

/**
 * Ezreal's ultimate shot crossing the screen.
 */
public class EzrealUltiEntity extends Entity {
	private double moveSpeed = 800;
	private Game game;

	/**
	 * Create a new shot
	 * 
	 * @param game
	 *            The game in which the shot has been created.
	 * @param x
	 *            The initial x location of the shot.
	 * @param y
	 *            The initial y location of the shot.
	 */
	public EzrealUltiEntity(Game game, int x, int y) {
		super("ezreal_ulti.png", x, y);

		this.game = game;
		// Moves right at 800. It is removed only after its left edge passes the screen width plus
		// its own width.
		dx = moveSpeed;
	}

	/**
	 * Request that the shot move itself based on a certain ammount of time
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
		if (x > game.getDimension().width+getW()){
			// The finished notice fires only when the shot leaves the right edge, and before
			// removal.
			game.notifyEzrealUltiFinished();
			game.removeEntity(this);
		}
	}

	/**
	 * Notification that the shot has collided with something.
	 * 
	 * @param other
	 *            The entity with which the shot has collided.
	 */
	@Override
	public void collidedWith(Entity other) {

		// if we've hit an MinionEntity, remove it and let him die
		// notify the minion
		if (other instanceof MinionEntity) {
			// Only minions are affected. The minion is removed before being notified, and the shot
			// itself carries on through further minions.
			game.removeEntity(other);
			((MinionEntity) other).hitByAbilityR();
			game.notifyEzrealUltiHitMinion();
		}
	}
}
