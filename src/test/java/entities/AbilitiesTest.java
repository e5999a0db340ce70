package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Sona's abilities, cast with Q W E R from level 2, and her power chord
 */
public class AbilitiesTest {
	/**
	 * Q W E R cast with the keys, then a power chord
	 */
	@Test
	public void castQWERAndFireAPowerChord() throws Exception {
		start();
		startLevel(2);
		set(game, "hitpoints", 1000);
		// Q: two bolts, and W and E held back for a second
		press("q");
		// One press of Q puts two Q entities in play.
		waitFor(() -> entities(AbilityQEntity.class).size() == 2, 2000);
		assertTrue(game.isAbilityWOnCooldown() && game.isAbilityEOnCooldown());
		// The wait lets the one-second hold on W and E that follows Q run out before W is pressed.
		Thread.sleep(1000);
		// W heals her, up to her maximum of 953 + 2 * 94
		press("w");
		// 1141 = 953 + 2 * 94, so a heal from 1000 stops at the level 2 maximum.
		waitFor(() -> (int) get(game, "hitpoints") == 1141, 2000);
		Thread.sleep(1000);
		// E speeds her up for 1.5 s
		press("e");
		// The values are 200 + 100 + 2 * 10 = 320 at level 2, then back to 200. These sums are
		// exact in double, so == is used.
		waitFor(() -> (double) get(game, "moveSpeed") == 200 + 100 + 2 * 10, 2000);
		waitFor(() -> (double) get(game, "moveSpeed") == 200, 3000);
		// three spells: the next attack is a power chord with E's effect
		press("space");
		// powerChord holds the letter of the spell whose effect the shot carries.
		waitFor(() -> entities(ShotEntity.class).stream().anyMatch(shot -> (char) get(shot, "powerChord") == 'E'), 2000);
		// R flies up and goes on cooldown
		press("r");
		waitFor(() -> entities(AbilityREntity.class).size() == 1, 2000);
		assertTrue(game.isAbilityROnCooldown());
	}
}
