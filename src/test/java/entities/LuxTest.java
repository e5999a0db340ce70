package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import core.ResourceFactory;

/**
 * The duel with Lux at level 30
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class LuxTest {
	/**
	 * Kept across the ordered tests; the retry test checks that this same object is still in play.
	 */
	private static LuxEntity lux;

	/**
	 * Start the game at level 30
	 */
	@BeforeAll
	public static void startLevelThirty() throws Exception {
		start();
		startLevel(30);
		// Level 30 holds exactly one Lux, taken once here.
		lux = entities(LuxEntity.class).get(0);
	}

	/**
	 * Bring Lux above Sona with her Q and W just cast, so that she casts R, and wait for the beam
	 */
	private static LuxAbilityREntity castR() throws Exception {
		// All fields are set on the game thread so they change between two logic steps. Q and W
		// count as just cast, and a lastRTime of 0 leaves R off cooldown.
		onGameThread(() -> {
			set(lux, "x", (double) game.getSona().getX());
			set(lux, "y", 100.0);
			// held still until her next change of direction, 150 ms on
			set(lux, "dx", 0.0);
			set(lux, "dy", 0.0);
			set(lux, "lastMoveSpeedChange", 0L);
			set(lux, "lastQTime", game.getTimerTime() - 500);
			set(lux, "lastWTime", game.getTimerTime() - 100);
			set(lux, "lastRTime", 0L);
			return null;
		});
		waitFor(() -> !entities(LuxAbilityREntity.class).isEmpty(), 3000);
		return entities(LuxAbilityREntity.class).get(0);
	}

	/**
	 * Lux is the only enemy, her hitpoints shown on top, she moves, and her shots fall to both sides
	 */
	@Test
	@Order(1)
	public void luxIsAloneAndMoves() throws Exception {
		assertEquals(1, entities(EnemyEntityIF.class).size());
		assertTrue(textIn(5, 0, 150, 20), "her hitpoints at the top");
		int x = lux.getX();
		waitFor(() -> lux.getX() != x, 2000);
		// Runs on the game thread. The 50 shots are only built, never added, and their dx signs
		// must cover both sides.
		boolean[] sides = onGameThread(() -> {
			boolean[] found = new boolean[2];
			for (int i = 0; i < 50; i++)
				found[(double) get(new LuxShotEntity(lux, game, 0, 0), "dx") < 0 ? 0 : 1] = true;
			return found;
		});
		assertTrue(sides[0] && sides[1], "to the left and to the right");
	}

	/**
	 * Her W travels, then shields her (her sprite shows it) for its time
	 */
	@Test
	@Order(2)
	public void barrierShieldsHerForItsTime() throws Exception {
		set(game, "hitpoints", 1000000);
		// Waits up to 30 s for Lux to cast W on her own.
		waitFor(() -> !entities(LuxAbilityWEntity.class).isEmpty(), 30000);
		// 393 is the shield W gives her.
		waitFor(() -> lux.getShield() == 393, 3000);
		waitFor(() -> entities(LuxAbilityWEntity.class).isEmpty(), 1000);
		// assertSame relies on getSprite returning the same object for the same name.
		assertSame(ResourceFactory.get().getSprite("luxLuxW.png"), get(lux, "sprite"));
		waitFor(() -> lux.getShield() == 0, 5000);
		waitFor(() -> get(lux, "sprite") == ResourceFactory.get().getSprite("lux.png"), 1000);
	}

	/**
	 * Losing the duel, even while Lux is slowed, retries it with Lux at full hitpoints and speed
	 */
	@Test
	@Order(3)
	public void losingRetriesTheDuel() throws Exception {
		set(game, "hitpoints", 1);
		// At 1 hitpoint the next hit loses the duel.
		waitFor(() -> message().startsWith("You lost!"), 30000);
		// slowed by a Tempo power chord as Sona fell
		game.powerChordEActive();
		spaceStartsLevel();
		assertEquals(30, game.getLevel());
		// 5629 and 500.0 are her full hitpoints and speed at level 30.
		assertEquals(5629, lux.getHitpoints());
		assertEquals(500.0, lux.getMoveSpeed());
		assertTrue(entities(LuxEntity.class).contains(lux));
	}

	/**
	 * Her R is harmless while it initialises, then blasts Sona once and marks her
	 */
	@Test
	@Order(4)
	public void beamInitialisesThenBlastsSonaOnce() throws Exception {
		// With her other damage at 0, only the beam can lower Sona's hitpoints.
		lux.setDamage(0);
		lux.setQDamage(0);
		set(game, "hitpoints", 100000);
		LuxAbilityREntity beam = castR();
		int x = lux.getX();
		Thread.sleep(500);
		assertFalse(beam.isInitOver());
		assertEquals(100000, get(game, "hitpoints"), "harmless while it initialises");
		assertEquals(x, lux.getX(), "Lux stands still");
		waitFor(beam::isInitOver, 2000);
		// The beam takes exactly 1991, checked again after the beam is gone to show it hit once.
		waitFor(() -> (int) get(game, "hitpoints") == 100000 - 1991, 1000);
		assertNotEquals(0L, get(game, "lastHitByAbilityByLux"), "Sona marked by Lux's passive");
		waitFor(() -> entities(LuxAbilityREntity.class).isEmpty(), 2000);
		assertEquals(100000 - 1991, get(game, "hitpoints"), "hurt once");
	}

	/**
	 * Soraka heals Lux once when she falls to 468 hitpoints
	 */
	@Test
	@Order(5)
	public void sorakaHealsLuxOnce() throws Exception {
		// 400 is under the 468 threshold, which brings one heal of 3136.
		onGameThread(() -> { set(lux, "hitpoints", 400); return null; });
		waitFor(() -> lux.getHitpoints() == 400 + 3136, 2000);
		onGameThread(() -> { set(lux, "hitpoints", 400); return null; });
		// After a second drop, 1.5 s without a heal shows that it happens only once.
		Thread.sleep(1500);
		assertEquals(400, lux.getHitpoints());
	}

	/**
	 * Killing Lux removes her beam and wins the duel; Space goes on to level 31
	 */
	@Test
	@Order(6)
	public void killingLuxDuringHerBeamWinsTheDuel() throws Exception {
		LuxAbilityREntity beam = castR();
		// At 1 hitpoint, one autoattack kills her while the beam is still in play.
		onGameThread(() -> { set(lux, "hitpoints", 1); lux.hitByAutoattack(); return null; });
		waitFor(() -> message().startsWith("You won level 30!"), 2000);
		assertFalse(entities(LuxAbilityREntity.class).contains(beam));
		// Gives the win screen time to be drawn before the screenshot.
		Thread.sleep(300);
		assertTrue(textIn(100, 120, 600, 30), "the congratulations");
		spaceStartsLevel();
		assertEquals(31, game.getLevel());
		assertFalse(entities(MinionEntity.class).isEmpty());
		assertTrue(entities(LuxEntity.class).isEmpty());
	}
}
