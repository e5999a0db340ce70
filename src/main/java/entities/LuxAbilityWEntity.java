package entities;

import core.Entity;
import core.Game;

/**
 * Lux's ability W: a barrier that travels out and back for its first phase, then shields Lux
 */
public class LuxAbilityWEntity extends Entity {
	private LuxEntity parent;
	private double moveSpeed = 300;
	private Game game;
	/** The time in ms at which the barrier was cast */
	private long startTime;

	/**
	 * Create a new barrier from Lux
	 * 
	 * @param parent The Lux that cast the barrier
	 * @param game The game in which the barrier has been cast
	 * @param x The initial x location of the barrier
	 * @param y The initial y location of the barrier
	 */
	public LuxAbilityWEntity(LuxEntity parent, Game game, int x, int y) {
		super("lux_abilityW.png", x, y);

		this.parent = parent;
		this.game = game;
		startTime = game.getTimerTime();
		dy = moveSpeed;
	}

	/**
	 * Turn back halfway through the first phase; at its end shield Lux and vanish
	 */
	@Override
	public void doLogic() {
		if (startTime + parent.getWPhase1Time() / 2 < game.getTimerTime())
			dy = -moveSpeed;
		if (startTime + parent.getWPhase1Time() < game.getTimerTime()) {
			parent.hitByLuxAbilityW();
			game.notifyLuxAbilityWIsOver();
			game.removeEntity(this);
		}
	}

	/**
	 * The barrier passes through everything
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
