package core;

import static core.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.openal.AL10;
import org.lwjgl.opengl.Display;
import org.newdawn.slick.openal.SoundStore;

/**
 * The start: the window opens on the title screen and the music plays in a loop
 */
public class StartTest {
	/**
	 * The window opens on the title screen, with its faces, and the music loops
	 */
	@Test
	public void titleScreenShowsAndMusicLoops() throws Exception {
		start();
		// The pixel and text coordinates used in the other tests assume this 800 by 600 display.
		assertEquals(800, Display.getDisplayMode().getWidth());
		assertEquals(600, Display.getDisplayMode().getHeight());
		// The title ends in an FPS count, matched as any number, and is polled because it may not
		// be set at once.
		waitFor(() -> Display.getTitle().matches("MinionInvaders 1\\.1\\.4 \\(FPS: \\d+\\)"), 5000);
		assertEquals("Press Space to start", message());
		assertEquals(0xe040c0, pixel(310, 360), "Sona's face");
		assertEquals(0xf0e040, pixel(510, 360), "Lux's face");
		// the track lasts 0.3 s: still playing later means it loops
		Thread.sleep(2000);
		assertEquals(AL10.AL_PLAYING, AL10.alGetSourcei(SoundStore.get().getSource(0), AL10.AL_SOURCE_STATE));
	}
}
