package mivevan;

/**
 * Level holder created for levels 61 to 80; it carries no layouts.
 */
public final class LevelTierFour {

    /**
     * Takes no arguments and keeps no fields, so creating one only allocates an empty object.
     */
    public LevelTierFour() {
    }
}
