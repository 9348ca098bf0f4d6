package mivevan;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's Headless host, once per test JVM, and plays it by keys
 * and taps. Key codes are the emulator's raw ones: -1..-4 arrows, -5 fire, -6 and -7 soft keys.
 */
final class Game {

    static StarsMIDlet midlet;
    static GameCanvas canvas;
    // The state the canvas showed before any input.
    static int startState;
    static String startText;

    static GameCanvas start() throws Exception {
        if (canvas == null) {
            // 480x640 matches the tests' tap coordinates; record stores kept in memory start empty
            // in each JVM.
            Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "--resizableDevice", "480", "640",
                    "mivevan.StarsMIDlet"});
            // Waits up to 100 x 50 ms = 5 s for the canvas to be shown.
            for (int i = 0; i < 100 && canvas == null; i++) {
                Thread.sleep(50);
                midlet = (StarsMIDlet) MIDletBridge.getCurrentMIDlet();
                canvas = midlet == null ? null : (GameCanvas) Display.getDisplay(midlet).getCurrent();
            }
            // Read once, before any test input.
            startState = canvas.state;
            startText = formText();
        }
        return canvas;
    }

    /**
     * Answers the sound prompt afresh (yes with -6, no with -7) and waits for the main menu.
     */
    static GameCanvas menu(int answer) throws Exception {
        start();
        // Forcing the prompt lets each test start afresh whatever the last one left; the loop
        // thread then builds the menu, hence the wait.
        canvas.state = 1;
        key(answer);
        waitFor(() -> canvas.state == 3);
        return canvas;
    }

    /**
     * Opens level select from a fresh main menu, with levels 1 to unlocked + 1 playable.
     */
    static GameCanvas levelSelect(int unlocked) throws Exception {
        // No keeps sound muted in tests.
        menu(-7);
        // Set on the live canvas after the menu; fire on Play opens level select.
        canvas.progress.unlocked = unlocked;
        key(-5);
        // pageEnd turns positive once the loop has laid out the first page.
        waitFor(() -> canvas.state == 8 && canvas.levelGrid.pageEnd > 0);
        return canvas;
    }

    /**
     * Starts a level through level select and waits for its board.
     */
    static Assets play(int level) throws Exception {
        // 99 opens every level.
        levelSelect(99);
        // selected is 0-based.
        canvas.levelGrid.selected = level - 1;
        key(-5);
        waitFor(() -> canvas.state == 7);
        return canvas.assets;
    }

    /**
     * Runs on the test thread; the canvas lock orders it against the loop.
     */
    static void key(int code) {
        canvas.keyPressed(code);
    }

    static void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    static void drag(int fromX, int toX, int y) {
        canvas.pointerPressed(fromX, y);
        canvas.pointerDragged(toX, y);
        canvas.pointerReleased(toX, y);
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(Condition condition) throws InterruptedException {
        // Gives up after 200 x 25 ms = 5 s; the assert reports the timeout.
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.holds());
    }

    /**
     * Lets the canvas's loop run a few frames.
     */
    static void frames(int count) throws InterruptedException {
        Thread.sleep(60L * count);
    }

    /**
     * The text form's wrapped lines, joined by '|'.
     */
    static String formText() throws Exception {
        // Only the first totalLines entries hold text.
        String[] lines = (String[]) field(canvas.form, "lines");
        int total = (Integer) field(canvas.form, "totalLines");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < total; i++) {
            text.append(lines[i]).append('|');
        }
        return text.toString();
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
