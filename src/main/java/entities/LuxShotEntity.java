package entities;

import core.Entity;
import core.Game;
import core.ResourceFactory;
import core.Sprite;

import java.util.Random;

/**
 * A shot fired by Lux
 */
public class LuxShotEntity extends Entity {
	/** The entity that created this entity*/
	private LuxEntity parent;
	/** The maximum vertical speed at which the shot moves */
	private double moveSpeed = 500;
	/** The game in which this entity exists */
	private Game game;
	//shot animation
	private Sprite[] frames = new Sprite[4];
	private long lastFrameChange;
	private long frameDuration = 20;
	private int frameNumber;
	private Random random = new Random();
	private boolean used = false;
	
	/**
	 * Create a new shot from Lux
	 * 
	 * @param parent The Lux that fired the shot
	 * @param game The game in which the shot has been created
	 * @param x The initial x location of the shot
	 * @param y The initial y location of the shot
	 */
	public LuxShotEntity(LuxEntity parent, Game game,int x,int y) {
		super("luxShot.png",x,y);	
		frames[0] = sprite;
		frames[1] = ResourceFactory.get().getSprite("luxShot2.png");
		frames[2] = ResourceFactory.get().getSprite("luxShot3.png");
		frames[3] = ResourceFactory.get().getSprite("luxShot4.png");
		this.parent = parent;
		this.game = game;
		// Vertical speed is at least 300. Any nextDouble below 0.6 gives exactly 300, so the range
		// is 300 to 500.
		dy = Math.max(random.nextDouble()*moveSpeed,300);
		// Horizontal speed is up to half the vertical speed, with a random sign; dy 400 gives |dx|
		// below 200.
		dx = random.nextDouble()*(dy/2);
		if(random.nextBoolean())
			dx = -dx;
	}
	
	/**
	 * Request that the shot moved based on time elapsed
	 * 
	 * @param delta The time that has elapsed since last move
	 */
	@Override
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);
		
		lastFrameChange += delta;
		// Frames cycle 0 to 3, advancing once more than 20 ms has built up.
		if (lastFrameChange > frameDuration) {
			// reset our frame change time counter
			lastFrameChange = 0;
			
			// update the frame
			frameNumber++;

			if(frameNumber>=frames.length)
				frameNumber=0;

			sprite = frames[frameNumber];
		}
		
		// if we shot off the screen, remove ourself
		if ((x < -25) || (y < -25) || (x > game.getDimension().width) || (y > game.getDimension().height))
			game.removeEntity(this);
	}
	
	
	/**
	 * Notification that this shot has collided with another entity
	 * 
	 * @param other The other entity with which we have collided
	 */
	@Override
	public void collidedWith(Entity other) {
		// Stops a second hit on Sona if collisions are still reported after removeEntity.
		if(used)
			return;
		
		// if we've hit the sona, remove us from the game and notify the sona
		if (other instanceof SonaEntity) {
			game.removeEntity(this);
			game.notifySonaHurtByLuxShot();
			game.hurtPlayer(this, parent.getDamage());
			used = true;
		}
	}
}
