/*
 * Enemy contract letting player shots, like the Q and R abilities, damage any enemy through its
 * hitBy methods.
 */
package entities;

import core.Entity;

public interface EnemyEntityIF {
	
	//GENERAL
	void setMoveSpeedMultiplier(double moveSpeedMultiplier);
	int getDamage();
	
	//UPDATE
	void move(long delta);
	void hitByAutoattack();
	void hitByPowerChord(char c);
	void hitByAbilityQ();
	void hitByAbilityR();
	void hitByLuxAbilityW();
	void checkAlive();
	void doLogic();
	void collidedWith(Entity other);
}
