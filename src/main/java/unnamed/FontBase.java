package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Bitmap font: glyphs cut from one atlas image (BigBlackFont, BigBlackFont2, BigBlackFont3).
 * The atlas colour is fixed (each subclass patches the palette), so colour and style are only recorded.
 */
public abstract class FontBase extends TextRenderer {

    static {
        CalraRel.classLoaded("df");
    }

    /**
     * Glyph index: the character at index i is glyph i. The original table is lost; this one is
     * rebuilt from the glyph metrics (space, digits, punctuation, a-z, Vietnamese lower case, \u0111,
     * \u0110, A-Z, Vietnamese upper case, more punctuation). Unknown characters use glyph 0.
     */
    public static final String charSet = " 0123456789.,:!?()+-*/&$@"
        + "abcdefghijklmnopqrstuvwxy"
        + "z\u00e0\u00e1\u1ea3\u00e3\u1ea1\u0103\u1eb1\u1eaf\u1eb3\u1eb5\u1eb7\u00e2\u1ea7\u1ea5\u1ea9\u1eab\u1ead\u00e8\u00e9\u1ebb\u1ebd\u1eb9\u00ea\u1ec1"
        + "\u1ebf\u1ec3\u1ec5\u1ec7\u00ec\u00ed\u1ec9\u0129\u1ecb\u00f2\u00f3\u1ecf\u00f5\u1ecd\u00f4\u1ed3\u1ed1\u1ed5\u1ed7\u1ed9\u01a1\u1edd\u1edb\u1edf\u1ee1"
        + "\u1ee3\u00f9\u00fa\u1ee7\u0169\u1ee5\u01b0\u1eeb\u1ee9\u1eed\u1eef\u1ef1\u1ef3\u00fd\u1ef7\u1ef9\u1ef5\u0111\u0110ABCDEF"
        + "GHIJKLMNOPQRSTUVWXYZ\u00c0\u00c1\u1ea2\u00c3\u1ea0"
        + "\u0102\u1eb0\u1eae\u1eb2\u1eb4\u1eb6\u00c2\u1ea6\u1ea4\u1ea8\u1eaa\u1eac\u00c8\u00c9\u1eba\u1ebc\u1eb8\u00ca\u1ec0\u1ebe\u1ec2\u1ec4\u1ec6\u00cc\u00cd"
        + "\u1ec8\u0128\u1eca\u00d2\u00d3\u1ece\u00d5\u1ecc\u00d4\u1ed2\u1ed0\u1ed4\u1ed6\u1ed8\u01a0\u1edc\u1eda\u1ede\u1ee0\u1ee2\u00d9\u00da\u1ee6\u0168\u1ee4"
        + "\u01af\u1eea\u1ee8\u1eec\u1eee\u1ef0\u1ef2\u00dd\u1ef6\u1ef8\u1ef4\\\"%<=>;_#\'`^~["
        + "]";

    protected Image image;
    protected int[] glyphX;
    protected int[] glyphY;
    protected int[] glyphWidth;
    protected int[] glyphHeight;
    protected int[] glyphOffsetY;
    protected int lineHeight;
    protected int baseline;
    protected boolean bold;
    protected boolean underlined;
    protected int size;

    protected int glyphIndex(char c) {
        int index = charSet.indexOf(c);
        return index < 0 ? 0 : index;
    }

    public int getAscent() {
        return baseline;
    }

    public int getHeight() {
        return lineHeight;
    }

    public int charWidth(char c) {
        return glyphWidth[glyphIndex(c)] + 1;
    }

    public int stringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }

    /** anchor 0: x is the left edge, 1: x is the centre, 2: x is the right edge; y is the top of the line. */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if (anchor == 1) {
            x -= stringWidth(text) / 2;
        } else if (anchor == 2) {
            x -= stringWidth(text);
        }
        int startX = x;
        for (int i = 0; i < text.length(); i++) {
            int index = glyphIndex(text.charAt(i));
            if (image != null && glyphHeight[index] > 0) {
                g.drawRegion(image, glyphX[index], glyphY[index], glyphWidth[index], glyphHeight[index], 0,
                        x, y + glyphOffsetY[index], Graphics.TOP | Graphics.LEFT);
                if (bold) {
                    g.drawRegion(image, glyphX[index], glyphY[index], glyphWidth[index], glyphHeight[index], 0,
                            x + 1, y + glyphOffsetY[index], Graphics.TOP | Graphics.LEFT);
                }
            }
            x += glyphWidth[index] + 1;
        }
        if (underlined) {
            int oldColor = g.getColor();
            g.setColor(color);
            g.drawLine(startX, y + baseline + 1, x - 2, y + baseline + 1);
            g.setColor(oldColor);
        }
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public void setSize(int size) {
        this.size = size;
        this.bold = (size & 1) != 0;
        this.underlined = (size & 4) != 0;
    }

    public void reset() {
        this.size = 0;
        this.bold = false;
        this.underlined = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("df");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
