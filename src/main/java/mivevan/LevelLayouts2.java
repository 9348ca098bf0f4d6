package mivevan;

/**
 * Holds no state; all layouts come from the static getLayout.
 */
public final class LevelLayouts2 {

    /**
     * Returns the 6x5 layout for levels 21 to 40, or null for any other id.
     */
    public static byte[][] getLayout(int id) {
        // Every case builds a new array, so a caller may change the returned cells without
        // affecting the next call for the same level.
        byte[][] layout;

        // Each layout has six rows of five cells, and every cell holds a value from 0 to 4. Ids
        // outside 21 to 40 go to the default branch.
        switch (id) {
            case 21:
                layout = new byte[][]{
                    {1, 0, 4, 0, 1},
                    {0, 0, 3, 0, 0},
                    {0, 2, 2, 2, 0},
                    {0, 3, 3, 3, 0},
                    {1, 1, 1, 1, 1},
                    {3, 0, 3, 0, 3}
                };
                return layout;
            case 22:
                layout = new byte[][]{
                    {2, 0, 3, 0, 2},
                    {0, 2, 0, 2, 0},
                    {0, 1, 0, 1, 0},
                    {1, 4, 0, 4, 1},
                    {2, 0, 1, 0, 2},
                    {0, 0, 2, 0, 0}
                };
                return layout;
            case 23:
                layout = new byte[][]{
                    {0, 2, 2, 2, 0},
                    {0, 1, 1, 1, 0},
                    {2, 0, 4, 0, 2},
                    {2, 3, 0, 3, 2},
                    {2, 0, 0, 0, 2},
                    {2, 2, 2, 2, 2}
                };
                return layout;
            case 24:
                layout = new byte[][]{

                    {1, 2, 4, 2, 1},
                    {2, 0, 0, 0, 2},
                    {2, 1, 2, 1, 2},
                    {0, 0, 3, 0, 0},
                    {0, 3, 0, 3, 0},
                    {1, 0, 2, 0, 1}
                };
                return layout;
            case 25:
                // A trailing comma after the last row is legal in Java and adds no seventh row.
                layout = new byte[][]{
                    {2, 0, 0, 0, 3},
                    {2, 1, 0, 4, 1},
                    {0, 2, 3, 2, 0},
                    {0, 2, 2, 2, 0},
                    {1, 4, 0, 1, 2},
                    {3, 0, 0, 0, 2},};
                return layout;
            case 26:
                layout = new byte[][]{
                    {0, 0, 1, 0, 0},
                    {2, 3, 3, 3, 2},
                    {0, 0, 2, 0, 0},
                    {3, 1, 3, 1, 3},
                    {0, 0, 2, 0, 0},
                    {2, 1, 3, 1, 2}
                };
                return layout;
            case 27:
                layout = new byte[][]{
                    {2, 3, 2, 4, 1},
                    {2, 0, 0, 0, 3},
                    {0, 1, 0, 2, 0},
                    {0, 3, 2, 1, 0},
                    {0, 0, 0, 0, 0},
                    {3, 1, 0, 3, 1},};
                return layout;
            case 28:
                layout = new byte[][]{
                    {2, 0, 2, 0, 2},
                    {0, 2, 2, 2, 0},
                    {0, 0, 0, 0, 0},
                    {0, 2, 4, 2, 0},
                    {0, 2, 2, 2, 0},
                    {2, 2, 0, 2, 2},};
                return layout;
            case 29:
                layout = new byte[][]{
                    {0, 1, 1, 4, 0},
                    {0, 1, 4, 1, 0},
                    {0, 4, 0, 1, 1},
                    {1, 1, 0, 4, 0},
                    {0, 1, 4, 1, 0},
                    {0, 4, 1, 1, 0},};
                return layout;
            case 30:
                layout = new byte[][]{
                    {4, 2, 1, 4, 0},
                    {1, 2, 1, 1, 3},
                    {2, 3, 2, 4, 3},
                    {1, 0, 4, 3, 2},
                    {0, 1, 1, 2, 4},
                    {2, 2, 4, 2, 2}
                };
                return layout;
            case 31:
                layout = new byte[][]{
                    {1, 1, 1, 1, 1},
                    {4, 2, 3, 1, 2},
                    {2, 1, 4, 1, 2},
                    {3, 0, 1, 3, 0},
                    {2, 1, 0, 4, 3},
                    {0, 3, 2, 3, 1}
                };
                return layout;
            case 32:
                layout = new byte[][]{
                    {0, 2, 3, 0, 2},
                    {0, 1, 4, 0, 0},
                    {3, 4, 3, 1, 1},
                    {1, 2, 0, 1, 1},
                    {0, 4, 3, 3, 4},
                    {2, 4, 1, 1, 1}

                };
                return layout;
            case 33:
                layout = new byte[][]{
                    {0, 2, 0, 4, 1},
                    {3, 3, 2, 1, 0},
                    {0, 1, 0, 0, 3},
                    {1, 3, 2, 2, 1},
                    {0, 0, 0, 2, 1},
                    {2, 2, 2, 3, 2},

                };
                return layout;

            case 34:
                layout = new byte[][]{
                    {1, 1, 3, 0, 2},
                    {1, 3, 1, 2, 3},
                    {3, 1, 1, 1, 0},
                    {3, 3, 0, 4, 3},
                    {3, 2, 1, 1, 4},
                    {4, 4, 1, 0, 4},
                };
                return layout;
            case 35:
                // The trailing commas inside these rows likewise add no element, so each row still
                // has five cells.
                layout = new byte[][]{
                    {0, 1, 1, 1, 4},
                    {1, 1, 2, 1, 2,},
                    {4, 1, 3, 0, 2,},
                    {4, 3, 4, 1, 4,},
                    {0, 1, 0, 2, 2,},
                    {1, 0, 0, 0, 2},};
                return layout;
            case 36:
                layout = new byte[][]{
                    {0, 3, 0, 4, 1},
                    {1, 1, 2, 3, 1},
                    {3, 3, 1, 4, 0},
                    {3, 2, 3, 2, 3},
                    {3, 1, 4, 2, 1},
                    {1, 3, 1, 4, 3},};
                return layout;
            case 37:
                layout = new byte[][]{
                    {0, 1, 0, 1, 2},
                    {3, 2, 1, 0, 2},
                    {3, 0, 1, 2, 4},
                    {4, 4, 1, 2, 3},
                    {0, 1, 2, 2, 4},
                    {4, 0, 4, 4, 2}
                };
                return layout;
            case 38:
                layout = new byte[][]{
                    {1, 0, 1, 4, 4},
                    {4, 3, 2, 4, 3},
                    {0, 0, 1, 3, 4},
                    {2, 1, 1, 2, 3},
                    {1, 2, 0, 1, 0},
                    {4, 0, 2, 0, 4}
                };

                return layout;
            case 39:
                layout = new byte[][]{
                    {1, 2, 4, 2, 2},
                    {4, 0, 3, 3, 3},
                    {1, 4, 1, 1, 0},
                    {2, 1, 4, 2, 1},
                    {1, 1, 3, 0, 2},
                    {0, 0, 4, 3, 0}
                };
                return layout;
            case 40:
                layout = new byte[][]{
                    {2, 0, 0, 0, 2},
                    {1, 0, 0, 0, 1},
                    {2, 1, 0, 1, 2},
                    {0, 3, 0, 3, 0},
                    {1, 1, 0, 1, 1},
                    {2, 0, 0, 0, 2},};
                return layout;



            // Null is the only signal of an id outside 21 to 40, so a caller must check for it
            // before indexing.
            default:
                return null;

        }
    }

}
