package entities;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Playing level 1: moving, firing, the marching minion, and winning the level
 */
public class LevelTest {
	/**
	 * Level 1 played with the keys: firing, the marching minion, winning, and level 2
	 */
	@Test
	public void playAndWinLevelOne() throws Exception {
		start();
		startLevel(1);
		assertEquals(1, entities(MinionEntity.class).size());
		MinionEntity minion = entities(MinionEntity.class).get(0);
		assertTrue(textIn(250, 170, 300, 40), "the tutorial text");
		// Space fires at most once per firing interval; a shot that misses leaves the screen and is removed
		xdotool("keydown", "space");
		Thread.sleep(1000);
		List<ShotEntity> shots = entities(ShotEntity.class);
		// Holding Space for one second must yield exactly two shots.
		assertEquals(2, shots.size());
		// That shot must leave the entity list, which shows that misses are removed.
		waitFor(() -> !entities(ShotEntity.class).contains(shots.get(0)), 3000);
		// the minion turns at the left edge and steps down
		waitFor(() -> minion.getY() == 14 && (double) get(minion, "dx") > 0, 5000);
		// Sona, firing, kills it when it passes above her: one shot (51) for its 35 hitpoints
		waitFor(() -> message().startsWith("You won level 1!"), 45000);
		xdotool("keyup", "space");
		Thread.sleep(300);
		assertEquals("You won level 1!\nPress Space to start level 2", message());
		press("space");
		waitFor(() -> game.getLevel() == 2 && entities(MinionEntity.class).size() == 2, 5000);
		// 953 + 2 * 94 = 1141, the full hitpoints at level 2.
		assertEquals(953 + 2 * 94, get(game, "hitpoints"));
		// Sona stops at the left edge
		hold("Left", 2500);
		// Between -10 and 0: stopped at the edge, with room for the last step to pass 0 slightly.
		assertTrue(game.getSona().getX() <= 0 && game.getSona().getX() > -10, "at " + game.getSona().getX());
	}
}
