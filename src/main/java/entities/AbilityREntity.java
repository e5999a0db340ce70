package entities;

import core.Entity;
import core.Game;

import java.util.ArrayList;

/**
 * An ability R shot fired by the player.
 */
public class AbilityREntity extends Entity {
	private double moveSpeed = -600;
	private Game game;
	/**
	 * Enemies already hit. The shot passes through, damaging each enemy only once; the list is
	 * never cleared.
	 */
	private ArrayList<EnemyEntityIF> entities = new ArrayList<EnemyEntityIF>();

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
	public AbilityREntity(Game game, int x, int y) {
		super("abilityR.png", x, y);

		this.game = game;
		// Level 5 gives -600 - 50 = -650.
		moveSpeed = -600-10*game.getLevel();
		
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

		// if we've hit an enemy not hit before, remember it
		// and notify the enemy
		if (other instanceof EnemyEntityIF && !entities.contains(other)) {
			entities.add((EnemyEntityIF)other);
			((EnemyEntityIF) other).hitByAbilityR();
			// The game is notified once per distinct enemy hit, not once per shot.
			game.notifyEnemiesStunnedByR();
		}
	}
}
