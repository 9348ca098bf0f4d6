/*
 * Works out which vendor's device the code runs on, then turns that device's raw key codes into
 * one common set. The constructor picks a vendor tag once, from the platform property, then
 * vendor-only classes, then key names. The find methods then branch on that tag to store the left
 * soft, right soft, menu, clear and special key codes in final fields, using 0 when none is found.
 * translateKey maps incoming codes to fixed values: soft keys become -6 and -7, menu and fire
 * become -5, directions become -1 to -4, clear becomes -204, and digits pass through. create
 * builds a fresh object each time it is called.
 */
package mivevan;

import javax.microedition.lcdui.Canvas;

public final class PlatformKeys {

    // The [ Canvas ] object to translate [ Keycodes ] for.
    private Canvas canvas;
    // [ Left Soft Key ] code as used by this platform.
    private final int leftSoftKey;
    // [ Right Soft Key ] code as used by this platform.
    private final int rightSoftKey;
    // [ Menu Key ] code as used by this platform.
    private final int menuKey;
    // [ Clear Key ] code as used by this platform.
    private final int clearKey;
    // [ Desired Key ] code as used by this platform.
    private final int specialKey;
    // [ Object ] representing this platform.
    private static PlatformKeys instance = null;
    // [ String ] describing the platform -
    // this can be [ "motorola", "nokia", "samsung", "siemens", "LG", "SE" ].
    private final String platform;

    /**
     * The platform field must be set before the find calls, because every find method branches on
     * it. If platform were still null, each find method's catch-all would quietly return its
     * fallback.
     */
    private PlatformKeys(Canvas c) {
        // Store the [ Canvas ] object.
        this.canvas = c;

        // Detect platform.
        platform = detectPlatform();

        // Find soft keys.
        leftSoftKey = findLeftSoftKey();
        rightSoftKey = findRightSoftKey();
        menuKey = findMenuKey();
        clearKey = findClearKey();
        specialKey = findSpecialKey();
    }

