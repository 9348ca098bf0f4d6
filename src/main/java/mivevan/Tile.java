package mivevan;

/**
 * One star on the board, or one blast while it plays: its cell and the Sprite that draws it.
 */
final class Tile {

    final Sprite sprite;
    /**
     * The cell never changes; hit places the sprite again at the same cell.
     */
    final int col;
    final int row;

    Tile(Sprite sprite, int col, int row) {
        this.sprite = sprite;
        this.col = col;
        this.row = row;
    }
}
