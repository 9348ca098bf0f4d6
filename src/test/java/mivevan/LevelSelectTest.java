/*
 * Plays level select in the running MIDlet and checks the unlocked count it reads from Progress,
 * its keys, taps and drags, and what clearing or leaving a level does. Cells are told apart by
 * colour: besideCentre paints a whole frame into an offscreen image and samples one pixel of the
 * asked level's cell.
 */
package mivevan;

import static mivevan.Game.canvas;
import static mivevan.Game.key;
import static mivevan.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Level select and the progress it reads, played through the running MIDlet.
 */
public class LevelSelectTest {

    /**
     * The colours expected at that pixel on a locked cell and on an open one.
     */
    private static final int LOCK = 0x808080;
    private static final int CELL = 0x3A5AA0;

    /**
     * The colour 10 pixels right of a cell's centre, where a lock is drawn and a number is not.
     */
    private static int besideCentre(int level) {
        Image image = Image.createImage(480, 640);
        canvas.paint(image.getGraphics());
        GridMenu grid = canvas.levelGrid;
        // The level is 1-based and cells are counted from pageStart; level 2 on the first page is
        // index 1, so column 1 of row 0.
        int index = level - 1 - grid.pageStart;
        int x = grid.marginX + (index % grid.pageCols) * (grid.gapX + grid.cellWidth) + grid.cellWidth / 2 + 10;
        int y = grid.marginY + (index / grid.pageCols) * (grid.gapY + grid.cellHeight) + grid.cellHeight / 2;
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte that getRGB returns.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void gridShowsLevelOneOpenTheRestLockedAndKeysMove() throws Exception {
        Game.levelSelect(0);
        assertEquals(3, canvas.levelGrid.pageCount);
        assertEquals(40, canvas.levelGrid.pageEnd);
        assertEquals(CELL, besideCentre(1));
        assertEquals(LOCK, besideCentre(2));
        key(-4);
        key(-2);
        // One right and one down from level 1 moves five cells in the five-column grid: 1 + 5 = 6.
        assertEquals(6, canvas.levelGrid.selected);
        key(-3);
        assertEquals(5, canvas.levelGrid.selected);
        key(-7);
        assertEquals(3, canvas.state);
    }

    @Test
    public void pagesTurnByKeysAndByADragThatSlides() throws Exception {
        Game.levelSelect(0);
        for (int i = 0; i < 40; i++) {
            key(-4);
        }
        assertEquals(40, canvas.levelGrid.selected);
        assertEquals(2, canvas.levelGrid.pageIndex);
        assertEquals(40, canvas.levelGrid.pageStart);

        // A 60 pixel drag, a full cell, turns to the next page: the slide runs until the offset
        // passes 60, then the grid settles on page 3 with its first level selected.
        Game.drag(300, 240, 300);
        assertEquals(0, canvas.levelGrid.scrollDirection);
        Game.waitFor(() -> canvas.levelGrid.scrollX > 60);
        Game.waitFor(() -> canvas.levelGrid.scrollDirection == -1);
        assertEquals(3, canvas.levelGrid.pageIndex);
        assertEquals(80, canvas.levelGrid.pageStart);
        assertEquals(80, canvas.levelGrid.selected);

        // A drag shorter than a cell settles back on the same page.
        Game.drag(300, 260, 300);
        assertEquals(3, canvas.levelGrid.scrollDirection);
        Game.waitFor(() -> canvas.levelGrid.scrollDirection == -1);
        assertEquals(0, canvas.levelGrid.scrollX);
        assertEquals(3, canvas.levelGrid.pageIndex);
    }

    @Test
    public void aTapOrFireStartsAnOpenLevelAndALockedOneStaysShut() throws Exception {
        Game.levelSelect(0);
        // The second cell is level 2, still locked, so the tap leaves level select open; the first
        // cell starts level 1.
        tap(147, 55);
        assertEquals(8, canvas.state);
        tap(55, 55);
        assertEquals(7, canvas.state);
        assertEquals(1, canvas.assets.levelIndex);

        Game.levelSelect(0);
        key(-5);
        assertEquals(7, canvas.state);
    }

    @Test
    public void aClearedLevelStaysUnlockedInTheRecordStore() throws Exception {
        Game.levelSelect(0);
        assertEquals(0, new Progress().unlocked);
        key(-5);
        // Level 1's upper star, in column 2 of row 1 under the 40 pixel score bar.
        tap(240, 40 + 100 + 50);
        Game.waitFor(() -> canvas.assets.stage == Assets.COMPLETE);
        assertEquals(1, canvas.progress.unlocked);
        // A new Progress reads the record store afresh, so it shows what save wrote.
        assertEquals(1, new Progress().unlocked);
    }

    @Test
    public void leavingALevelReloadsTheImagesAndTheGridPaintsAgain() throws Exception {
        Game.play(1);
        // Starting a level drops the menu images, and leaving it must load them again before the
        // grid paints.
        assertEquals(null, canvas.background);
        key(-7);
        assertEquals(8, canvas.state);
        assertNotNull(canvas.background);
        assertNotNull(canvas.boardImage);
        assertNotNull(Game.field(canvas.levelGrid, "levelImage"));
        Game.waitFor(() -> canvas.levelGrid.pageEnd == 40);
        assertEquals(CELL, besideCentre(3));
    }
}
