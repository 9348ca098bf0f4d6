package mivevan;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the short sound file of each id, /sound&lt;id&gt;.wav, unless muted.
 */
final class SoundPlayer {

    boolean muted;
    private Player player;

    final void sound_play(int id) {
        if (muted) {
            return;
        }
        // Any previous sound is closed first, so at most one Player is open.
        sound_stop();
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream("/sound" + id + ".wav"), "audio/x-wav");
            player.start();
        } catch (Exception e) {
            // A device with no audio plays nothing.
            player = null;
        }
    }

    final void sound_stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
