package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Minion shots hurt Sona until she loses the level, which she can retry
 */
public class MinionShotTest {
	/**
	 * Minion shots hurt Sona by their damage until she loses; Space retries with full hitpoints
	 */
	@Test
	public void shotsHurtSonaUntilSheLoses() throws Exception {
		start();
		// level 19: 7 rows of 14 fire often, each hit 84 + 19 * 43 damage (superminions 1.5 times that)
		startLevel(19);
		// 953 + 19 * 94 = 2739, the full hitpoints at level 19.
		int full = 953 + 19 * 94;
		assertEquals(full, get(game, "hitpoints"));
		waitFor(() -> (int) get(game, "hitpoints") < full, 60000);
		int lost = full - (int) get(game, "hitpoints");
		// One hit costs 84 + 19 * 43 = 901, a superminion's 1.5 times that is 1351, and 1802 or
		// more is two or more hits.
		assertTrue(lost == 901 || lost == 1351 || lost >= 1802, "lost " + lost);
		waitFor(() -> message().equals("You lost!\nPress Space to retry this level"), 60000);
		assertEquals(0, get(game, "hitpoints"));
		assertEquals(1, get(game, "deathCount"));
		// Called from the lost screen, this retries level 19.
		startLevel(19);
		assertEquals(full, get(game, "hitpoints"));
	}
}
