package mivevan;

import static mivevan.Game.canvas;
import static mivevan.Game.key;
import static mivevan.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The exit prompt; it ends the MIDlet, so it runs in a JVM of its own.
 */
public class ExitTest {

    @Test
    public void exitPromptNoReturnsAndYesEndsTheMidlet() throws Exception {
        // Yes to the sound prompt, then up from Play wraps to Exit, and fire opens the exit
        // prompt.
        Game.menu(-6);
        key(-1);
        key(-5);
        assertEquals(4, canvas.state);
        // A tap on the "No" label acts as the right soft key.
        tap(470, 635);
        // No returns to the main menu.
        assertEquals(3, canvas.state);
        key(-7);
        assertEquals(4, canvas.state);
        key(-6);
        // Yes ends the MIDlet and stops the canvas's loop.
        assertFalse(canvas.running);
    }
}