    /**
     * Tests run in a fixed order and the first hit wins. Any Throwable moves on to the next test,
     * including a null property or a missing class, and the last line is the fallback when nothing
     * matches.
     */
    private String detectPlatform() {
        // Microedition platform system property based detection.
        try {
            // Fetch platform system property.
            String plat = System.getProperty("microedition.platform");
            // Nokia detection.
            if (plat.indexOf("Nokia") != -1) return "nokia";
            // Sony-Ericsson detection.
            if (plat.indexOf("SonyEricsson") != -1) return "SE";
        } catch (Throwable e) {
        }

        // Class based platform detection.
        try {
            // Samsung test.
            Class.forName("com.samsung.util.Vibration");
            return "samsung";
        } catch (Throwable e) {
            try {
                // Motorola detection I.
                Class.forName("com.motorola.multimedia.Vibrator");
                return "motorola";
            } catch (Throwable f) {
                try {
                    // Motorola detection II.
                    Class.forName("com.motorola.graphics.j3d.Effect3D");
                    return "motorola";
                } catch (Throwable g) {
                    try {
                        // Motorola detection III.
                        Class.forName("com.motorola.multimedia.Lighting");
                        return "motorola";
                    } catch (Throwable h) {
                        try {
                            // Motorola detection IV.
                            Class.forName("com.motorola.multimedia.FunLight");
                            return "motorola";
                        } catch (Throwable i) {
                            // Motorola key query detection I.
                            try {
                                // The key-name checks for codes 21 and -20 run only when the check
                                // before them throws. If getKeyName(-21) returns a name without
                                // SOFT, neither later code is tried.
                                if (canvas.getKeyName(-21).toUpperCase().indexOf("SOFT") >= 0) return "motorola";
                            } catch (Throwable j) {
                                // Motorola key query detection II.
                                try {
                                    if (canvas.getKeyName(21).toUpperCase().indexOf("SOFT") >= 0) return "motorola";
                                } catch (Throwable k) {
                                    // Motorola key query detection III.
                                    try {
                                        if (canvas.getKeyName(-20).toUpperCase().indexOf("SOFT") >= 0) return "motorola";
                                    } catch (Throwable l) {
                                    }
                                }
                            }
                            // Reached after the key-name checks whenever none of them returned,
                            // whether they threw or not.
                            try {
                                // Siemens detection.
                                Class.forName("com.siemens.mp.io.File");
                                return "siemens";
                            } catch (Throwable m) {
                                try {
                                    // LG detection I.
                                    Class.forName("mmpp.media.MediaPlayer");
                                    return "LG";
                                } catch (Throwable s) {
                                    try {
                                        // LG detection II.
                                        Class.forName("mmpp.phone.Phone");
                                        return "LG";
                                    } catch (Throwable t) {
                                        try {
                                            // LG detection III.
                                            Class.forName("mmpp.lang.MathFP");
                                            return "LG";
                                        } catch (Throwable u) {
                                            try {
                                                //LG detection IV.
                                                Class.forName("mmpp.media.BackLight");
                                                return "LG";
                                            } catch (Throwable v) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Nokia fallback.
        return "nokia";
    }

    /**
     * Returns the code of the left soft key for the detected tag. The result is 0 when no rule
     * matches or a lookup outside the inner try blocks throws.
     */
    private int findLeftSoftKey() {
        //  Default.
        int leftSoft = 0;

        // Check for operating platform.
        try {

            // Motorola platform.
            if (platform.equals("motorola")) {
                // Each name starts empty, so a code the canvas rejects just fails the indexOf
                // tests below instead of ending the lookup.
                String nameMinus21 = "";
                try {
                    nameMinus21 = canvas.getKeyName(-21).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                String name21 = "";
                try {
                    name21 = canvas.getKeyName(21).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                String nameMinus20 = "";
                try {
                    nameMinus20 = canvas.getKeyName(-20).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                // A name containing SOFT and 1 wins over one containing SOFT and LEFT, and within
                // each rule the codes are tried as -21, 21, -20. For example, if -21 reads SOFT2
                // and 21 reads SOFT1, the result is 21.
                if ((nameMinus21.indexOf("SOFT") >= 0) && (nameMinus21.indexOf("1") >= 0)) leftSoft = -21;
                else if ((name21.indexOf("SOFT") >= 0) && (name21.indexOf("1") >= 0)) leftSoft = 21;
                else if ((nameMinus20.indexOf("SOFT") >= 0) && (nameMinus20.indexOf("1") >= 0)) leftSoft = -20;
                else if ((nameMinus21.indexOf("SOFT") >= 0) && (nameMinus21.indexOf("LEFT") >= 0)) leftSoft = -21;
                else if ((name21.indexOf("SOFT") >= 0) && (name21.indexOf("LEFT") >= 0)) leftSoft = 21;
                else if ((nameMinus20.indexOf("SOFT") >= 0) && (nameMinus20.indexOf("LEFT") >= 0)) leftSoft = -20;
            } else if (platform.equals("nokia"))
                // Nokia platform.
                leftSoft = -6;
            else if (platform.equals("samsung"))
                // Samsung platform.
                leftSoft = -6;
            else if (platform.equals("siemens")) {
                // Siemens platform.
                String keyName = canvas.getKeyName(-1).toUpperCase();
                // Only code -1 is probed here; its name must contain SOFT plus either 1 or LEFT,
                // otherwise the result stays 0.
                if ((keyName.indexOf("SOFT") >= 0)) {
                    if ((keyName.indexOf("1") >= 0)) leftSoft = -1;
                    else if ((keyName.indexOf("LEFT") >= 0)) leftSoft = -1;
                }
            } else if (!platform.equals("SE")) {
                if (platform.equals("NA")) {
                    // Walks codes from -125 to 125, stepping over 0, and keeps the first code
                    // whose name has SOFT plus 1 or LEFT. If any getKeyName throws, the outer
                    // catch ends the scan and keeps 0.
                    for (int i = -125; i <= 125; i++) {
                        if (i == 0) i++;
                        String keyName = canvas.getKeyName(i).toUpperCase();
                        if ((keyName.indexOf("SOFT") >= 0)) {
                            if ((keyName.indexOf("1") >= 0)) {
                                leftSoft = i;
                                break;
                            } else if ((keyName.indexOf("LEFT") >= 0)) {
                                leftSoft = i;
                                break;
                            }
                        }
                    }
                }
            } else
                leftSoft = -6;

        } catch (Throwable t) {
        }
        return leftSoft;
    }

    /**
     * Same pattern as the left soft key, using the names of 21, -22 and 22. A SOFT-with-2 match is
     * tried before a SOFT-with-RIGHT match, and 0 means none was found.
     */
    private int findRightSoftKey() {
        // Default.
        int rightSoft = 0;
        // Check for operating platform.
        try {
            // Motorola platform.
            if (platform.equals("motorola")) {
                String name21 = "";
                try {
                    name21 = canvas.getKeyName(21).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                String nameMinus22 = "";
                try {
                    nameMinus22 = canvas.getKeyName(-22).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                String name22 = "";
                try {
                    name22 = canvas.getKeyName(22).toUpperCase();
                } catch (IllegalArgumentException i) {
                }
                if ((nameMinus22.indexOf("SOFT") >= 0) && (nameMinus22.indexOf("2") >= 0)) rightSoft = -22;
                else if ((name21.indexOf("SOFT") >= 0) && (name21.indexOf("2") >= 0)) rightSoft = -22;
                else if ((name22.indexOf("SOFT") >= 0) && (name22.indexOf("2") >= 0)) rightSoft = 22;
                else if ((nameMinus22.indexOf("SOFT") >= 0) && (nameMinus22.indexOf("RIGHT") >= 0)) rightSoft = -21;
                else if ((name21.indexOf("SOFT") >= 0) && (name21.indexOf("RIGHT") >= 0)) rightSoft = 22;
                else if ((name22.indexOf("SOFT") >= 0) && (name22.indexOf("RIGHT") >= 0)) rightSoft = -22;
            } else if (platform.equals("nokia"))
                // Nokia platform.
                rightSoft = -7;
            else if (platform.equals("samsung"))
                // Samsung platform.
                rightSoft = -7;
            else if (platform.equals("siemens")) {
                // Siemens platform.
                String keyName = canvas.getKeyName(-4).toUpperCase();
                // Only code -4 is probed; its name must contain SOFT plus 4 or RIGHT.
                if ((keyName.indexOf("SOFT") >= 0)) {
                    if ((keyName.indexOf("4") >= 0)) rightSoft = -4;
                    else if ((keyName.indexOf("RIGHT") >= 0)) rightSoft = -4;
                }
            } else if (!platform.equals("SE")) {
                if (platform.equals("NA")) {
                    // For each code's name the tests run as 2, then 4, then RIGHT, and the loop
                    // stops at the first code that passes any of them.
                    for (int i = -125; i <= 125; i++) {
                        if (i == 0) i++;
                        String keyName = canvas.getKeyName(i).toUpperCase();
                        if ((keyName.indexOf("SOFT") >= 0)) {
                            if ((keyName.indexOf("2") >= 0)) {
                                rightSoft = i;
                                break;
                            } else if ((keyName.indexOf("4") >= 0)) {
                                rightSoft = i;
                                break;
                            } else if ((keyName.indexOf("RIGHT") >= 0)) {
                                rightSoft = i;
                                break;
                            }
                        }
                    }
                }
            } else
                rightSoft = -7;

        } catch (Throwable t) {
        }
        return rightSoft;
    }

    /**
     * Two tags get a menu code only when the probed key's name contains SOFT; one tag gets -10
     * with no probe. Every other case, and any thrown lookup, leaves 0.
     */
    private int findMenuKey() {
        // Default.
        int menu = 0;
        try {
            // Check for operating platform.
            if (platform.equals("motorola")) {
                // Motorola platform.
                if (canvas.getKeyName(-23).toUpperCase().indexOf("SOFT") >= 0) menu = -23;
                else menu = 0;
            } else if (platform.equals("nokia")) {
                // Nokia platform.
                if (canvas.getKeyName(-5).toUpperCase().indexOf("SOFT") >= 0) menu = -5;
                else menu = 0;
            } else if (platform.equals("samsung")) {
                // Samsung platform.
                menu = 0;
            } else if (platform.equals("siemens")) {
                // Siemens platform.
                menu = 0;
            } else if (platform.equals("SE")) {
                // Sony-Ericsson platform.
                menu = -10;
            } else {
                // Not available.
                menu = 0;
            }
        } catch (Throwable t) {
        }
        // Return menu key.
        return menu;
    }

    /**
     * Unlike the other find methods, a failed name lookup here yields -8 rather than 0. The empty
     * branch for one tag keeps the 0 default.
     */
    private int findClearKey() {
        // Default.
        int clear = 0;
        try {
            // Check for operating platform.
            if (platform.equals("motorola")) {
                // Motorola platform.
                clear = 0;
            } else if (platform.equals("nokia")) {
                // Nokia platform.
                if (canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0) clear = -8;
                else clear = -8;
            } else if (platform.equals("samsung")) {
                // Samsung platform.
                if (canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0) clear = -8;
                else clear = 0;
            } else if (platform.equals("siemens")) {
                // Siemens Platform.
            } else if (platform.equals("SE")) {
                // Sony-Ericsson platform.
                if (canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0) clear = -8;
                else if (canvas.getKeyName(-8).toUpperCase().indexOf("C") >= 0) clear = -8;
                else clear = -8;
            } else {
                // Not available.
                clear = 0;
            }
        } catch (Throwable t) {
            // Key name lookup failed; assume the usual clear key.
            clear = -8;
        }
        // Return clear key.
        return clear;
    }

    /**
     * Only one tag receives a nonzero code, -11; translateKey then treats that code like the right
     * soft key.
     */
    private int findSpecialKey() {
        // Default.
        int special = 0;
        try {
            if (platform.equals("motorola") || platform.equals("nokia") ||
                    platform.equals("samsung") || platform.equals("siemens")) {
                special = 0;
            } else if (platform.equals("SE"))
                // Sony-Ericsson platform.
                special = -11;
            else
                // Not available.
                special = 0;

        } catch (Throwable t) {
        }

        // Return special key.
        return special;
    }

    /**
     * Digits, star and hash are settled first, so a probed platform code equal to one of them can
     * never capture it. Other keys are then compared in this order: left soft, right soft, clear,
     * special, menu, -50, then game actions. For example, with a right soft key of 22, key 22
     * returns -7, and an unmatched -50 returns -207.
     */
    public final int translateKey(int key) {
        switch (key) {
            // Swap [ * ] and [ # ].
            case 35:
                return 42;
            case 42:
                return 35;
            // Digit keys are passed through unchanged.
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return key;
        }

        // Translate specific key to [ left soft key ].
        if (key != leftSoftKey) {

            // Translate specific key to [ right soft key ].
            if (key == rightSoftKey) return -7;

                // Translate  key to [ clear key ].
            else if (key == clearKey) return -204;

            // Translate specific key to [ right soft key ].
            else if (key == specialKey) {
                return -7;
            } else if (key == menuKey) return -5;

            // Map a key code not handled by the platform tables.
            else if (key == -50)
                return -207;

            // Translate keys using game actions fields.
            try {
                // For a code the canvas does not know, getGameAction may throw
                // IllegalArgumentException. That case, and any action other than these five, falls
                // through to return the key unchanged.
                int action = canvas.getGameAction(key);
                if (action == Canvas.UP) return -1;
                if (action == Canvas.DOWN) return -2;
                if (action == Canvas.LEFT) return -3;
                if (action == Canvas.RIGHT) return -4;
                if (action == Canvas.FIRE) return -5;
            } catch (IllegalArgumentException e) {

            }
            // Return the key translated.
            return key;
        }
        // Reached only when key equals the detected left soft key code.
        return -6;
    }


    /**
     * Each call repeats all detection for the given canvas and replaces the stored object; earlier
     * objects returned to callers keep their own codes.
     */
    public static PlatformKeys create(Canvas c) {
        instance = null;
        return (instance = new PlatformKeys(c));
    }
}
