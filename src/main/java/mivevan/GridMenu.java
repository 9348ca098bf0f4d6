/*
 * Runs a paged level-selection grid. loadImages sizes cells from the level image and fits columns
 * and rows to the screen. updatePage turns selected into a page number and page bounds, and steps
 * the horizontal slide. paintPage draws one page, while handleKey and handlePointer move the
 * selection, flip pages or start a level. loadImages must run first, and updatePage must run
 * before painting or tapping, because together they set the sizes and bounds the other methods
 * read.
 */
package mivevan;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GridMenu {

    GameCanvas game;
    private Image levelImage;
    private Image lockImage;

    private Image selectionImage;
    int marginX;
    int marginY;
    private int cellX;
    private int cellY;
    int padding;
    int spacing;

    int bottomReserve;
    /**
     * Rows and columns that fit on screen are computed once in loadImages, and updatePage copies
     * them into pageRows and pageCols on every call.
     */
    int rowsOnScreen;

    int colsOnScreen;
    int dragX;
    int dragY;
    /**
     * Every cell's x is reduced by this slide offset; positive values reveal the next page,
     * negative values the previous one, and 0 is rest.
     */
    int scrollX;
    int scrollY;
    int scrollDirection; // -1 idle, 0 next page, 2 previous page, 1 and 3 settle back to rest
    int pageCount;
    int pageIndex;
    private int pageRows;

    int pageCols;
    private int levelCount;
    int perPage;
    int selected;
    /**
     * pageStart is inclusive and pageEnd is exclusive, so a full first page of 15 cells spans 0 to
     * 15.
     */
    int pageStart;
    int pageEnd;
    int cellWidth;
    int cellHeight;

    /**
     * Both gaps start as fractions of the cell size, and computeColumns and computeRows then
     * spread the leftover space into them.
     */
    int gapX;

    int gapY;
    int drawState;
    /**
     * Cleared on each handlePointer call; in pointer mode the selection frame is drawn only while
     * this is true.
     */
    boolean pressed = false;

    /**
     * Creates a new instance of GridMenu.
     */
    GridMenu(GameCanvas game) {
        this.game = game;
    }

    /**
     * Each image is loaded only when its reference is null, so a call after releaseImages reloads
     * it. Load errors are swallowed, but levelImage must load because its size sets the cell size.
     * The method also resets scrolling, the selection and the page to rest.
     */
    public final void loadImages() {
        try {
            if (levelImage == null) {
                levelImage = Image.createImage("/lvl.png");
            }
        } catch (Exception e) {
        }
        try {
            if (lockImage == null) {
                lockImage = Image.createImage("/lvl_lock.png");
            }
        } catch (Exception e) {
        }
        try {
            if (selectionImage == null) {
                selectionImage = Image.createImage("/lvl_selection.png");
            }
        } catch (Exception e) {
            System.out.println("Grid Menu error in loadImage " + e.toString());

        }
        cellX = 0;
        cellY = 0;
        dragX = 0;
        dragY = 0;
        scrollX = 0;
        scrollY = 0;
        scrollDirection = -1;
        selected = 0;
        pageIndex = 1;
        selected = 0;
        levelCount = 100;
        marginX = 25;
        marginY = 25;
        padding = 4;
        spacing = 8;
        cellHeight = levelImage.getHeight();
        cellWidth = levelImage.getWidth();
        gapX = cellWidth / 2;
        gapY = cellHeight / 5;
        bottomReserve = 30;
        rowsOnScreen = this.computeRows();
        colsOnScreen = this.computeColumns();
        this.drawState = 11;
    }

    /**
     * Adds columns while one more cell plus gap still fits in the width minus both margins, then
     * shares the leftover among the columns. For example, width 240 leaves 190; with cellWidth 40
     * and gapX 20 the total runs 40, 100, 160, giving 3 columns, and gapX rises by 30 / 3 to 30.
     */
    private int computeColumns() {
        int cols = 1;
        boolean canAdd = true;
        int totalW = cellWidth;
        while (canAdd) {
            if (totalW + cellWidth + gapX <= game.width - 2 * marginX) {
                totalW += cellWidth + gapX;
                cols++;
            } else {
                canAdd = false;
            }
        }
        gapX += (game.width - 2 * marginX - totalW) / cols;
        return cols;
    }

    /**
     * Fits rows the same way against the height minus marginY and bottomReserve, counting a gap
     * after every row. For example, height 320 leaves 265; with cellHeight 40 and gapY 8 the total
     * runs 48 up to 240, giving 5 rows, and gapY rises by 25 / 5 to 13.
     */
    private int computeRows() {
        int rows = 1;
        boolean canAdd = true;
        int totalH = cellHeight + gapY;
        while (canAdd) {
            if (totalH + cellHeight + gapY <= game.height - (marginY + bottomReserve)) {
                totalH += cellHeight + gapY;
                rows++;
            } else {
                canAdd = false;
            }
        }
        gapY += (game.height - (marginY + bottomReserve) - totalH) / rows;
        System.out.println(" row " + totalH + "  " + (game.height - (marginY + bottomReserve)));
        return rows;
    }

    private void releaseImages() {
        levelImage = null;
        lockImage = null;
        selectionImage = null;
        System.gc();
    }

    /**
     * Renders a single page of the menu (levels startIndex..endIndex).
     *
     * @param g Graphics context
     * @param startIndex first level index to draw (inclusive, 0-based)
     * @param endIndex last level index to draw (exclusive, 0-based)
     * @param pageOffset horizontal page offset in screen widths
     */
    final void paintPage(Graphics g, int startIndex, int endIndex, int pageOffset) {
        int col = 0;
        int row = 0;
        if (endIndex > levelCount) {
            endIndex = levelCount;
        }
        for (int lvl = startIndex; lvl < endIndex; ++lvl) {
            // pageOffset shifts a whole page by screen widths and scrollX moves every cell left,
            // so with scrollX 0 and pageOffset 1 the page sits just past the right edge.
            cellX = marginX + col * gapX + col * cellWidth + -scrollX + pageOffset * game.width;
            cellY = marginY + row * gapY + row * cellHeight;
            g.setColor(200, 100, 100);
            if (levelImage != null) {
                g.drawImage(levelImage, cellX + cellWidth / 2, cellY + cellHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            String text = lvl + 1 + "";
            // Levels up to and including progress.unlocked show their number and the rest show the
            // lock; handleKey applies the same <= test before starting a level.
            if (lvl <= game.progress.unlocked) {
                // The number is drawn centred, then again one pixel up and to the left with a
                // different last argument, which gives a layered label.
                FontUtil.drawText(g, text, cellX + cellWidth / 2, cellY + cellHeight / 2, Graphics.HCENTER | Graphics.VCENTER, FontUtil.textColor, 5);
                FontUtil.drawText(g, text, cellX + cellWidth / 2 - 1, cellY + cellHeight / 2 - 1, Graphics.HCENTER | Graphics.VCENTER, FontUtil.textColor, 3);
                FontUtil.drawText(g, text, cellX + cellWidth / 2 - 1, cellY + cellHeight / 2 - 1, Graphics.HCENTER | Graphics.VCENTER, FontUtil.textColor, 3);
                FontUtil.drawText(g, text, cellX + cellWidth / 2 - 1, cellY + cellHeight / 2 - 1, Graphics.HCENTER | Graphics.VCENTER, FontUtil.textColor, 3);

            } else if (lockImage != null) {
                g.drawImage(lockImage, cellX + cellWidth / 2, cellY + cellHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (lvl == selected && selectionImage != null) {
                if (!game.usingPointer) {
                    g.drawImage(selectionImage, cellX + cellWidth / 2, cellY + cellHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                } else if (pressed) {
                    g.drawImage(selectionImage, cellX + cellWidth / 2, cellY + cellHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            col++;
            if (col >= pageCols) {
                col = 0;
                row++;
            }
        }
    }

    /**
     * Computes the pages for the current selection and advances the page
     * scrolling animation.
     */
    final void updatePage() {
        this.drawState = 11;
        pageCols = this.colsOnScreen;
        pageRows = this.rowsOnScreen;
        // Example: 3 columns by 5 rows gives 15 per page, and 100 levels give 6 full pages plus
        // one partial page, so pageCount is 7.
        perPage = pageCols * pageRows;
        if (levelCount % perPage == 0) {
            pageCount = levelCount / perPage;
        } else {
            pageCount = levelCount / perPage + 1;
        }
        // clamp number per page to the total level count
        if (perPage > levelCount) {
            perPage = levelCount;
        }
        // pick the page that holds the selected level
        if (selected < perPage) {
            if (selected < 0) {
                selected = 0;
            }
            this.pageIndex = 1;
        } else if (selected == perPage) {
            this.pageIndex = 2;
        } else if (selected > perPage) {
            // Example: selected 31 gives 31 / 15 + 1 = page 3, while the branch above maps exactly
            // perPage, the first cell of page 2, to page 2.
            this.pageIndex = selected / perPage + 1;
        }

        // The last page may be short: 90 to 100 holds 10 cells, which need 3 rows plus one for the
        // remainder, so pageRows becomes 4, and the up-key wrap relies on that.
        if (pageIndex == pageCount) {
            pageStart = perPage * (pageCount - 1);
            pageEnd = pageStart + perPage;
            if (pageEnd > levelCount) {
                pageEnd = levelCount;
            }
            // adjust layout for last page when it has fewer cells
            if (pageEnd - pageStart < perPage) {
                pageRows = (pageEnd - pageStart) / pageCols;
                if ((pageEnd - pageStart) % pageCols != 0) {
                    pageRows = (pageEnd - pageStart) / pageCols + 1;
                }
            }
        } else {
            pageStart = (pageIndex - 1) * perPage;
            pageEnd = pageStart + perPage;
        }

        // ===== PAGE SCROLLING ANIMATION =====
        if (this.scrollDirection == 0) { // scrolling to next page
            scrollX += cellWidth / 2;
            // The slide moves half a cell per call and ends once scrollX passes the screen width;
            // selected then shifts by one page to keep its slot. scrollDirection is reset first,
            // so the nested updatePage only recomputes bounds. For example, 88 becomes 103 on page
            // 7 and then clamps to 99.
            if (game.width + -scrollX < 0) {
                scrollX = 0;
                scrollY = 0;
                scrollDirection = -1;
                if (pageIndex < pageCount) {
                    pageIndex++;
                    selected += perPage;
                    this.updatePage();
                    if (selected >= pageEnd) {
                        selected = pageEnd - 1;
                    }
                }
            }
        } else if (this.scrollDirection == 2) { // scrolling to previous page
            scrollX -= cellWidth / 2;
            // Mirror of the case above: when scrollX drops below minus the screen width, selected
            // moves back one page and the nested call recomputes the bounds.
            if (game.width + scrollX < 0) {
                scrollX = 0;
                scrollY = 0;
                scrollDirection = -1;

                if (pageIndex > 1) {
                    pageIndex--;
                    selected -= perPage;
                    this.updatePage();
                }
            }
        } else if (this.scrollDirection == 3) {
            // Directions 3 and 1 pull a positive or negative offset back to 0 by a third of a cell
            // per call, and the page stays the same.
            scrollX -= cellWidth / 3;
            if (scrollX < 0) {
                scrollX = 0;
                scrollY = 0;
                scrollDirection = -1;
            }
        } else if (this.scrollDirection == 1) {
            scrollX += cellWidth / 3;
            if (scrollX > 0) {
                scrollX = 0;
                scrollY = 0;
                scrollDirection = -1;
            }
        }
        this.drawState = 12;
    }

    /**
     * Handles keyboard input for grid navigation and selection.
     */
    final void handleKey(int key) {
        switch (key) {
            case -7:
                game.state = 3;
                releaseImages();
                break;
            case -6:
            case -5:
                // start the selected level if it is unlocked
                if (selected <= game.progress.unlocked) {
                    // Menu images are freed before the level images load, and System.gc is called
                    // only after all the references are nulled.
                    releaseImages();
                    game.background = null;
                    game.titleImage = null;
                    game.boardImage = null;
                    game.fontImage = null;
                    System.gc();
                    game.state = 7;
                    // level is 1-based and each band of 20 gets its own holder, so level 45
                    // creates a PatternTable and levels 81 to 100 a Placeholder.
                    int level = selected + 1;
                    Assets assets = game.assets;
                    assets.levelIndex = level;
                    if (level > 80) {
                        assets.placeholderLevel = new Placeholder();
                    } else if (level > 60) {
                        assets.tierFourLevel = new LevelTierFour();
                    } else if (level > 40) {
                        assets.patternLevel = new PatternTable();
                    } else if (level > 20) {
                        assets.layouts2Level = new LevelLayouts2();
                    } else {
                        assets.layoutsLevel = new LevelLayouts();
                    }

                    assets.tiles = new Vector<Tile>();
                    assets.pending = new Vector<Tile>();
                    assets.stage = Assets.PLAYING;
                    // Images kept from an earlier level are reused, and a failed load is ignored.
                    try {
                        if (assets.mapTile == null) {
                            assets.mapTile = Image.createImage("/maptile.png");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (assets.sheet == null) {
                            assets.sheet = Image.createImage("/ball.png");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (assets.plainImage == null) {
                            assets.plainImage = Image.createImage("/selection.png");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (assets.scoreBar == null) {
                            assets.scoreBar = Image.createImage("/score_bar.png");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (assets.wideSheet == null) {
                            assets.wideSheet = Image.createImage("/blast.png");
                        }
                    } catch (Exception e) {
                    }

                    assets.load(level);
                }

                break;
            case -4:
                // next level
                if (selected + 1 >= levelCount) {
                    selected = 0;
                    this.pageIndex = 1;
                } else if (selected == pageEnd - 1) {
                    // From a page's last cell, selected moves to pageEnd, the first cell of the
                    // next page; with 15 per page, 14 becomes 15.
                    if (pageIndex < pageCount) {
                        pageIndex++;
                    }
                    selected = pageEnd;
                } else {
                    selected += 1;
                }
                this.updatePage();
                break;
            case -3:
                // previous level
                if (selected == 0) {
                    this.pageIndex = this.pageCount;
                    selected = levelCount - 1;
                } else if (selected == pageStart) {
                    // Level 0 wraps to the last level, and a page's first cell steps to the last
                    // cell of the previous page.
                    selected = pageStart - 1;
                    if (pageIndex > 1) {
                        pageIndex--;
                    }

                } else {
                    selected -= 1;
                }
                this.updatePage();
                break;
            case -2:
                // one row down
                if (selected + pageCols <= pageEnd - 1) {
                    selected += pageCols;
                } else {

                    // With no cell below, the selection jumps up rowsOnScreen - 1 rows and is
                    // clamped to pageStart. With 3 by 5, 13 becomes 1; on the page starting at 90,
                    // 97 reaches 85 and clamps to 90.
                    selected -= pageCols * (rowsOnScreen - 1);
                    if (selected <= pageStart) {
                        selected = pageStart;
                    }
                }
                this.updatePage();
                break;
            case -1:
                // one row up
                if (selected - pageCols >= pageStart) {
                    selected -= pageCols;
                } else {

                    // With no cell above, the selection jumps down pageRows - 1 rows, which is
                    // fewer on the last page, and steps back one row if that cell is missing. With
                    // 4 rows starting at 90, 92 gives 101 and then 98.
                    selected += pageCols * (pageRows - 1);

                    if (selected >= pageEnd) {
                        selected -= pageCols;
                    }

                }

                this.updatePage();
                break;
            default:
        }
    }

    /**
     * Returns the tapped level or -1, and ignores input during a slide. A tap counts only while
     * the drag is under half a cell; it selects the level and starts it through the -5 key path. A
     * drag of a full cell flips pages where a page exists in that direction, and otherwise the
     * offset settles back.
     */
    public final int handlePointer(int x, int y) {
        int level = -1;
        pressed = false;

        if (this.scrollDirection == 0 || this.scrollDirection == 1 || this.scrollDirection == 2 || this.scrollDirection == 3) {
            level = -1;
        } else {
            // The hit box is the grid width widened by a third of a cell on each side, running
            // from a third of a cell above marginY down to bottomReserve.
            if (x >= marginX - cellWidth / 3 && x <= marginX + pageCols * cellWidth + gapX * (pageCols - 1) + cellWidth / 3 && y >= marginY - cellWidth / 3 && y <= game.height - bottomReserve) {

                if (Math.abs(scrollX) < cellWidth / 2) {
                    // Integer division gives each gap to the cell before it, and points just left
                    // of or above the margin truncate to 0. For example, with marginX 25,
                    // cellWidth 40 and gapX 30, x = 100 gives 75 / 70 = column 1.
                    int row = (y - marginY) / (gapY + cellHeight);
                    int col = (x - marginX) / (gapX + cellWidth);
                    level = pageStart + col + row * pageCols;
                    // Empty cells on a short last page give indexes at or past pageEnd, and those
                    // are ignored.
                    if (level >= pageEnd) {
                        level = -1;
                    }
                    if (level != -1) {
                        selected = level;
                        handleKey(-5);
                    }

                }

            } else if (Math.abs(scrollX) >= cellWidth / 2 || Math.abs(scrollY) >= cellHeight / 2) {
                game.moved = true;
            }
            if (Math.abs(scrollX) >= cellWidth) {

                if (scrollX >= cellWidth) {
                    if (pageIndex < pageCount) {
                        scrollDirection = 0;
                    } else {
                        scrollDirection = 3;
                    }
                } else if (scrollX <= -cellWidth) {
                    if (pageIndex > 1) {
                        scrollDirection = 2;
                    } else {
                        scrollDirection = 1;
                    }
                }
            } else if (scrollX > 0) {
                scrollDirection = 3;
            } else if (scrollX < 0) {
                scrollDirection = 1;
            }
        }
        return level;
    }
}
