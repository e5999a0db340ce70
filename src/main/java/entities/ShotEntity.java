package entities;

import core.Entity;
import core.Game;

/**
 * An attack fired by Sona, a power chord when its type is set
 */
public class ShotEntity extends Entity {
	private double moveSpeed = -400;
	private Game game;
	private boolean used = false;
	/** The spell ('Q', 'W' or 'E') whose power chord this shot carries, 0 for a normal attack */
	private char powerChord = 0;

	/**
	 * Create a new shot from Sona
	 * 
	 * @param game The game in which the shot has been fired
	 * @param x The initial x location of the shot
	 * @param y The initial y location of the shot
	 */
	public ShotEntity(Game game, int x, int y) {
		super("shot.png", x, y);

		this.game = game;
		dy = moveSpeed;
	}

	/**
	 * Make this shot a power chord
	 * 
	 * @param powerChord The spell Sona cast last ('Q', 'W' or 'E')
	 */
	public void setPowerChord(char powerChord) {
		this.powerChord = powerChord;
		setSprite("powerchord.png");
	}

	/**
	 * Request that the shot move itself based on a certain ammount of time passing
	 * 
	 * @param delta The ammount of time that has passed in milliseconds
	 */
	@Override
	public void move(long delta) {
		super.move(delta);

		// if we shot off the screen, remove ourselfs
		if (y < -sprite.getHeight())
			game.removeEntity(this);
	}

	/**
	 * Notification that the shot has collided with something
	 * 
	 * @param other The entity with which the shot has collided
	 */
	@Override
	public void collidedWith(Entity other) {
		if(used)
			return;

		// if we've hit an enemy, remove ourself and notify the enemy
		if (other instanceof EnemyEntityIF) {
			game.removeEntity(this);
			if (powerChord != 0)
				((EnemyEntityIF) other).hitByPowerChord(powerChord);
			else
				((EnemyEntityIF) other).hitByAutoattack();
			used = true;
		}
	}
}
