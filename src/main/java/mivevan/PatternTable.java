package mivevan;

/**
 * Lookup of fixed 6-row by 5-column grids keyed by a selection number; every cell holds a value
 * from 0 to 4.
 */
public final class PatternTable {

    /**
     * Returns a new array on each call, so callers may modify the result without affecting later
     * lookups. Only selections 41 to 60 are covered.
     */
    public static byte[][] getPattern(int selection) {
        switch (selection) {
            case 41:
                return new byte[][]{{1, 1, 0, 2, 0}, {3, 2, 1, 1, 4}, {4, 3, 4, 1, 0}, {4, 1, 1, 1, 3}, {4, 1, 4, 3, 1}, {1, 2, 3, 2, 4}};
            case 42:
                return new byte[][]{{1, 2, 2, 1, 2}, {4, 4, 2, 1, 2}, {2, 4, 1, 1, 4}, {1, 0, 4, 2, 4}, {3, 4, 4, 1, 3}, {1, 0, 2, 0, 0}};
            case 43:
                return new byte[][]{{4, 1, 3, 0, 3}, {3, 2, 4, 2, 0}, {1, 0, 0, 1, 1}, {0, 1, 1, 2, 0}, {1, 2, 4, 1, 3}, {4, 4, 4, 3, 3}};
            case 44:
                return new byte[][]{{1, 1, 2, 4, 1}, {3, 2, 4, 2, 0}, {1, 4, 0, 1, 0}, {0, 1, 0, 3, 0}, {3, 2, 1, 2, 1}, {2, 3, 1, 4, 2}};
            case 45:
                return new byte[][]{{1, 2, 0, 1, 1}, {0, 2, 3, 1, 1}, {2, 4, 1, 1, 2}, {1, 2, 1, 4, 3}, {3, 2, 1, 0, 0}, {3, 4, 4, 0, 4}};
            case 46:
                return new byte[][]{{1, 0, 0, 2, 2}, {3, 1, 0, 0, 0}, {1, 2, 3, 1, 3}, {3, 1, 3, 0, 1}, {4, 3, 0, 3, 1}, {1, 1, 3, 3, 2}};
            // Selections 46 and 47 return grids with identical contents.
            case 47:
                return new byte[][]{{1, 0, 0, 2, 2}, {3, 1, 0, 0, 0}, {1, 2, 3, 1, 3}, {3, 1, 3, 0, 1}, {4, 3, 0, 3, 1}, {1, 1, 3, 3, 2}};
            case 48:
                return new byte[][]{{2, 2, 4, 2, 2}, {4, 2, 1, 1, 0}, {2, 3, 4, 0, 1}, {3, 4, 2, 3, 2}, {3, 1, 1, 2, 1}, {0, 4, 1, 2, 4}};
            case 49:
                return new byte[][]{{0, 2, 0, 4, 1}, {3, 3, 2, 1, 0}, {0, 1, 0, 0, 3}, {1, 3, 2, 2, 1}, {0, 0, 0, 2, 1}, {2, 2, 2, 3, 2}};
            case 50:
                return new byte[][]{{1, 1, 3, 0, 2}, {1, 3, 1, 2, 0}, {3, 1, 1, 1, 0}, {3, 3, 0, 4, 3}, {3, 2, 1, 1, 4}, {4, 4, 1, 0, 4}};
            case 51:
                return new byte[][]{{0, 1, 1, 1, 4}, {1, 1, 2, 1, 2}, {4, 1, 3, 0, 2}, {4, 3, 4, 1, 4}, {0, 1, 0, 2, 2}, {1, 0, 0, 3, 2}};
            case 52:
                return new byte[][]{{3, 1, 0, 2, 2}, {3, 3, 0, 3, 0}, {2, 3, 3, 2, 1}, {0, 0, 3, 1, 0}, {0, 1, 3, 1, 1}, {1, 3, 1, 1, 0}};
            case 53:
                return new byte[][]{{1, 4, 1, 3, 4}, {3, 3, 4, 2, 0}, {1, 2, 3, 1, 0}, {2, 0, 1, 3, 2}, {0, 0, 4, 0, 2}, {1, 0, 2, 2, 2}};
            case 54:
                return new byte[][]{{1, 4, 4, 0, 2}, {0, 3, 1, 1, 4}, {0, 1, 1, 3, 2}, {1, 1, 1, 3, 1}, {3, 3, 2, 1, 3}, {4, 0, 4, 2, 0}};
            case 55:
                return new byte[][]{{3, 0, 2, 1, 0}, {2, 3, 2, 0, 2}, {0, 3, 1, 0, 2}, {2, 4, 3, 2, 0}, {1, 2, 1, 0, 3}, {1, 1, 2, 4, 1}};
            case 56:
                return new byte[][]{{1, 1, 2, 4, 3}, {4, 1, 1, 0, 1}, {3, 0, 3, 4, 3}, {3, 0, 4, 1, 1}, {2, 2, 1, 1, 0}, {2, 4, 0, 0, 2}};
            case 57:
                return new byte[][]{{1, 3, 0, 1, 0}, {2, 2, 1, 2, 0}, {1, 0, 2, 1, 4}, {0, 3, 1, 3, 1}, {0, 0, 4, 1, 2}, {3, 3, 3, 2, 3}};
            case 58:
                return new byte[][]{{1, 1, 2, 4, 0}, {2, 0, 2, 3, 1}, {0, 1, 2, 3, 0}, {2, 0, 1, 0, 3}, {2, 3, 0, 0, 0}, {2, 1, 1, 1, 0}};
            case 59:
                return new byte[][]{{4, 1, 1, 1, 2}, {2, 3, 0, 0, 0}, {1, 4, 1, 4, 1}, {3, 3, 4, 2, 0}, {1, 1, 2, 1, 0}, {3, 2, 0, 4, 4}};
            case 60:
                return new byte[][]{{2, 0, 3, 1, 4}, {3, 2, 4, 1, 3}, {0, 2, 0, 2, 0}, {2, 1, 0, 3, 2}, {4, 2, 2, 0, 1}, {3, 4, 0, 1, 0}};
        }
        // Any selection outside 41 to 60 yields null, so callers must check before indexing rows.
        return null;

    }
}
