package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Ezreal's ultimate at level 20 crosses the screen and kills the minions it touches
 */
public class EzrealTest {
	/**
	 * Ezreal's shot starts 2 s into level 20 and kills the minions in its way
	 */
	@Test
	public void ultimateKillsTheMinionsItTouches() throws Exception {
		start();
		startLevel(20);
		set(game, "hitpoints", 1000000);
		// 7 rows and 5 more, of 14
		assertEquals(12 * 14, entities(MinionEntity.class).size());
		// At 1.5 s the 2 s start has not come yet, so there is no ultimate in play.
		Thread.sleep(1500);
		assertTrue(entities(EzrealUltiEntity.class).isEmpty());
		waitFor(() -> !entities(EzrealUltiEntity.class).isEmpty(), 2000);
		waitFor(() -> entities(EzrealUltiEntity.class).isEmpty(), 5000);
		for (MinionEntity minion : entities(MinionEntity.class)) {
			// Any minion overlapping the band from y 240 to 300 fails the test.
			assertFalse(minion.getY() + minion.getH() > 240 && minion.getY() < 300, "a minion was left at " + minion.getY());
		}
		// At least two rows of 14 must be gone: 168 - 28 = 140 at most remain.
		assertTrue(entities(MinionEntity.class).size() <= 12 * 14 - 2 * 14);
	}
}
