package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The minions' rules at level 3 (a block of 2 rows of 3): hits, kills, speed, turns, stuns and losing
 */
public class MinionRulesTest {
	private List<MinionEntity> minions;

	/**
	 * Begin each test on a fresh level 3
	 */
	@BeforeEach
	public void startLevelThree() throws Exception {
		// a fresh block each time: the first start, else a retry after a loss
		if (game == null) {
			// GameDriver.game stays set once started, so the game is started only once per JVM.
			start();
		} else if (!(Boolean) get(game, "waitingForKeyPress")) {
			// Ending the running level on the game thread leaves the retry screen, where Space in
			// startLevel is read.
			onGameThread(() -> { game.notifyDeath(); return null; });
		}
		startLevel(3);
		set(game, "hitpoints", 1000000);
		minions = entities(MinionEntity.class);
		// Level 3 is 2 rows of 3, so 6 minions.
		assertEquals(6, minions.size());
	}

	/**
	 * @return The horizontal speed of a minion
	 */
	private double speed(MinionEntity minion) {
		return Math.abs((double) get(minion, "dx"));
	}

	/**
	 * Minions die at 0 hitpoints and every kill speeds the rest up, to the cap
	 */
	@Test
	public void hitsKillAndKillsSpeedUpTheRest() throws Exception {
		double speed = speed(minions.get(1));
		onGameThread(() -> { minions.get(0).hitByAutoattack(); return null; });
		waitFor(() -> !entities(MinionEntity.class).contains(minions.get(0)), 2000);
		// Each kill multiplies the others' speed by 1.015.
		assertEquals(speed * 1.015, speed(minions.get(1)), 1e-3);
		// a superminion has 70 hitpoints: two shots
		onGameThread(() -> { minions.get(1).makeSuperminion(); minions.get(1).hitByAutoattack(); return null; });
		Thread.sleep(300);
		// One shot of 51 leaves a 70-hitpoint superminion alive.
		assertTrue(entities(MinionEntity.class).contains(minions.get(1)));
		onGameThread(() -> { minions.get(1).hitByAutoattack(); return null; });
		waitFor(() -> !entities(MinionEntity.class).contains(minions.get(1)), 2000);
		// the speed-up stops at the cap
		onGameThread(() -> { for (int i = 0; i < 200; i++) game.notifyMinionKilled(); return null; });
		assertEquals(350, speed(minions.get(2)), 1e-3);
	}

	/**
	 * A turn reverses every minion and steps it down
	 */
	@Test
	public void turnsStepEveryMinionDown() throws Exception {
		int y = minions.get(0).getY();
		double dx = (double) get(minions.get(0), "dx");
		onGameThread(() -> { game.turnMinions(); return null; });
		// A turn moves each minion down 4 pixels and flips the sign of dx.
		assertEquals(y + 4, minions.get(0).getY());
		assertTrue(dx * (double) get(minions.get(0), "dx") < 0);
	}

	/**
	 * The three power chords: slow, extra damage, less damage for Sona
	 */
	@Test
	public void powerChordsAddDamageReduceDamageOrSlow() throws Exception {
		double speed = speed(minions.get(1));
		// E slows every enemy to 60% for 2 s
		onGameThread(() -> { minions.get(0).makeSuperminion(); minions.get(0).hitByPowerChord('E'); return null; });
		// The slow applies at once, so the speed is read right after the hit.
		assertEquals(speed * 0.6, speed(minions.get(1)), 1e-3);
		// It must be back to the old speed within 4 s, after the 2 s slow.
		waitFor(() -> Math.abs(speed(minions.get(1)) - speed) < 1e-3, 4000);
		// Q adds its damage: 51 + 37 kill a superminion at once
		onGameThread(() -> { minions.get(1).makeSuperminion(); minions.get(1).hitByPowerChord('Q'); return null; });
		waitFor(() -> !entities(MinionEntity.class).contains(minions.get(1)), 2000);
		// W: Sona takes 20% less damage
		int hitpoints = onGameThread(() -> { minions.get(2).hitByPowerChord('W'); game.hurtPlayer(minions.get(3), 100); return (int) get(game, "hitpoints"); });
		// 100 damage reduced by 20% costs 80.
		assertEquals(1000000 - 80, hitpoints);
	}

	/**
	 * Sona's R kills the minions it passes and stuns the others
	 */
	@Test
	public void abilityRKillsWhatItPassesAndStunsAll() throws Exception {
		// R is placed on minion 0 so that it passes through it.
		onGameThread(() -> { game.addEntity(new AbilityREntity(game, minions.get(0).getX(), minions.get(0).getY())); return null; });
		waitFor(() -> !entities(MinionEntity.class).contains(minions.get(0)), 2000);
		// the right column is out of its way, and stunned
		int x = minions.get(2).getX();
		Thread.sleep(500);
		// A stunned minion keeps its x for 0.5 s and then moves again.
		assertEquals(x, minions.get(2).getX(), "stunned");
		waitFor(() -> minions.get(2).getX() != x, 3000);
	}

	/**
	 * Minions reaching Sona's row lose the level, counted as one death
	 */
	@Test
	public void reachingSonasRowLosesTheLevelOnce() throws Exception {
		int deaths = (int) get(game, "deathCount");
		// Two minions reach the row at once, yet the count must grow by one.
		onGameThread(() -> { set(minions.get(0), "y", 500.0); set(minions.get(1), "y", 500.0); return null; });
		waitFor(() -> message().startsWith("You lost!"), 2000);
		// The wait gives a second loss time to be counted if it were going to be.
		Thread.sleep(300);
		assertEquals(deaths + 1, get(game, "deathCount"));
	}
}
