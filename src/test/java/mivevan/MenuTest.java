/*
 * Drives the running MIDlet through Game to check four flows: the start prompt, the sound answer
 * that opens the main menu, menu wrapping and tapping, and the help, about and sound entries. The
 * tests read shared static state imported from Game, and each starts by answering the prompt, so
 * the menu is always open first.
 */
package mivevan;

import static mivevan.Game.canvas;
import static mivevan.Game.key;
import static mivevan.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

/**
 * The start, the main menu, help, about and sound, played through the running MIDlet.
 */
public class MenuTest {

    @Test
    public void startAsksForSoundAndEitherAnswerOpensTheMenu() throws Exception {
        Game.start();
        // The canvas waits at the sound prompt on a 480 by 640 screen, and its text holds the
        // first menu string.
        assertEquals(1, Game.startState);
        assertEquals(480, canvas.width);
        assertEquals(640, canvas.screenHeight);
        assertTrue(Game.startText.contains(MenuText.texts[0].trim()));

        // The prompt is drawn in the middle of the 480x640 screen.
        synchronized (canvas) {
            canvas.state = 1;
        }
        Image image = Image.createImage(480, 640);
        canvas.paint(image.getGraphics());
        int[] band = new int[480 * 40];
        // Copies rows 250 to 289 across the full width; any pixel in the text colour shows the
        // prompt was drawn there.
        image.getRGB(band, 0, 480, 0, 250, 480, 40);
        boolean drawn = false;
        for (int pixel : band) {
            drawn |= (pixel & 0xFFFFFF) == FontUtil.textColor;
        }
        assertTrue(drawn);

        // Answering with -7 mutes the sound and -6 leaves it on. The menu's fourth entry names the
        // current setting.
        Game.menu(-7);
        assertTrue(canvas.sound.muted);
        assertEquals("Sound Off", canvas.menuData.items[3]);

        Game.menu(-6);
        assertFalse(canvas.sound.muted);
        assertEquals("Sound On", canvas.menuData.items[3]);
        assertEquals(5, canvas.menuData.items.length);
    }

    @Test
    public void menuWrapsAndATapRunsTheEntryItShows() throws Exception {
        Game.menu(-7);
        key(-1);
        assertEquals(4, canvas.list.getSelected());
        key(-2);
        assertEquals(0, canvas.list.getSelected());
        // With Exit selected the four-row window shows Help to Exit, so the top row is Help.
        key(-1);
        tap(240, 20);
        assertEquals(1, canvas.list.getSelected());
        assertEquals(5, canvas.state);
    }

    @Test
    public void helpShowsKeyOrTouchControlsAndScrolls() throws Exception {
        Game.menu(-7);
        key(-2);
        key(-5);
        assertEquals(5, canvas.state);
        // Opened by key, help lists the key controls and scrolls by single lines without going
        // above 0.
        assertTrue(Game.formText().contains("Num Key 5"));
        Game.frames(3);
        key(-2);
        assertEquals(1, Game.field(canvas.form, "firstVisible"));
        key(-1);
        key(-1);
        assertEquals(0, Game.field(canvas.form, "firstVisible"));
        key(-7);
        assertEquals(3, canvas.state);

        // Selecting Help by tap shows the touch controls instead of the key ones.
        tap(240, 60);
        assertEquals(5, canvas.state);
        assertTrue(Game.formText().contains("Tap on Yellow Star"));
        assertFalse(Game.formText().contains("Num Key 5"));
    }

    @Test
    public void aboutShowsTheAboutTextAndBackReturns() throws Exception {
        Game.menu(-7);
        // Two steps forward select About, the third entry, which opens state 6.
        key(-2);
        key(-2);
        key(-5);
        assertEquals(6, canvas.state);
        assertTrue(Game.formText().contains("Version No.: 1.0"));
        key(-7);
        assertEquals(3, canvas.state);
    }

    @Test
    public void soundEntryTogglesMutedAndItsLabel() throws Exception {
        Game.menu(-6);
        // Two steps back from 0 wrap to Exit and then reach Sound, at index 3.
        key(-1);
        key(-1);
        key(-5);
        assertTrue(canvas.sound.muted);
        assertEquals("Sound Off", canvas.menuData.items[3]);
        key(-5);
        assertFalse(canvas.sound.muted);
        assertEquals("Sound On", canvas.menuData.items[3]);
        // Toggling the sound leaves the menu open.
        assertEquals(3, canvas.state);

        // Muting stops the sound that is playing.
        boolean[] closed = {false};
        Field player = SoundPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        player.set(canvas.sound, Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> closed[0] |= method.getName().equals("close")));
        key(-5);
        assertTrue(closed[0]);
        assertNull(player.get(canvas.sound));
    }
}
