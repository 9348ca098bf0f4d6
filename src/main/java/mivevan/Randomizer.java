package mivevan;

import java.util.Random;

/**
 * Random whole numbers for start frames and the grids of levels that carry no layout.
 */
final class Randomizer {

    private final Random random = new Random();

    /**
     * Returns a number from min to max, both ends included.
     */
    int next(int min, int max) {
        // max must not be below min; next(0, 4) gives one of 5 values.
        return min + random.nextInt(max - min + 1);
    }
}
