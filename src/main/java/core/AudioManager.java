package core;

import java.io.IOException;

import org.lwjgl.openal.AL;
import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.openal.SoundStore;

/**
 * The single place the game loads and plays its OGG music and sounds through Slick's OpenAL audio
 */
public class AudioManager {
	/** The single instance of this class */
	private static final AudioManager single = new AudioManager();

	/**
	 * @return The single instance of this class
	 */
	public static AudioManager get() {
		return single;
	}

	/**
	 * Load a music that is streamed while it plays
	 * 
	 * @param ref The name of the OGG file under /resources/sounds/
	 * @return The music
	 */
	public Audio initMusic(String ref) {
		try {
			return AudioLoader.getStreamingAudio("OGG", getClass().getResource("/resources/sounds/" + ref));
		} catch (IOException e) {
			throw new RuntimeException("Unable to load music " + ref, e);
		}
	}

	/**
	 * Load a sound
	 * 
	 * @param ref The name of the OGG file under /resources/sounds/
	 * @return The sound
	 */
	public Audio initSound(String ref) {
		try {
			return AudioLoader.getAudio("OGG", getClass().getResourceAsStream("/resources/sounds/" + ref));
		} catch (IOException e) {
			throw new RuntimeException("Unable to load sound " + ref, e);
		}
	}

	/**
	 * @param volume The music volume between 0f (off) and 1f (full)
	 */
	public void setMusicVolume(float volume) {
		SoundStore.get().setMusicVolume(volume);
	}

	/**
	 * @param volume The sound volume between 0f (off) and 1f (full)
	 */
	public void setSoundVolume(float volume) {
		SoundStore.get().setSoundVolume(volume);
	}

	/**
	 * Play a music in an endless loop
	 * 
	 * @param music The music to play
	 */
	public void playMusic(Audio music) {
		music.playAsMusic(1f, 1f, true);
	}

	/**
	 * Play a sound once
	 * 
	 * @param sound The sound to play
	 */
	public void playSound(Audio sound) {
		sound.playAsSoundEffect(1f, 1f, false);
	}

	/**
	 * Feed the streamed music; called every frame
	 */
	public void poll() {
		SoundStore.get().poll(0);
	}

	/**
	 * Release OpenAL
	 */
	public void cleanUp() {
		AL.destroy();
	}
}
