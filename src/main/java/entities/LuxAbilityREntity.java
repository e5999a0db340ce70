package entities;

import core.Entity;
import core.Game;

/**
 * Lux's ability R: a beam that initialises harmlessly, then blasts Sona once if she stands in it
 */
public class LuxAbilityREntity extends Entity {
	private LuxEntity parent;
	private Game game;
	private boolean initOver = false;
	private boolean used = false;

	/**
	 * Create a new beam from Lux
	 * 
	 * @param parent The Lux that cast the beam
	 * @param game The game in which the beam has been cast
	 * @param x The x location of the beam
	 * @param y The y location of the beam
	 */
	public LuxAbilityREntity(LuxEntity parent, Game game, int x, int y) {
		super("lux_abilityR_init.png", x, y);

		this.parent = parent;
		this.game = game;
	}

	/**
	 * @return True once the beam blasts
	 */
	public boolean isInitOver() {
		return initOver;
	}

	/**
	 * The initialisation is over: the beam blasts
	 */
	public void initIsOver() {
		initOver = true;
		setSprite("lux_abilityR.png");
	}

	/**
	 * The blast is over: the beam vanishes
	 */
	public void BlastIsOver() {
		game.removeEntity(this);
	}

	/**
	 * Notification that the beam has collided with something
	 * 
	 * @param other The entity with which the beam has collided
	 */
	@Override
	public void collidedWith(Entity other) {
		if(used || !initOver)
			return;

		// if the blast hits Sona, hurt her once and mark her with Lux's passive
		if (other instanceof SonaEntity) {
			game.hurtPlayer(this, parent.getRDamage());
			game.notifySonaHurtByLuxAbilityR();
			used = true;
		}
	}
}
