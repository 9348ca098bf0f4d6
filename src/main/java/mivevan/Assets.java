package mivevan;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The images and the board of the level being played. A yellow star (1) that is pressed or hit
 * blasts; any other star (2 to 4) drops one step toward yellow. When a blast ends, the nearest
 * star in each of the four directions is hit.
 */
public final class Assets {

    static final int ROWS = 6;
    static final int COLS = 5;
    /**
     * Presses allowed per level; stars hit by a blast chain cost no move.
     */
    static final int MOVES = 10;
    // Stages of a level: being played, complete, failed.
    static final int PLAYING = 3;
    static final int COMPLETE = 4;
    static final int FAILED = 5;

    GameCanvas canvas;
    // 1-based number of the level being played.
    int levelIndex;
    // The holder of the level's layout; GridMenu creates the one of the level's block.
    LevelLayouts layoutsLevel;
    LevelLayouts2 layouts2Level;
    PatternTable patternLevel;
    LevelTierFour tierFourLevel;
    Placeholder placeholderLevel;
    // The stars on the board, and the blasts still playing.
    Vector<Tile> tiles;
    Vector<Tile> pending;
    int stage;
    int moves;
    int cursorCol;
    int cursorRow;
    Sprite cursor;
    int cellWidth;
    int cellHeight;
    int offsetY;
    Image mapTile;
    Image scoreBar;
    // The star sheet (4x4 frames, a row per value), the blast strip (6 frames) and the cursor.
    Image sheet;
    Image wideSheet;
    Image plainImage;

