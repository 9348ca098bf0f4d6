/*
 * Checks the list menu's scroll window, wrapping and tap mapping, the text form's line wrapping
 * and scroll limits, and PlatformKeys' code translation on the emulator's platform. Each case
 * opens the menu through Game and reads private state by field name through Game.field.
 */
package mivevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The branches the menus rest on: ListMenu's window and wrap, TextForm's wrapping and scrolling,
 * and PlatformKeys' translation on the emulator's platform.
 */
public class MenuPartsTest {

    /**
     * Index of the entry in the window's top row, read from ListMenu's private state.
     */
    private static int firstVisible(ListMenu list) throws Exception {
        return (Integer) Game.field(list, "firstVisible");
    }

    @Test
    public void listWindowSlidesByOneAndJumpsOnWrap() throws Exception {
        // The trace shows six entries in a four-row window. Four steps forward reach entry 4 with
        // the window at 1, and a fifth reaches 5 with it at 2. Stepping back to 3 leaves the
        // window at 2, and stepping to 1 pulls it to 1. Stepping back past 0 wraps to 5 and jumps
        // the window to 2, and stepping forward from 5 wraps to 0 and jumps it back to 0.
        ListMenu list = new ListMenu(Game.menu(-7), 6);
        for (int i = 0; i < 4; i++) {
            list.handleKey(-2);
        }
        assertEquals(1, firstVisible(list));
        list.handleKey(-2);
        list.handleKey(-1);
        list.handleKey(-1);
        assertEquals(2, firstVisible(list));
        list.handleKey(-1);
        list.handleKey(-1);
        assertEquals(1, list.getSelected());
        assertEquals(1, firstVisible(list));
        list.handleKey(-1);
        list.handleKey(-1);
        assertEquals(5, list.getSelected());
        assertEquals(2, firstVisible(list));
        list.handleKey(-2);
        assertEquals(0, firstVisible(list));
    }

    @Test
    public void listTapsMapToVisibleRowsAndMissOutsideThem() throws Exception {
        ListMenu list = new ListMenu(Game.menu(-7), 6);
        // At x 240, y 20 lands in the top row and y 170 in the fourth. Both misses return -1: x
        // 100 is outside the rows across, and y 200 is below the window.
        assertEquals(0, list.indexAt(240, 20));
        assertEquals(3, list.indexAt(240, 170));
        assertEquals(-1, list.indexAt(100, 20));
        assertEquals(-1, list.indexAt(240, 200));
        list.setSelected(4);
        assertEquals(0, list.getSelected());
    }

    @Test
    public void formWrapsAtItsWidthAndBreaksLines() throws Exception {
        GameCanvas canvas = Game.menu(-7);
        // Each carriage return ends a line, so two in a row leave an empty one. formText joins
        // lines with bars, and the last line keeps a trailing space.
        canvas.form.setText("one\rtwo\r\rthree");
        assertEquals("one|two||three |", Game.formText());

        StringBuilder words = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            words.append("word ");
        }
        canvas.form.setText(words.toString());
        String[] lines = Game.formText().split("\\|");
        assertTrue(lines.length > 2);
        for (String line : lines) {
            // Every wrapped line fits within 250 pixels and starts with a whole word, so breaks
            // fall between words.
            assertTrue(line, FontUtil.stringWidth(line.trim(), FontUtil.lineSize) <= 250);
            assertTrue(line, line.startsWith("word"));
        }

        StringBuilder longWord = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            longWord.append('m');
        }
        canvas.form.setText(longWord.toString());
        String[] pieces = Game.formText().split("\\|");
        assertTrue(pieces.length > 1);
        // A word too wide for the form is cut across lines without losing any characters.
        assertEquals(longWord.toString(), Game.formText().replace("|", "").trim());
    }

    @Test
    public void formScrollsNoFurtherThanItsText() throws Exception {
        GameCanvas canvas = Game.menu(-7);
        Game.key(-2);
        // Opens the help form; the frames let it lay out so totalLines is set before scrolling.
        Game.key(-5);
        Game.frames(3);
        int total = (Integer) Game.field(canvas.form, "totalLines");
        for (int i = 0; i < total; i++) {
            Game.key(-2);
            Game.frames(2);
        }
        int last = (Integer) Game.field(canvas.form, "firstVisible");
        // After as many downward steps as there are lines, the window's bottom sits on the last
        // line, and its top stops short of it.
        assertEquals(total, Game.field(canvas.form, "lastVisible"));
        assertTrue(last > 0 && last < total);
        for (int i = 0; i < total; i++) {
            Game.key(-1);
        }
        // Scrolling up as often lands exactly on 0 and goes no further.
        assertEquals(0, Game.field(canvas.form, "firstVisible"));
    }

    @Test
    public void keysTranslateToTheGameCodes() throws Exception {
        PlatformKeys keys = PlatformKeys.create(Game.start());
        assertEquals(-6, keys.translateKey(-6));
        assertEquals(-7, keys.translateKey(-7));
        assertEquals(-5, keys.translateKey(-5));
        assertEquals(-1, keys.translateKey(-1));
        assertEquals(-2, keys.translateKey(-2));
        assertEquals(-3, keys.translateKey(-3));
        assertEquals(-4, keys.translateKey(-4));
        assertEquals(53, keys.translateKey(53));
        // Only star and pound are swapped here; the other standard and digit codes pass through
        // unchanged.
        assertEquals(35, keys.translateKey(42));
        assertEquals(42, keys.translateKey(35));
        // These two codes come back as game codes of their own.
        assertEquals(-204, keys.translateKey(-8));
        assertEquals(-207, keys.translateKey(-50));
    }
}
