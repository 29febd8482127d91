package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class HorizontalPicker extends Item2 {

    private int pressedSide = 0;
    private int leftTimer = 0;
    private int rightTimer = 0;
    public int selectedIndex = 0;
    public String[] labels;
    public MenuItem2[] itemList = null;
    public String title = "";
    public boolean numeric = false;
    public boolean showBuyHint = true;
    public static int sharedCountA;
    public static int sharedCountB;

    static {
        CalraRel.classLoaded("cg");
    }

    public void selectByLabel(String label) {
        if (label == null) {
            return;
        }
        for (int i = 0; i < labels.length; i++) {
            if (label.equals(labels[i])) {
                selectedIndex = i;
            }
        }
    }

    public void selectRandom() {
        try {
            if (labels == null || labels.length <= 0) {
                return;
            }
            selectedIndex = (int) (System.currentTimeMillis() % labels.length);
        } catch (Exception e) {
            selectedIndex = 0;
        }
    }

    public HorizontalPicker(int[] options, String title, int x, int y, int width) {
        labels = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            labels[i] = String.valueOf(options[i]);
        }
        this.title = title;
        posX = x;
        posY = y;
        this.width = width;
        height = IconRenderer.getInstance().getSize(0) + 6;
        colorIndex = 40;
        numeric = true;
    }

    public HorizontalPicker(String[] options, String title, int x, int y, int width) {
        labels = options;
        this.title = title;
        posX = x;
        posY = y;
        this.width = width;
        height = TextLayout.cacheSmall.getAscent() + 6;
        colorIndex = 40;
        numeric = false;
    }

    public HorizontalPicker(MenuItem2[] items, String title, int x, int y, int width) {
        itemList = items;
        if (items != null) {
            labels = new String[items.length];
        }
        for (int i = 0; i < items.length; i++) {
            labels[i] = items[i].getName();
        }
        this.title = title;
        posX = x;
        posY = y;
        this.width = width;
        height = TextLayout.cacheSmall.getAscent() + 6;
        colorIndex = 40;
        numeric = false;
    }

    public String getSelectedLabel() {
        return labels[selectedIndex];
    }

    public void dispose() {
    }

    public void paint(Graphics g) {
        // paint the background
        MainCanvas.drawSelector(g, posX, posY, width, height, 4);

        g.setColor(MainCanvas.colors[10]);
        g.fillRect(posX + sharedCountB, posY + 1, 1, height - 2);
        g.fillRect(posX + width - sharedCountB, posY + 1, 1, height - 2);

        if (title != null && title.length() > 0) {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.setSize(1);
            TextLayout.cacheMedium.drawString(g, title, posX + width / 2, posY - TextLayout.cacheSmall.getAscent(), Graphics.HCENTER);
        }
        String label = labels[selectedIndex];
        if (itemList != null && itemList[selectedIndex] != null) {
            if (itemList[selectedIndex].getKind() == 1) {
                label = ((ContactInfo) itemList[selectedIndex]).getDisplayName();
            } else {
                label = itemList[selectedIndex].getTitle();
            }

            if (label == null) {
                label = itemList[selectedIndex].getTitle();
            }
        }

        if (isFocused()) {
            TextLayout.cacheLarge.setColor(0xFFFFFF);

            g.setClip(posX + sharedCountB + 2, posY, width - sharedCountB * 2 - 4, height);
            int offX = 0;
            if (leftTimer > 0 || pressedSide == 1) {
                offX = -leftTimer * 10;
            }
            if (rightTimer > 0 || pressedSide == 2) {
                offX = rightTimer * 10;
            }
            if (numeric) {
                IconRenderer.getInstance().drawIcon(g, Integer.parseInt(labels[selectedIndex]), posX + width / 2 + 4 + offX, posY + height / 2 + 4, 3);
                TextLayout.cacheSmall.setColor(0);
                TextLayout.cacheSmall.drawString(g, "(" + labels[selectedIndex] + ")", posX + width / 2 + 27 + offX, posY + height / 2 + 4 - TextLayout.cacheSmall.getAscent() / 2, Graphics.HCENTER);
                TextLayout.cacheLarge.setColor(0xFFFFFF);
                g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
                if (showBuyHint) {
                    TextLayout.cacheLarge.drawString(g, "BUYVIP  " + MainCanvas.vipCode.replace('_', '-') + "  " + labels[selectedIndex], posX + width / 2, posY + height / 2 + 4 + TextLayout.cacheLarge.getAscent(), Graphics.HCENTER);
                }
            } else {
                if (width - 30 > TextLayout.cacheLarge.stringWidth(label)) {
                    TextLayout.cacheLarge.drawString(g, label, posX + width / 2 + offX, posY + (height - TextLayout.cacheLarge.getAscent()) / 2, Graphics.HCENTER);
                } else {
                    TextLayout.cacheLarge.drawString(g, label, posX + 2 + sharedCountB + offX, posY + (height - TextLayout.cacheLarge.getAscent()) / 2, 0);
                }
            }

            g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        } else {
            TextLayout.cacheSmall.setColor(0);
            if (numeric) {
                IconRenderer.getInstance().drawIcon(g, Integer.parseInt(labels[selectedIndex]), posX + width / 2 + 4, posY + height / 2 + 4, 3);
                TextLayout.cacheSmall.setColor(0);
                TextLayout.cacheSmall.drawString(g, "(" + labels[selectedIndex] + ")", posX + width / 2 + 27, posY + height / 2 + 4 - TextLayout.cacheSmall.getAscent() / 2, Graphics.HCENTER);
                TextLayout.cacheLarge.setColor(0xFFFFFF);
                g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
                if (showBuyHint) {
                    TextLayout.cacheLarge.drawString(g, "BUYVIP  " + MainCanvas.vipCode.replace('_', '-') + "  " + labels[selectedIndex], posX + width / 2, posY + height / 2 + 4 + TextLayout.cacheLarge.getAscent(), Graphics.HCENTER);
                }

            } else {
                if (width - 30 > TextLayout.cacheSmall.stringWidth(label)) {
                    TextLayout.cacheSmall.drawString(g, label, posX + width / 2, posY + (height - TextLayout.cacheSmall.getAscent()) / 2, Graphics.HCENTER);
                } else {
                    g.setClip(posX + sharedCountB + 2, posY, width - sharedCountB * 2 - 4, height);
                    TextLayout.cacheSmall.drawString(g, label, posX + 2 + sharedCountB, posY + (height - TextLayout.cacheSmall.getAscent()) / 2, 0);
                    g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
                }
            }
        }

        g.setColor(MainCanvas.colors[10]);
        int leftCount = 0;
        if (leftTimer > 0 || pressedSide == 1) {
            leftCount = 1;
        }
        int rightCount = width - sharedCountB;
        if (rightTimer > 0 || pressedSide == 2) {
            rightCount++;
        }
        g.fillTriangle(posX + 4 + leftCount, posY + height / 2, posX + 4 + 7 + leftCount, posY + height / 2 - 3, posX + 4 + 7 + leftCount, posY + height / 2 + 4);
        g.fillTriangle(posX + 4 + 1 + rightCount, posY + height / 2 - 3, posX + 4 + 1 + rightCount, posY + height / 2 + 4, posX + 4 + 1 + 7 + rightCount, posY + height / 2);

        if (isFocused()) {
            g.setColor(MainCanvas.colors[60]);
            MainCanvas.drawShadowFrame(g, colorIndex, posX, posY, width, height, 1);
        } else {
            MainCanvas.drawBox(g, MainCanvas.colors[70], posX, posY, width, height + 1, 1);
        }
    }

    public String getTypeName() {
        return "horizontalList";
    }

    public void handleKey(int keyCode) {
        if (keyCode == -3) {
            leftTimer = 3;
        } else if (keyCode == -4) {
            rightTimer = 3;
        }
    }

    public void pointerPressed(int x, int y) {
        if (x >= posX && x <= posX + sharedCountB && y >= posY && y <= posY + height) {
            pressedSide = 1;
        } else if (x >= posX + width - sharedCountB && x <= posX + width && y >= posY && y <= posY + height) {
            pressedSide = 2;
        }

        parent.markDirty();
    }

    public void pointerReleased(int x, int y) {
        if (x >= posX && x <= posX + sharedCountB && y >= posY && y <= posY + height) {
            selectedIndex = (selectedIndex + labels.length - 1) % (labels.length);
        } else if (x >= posX + width - sharedCountB && x <= posX + width && y >= posY && y <= posY + height) {
            selectedIndex = (selectedIndex + 1) % (labels.length);
        }
        pressedSide = 0;
        parent.markDirty();
    }

    public void update() {
        if (leftTimer > 0) {
            leftTimer--;
            parent.markDirty();
        }
        if (leftTimer == 1) {
            selectedIndex = (selectedIndex + labels.length - 1) % (labels.length);
        }
        if (rightTimer > 0) {
            rightTimer--;
            parent.markDirty();
        }
        if (rightTimer == 1) {
            selectedIndex = (selectedIndex + 1) % (labels.length);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cg");
    }

    public static void staticSuperCleaningRoutine() {
        sharedCountA = 0;
        sharedCountB = 0;
    }
}
