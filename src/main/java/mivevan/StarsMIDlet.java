package mivevan;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start class that the host runs. It shows the one GameCanvas of the game.
 */
public final class StarsMIDlet extends MIDlet {

    // The sound prompt's answer: true after yes, false after no.
    boolean soundWanted;
    GameCanvas canvas;

    protected void startApp() {
        // startApp runs again after a pause; the canvas is made once, so the game's state
        // survives.
        if (canvas == null) {
            canvas = new GameCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    /**
     * Stops the canvas's loop and the sound, then ends the MIDlet.
     */
    protected void destroyApp(boolean unconditional) {
        if (canvas != null) {
            // The loop ends after its current frame.
            canvas.running = false;
            canvas.sound.sound_stop();
        }
        notifyDestroyed();
    }
}
