package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Text renderer over a system Font (the "device font"): Font.getFont(face, style, size).
 * Colour and style can be changed; reset() restores the style it was made with.
 */
public class ParamFontRenderer extends TextRenderer {

    static {
        CalraRel.classLoaded("dg");
    }

    protected int face;
    protected int baseStyle;
    protected int style;
    protected int fontSize;
    protected Font font;

    public ParamFontRenderer(int face, int style, int size) {
        this.face = face;
        this.baseStyle = style;
        this.style = style;
        this.fontSize = size;
        this.font = Font.getFont(face, style, size);
    }

    private void applyStyle(int newStyle) {
        if (newStyle != style) {
            style = newStyle;
            font = Font.getFont(face, style, fontSize);
        }
    }

    public int getAscent() {
        return font.getBaselinePosition();
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int charWidth(char c) {
        return font.charWidth(c);
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /** anchor 0: x is the left edge, 1: x is the centre, 2: x is the right edge; y is the top of the line. */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        int horizontal;
        if (anchor == 1) {
            horizontal = Graphics.HCENTER;
        } else if (anchor == 2) {
            horizontal = Graphics.RIGHT;
        } else {
            horizontal = Graphics.LEFT;
        }
        Font oldFont = g.getFont();
        int oldColor = g.getColor();
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | horizontal);
        g.setFont(oldFont);
        g.setColor(oldColor);
    }

    public void setBold(boolean bold) {
        applyStyle(bold ? (style | Font.STYLE_BOLD) : (style & ~Font.STYLE_BOLD));
    }

    public void setUnderlined(boolean underlined) {
        applyStyle(underlined ? (style | Font.STYLE_UNDERLINED) : (style & ~Font.STYLE_UNDERLINED));
    }

    /** Style flags as Font's: 1 bold, 2 italic, 4 underlined. */
    public void setSize(int flags) {
        applyStyle(flags & (Font.STYLE_BOLD | Font.STYLE_ITALIC | Font.STYLE_UNDERLINED));
    }

    public void reset() {
        applyStyle(baseStyle);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
