/*
 * Plays one looping MIDI resource, /<track>.mid, at a time. The static play stores the track and,
 * only with sound on, has the MIDlet's player replace its current Player. stop stops and closes
 * that Player.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import com.midlet.Midlet;

// The music: one looping MIDI track at a time
public final class SoundPlayer {

	// Track 0 is the menu's, 6 the game's
	private static int track;

	private Player player;

	public static final void play(int track) {
		SoundPlayer.track = track;
		if (Renderer.soundOn)
			Midlet.instance.music.play();
	}

	public final void play() {
		stop();
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(
					"/" + track + ".mid"), "audio/midi");
			// -1 loops without end.
			player.setLoopCount(-1);
			player.start();
		} catch (Exception ex) {
			System.out.println("music error " + ex);
		}
	}

	public final void stop() {
		if (player == null)
			return;
		try {
			player.stop();
		} catch (Exception ex) {
			System.out.println("music error " + ex);
		}
		player.close();
		player = null;
	}
}
