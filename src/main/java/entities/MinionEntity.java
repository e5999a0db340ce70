package entities;

import core.Entity;
import core.Game;

import java.util.Random;

/**
 * An entity that represents one of the marching minions (or a superminion)
 */
public class MinionEntity extends Entity implements EnemyEntityIF {
	/** The speed at which the minion moves sideways */
	private double moveSpeed;
	private double moveSpeedMultiplier = 1;
	/** The game in which the minion exists */
	private Game game;
	private Random random = new Random();
	private int hitpoints;
	private boolean superminion = false;

	/**
	 * Create a new minion
	 * 
	 * @param game The game in which the minion is being created
	 * @param x The initial x location of the minion
	 * @param y The initial y location of the minion
	 */
	public MinionEntity(Game game, int x, int y) {
		super("minion.png", x, y);
		this.game = game;
		hitpoints = game.getMinionHitpoints();
		moveSpeed = Math.min(game.getMinionMoveSpeed()+game.getMinionMoveSpeedPerLevel()*game.getLevel(), game.getMinionMoveSpeedCap());
		dx = -moveSpeed;
	}

	/**
	 * Turn this minion into a superminion, with its own sprite and hitpoints
	 */
	public void makeSuperminion() {
		superminion = true;
		hitpoints = game.getSuperminionHitpoints();
		setSprite("superminion.png");
	}

	/**
	 * @return True if this is a superminion
	 */
	public boolean isSuperminion() {
		return superminion;
	}

	/**
	 * @return The damage of this minion's shots: superminions' are stronger
	 */
	@Override
	public int getDamage() {
		return superminion ? (int) (game.getMinionShotDamage()*game.getSuperminionDamageMutliplier()) : game.getMinionShotDamage();
	}

	/**
	 * Notification that a minion has been killed: the survivors get faster, up to the cap
	 */
	public void notifyMinionkill() {
		moveSpeed = Math.min(moveSpeed*game.getMinionMoveSpeedUpPerMinionKill(), game.getMinionMoveSpeedCap());
		refreshMoveSpeed();
	}

	/**
	 * Turn to the opposite side and step down
	 */
	public void turnAround() {
		dx = -dx;
		y += game.getMinionPxDownPerRowPassed();
	}

	/**
	 * Slow or restore this minion's speed
	 * 
	 * @param moveSpeedMultiplier The factor on its move speed (1 for the normal speed)
	 */
	@Override
	public void setMoveSpeedMultiplier(double moveSpeedMultiplier) {
		this.moveSpeedMultiplier = moveSpeedMultiplier;
		refreshMoveSpeed();
	}

	/**
	 * Apply the move speed and its multiplier in the current direction
	 */
	private void refreshMoveSpeed() {
		dx = Math.signum(dx)*moveSpeed*moveSpeedMultiplier;
	}

	/**
	 * Move sideways; at either edge of the screen all minions turn around
	 * 
	 * @param delta The time that has elapsed since last move (ms)
	 */
	@Override
	public void move(long delta) {
		if (((dx < 0) && (x <= 0)) || ((dx > 0) && (x >= game.getDimension().getWidth()-getW()))) {
			game.turnMinions();
		}
		super.move(delta);
	}

	/**
	 * Fire at the level's chance once the attack delay is over; reaching Sona's row kills her
	 */
	@Override
	public void doLogic() {
		if (game.getLevelStartTime() + game.getEnemyAttackDelay() < game.getTimerTime()
				&& random.nextInt(superminion ? game.getSuperminionShotChance()+game.getSuperminionShotChancePerLevel()*game.getLevel()
						: game.getMinionShotChance()+game.getMinionShotChancePerLevel()*game.getLevel()) > 100000) {
			game.addEntity(new MinionShotEntity(this, game, (int) x + getW() / 2 - 4, (int) y + getH()));
		}
		if (y + getH() >= game.getSona().getY()) {
			game.notifyDeath();
		}
	}

	/**
	 * Hit by Sona's attack: her base damage
	 */
	@Override
	public void hitByAutoattack() {
		game.notifyMinionHitByAutoattack();
		hitpoints -= game.getBaseDamage();
		checkAlive();
	}

	/**
	 * Hit by Sona's power chord: her base damage and the effect of the spell she cast last
	 * 
	 * @param c The spell cast last ('Q', 'W' or 'E')
	 */
	@Override
	public void hitByPowerChord(char c) {
		game.notifyMinionHitByPowerchord();
		switch(c){
		case 'Q':
			hitpoints -= game.getPowerChordQDamage();
			break;
		case 'W':
			game.powerChordWActive();
			break;
		case 'E':
			game.powerChordEActive();
			break;
		}
		hitpoints -= game.getBaseDamage();
		checkAlive();
	}

	/**
	 * Hit by a bolt of Sona's Q
	 */
	@Override
	public void hitByAbilityQ() {
		hitpoints -= game.getAbilityQDamage();
		checkAlive();
	}

	/**
	 * Hit by Sona's R (or Ezreal's ultimate)
	 */
	@Override
	public void hitByAbilityR() {
		hitpoints -= game.getAbilityRDamage();
		checkAlive();
	}

	/**
	 * Lux's barrier shields only Lux
	 */
	@Override
	public void hitByLuxAbilityW() {
	}

	/**
	 * Die at 0 hitpoints: the other minions get faster
	 */
	@Override
	public void checkAlive() {
		if (hitpoints <= 0) {
			game.removeEntity(this);
			game.notifyMinionKilled();
		}
	}

	/**
	 * Shots tell the minion when they hit it
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
