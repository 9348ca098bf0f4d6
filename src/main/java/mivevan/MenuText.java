/*
 * Holds the fixed dialog and help texts of the menus in one array whose positions identify each
 * text.
 */
package mivevan;

public final class MenuText {

    /**
     * Index 0 asks about sound, 1 confirms exit, 2 is the about text, 3 the key help and 4 the
     * touch help. Entries use carriage returns between lines and paragraphs, and reordering them
     * shifts every index.
     */
    public static final String[] texts = {
        "Do You want to Enable Sound?",
        "Do you really want to exit?",
        "Developed By:\r  Northwind Puzzle Works Ltd, Sampletown\rApplication Name:\rTwinkle Twinkle\rVersion No.: 1.0",
        "Twinkle Twinkle is an interesting puzzle game with many exciting and challenging levels. You have to blast the Yellow Star. Press Yellow star to blast it. You have to blast all the stars in given number of moves. Only Yellow Star can blast.\r\rGame Controls:\r\rPress Key Left or Num Key 4 to Move selection in Left Direction.\r\rPress Key Right or Num Key 6 to Move selection in Right Direction.\r\rPress Key Up or Num Key 2 to Move selection in Up Direction.\r\rPress Key Down or Num Key 8 to Move selection in Down Direction.\r\rPress Select Key or Num Key 5 to blast the Yellow Star.",
        "Twinkle Twinkle is an interesting puzzle game with many exciting and challenging levels. You have to blast the Yellow Star. Press Yellow star to blast it. You have to blast all the stars in given number of moves. Only Yellow Star can blast.\r\rGame Controls:\r\rTap on Yellow Star to blast it."
    };
}
