package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextButton extends Item2 {
    public String caption;
    public Task action;
    private int pressTimer = 0;

    static {
        CalraRel.classLoaded("cj");
    }

    public TextButton(String text, Task action, int x, int y, int width, int height) {
        this.caption = text;
        this.action = action;

        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    public void dispose() {
    }

    public void paint(Graphics g) {
        g.setColor(MainCanvas.colors[40]);
        g.fillRect(posX + 1, posY + 1, width - 2, height - 2);
        if (pressTimer > 0) {
            MainCanvas.drawBevel(g, posX, posY, width, height, MainCanvas.colors[50]);
        } else {
            MainCanvas.drawBevel(g, posX, posY, width, height);
        }

        if (isFocused()) {
            TextLayout.cacheLarge.setColor(0xFFFFFF);

            TextLayout.cacheLarge.drawString(g, caption, posX + width / 2, posY + (height - TextLayout.cacheLarge.getAscent()) / 2, Graphics.HCENTER);
        } else {
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(g, caption, posX + width / 2, posY + (height - TextLayout.cacheSmall.getAscent()) / 2, Graphics.HCENTER);
        }

        if (isFocused()) {
            MainCanvas.drawShadowFrame(g, colorIndex, posX + 1, posY + 1, width - 2, height - 2, 0);
        }
    }

    public void update() {
        if (pressTimer > 0 && pressTimer <= 3) {
            pressTimer--;
        }
        if (pressTimer == 1 && action != null) {
            pressTimer = 0;
            parent.markDirty();
            action.run();
        }
    }

    public String getTypeName() {
        return "olaButton";
    }

    public void setFocused(boolean focused) {
        super.setFocused(focused);
        pressTimer = 0;
    }

    public void handleKey(int keyCode) {
        if (keyCode == -5) {
            pressTimer = 3;
            parent.markDirty();
        }
    }

    public void pointerPressed(int x, int y) {
        if (x >= posX && x <= posX + width && y >= posY && y <= posY + height) {
            if (!visible) {
                if (action != null) {
                    action.run();
                    parent.closeMenus();
                }
            } else {
                pressTimer = 3;
                parent.markDirty();
            }
        }
    }

    public void pointerReleased(int x, int y) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cj");
    }

    public static void staticSuperCleaningRoutine() {}
}
