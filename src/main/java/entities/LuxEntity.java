/*
 * Drives the Lux boss: setters load its stats, cooldowns and durations, and reset restores the
 * starting state. move wanders at random speeds re-rolled every 150 ms, and Lux stands still while
 * its own ultimate is active. doLogic expires the W shield, steers away from Sona's R shot handed
 * in by notifyAbilityRShot, bounces inside the play area and, once the level's attack delay has
 * passed, tries a basic shot, then Q, W and R in that order. The hitBy methods drain shield before
 * hitpoints, one point at a time, then call checkAlive.
 */
package entities;

import core.Entity;
import core.Game;
import core.ResourceFactory;

import java.util.Random;

/**
 * The entity that represents the enemy Lux
 */
public class LuxEntity extends Entity implements EnemyEntityIF {
	/** The speed at which Lux moves around the screen */
	private double moveSpeed = 500;
	/**
	 * Scales moveSpeed through refreshMoveSpeed, with a cap of 700: a multiplier of 1.2 gives 600,
	 * while 1.5 would give 750 and is capped to 700.
	 */
	private double moveSpeedMultiplier = 1;
    /** The game in which the Lux exists */
	private Game game;
	/**
	 * Milliseconds since the last random speed roll; move clears it once it exceeds 150.
	 */
	private long lastMoveSpeedChange;
	private Random random = new Random();
	private int maxHitpoints;
	private int hitpoints;
	private int shield = 0;
	private int damage;
	private int qDamage;
	private int rDamage;
	private int wShieldAmount;
	private double qStunDuration;
	private double qCooldown;
	private double wCooldown;
	private double rCooldown;
	private double wShieldTime;
	private double wPhase1Time;
	private double rInitTime;
	private double rBlastTime;
	/**
	 * A time stamp of 0 means the ability was never cast, which the cooldown checks in doLogic
	 * treat as ready.
	 */
	private long lastQTime = 0;
	private long lastWTime = 0;
	private long lastWHitTime = 0;
	private long lastRTime = 0;
	/**
	 * Non-null while Lux's ultimate is in progress; this freezes movement and sends doLogic to
	 * doUltiLogic.
	 */
	private LuxAbilityREntity lastR = null;
	/**
	 * Sona's R shot being dodged; lastSonaRY is kept so doLogic can tell when that shot stops
	 * moving.
	 */
	private AbilityREntity sonaR = null;
	private int lastSonaRY = 0;
	
	/**
	 * Create a new entity to represent Lux
	 *
	 * @param game The game in which the entity exists
	 * @param x The initial x location of Lux
	 * @param y The initial y location of Lux
	 */
	public LuxEntity(Game game,int x,int y) {
		super("lux.png",x,y);
		this.game = game;
		// reset copies maxHitpoints, which stays 0 until setHitpoints runs, so setHitpoints must
		// be called after construction.
		reset();
	}
	
	public void reset(){
		sprite = ResourceFactory.get().getSprite("lux.png");
		lastSonaRY = 0;
		lastRTime = lastWHitTime = lastWTime = lastQTime = 0;
		hitpoints = maxHitpoints;
		shield = 0;
		lastR = null;
		sonaR = null;
		moveSpeedMultiplier = 1;
		refreshMoveSpeed();
		dx = (random.nextBoolean())?moveSpeed : -moveSpeed;
	}
	/**
	 * Sets the maximum as well, so a later reset restores this value.
	 */
	public void setHitpoints(int hitpoints){
		this.hitpoints = hitpoints;
		maxHitpoints = hitpoints;
	}
	
	public int getHitpoints(){
		return hitpoints;
	}
	
	public int getShield(){
		return shield;
	}
	
	public void setDamage(int damage){
		this.damage = damage;
	}
	
	public void setQDamage(int qDamage){
		this.qDamage = qDamage;
	}
	
	public void setWShieldAmount(int wShieldAmount){
		this.wShieldAmount = wShieldAmount;
	}
	
	public void setRDamage(int rDamage){
		this.rDamage = rDamage;
	}
	
	public void setQStunDuration(double qStunDuration){
		this.qStunDuration = qStunDuration;
	}
	
	public void setQCooldown(double qCooldown){
		this.qCooldown = qCooldown;
	}
	
	public void setWCooldown(double wCooldown){
		this.wCooldown = wCooldown;
	}
	
	public void setRCooldown(double rCooldown){
		this.rCooldown = rCooldown;
	}
	
	public void setWShieldTime(double wShieldTime){
		this.wShieldTime = wShieldTime;
	}
	
	public void setWPhase1Time(double wPhase1Time){
		this.wPhase1Time = wPhase1Time;
	}
	
