/*
 * Plays levels through the running MIDlet with key presses and taps. It covers the cursor, how
 * presses cost moves, how blasts clear the board, and how completing or failing a level changes
 * stage, unlocked progress and canvas state. The helpers turn cells into screen points and read
 * the board's tiles under the canvas lock, and the other test classes reuse them.
 */
package mivevan;

import static mivevan.Game.canvas;
import static mivevan.Game.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Playing a level through the running MIDlet: the board is 5 columns of 96 pixels and 6 rows of
 * 100 pixels under a 40 pixel score bar.
 */
public class PlayTest {

    static void tapCell(int col, int row) {
        // Taps the centre of a cell; cell (2, 3), for example, maps to point (240, 390).
        Game.tap(col * 96 + 48, 40 + row * 100 + 50);
    }

    /**
     * The values on the board, row by row, 0 for an empty cell.
     */
    static int[][] board(Assets assets) {
        // Cells without a tile stay 0, and each tile writes its sprite type at its row and column.
        int[][] values = new int[Assets.ROWS][Assets.COLS];
        synchronized (canvas) {
            for (int i = 0; i < assets.tiles.size(); i++) {
                Tile tile = assets.tiles.elementAt(i);
                values[tile.row][tile.col] = tile.sprite.type;
            }
        }
        return values;
    }

    static void assertBoard(byte[][] expected, Assets assets) {
        int[][] values = board(assets);
        for (int row = 0; row < Assets.ROWS; row++) {
            for (int col = 0; col < Assets.COLS; col++) {
                assertEquals("row " + row + " col " + col, expected[row][col], values[row][col]);
            }
        }
    }

    static void settle(Assets assets) throws InterruptedException {
        Game.waitFor(() -> assets.pending.isEmpty());
        // Waits until no blast is pending, then lets two more frames run.
        Game.frames(2);
    }

    @Test
    public void levelOneShowsItsLayoutAndClearsWithOnePress() throws Exception {
        Assets assets = Game.play(1);
        // Resets progress so the test can see the win raise it to 1.
        canvas.progress.unlocked = 0;
        assertBoard(LevelLayouts.getLayout(1), assets);
        assertEquals(Assets.MOVES, assets.moves);
        assertEquals(Assets.PLAYING, assets.stage);
        // Moves the cursor onto the lone star and presses it, spending one move and leaving one
        // pending blast sprite of type 6.
        key(-4);
        key(-4);
        key(-2);
        key(-5);
        assertEquals(9, assets.moves);
        assertEquals(1, assets.pending.size());
        assertEquals(6, assets.pending.elementAt(0).sprite.type);
        // Once the blast finishes, the board is empty, the level is complete and unlocked rises to
        // 1.
        Game.waitFor(() -> assets.stage == Assets.COMPLETE);
        assertEquals(0, assets.tiles.size());
        assertEquals(1, canvas.progress.unlocked);
        key(-5);
        assertEquals(8, canvas.state);
    }

    @Test
    public void levelTwoClearsWithTwoPressesAndAHitTurnsAStarYellow() throws Exception {
        Assets assets = Game.play(2);
        canvas.progress.unlocked = 1;
        tapCell(0, 3);
        settle(assets);
        assertEquals(9, assets.moves);
        assertBoard(new byte[][]{{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 1, 0, 1},
                {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}}, assets);
        tapCell(2, 3);
        Game.waitFor(() -> assets.stage == Assets.COMPLETE);
        assertEquals(8, assets.moves);
        assertEquals(2, canvas.progress.unlocked);
        // A fresh Progress reads the same value, so the unlock was stored.
        assertEquals(2, new Progress().unlocked);
        Game.tap(240, 300);
        assertEquals(8, canvas.state);
    }

    @Test
    public void cursorMovesByArrowsAndDigitsWithinTheBoard() throws Exception {
        Assets assets = Game.play(3);
        // Left and up from the start cursor both stop at cell (0, 0).
        key(-3);
        key(-1);
        assertEquals(0, assets.cursorCol);
        assertEquals(0, assets.cursorRow);
        for (int i = 0; i < 6; i++) {
            // Six presses each of digit 6 and digit 8 push the cursor right and down, and it stays
            // clamped at column 4, row 5.
            key(54);
            key(56);
        }
        assertEquals(4, assets.cursorCol);
        assertEquals(5, assets.cursorRow);
        key(52);
        key(50);
        assertEquals(3, assets.cursorCol);
        assertEquals(4, assets.cursorRow);
        // The cursor sprite sits 2 pixels inside its cell: 3 * 96 + 2 = 290.
        assertEquals(3 * 96 + 2, (int) assets.cursor.posX);
        // A tap moves the cursor to the tapped cell, empty here, and costs nothing.
        tapCell(1, 0);
        assertEquals(1, assets.cursorCol);
        assertEquals(0, assets.cursorRow);
        assertEquals(Assets.MOVES, assets.moves);
    }

    @Test
    public void aStarDropsTowardYellowAndEmptyOrBusyPressesCostNothing() throws Exception {
        Assets assets = Game.play(2);
        tapCell(2, 3);
        // Pressing a star above 1 drops it by one and costs a move.
        assertEquals(1, board(assets)[3][2]);
        assertEquals(9, assets.moves);
        tapCell(2, 0);
        // Tapping an empty cell costs nothing.
        assertEquals(9, assets.moves);
        tapCell(4, 3);
        assertEquals(8, assets.moves);
        // This press comes while the blast from the previous press is still running, so it costs
        // nothing and the star keeps its value of 1.
        tapCell(0, 3);
        assertEquals(8, assets.moves);
        assertEquals(1, board(assets)[3][0]);
    }

    @Test
    public void outOfMovesWithStarsLeftFailsTheLevel() throws Exception {
        Assets assets = Game.play(3);
        synchronized (canvas) {
            // Leaves one move, so the next press spends the last move while stars remain.
            assets.moves = 1;
        }
        tapCell(2, 2);
        Game.waitFor(() -> assets.stage == Assets.FAILED);
        assertEquals(0, assets.moves);
        assertTrue(assets.tiles.size() > 0);
        key(-5);
        assertEquals(8, canvas.state);

        Game.play(3);
        // From a level in play, -7 also leads to state 8.
        key(-7);
        assertEquals(8, canvas.state);
    }
}