    Assets(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Builds the board of a level from its holder's layout, or at random where it has none.
     */
    void load(int level) {
        // Only the first holder that is set supplies the layout, read as grid[row][col] over ROWS
        // x COLS. 0 leaves a cell empty and 1 to 4 place a star.
        byte[][] grid = null;
        if (layoutsLevel != null) {
            grid = LevelLayouts.getLayout(level);
        } else if (layouts2Level != null) {
            grid = LevelLayouts2.getLayout(level);
        } else if (patternLevel != null) {
            grid = PatternTable.getPattern(level);
        }
        // All holders are cleared so the next load sees only what is set for it; a holder left
        // over would give the next level this one's layout.
        layoutsLevel = null;
        layouts2Level = null;
        patternLevel = null;
        tierFourLevel = null;
        placeholderLevel = null;
        offsetY = scoreBar != null ? scoreBar.getHeight() : 0;
        cellWidth = canvas.width / COLS;
        // The board fills the space under the score bar, e.g. 480x640 with a 40 pixel bar gives
        // 96x100 cells.
        cellHeight = (canvas.height - offsetY) / ROWS;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                // A random value of 0 leaves the cell empty, as in a layout.
                int value = grid != null ? grid[row][col] : canvas.random.next(0, 4);
                if (value > 0) {
                    Sprite sprite = new Sprite(canvas);
                    sprite.place(value, col, row);
                    tiles.addElement(new Tile(sprite, col, row));
                }
            }
        }
        moves = MOVES;
        cursor = new Sprite(canvas);
        cursor.place(5, 0, 0);
        cursorCol = 0;
        cursorRow = 0;
        // Positions the cursor in cell 0,0; plainImage must be loaded by now.
        moveCursor(0, 0);
    }

    /**
     * Arrows or digit keys 2, 8, 4 and 6 move the cursor, fire, the left soft key or 5 press, and
     * the right soft key leaves.
     */
    void handleKey(int key) {
        switch (key) {
            case -1:
            case 50:
                moveCursor(0, -1);
                break;
            case -2:
            case 56:
                moveCursor(0, 1);
                break;
            case -3:
            case 52:
                moveCursor(-1, 0);
                break;
            case -4:
            case 54:
                moveCursor(1, 0);
                break;
            case -5:
            case -6:
            case 53:
                press(cursorCol, cursorRow);
                break;
            case -7:
                leave();
                break;
        }
    }

    /**
     * A tap presses the star in its cell; once the level has ended it goes back to level select.
     */
    void pointer(int x, int y) {
        int col = x / cellWidth;
        // Division rounds toward zero, so a tap just above the board still gives row 0; the y
        // check below rejects it.
        int row = (y - offsetY) / cellHeight;
        // Once the level has ended, a tap anywhere leaves.
        if (stage != PLAYING) {
            leave();
        } else if (y >= offsetY && col < COLS && row < ROWS) {
            moveCursor(col - cursorCol, row - cursorRow);
            press(col, row);
        }
    }

    private void moveCursor(int dc, int dr) {
        // The cursor stops at the board's edges and does not wrap.
        cursorCol = Math.max(0, Math.min(COLS - 1, cursorCol + dc));
        cursorRow = Math.max(0, Math.min(ROWS - 1, cursorRow + dr));
        cursor.posX = cursorCol * cellWidth + (cellWidth - plainImage.getWidth()) / 2;
        cursor.posY = cursorRow * cellHeight + (cellHeight - plainImage.getHeight()) / 2;
    }

    /**
     * A press on an empty cell, while a blast plays, or with no moves left does nothing; each
     * accepted press costs one move.
     */
    private void press(int col, int row) {
        if (stage != PLAYING) {
            leave();
            return;
        }
        Tile tile = tileAt(col, row);
        if (tile != null && pending.isEmpty() && moves > 0) {
            moves--;
            hit(tile);
        }
    }

    /**
     * Goes to level select and reloads the images that starting a level dropped.
     */
    private void leave() {
        canvas.state = 8;
        canvas.loadImages();
        canvas.levelGrid.loadImages();
    }

    /**
     * Only stars in tiles are found, so a cell with a playing blast counts as empty.
     */
    private Tile tileAt(int col, int row) {
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = tiles.elementAt(i);
            if (tile.col == col && tile.row == row) {
                return tile;
            }
        }
        return null;
    }

    /**
     * A yellow star leaves tiles and plays as a type 6 blast in pending; any other star drops one
     * value and stays.
     */
    private void hit(Tile tile) {
        if (tile.sprite.type == 1) {
            tiles.removeElement(tile);
            tile.sprite.place(6, tile.col, tile.row);
            pending.addElement(tile);
            canvas.sound.sound_play(1);
        } else {
            tile.sprite.place(tile.sprite.type - 1, tile.col, tile.row);
        }
    }

    /**
     * Starts one cell away, passes empty cells, and hits only the first star before the edge.
     */
    private void hitNearest(int col, int row, int dc, int dr) {
        for (col += dc, row += dr; col >= 0 && col < COLS && row >= 0 && row < ROWS; col += dc, row += dr) {
            Tile tile = tileAt(col, row);
            if (tile != null) {
                hit(tile);
                return;
            }
        }
    }

    /**
     * Animates the board, lets each ended blast hit its neighbours, and decides the level's end.
     */
    void update() {
        for (int i = 0; i < tiles.size(); i++) {
            tiles.elementAt(i).sprite.advance();
        }
        // Blasts that the ended ones start are added behind this loop, so they play in full.
        for (int i = pending.size() - 1; i >= 0; i--) {
            Tile blast = pending.elementAt(i);
            blast.sprite.advance();
            // An ended blast is dropped, then hits the nearest star on each side.
            if (!blast.sprite.oneShot) {
                pending.removeElementAt(i);
                hitNearest(blast.col, blast.row, -1, 0);
                hitNearest(blast.col, blast.row, 1, 0);
                hitNearest(blast.col, blast.row, 0, -1);
                hitNearest(blast.col, blast.row, 0, 1);
            }
        }
        // The end waits for every blast, so a chain started by the last move can still clear the
        // board.
        if (stage == PLAYING && pending.isEmpty()) {
            if (tiles.isEmpty()) {
                stage = COMPLETE;
                // unlocked is 0-based, so clearing level 1 stores 1 and opens level 2; replaying
                // an earlier level leaves it as it is.
                if (canvas.progress.unlocked < levelIndex) {
                    canvas.progress.unlocked = levelIndex;
                    canvas.progress.save();
                }
            } else if (moves == 0) {
                stage = FAILED;
            }
        }
    }

    void paint(Graphics g) {
        if (scoreBar != null) {
            g.drawImage(scoreBar, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        // Centres the text in the score bar; with no bar it starts above the screen.
        int textY = (offsetY - FontUtil.lineSize) / 2;
        FontUtil.drawText(g, "Level " + levelIndex, 4, textY, Graphics.TOP | Graphics.LEFT, FontUtil.lineSize, 3);
        FontUtil.drawText(g, "Moves " + moves, canvas.width - 4, textY, Graphics.TOP | Graphics.RIGHT, FontUtil.lineSize, 3);
        for (int row = 0; row < ROWS && mapTile != null; row++) {
            for (int col = 0; col < COLS; col++) {
                g.drawImage(mapTile, col * cellWidth + cellWidth / 2, offsetY + row * cellHeight + cellHeight / 2,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        for (int i = 0; i < tiles.size(); i++) {
            tiles.elementAt(i).sprite.paint(g);
        }
        // Blasts are painted after the stars so they show on top.
        for (int i = 0; i < pending.size(); i++) {
            pending.elementAt(i).sprite.paint(g);
        }
        if (stage == PLAYING) {
            cursor.paint(g);
        } else {
            FontUtil.drawText(g, stage == COMPLETE ? "Level Complete" : "Level Failed", canvas.width / 2, canvas.height / 2,
                    Graphics.HCENTER | Graphics.VCENTER, FontUtil.lineSize, 5);
        }
    }
}
