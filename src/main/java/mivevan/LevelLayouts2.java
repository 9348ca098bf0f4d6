/*
 * Maps level ids 21 to 40 to fixed grids of 6 rows by 5 columns, each cell a byte from 0 to 4, and
 * returns null for any other id. Each call builds a new array, so a caller may change the grid it
 * gets without affecting later calls. Callers must handle the null for ids outside this range.
 */
package mivevan;

/**
 * Holds no state; getLayout is static, so lookups need no instance.
 */
public final class LevelLayouts2 {

    /**
     * Returns the 6x5 layout for levels 21 to 40, or null for any other id.
     */
    public static byte[][] getLayout(int id) {

        // Every case returns, so there is no fall-through between levels. Rows appear in
        // outer-index order, so the first row listed in each literal is index 0.
        switch (id) {
            // Layouts 21 to 24, 26, 28 and 40 are mirror-symmetric left to right: every row reads
            // the same reversed, as in {1, 0, 4, 0, 1} here.
            case 21:
                return new byte[][]{
                    {1, 0, 4, 0, 1},
                    {0, 0, 3, 0, 0},
                    {0, 2, 2, 2, 0},
                    {0, 3, 3, 3, 0},
                    {1, 1, 1, 1, 1},
                    {3, 0, 3, 0, 3}
                };
            case 22:
                return new byte[][]{
                    {2, 0, 3, 0, 2},
                    {0, 2, 0, 2, 0},
                    {0, 1, 0, 1, 0},
                    {1, 4, 0, 4, 1},
                    {2, 0, 1, 0, 2},
                    {0, 0, 2, 0, 0}
                };
            case 23:
                return new byte[][]{
                    {0, 2, 2, 2, 0},
                    {0, 1, 1, 1, 0},
                    {2, 0, 4, 0, 2},
                    {2, 3, 0, 3, 2},
                    {2, 0, 0, 0, 2},
                    {2, 2, 2, 2, 2}
                };
            case 24:
                return new byte[][]{

                    {1, 2, 4, 2, 1},
                    {2, 0, 0, 0, 2},
                    {2, 1, 2, 1, 2},
                    {0, 0, 3, 0, 0},
                    {0, 3, 0, 3, 0},
                    {1, 0, 2, 0, 1}
                };
            case 25:
                // The trailing comma after the last row is allowed by Java and adds no element, so
                // this grid still has 6 rows.
                return new byte[][]{
                    {2, 0, 0, 0, 3},
                    {2, 1, 0, 4, 1},
                    {0, 2, 3, 2, 0},
                    {0, 2, 2, 2, 0},
                    {1, 4, 0, 1, 2},
                    {3, 0, 0, 0, 2},};
            case 26:
                return new byte[][]{
                    {0, 0, 1, 0, 0},
                    {2, 3, 3, 3, 2},
                    {0, 0, 2, 0, 0},
                    {3, 1, 3, 1, 3},
                    {0, 0, 2, 0, 0},
                    {2, 1, 3, 1, 2}
                };
            case 27:
                // Row index 4 here is all zeros, as are row 2 of layout 28 and column 2 of layout
                // 40.
                return new byte[][]{
                    {2, 3, 2, 4, 1},
                    {2, 0, 0, 0, 3},
                    {0, 1, 0, 2, 0},
                    {0, 3, 2, 1, 0},
                    {0, 0, 0, 0, 0},
                    {3, 1, 0, 3, 1},};
            case 28:
                return new byte[][]{
                    {2, 0, 2, 0, 2},
                    {0, 2, 2, 2, 0},
                    {0, 0, 0, 0, 0},
                    {0, 2, 4, 2, 0},
                    {0, 2, 2, 2, 0},
                    {2, 2, 0, 2, 2},};
            case 29:
                // Only 0, 1 and 4 appear here: every row holds exactly two 1s and one 4, in a
                // position that shifts from row to row.
                return new byte[][]{
                    {0, 1, 1, 4, 0},
                    {0, 1, 4, 1, 0},
                    {0, 4, 0, 1, 1},
                    {1, 1, 0, 4, 0},
                    {0, 1, 4, 1, 0},
                    {0, 4, 1, 1, 0},};
            case 30:
                return new byte[][]{
                    {4, 2, 1, 4, 0},
                    {1, 2, 1, 1, 3},
                    {2, 3, 2, 4, 3},
                    {1, 0, 4, 3, 2},
                    {0, 1, 1, 2, 4},
                    {2, 2, 4, 2, 2}
                };
            case 31:
                return new byte[][]{
                    {1, 1, 1, 1, 1},
                    {4, 2, 3, 1, 2},
                    {2, 1, 4, 1, 2},
                    {3, 0, 1, 3, 0},
                    {2, 1, 0, 4, 3},
                    {0, 3, 2, 3, 1}
                };
            case 32:
                return new byte[][]{
                    {0, 2, 3, 0, 2},
                    {0, 1, 4, 0, 0},
                    {3, 4, 3, 1, 1},
                    {1, 2, 0, 1, 1},
                    {0, 4, 3, 3, 4},
                    {2, 4, 1, 1, 1}

                };
            case 33:
                return new byte[][]{
                    {0, 2, 0, 4, 1},
                    {3, 3, 2, 1, 0},
                    {0, 1, 0, 0, 3},
                    {1, 3, 2, 2, 1},
                    {0, 0, 0, 2, 1},
                    {2, 2, 2, 3, 2},

                };

            case 34:
                return new byte[][]{
                    {1, 1, 3, 0, 2},
                    {1, 3, 1, 2, 3},
                    {3, 1, 1, 1, 0},
                    {3, 3, 0, 4, 3},
                    {3, 2, 1, 1, 4},
                    {4, 4, 1, 0, 4},
                };
            case 35:
                // The extra commas inside rows 1 to 4 are legal trailing commas, and each of those
                // rows still has 5 entries.
                return new byte[][]{
                    {0, 1, 1, 1, 4},
                    {1, 1, 2, 1, 2,},
                    {4, 1, 3, 0, 2,},
                    {4, 3, 4, 1, 4,},
                    {0, 1, 0, 2, 2,},
                    {1, 0, 0, 0, 2},};
            case 36:
                return new byte[][]{
                    {0, 3, 0, 4, 1},
                    {1, 1, 2, 3, 1},
                    {3, 3, 1, 4, 0},
                    {3, 2, 3, 2, 3},
                    {3, 1, 4, 2, 1},
                    {1, 3, 1, 4, 3},};
            case 37:
                return new byte[][]{
                    {0, 1, 0, 1, 2},
                    {3, 2, 1, 0, 2},
                    {3, 0, 1, 2, 4},
                    {4, 4, 1, 2, 3},
                    {0, 1, 2, 2, 4},
                    {4, 0, 4, 4, 2}
                };
            case 38:
                return new byte[][]{
                    {1, 0, 1, 4, 4},
                    {4, 3, 2, 4, 3},
                    {0, 0, 1, 3, 4},
                    {2, 1, 1, 2, 3},
                    {1, 2, 0, 1, 0},
                    {4, 0, 2, 0, 4}
                };

            case 39:
                return new byte[][]{
                    {1, 2, 4, 2, 2},
                    {4, 0, 3, 3, 3},
                    {1, 4, 1, 1, 0},
                    {2, 1, 4, 2, 1},
                    {1, 1, 3, 0, 2},
                    {0, 0, 4, 3, 0}
                };
            case 40:
                return new byte[][]{
                    {2, 0, 0, 0, 2},
                    {1, 0, 0, 0, 1},
                    {2, 1, 0, 1, 2},
                    {0, 3, 0, 3, 0},
                    {1, 1, 0, 1, 1},
                    {2, 0, 0, 0, 2},};



            // Any id outside 21 to 40 lands here, including 0 and negatives, and the null return
            // is the only sign of that.
            default:
                return null;

        }
    }

}