	public void setRInitTime(double rInitTime){
		this.rInitTime = rInitTime;
	}
	
	public void setRBlastTime(double rBlastTime){
		this.rBlastTime = rBlastTime;
	}
	
	@Override
	public void setMoveSpeedMultiplier(double moveSpeedMultiplier){
		this.moveSpeedMultiplier = moveSpeedMultiplier;
		refreshMoveSpeed();
	}
	public double getWPhase1Time(){
		return wPhase1Time;
	}
	private void refreshMoveSpeed(){
		moveSpeed = Math.min(500*moveSpeedMultiplier,700);
	}
	public double getMoveSpeed(){
		return moveSpeed;
	}
	@Override
	public int getDamage(){
		return damage;
	}
	public int getQDamage(){
		return qDamage;
	}
	public int getRDamage(){
		return rDamage;
	}
	public double getQStunDuration(){
		return qStunDuration;
	}
	@Override
	public void move(long delta) {
		lastMoveSpeedChange += delta;
		if(lastR != null){
			dy = 0;
			dx = 0;
		}else{
			// Every 150 ms each axis gets a random speed in [0, moveSpeed) and keeps its sign; an
			// axis at exactly 0 gets a random sign instead.
			if(lastMoveSpeedChange>150){
				lastMoveSpeedChange = 0;
				if(dx > 0){
					dx = Math.abs(random.nextDouble()*moveSpeed);
				}else if(dx < 0){
					dx = -Math.abs(random.nextDouble()*moveSpeed);
				}else if(random.nextBoolean())
					dx = Math.abs(random.nextDouble()*moveSpeed);
				else
					dx = -Math.abs(random.nextDouble()*moveSpeed);
				if(dy > 0){
					dy = Math.abs(random.nextDouble()*moveSpeed);
				}else if(dy < 0){
					dy = -Math.abs(random.nextDouble()*moveSpeed);
				}else if(random.nextBoolean())
					dy = Math.abs(random.nextDouble()*moveSpeed);
				else
					dy = -Math.abs(random.nextDouble()*moveSpeed);
			}
		}
		super.move(delta);
	}

	@Override
	public void hitByAutoattack() {
		game.notifyLuxHitByAutoattack();
		// Each damage point goes to the shield first: with shield 3 and base damage 5, the shield
		// drops to 0 and hitpoints drop by 2.
		for(int i = 0 ; i < game.getBaseDamage() ; i++){
			if(shield>0)
				shield--;
			else
				hitpoints--;
		}checkAlive();
	}

	@Override
	public void hitByPowerChord(char c) {
		game.notifyMinionHitByPowerchord();
		// Q adds extra damage, while W and E trigger game-wide effects; base damage is applied in
		// every case.
		switch(c){
		case 'Q': 
			for(int i = 0 ; i < game.getPowerChordQDamage() ; i++){
				if(shield>0)
					shield--;
				else
					hitpoints--;
			}
			break;
		case 'W':
			game.powerChordWActive();
			break;
		case 'E':
			game.powerChordEActive();
			break;
		}
		for(int i = 0 ; i < game.getBaseDamage() ; i++){
			if(shield>0)
				shield--;
			else
				hitpoints--;
		}
		checkAlive();
	}

	@Override
	public void hitByAbilityQ() {
		for(int i = 0 ; i < game.getAbilityQDamage() ; i++){
			if(shield>0)
				shield--;
			else
				hitpoints--;
		}
		checkAlive();
	}

	@Override
	public void hitByAbilityR() {
		for(int i = 0 ; i < game.getAbilityRDamage() ; i++){
			if(shield>0)
				shield--;
			else
				hitpoints--;
		}
		// The stop lasts only until move's next roll; with both axes at 0, that roll picks a
		// random sign for each.
		dy = 0;
		dx = 0;
		checkAlive();
	}

	@Override
	public void hitByLuxAbilityW() {
		// Replaces the shield rather than adding to it; the time stamp opens the wShieldTime
		// window that doLogic checks.
		shield = wShieldAmount;
		lastWHitTime = game.getTimerTime();
		game.notifyLuxShieldOn();
	}
	
	public void heal(int heal){
		hitpoints += heal;
	}
	
