/*
 * A colour-theme picker: a 90x40 box centred on screen shows the current entry of
 * MainCanvas.colorSchemes with two neighbours on each side. Key codes -3 and -4, or taps on either
 * side, step MainCanvas.colorIndex with wrap-around and set slideOffset to -30 or 30. Both paint
 * and update move the offset 5 pixels toward 0 and draw the swatches shifted by it. When it
 * reaches 0, the new scheme is applied with MainCanvas.applyPalette, so the palette changes only
 * after the slide ends.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ThemeChangeItem extends Item2 {
    /**
     * Horizontal shift of the swatch row while sliding. It starts at plus or minus 30 and steps by
     * 5 toward 0, so it stays a multiple of 5 within [-30, 30].
     */
    private int slideOffset = 0;
    /**
     * Extra frames for marking the parent dirty; set to 1 when the slide reaches plus or minus 5,
     * so one more redraw follows the last step.
     */
    private int pendingRedraw = 0;
    /**
     * Copied from MainCanvas.colorIndex at construction; the key handling here does not update it.
     */
    public int themeIndex = 0;

    static {
        CalraRel.classLoaded("ca");
    }

    public ThemeChangeItem(int py) {
        this.posY = py;
        this.width = 90;
        this.height = 40;
        // Example: a screen 240 pixels wide gives posX 75.
        this.posX = (MainCanvas.screenWidth - this.width) / 2;
        this.themeIndex = MainCanvas.colorIndex;
    }

    @Override
    public void paint(Graphics graphics) {
        if (!this.isFocused()) {
            graphics.setColor(0xffffff);
            graphics.fillRect(1 + this.posX, 1 + this.posY, this.width - 2, this.height - 2);
        } else {
            graphics.setColor(MainCanvas.colors[70]);
            graphics.fillRect(1 + this.posX, 1 + this.posY, this.width - 2, this.height - 2);
            MainCanvas.drawFrame(graphics, MainCanvas.colors[20], this.posX, this.posY, this.width, 40, 1);
        }
        // Clipped to the inner box so swatches sliding past its edges are cut off.
        graphics.setClip(1 + this.posX, 1 + this.posY, this.width - 2, this.height - 2);
        graphics.setColor(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
        // While the row is shifted more than 5 pixels to the right, the centre shows a plain
        // framed swatch; otherwise the selector graphic is drawn there.
        if (this.slideOffset > 5) {
            graphics.fillRect(1 + this.posX + (this.width - 20) / 2 + this.slideOffset, 10 + this.posY, 18, 18);
            MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + (this.width - 20) / 2 + this.slideOffset, 10 + this.posY - 1, 20, 20, 1);
        } else {
            MainCanvas.drawSelector(graphics, this.posX + (this.width - 30) / 2 + this.slideOffset, this.posY + 5, 30, 30);
        }
        // The neighbours use colorIndex minus 1 and 2 and plus 1 and 2, wrapped by adding the
        // array length before the modulo. With 6 schemes and index 0, the left neighbours are 5
        // and 4.
        graphics.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 1) % MainCanvas.colorSchemes.length]);
        // Example at posX 75 with no shift: the centre is at 105 and the swatches sit at 81, 56,
        // 141 and 166. The clip spans 76 to 164, so the outer two are partly hidden.
        graphics.fillRect(this.posX + (this.width - 30) / 2 - 20 - 4 + this.slideOffset, 10 + this.posY, 18, 18);
        MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + (this.width - 30) / 2 - 20 - 5 + this.slideOffset, 10 + this.posY - 1, 20, 20, 1);
        graphics.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 2) % MainCanvas.colorSchemes.length]);
        graphics.fillRect(this.posX + (this.width - 30) / 2 - 40 - 9 + this.slideOffset, 10 + this.posY, 18, 18);
        MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + (this.width - 30) / 2 - 40 - 10 + this.slideOffset, 10 + this.posY - 1, 20, 20, 1);
        graphics.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + 1) % MainCanvas.colorSchemes.length]);
        graphics.fillRect(this.posX + (this.width - 30) / 2 + 30 + 6 + this.slideOffset, 10 + this.posY, 18, 18);
        MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + (this.width - 30) / 2 + 30 + 5 + this.slideOffset, 10 + this.posY - 1, 20, 20, 1);
        graphics.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + 2) % MainCanvas.colorSchemes.length]);
        graphics.fillRect(this.posX + (this.width - 30) / 2 + 30 + 20 + 11 + this.slideOffset, 10 + this.posY, 18, 18);
        MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + (this.width - 30) / 2 + 30 + 20 + 10 + this.slideOffset, 10 + this.posY - 1, 20, 20, 1);
        // paint also advances the slide, so each paint and each update move it 5 pixels, and
        // either can be the step that reaches 0 and applies the palette.
        if (this.slideOffset > 0) {
            this.slideOffset -= 5;
            if (this.slideOffset == 0) {
                MainCanvas.applyPalette(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
            }
        } else if (this.slideOffset < 0) {
            this.slideOffset += 5;
            if (this.slideOffset == 0) {
                MainCanvas.applyPalette(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
            }
        }
        graphics.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        if (this.isFocused()) {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.setUnderlined(true);
            TextLayout.cacheMedium.drawString(graphics, Strings.getInstance().themeLabel, this.posX + this.width / 2, 3 + (this.posY + this.height), 1);
            TextLayout.cacheMedium.reset();
        } else {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.drawString(graphics, Strings.getInstance().themeLabel, this.posX + this.width / 2, 3 + (this.posY + this.height), 1);
        }
    }

    @Override
    public String getTypeName() {
        return "changeThemeItem";
    }

    @Override
    public void handleKey(int keyCode) {
        if (keyCode == -3) {
            // Adding length - 1 before the modulo wraps index 0 to the last scheme.
            MainCanvas.colorIndex = (MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 1) % MainCanvas.colorSchemes.length;
            this.slideOffset = -30;
        } else if (keyCode == -4) {
            MainCanvas.colorIndex = (MainCanvas.colorIndex + 1) % MainCanvas.colorSchemes.length;
            this.slideOffset = 30;
        }
    }

    @Override
    public void pointerPressed(int x, int y) {
        // Only taps in the top 40 pixels count. Left of the centre minus 20 steps back, right of
        // the centre plus 20 steps forward, and the middle band does nothing. Example: at posX 75
        // the centre is 120, so x < 100 steps back and x > 140 steps forward.
        if (y > this.posY && y < this.posY + 30 + 10) {
            if (x < this.posX + this.width / 2 - 20) {
                this.handleKey(-3);
            } else if (x > this.posX + this.width / 2 + 20) {
                this.handleKey(-4);
            }
        }
    }

    @Override
    public void pointerReleased(int x, int y) {
    }

    @Override
    public void update() {
        super.update();
        // One more parent redraw after the slide's final steps.
        if (this.pendingRedraw > 0) {
            super.parent.markDirty();
            --this.pendingRedraw;
        }
        // Only offsets within plus or minus 30 are stepped here, and the parent is marked dirty on
        // each step.
        if (this.slideOffset > 0 && this.slideOffset <= 30) {
            this.slideOffset -= 5;
            if (this.slideOffset == 0) {
                MainCanvas.applyPalette(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
            }
            if (this.slideOffset == 5) {
                this.pendingRedraw = 1;
            }
            super.parent.markDirty();
        } else if (this.slideOffset < 0 && this.slideOffset >= -30) {
            this.slideOffset += 5;
            if (this.slideOffset == 0) {
                MainCanvas.applyPalette(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
            }
            if (this.slideOffset == -5) {
                this.pendingRedraw = 1;
            }
            super.parent.markDirty();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
