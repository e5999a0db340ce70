package entities;

import core.Entity;
import core.Game;
import core.ResourceFactory;
import core.Sprite;

import java.util.Random;

public class MinionShotEntity extends Entity{

MinionEntity parent;

	private double moveSpeed = 300;
	private Game game;	
	private Sprite[] frames = new Sprite[4];
	private long lastFrameChange;
	private long frameDuration = 20;
	private int frameNumber;
	private Random random = new Random();

	
	private boolean used=false;

	/**
	 * Initializes the projectile
	 * @param parent two possibilities: a minion or a superminion
	 * @param game the game in which the shot exists
	 * @param x the initial x location of the projectile
	 * @param y the initial y location of the projectile
	 */
	public MinionShotEntity(MinionEntity parent, Game game, int x, int y) {
		super(parent.isSuperminion()?"superminionShot.png":"minionShot.png", x, y);

		frames[0] = sprite;
		if (parent.isSuperminion()) {
			frames[1] = ResourceFactory.get().getSprite("superminionShot2.png");
			frames[2] = ResourceFactory.get().getSprite("superminionShot3.png");
			frames[3] = ResourceFactory.get().getSprite("superminionShot4.png");
		}
		else {
			frames[1] = ResourceFactory.get().getSprite("minionShot2.png");
			frames[2] = ResourceFactory.get().getSprite("minionShot3.png");
			frames[3] = ResourceFactory.get().getSprite("minionShot4.png");
		}
		this.parent=parent;
		this.game = game;
		
		// Speed grows by 5 per level, so at level 4 a regular shot moves at 220 and a superminion
		// shot at 275.
		moveSpeed = 200+5*game.getLevel();
	
		if(parent.isSuperminion()) moveSpeed *= 1.25;

		
		dy = moveSpeed;
		//the shot drifts sideways by a random amount, kept inside an angle whose width depends on whether the parent is a superminion or a regular minion.
		dx= random.nextDouble()*(dy/(parent.isSuperminion()?game.getSuperminionShotangleDivisor():game.getMinionShotangleDivisor()));
		
		

		// Flipping the sign half the time makes the drift equally likely to either side.
		if(random.nextBoolean()) dx=-dx;


	}

	/**
	 * Calls movement of its parent class - Entity, animates the shot and removes it once it leaves the bottom of the screen
	 */
	@Override
	public void move(long delta) {
		super.move(delta);

		
		lastFrameChange += delta;
		// The animation steps one frame per 20 ms of elapsed time and wraps after the fourth
		// frame; any time past the threshold is dropped.
		if (lastFrameChange > frameDuration) {
			lastFrameChange = 0L;
			frameNumber++;

			if (frameNumber >= frames.length) {
				frameNumber = 0;
			}

			sprite = frames[frameNumber];
		}

		if (y > game.getDimension().height) {
			game.removeEntity(this);
		}
	}

	/**
	 * what is to be done if the sprite collides with something else. 
	 * @param other the Entity with which this item has collided.
	 */
	@Override
	public void collidedWith(Entity other) {
		// This flag makes a repeated collision with the player do nothing, so each shot applies
		// damage only once.
		if(used) return;
		
		if (other instanceof SonaEntity) {
			game.removeEntity(this);
			
			game.hurtPlayer(this,parent.getDamage());
			game.notifySonaHurtByMinionShot();
			
			used=true;
		}
	}

}
