/*
 * Abstract text-drawing contract for MIDP Graphics: subclasses supply metrics, styling and
 * drawing, while the base stores the color and derives descent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class TextRenderer {

  /**
   * Set by setColor for subclasses to use when drawing; the base never reads it.
   */
  protected int color;

  public abstract int getAscent();

  public abstract int stringWidth(String paramString);

  public abstract void drawString(Graphics paramGraphics, String paramString, int paramInt1, int paramInt2, int paramInt3);

  public abstract int charWidth(char paramChar);

  public abstract int getHeight();

  public abstract void setBold(boolean paramBoolean);

  public abstract void setUnderlined(boolean paramBoolean);

  public abstract void setSize(int paramInt);

  public abstract void reset();

  public void setColor(int color) {
    this.color = color;
  }

  public int getDescent() {
    // Descent is the height left below the ascent, so height 12 with ascent 9 gives 3.
    return getHeight() - getAscent();
  }

  static {
    CalraRel.classLoaded("de");
  }

  /**
   * Repeats the static initializer's report, so it can be triggered explicitly.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("de");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
