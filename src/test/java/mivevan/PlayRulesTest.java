/*
 * Checks the rules a level depends on. Each tier takes its layout from its own source, and a blast
 * hits only the nearest star in each direction. Star and blast sprites follow their own frame
 * timing. The board is built and read with PlayTest's helpers while holding the canvas lock.
 */
package mivevan;

import static mivevan.Game.canvas;
import static mivevan.PlayTest.assertBoard;
import static mivevan.PlayTest.board;
import static mivevan.PlayTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules and branches a level rests on: each tier's layout source, blasts along rows and
 * columns, and the Sprite animations that time them.
 */
public class PlayRulesTest {

    @Test
    public void eachTierTakesItsLayoutFromItsOwnSource() throws Exception {
        Game.play(5);
        assertBoard(LevelLayouts2.getLayout(25), Game.play(25));
        assertBoard(PatternTable.getPattern(41), Game.play(41));
        // Levels 61 and 81 are checked only for valid values from 0 to 4 and for having at least
        // one star.
        for (int level = 61; level <= 81; level += 20) {
            int[][] values = board(Game.play(level));
            int stars = 0;
            for (int[] row : values) {
                for (int value : row) {
                    assertTrue(value >= 0 && value <= 4);
                    stars += value > 0 ? 1 : 0;
                }
            }
            assertTrue(stars > 0);
        }
    }

    @Test
    public void aBlastHitsOnlyTheNearestStarEachWayAndStopsAtTheEdge() throws Exception {
        Assets assets = Game.play(1);
        synchronized (canvas) {
            assets.tiles.removeAllElements();
            // Each entry is column, row and value. The value-1 star at the corner is pressed, so
            // its blast runs right along row 0 and down column 0.
            int[][] stars = {{0, 0, 1}, {3, 0, 2}, {4, 0, 4}, {0, 4, 3}, {0, 5, 1}, {2, 2, 2}};
            for (int[] star : stars) {
                Sprite sprite = new Sprite(canvas);
                sprite.place(star[2], star[0], star[1]);
                assets.tiles.addElement(new Tile(sprite, star[0], star[1]));
            }
        }
        tapCell(0, 0);
        Game.waitFor(() -> assets.pending.isEmpty());
        int[][] values = board(assets);
        // The pressed star is gone. The nearest stars right and down each lose one, the stars
        // behind them keep their values, and the diagonal star is untouched.
        assertEquals(0, values[0][0]);
        assertEquals(1, values[0][3]);
        assertEquals(4, values[0][4]);
        assertEquals(2, values[4][0]);
        assertEquals(1, values[5][0]);
        assertEquals(2, values[2][2]);
        // The press costs one move.
        assertEquals(9, assets.moves);
    }

    @Test
    public void starsLoopFourFramesAndABlastEndsAfterSix() throws Exception {
        Sprite star = new Sprite(Game.start());
        star.place(2, 0, 0);
        int first = (Integer) Game.field(star, "frameIndex");
        assertTrue(first >= 0 && first <= 3);
        for (int i = 0; i < 12; i++) {
            star.advance();
            int frame = (Integer) Game.field(star, "frameIndex");
            // The frame moves on once every three advances and wraps after 3. Starting at 0, for
            // example, advances 3, 6, 9 and 12 give frames 1, 2, 3 and 0.
            assertEquals((first + (i + 1) / 3) % 4, frame);
        }

        Sprite blast = new Sprite(canvas);
        blast.place(6, 0, 0);
        // A blast stays one-shot for eleven advances and ends on the twelfth.
        for (int i = 0; i < 11; i++) {
            blast.advance();
            assertTrue(blast.oneShot);
        }
        blast.advance();
        assertFalse(blast.oneShot);
    }
}
