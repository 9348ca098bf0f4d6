/*
 * Checks GridMenu's page and selection arithmetic by setting its fields and reading the results.
 * Each test reopens level select with every level open and works under the canvas's lock, because
 * the canvas thread updates and paints the same grid. The expected values describe three pages:
 * levels 0 to 39, 40 to 79, and a short last page of 80 to 99.
 */
package mivevan;

import static mivevan.Game.canvas;
import static mivevan.Game.key;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * GridMenu's branches under level select: page bounds, wrap on each arrow, the short last page,
 * tap mapping and drag thresholds. 5 columns and 8 rows fit 480x640, so 40 levels a page.
 */
public class LevelGridTest {

    private static GridMenu select(int level) throws Exception {
        Game.levelSelect(99);
        synchronized (canvas) {
            canvas.levelGrid.selected = level;
            canvas.levelGrid.updatePage();
        }
        return canvas.levelGrid;
    }

    private static void release(GridMenu grid, int scrollX) {
        synchronized (canvas) {
            // The offset stands for a drag of that many pixels; a positive one means the finger
            // moved left, since pointerDragged sets dragX minus x.
            grid.scrollX = scrollX;
            grid.handlePointer(240, 300);
        }
    }

    @Test
    public void pageBoundsFollowTheSelection() throws Exception {
        GridMenu grid = select(39);
        assertEquals(1, grid.pageIndex);
        grid = select(40);
        assertEquals(2, grid.pageIndex);
        assertEquals(80, grid.pageEnd);
        grid = select(85);
        assertEquals(3, grid.pageIndex);
        assertEquals(80, grid.pageStart);
        assertEquals(100, grid.pageEnd);
    }

    @Test
    public void arrowsWrapWithinTheGrid() throws Exception {
        GridMenu grid = select(2);
        key(-1);
        // Up from column 2 of the top row wraps to the bottom row of the same page: 35 + 2 = 37.
        assertEquals(37, grid.selected);
        key(-2);
        assertEquals(2, grid.selected);
        select(0);
        key(-3);
        assertEquals(99, grid.selected);
        assertEquals(3, grid.pageIndex);
        key(-4);
        assertEquals(0, grid.selected);
        select(40);
        key(-3);
        assertEquals(39, grid.selected);
        assertEquals(1, grid.pageIndex);
    }

    @Test
    public void theShortLastPageKeepsTheSelectionOnItsCells() throws Exception {
        GridMenu grid = select(81);
        key(-1);
        // Up from 81 stops on the fourth row, 80 + 3 * 5 + 1 = 96, because the page's 20 levels
        // fill only four rows.
        assertEquals(96, grid.selected);
        key(-2);
        assertEquals(80, grid.selected);
    }

    @Test
    public void tapsMapToCellsAndGapsButNotPastTheLastLevel() throws Exception {
        GridMenu grid = select(80);
        synchronized (canvas) {
            // The gap right of a cell belongs to that cell.
            assertEquals(80, grid.handlePointer(25 + 60 + 10, 40));
            canvas.state = 8;
            assertEquals(-1, grid.handlePointer(25 + 10, 25 + 4 * (grid.gapY + 60) + 10));
            assertEquals(-1, grid.handlePointer(5, 600));
        }
    }

    @Test
    public void dragsTurnAPageFromOneCellAndSpringBackAtTheEnds() throws Exception {
        GridMenu grid = select(0);
        release(grid, 59);
        // The expected codes pair up: 0 and 2 turn forward and back, 3 and 1 slide back from a
        // positive and a negative offset; 59 pixels falls short of a 60 pixel cell.
        assertEquals(3, grid.scrollDirection);
        grid = select(0);
        release(grid, -60);
        assertEquals(1, grid.scrollDirection);
        grid = select(0);
        release(grid, 60);
        assertEquals(0, grid.scrollDirection);
        // While the page slides, a tap on level 1's cell picks nothing.
        assertEquals(-1, grid.handlePointer(55, 55));
        grid = select(99);
        release(grid, 60);
        assertEquals(3, grid.scrollDirection);
        grid = select(99);
        release(grid, -60);
        assertEquals(2, grid.scrollDirection);
    }
}
