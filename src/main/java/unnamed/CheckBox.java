package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class CheckBox extends Item2 {
    public boolean checked = false;
    public String text = "";
    public Task onCheck;
    public Task onUncheck;
    public static int rowHeight;
    public int textWidth;
    public boolean showFocus = true;

    static {
        CalraRel.classLoaded("ck");
        rowHeight = 14;
    }

    public CheckBox(String text) {
        CheckBox.rowHeight = TextLayout.cacheSmall.getAscent();

        this.text = text;

        this.height = CheckBox.rowHeight;
        this.width = rowHeight + 5 + TextLayout.cacheSmall.stringWidth(text);
        textWidth = this.width;
    }

    public void dispose() {
    }

    public void paint(Graphics g) {
        if (isFocused() && showFocus) {
            MainCanvas.fillGradient(g, posX - 2, posY - 2, textWidth + 4, TextLayout.cacheSmall.getAscent() + 3, 40, 75);
        }
        g.setColor(MainCanvas.colors[colorIndex]);
        g.fillRect(posX + 5, posY + (CheckBox.rowHeight - 13) / 2 + 2, 9, 9);
        if (checked) {
            MainCanvas.drawBox(g, MainCanvas.colors[20], posX + 3, posY + (CheckBox.rowHeight - 13) / 2, 13, 13, 1);
            g.setColor(0x000000);
            g.fillRect(posX + 5, posY + (CheckBox.rowHeight - 13) / 2 + 2, 9, 9);
        } else {
            MainCanvas.drawBox(g, MainCanvas.colors[20], posX + 3, posY + (CheckBox.rowHeight - 13) / 2, 13, 13, 1);
        }

        if (!isFocused()) {
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(g, text, posX + 13 + 5, posY + (CheckBox.rowHeight - TextLayout.cacheSmall.getAscent()) / 2, 0);
        } else if (showFocus) {
            TextLayout.cacheLarge.setColor(0xFFFFFF);
            TextLayout.cacheLarge.drawString(g, text, posX + 13 + 5, posY + (CheckBox.rowHeight - TextLayout.cacheLarge.getAscent()) / 2, 0);
            TextLayout.cacheLarge.reset();
        } else {
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(g, text, posX + 13 + 5, posY + (CheckBox.rowHeight - TextLayout.cacheSmall.getAscent()) / 2, 0);
            TextLayout.cacheSmall.reset();
        }
    }

    public String getTypeName() {
        return null;
    }

    public void handleKey(int keyCode) {
        if (isFocused() && keyCode == -5) {
            this.checked = !this.checked;
            parent.markDirty();
            if (onCheck != null && this.checked == true) {
                onCheck.run();
            } else if (onUncheck != null && this.checked == false) {
                onUncheck.run();
            }
        }
    }

    public void pointerPressed(int x, int y) {
        if (x >= getPosX() && x <= getPosX() + getWidth() && y >= getPosY() && y <= getPosY() + getHeight()) {
            handleKey(-5);
        }
    }

    public void pointerReleased(int x, int y) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ck");
        rowHeight = 14;
    }

    public static void staticSuperCleaningRoutine() {
        rowHeight = 0;
    }
}
