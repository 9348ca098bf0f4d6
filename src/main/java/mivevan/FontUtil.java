package mivevan;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawn and measured with the device font. Style 5 is the highlighted look, any other style
 * the plain one. The device font has one size, so the size arguments are not used.
 */
public final class FontUtil {

    private static final Font PLAIN = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private static final Font BOLD = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private static final int HIGHLIGHT_COLOR = 0xFFD700;
    static int lineSize = PLAIN.getHeight();
    static int textColor = 0xFFFFFF;

    /**
     * size is ignored; style 5 draws bold in the highlight colour.
     */
    public static void drawText(Graphics g, String text, int x, int y, int anchor, int size, int style) {
        // Graphics.drawString takes no VCENTER, so a centred line is drawn from its top.
        if ((anchor & Graphics.VCENTER) != 0) {
            anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
            // Lifts the line by half its height, e.g. a 20 pixel line at y 320 is drawn from 310.
            y -= lineSize / 2;
        }
        g.setFont(style == 5 ? BOLD : PLAIN);
        g.setColor(style == 5 ? HIGHLIGHT_COLOR : textColor);
        g.drawString(text, x, y, anchor);
    }

    public static int charWidth(char c, int size) {
        return PLAIN.charWidth(c);
    }

    public static int stringWidth(String text, int size) {
        return PLAIN.stringWidth(text);
    }
}
