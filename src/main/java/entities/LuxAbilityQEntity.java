package entities;

import core.Entity;
import core.Game;

import java.util.ArrayList;

/**
 * Lux's ability Q shot, fired at the player.
 */
public class LuxAbilityQEntity extends Entity {
	private LuxEntity parent;
	private double moveSpeed = 650;
	private Game game;
	/**
	 * Sonas already hit, so each one is hurt and stunned only once.
	 */
	private ArrayList<SonaEntity> entities = new ArrayList<SonaEntity>();

	/**
	 * Create a new ability shot from Lux.
	 * 
	 * @param parent
	 *            The Lux that fired the ability.
	 * @param game
	 *            The game in which the ability has been fired.
	 * @param x
	 *            The initial x location of the ability.
	 * @param y
	 *            The initial y location of the ability.
	 */
	public LuxAbilityQEntity(LuxEntity parent, Game game, int x, int y) {
		super("lux_abilityQ.png", x, y);		
		
		this.parent = parent;
		this.game = game;
		// Falls straight down.
		dx = 0;
		dy = moveSpeed;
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

		// if we shot off the screen, remove ourself
		if (y > game.getDimension().height)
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

		// if we've hit Sona for the first time, hurt and stun her;
		// remove ourself after the second hit
		if (other instanceof SonaEntity && !entities.contains(other)) {
			entities.add((SonaEntity)other);
			game.hurtPlayer(this, parent.getQDamage());
			game.stunPlayer(this, parent.getQStunDuration());
			game.notifySonaHurtByLuxAbilityQ();
			// With a single Sona the shot is not removed on the first hit; it keeps falling until
			// it passes the bottom edge.
			if(entities.size()>=2)
				game.removeEntity(this);
		}
	}
}