	@Override
	public void checkAlive() {
		// Reports the shield as off on every check while it is 0, including after hits that land
		// once it has broken.
		if(shield == 0)
			 game.notifyLuxShieldOff();
		if(hitpoints <= 0){
			hitpoints = 0;
		    game.notifyLuxKilled();
		    game.removeEntity(this);
		    // Lux's active ultimate shot is removed together with Lux.
		    if(lastR!=null)
				game.removeEntity(lastR);
		}
	}
	public void doUltiLogic(){
		if(lastR != null){
			// The init phase ends rInitTime after the cast and the blast ends rBlastTime later:
			// with a cast at 5000, rInitTime 1000 and rBlastTime 2000, init ends after 6000 and
			// the blast after 8000, when clearing lastR resumes normal movement and attacks.
			if(lastRTime != 0 && lastRTime+rInitTime < game.getTimerTime() && !lastR.isInitOver())
				lastR.initIsOver();
			if(lastRTime != 0 && lastRTime+rInitTime+rBlastTime < game.getTimerTime()){
				lastR.BlastIsOver();
				lastR = null;
			}
		}
	}
	public void notifyAbilityRShot(AbilityREntity sonaR){
		this.sonaR = sonaR;
	}
	@Override
	public void doLogic() {
		// Runs every doLogic call, so once the window has passed the shield is zeroed and reported
		// off each time.
		if(lastWHitTime+wShieldTime<game.getTimerTime()){
			shield = 0;
			game.notifyLuxShieldOff();
		}
		// dodge Sona's ultimate while it is still on its way
		if(sonaR != null){
			// Dodging only happens more than 55 px from both side edges; Lux moves at half speed
			// away from the side where the shot's centre lies, and up at quarter speed.
			if(x>55 && x+getW()<game.getDimension().getWidth()-55){
				if(sonaR.getX()+sonaR.getW()/2 <= x+getW()/2){
					dx = moveSpeed*.5;
					dy = -moveSpeed*.25;
				}else{
					dx = -moveSpeed*.5;
					dy = -moveSpeed*.25;
				}
			}
			// Dodging stops once the shot's bottom is above Lux's top edge, or when the shot's y
			// has not changed since the last call.
			if(sonaR.getY()+sonaR.getH()<y || sonaR.getY() == lastSonaRY){
				sonaR = null;
			}else
				lastSonaRY = sonaR.getY();
		}
		if(lastR == null){
			// Bounces between the side edges and within a vertical band from y 10 to y 300.
			if (((dx < 0) && (x <= 0)) || ((dx > 0) && (x >= game.getDimension().getWidth()-getW()))) {
				dx = -dx;
			}
			if ((dy < 0) && (y <= 10)) {
				dy = -dy;
			}
			if ((dy > 0) && (y >= 300)){
				dy = -dy;
			}
			if (game.getLevelStartTime() + game.getEnemyAttackDelay() < game.getTimerTime()) {
				// A basic shot fires on 5999 of 106000 values, about 5.7% per call; a Q is only
				// tried when that fails and Lux is within 22 px of Sona horizontally.
				if (random.nextInt(106000) > 100000) {
					LuxShotEntity shot = new LuxShotEntity(this, game, (int) x + getW() / 2 - 24, (int) y + getH() / 2);
					game.addEntity(shot);
				}else if((lastQTime == 0 || lastQTime+qCooldown<game.getTimerTime()) && (int)x>game.getSona().getX()-22 && (int)x<game.getSona().getX()+22){
					LuxAbilityQEntity shot = new LuxAbilityQEntity(this, game, (int) x + getW() / 2 - 24, (int) y + getH() / 2);
					game.addEntity(shot);
					lastQTime = game.getTimerTime();
				}else if((lastWTime == 0 || lastWTime+wCooldown<game.getTimerTime()) && random.nextInt(105500) > 100000){
					LuxAbilityWEntity shot = new LuxAbilityWEntity(this, game, (int) x + getW() / 2 - 24, (int) y + getH() / 2);
					game.addEntity(shot);
					lastWTime = game.getTimerTime();
				}else if((lastRTime == 0 || lastRTime+rCooldown<game.getTimerTime()) 
						&& (lastQTime == 0 || lastQTime+400<game.getTimerTime()) && lastQTime != 0 && lastQTime + qCooldown >= game.getTimerTime() 
				         && lastWTime != 0 && lastWTime + wCooldown >= game.getTimerTime() && y>= game.getDimension().height - getH()/2 - 530 && (int)x>game.getSona().getX()-50 && (int)x<game.getSona().getX()+50){
					LuxAbilityREntity shot = new LuxAbilityREntity(this, game, (int) x + getW() / 2 - 222, (int) y + getH() / 2);
					game.addEntity(shot);
					lastR = shot;
					lastRTime = game.getTimerTime();
				}
			}
		}else
			doUltiLogic();
	}

	/**
	 * Lux reacts to nothing here; damage arrives through the shots' calls to the hitBy methods.
	 */
	@Override
	public void collidedWith(Entity other) {
	}

}
