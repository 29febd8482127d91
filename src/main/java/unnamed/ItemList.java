/*
 * A single-choice list: one CheckBox per entry is stacked under a title, with rows the medium
 * font's ascent plus 2 pixels tall. selected tracks the highlighted row, and each box's checked
 * flag marks the chosen one. Key codes -1 and -2 move the highlight with wrap-around, or hand
 * focus to the parent at either end when the parent's keyMode is 0. Key -5 and taps call select,
 * which checks one box, unchecks the rest and can run listener4.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ItemList extends Item2 {
    /**
     * The highlighted row; it can differ from the checked row until select runs.
     */
    public int selected = 0;
    public String[] labels;
    public String title;
    private CheckBox[] items;
    /**
     * Run by select when its fire argument is true.
     */
    public Task listener4 = null;

    static {
        CalraRel.classLoaded("cc");
    }

    public ItemList(String title, String[] entries, int px, int py) {
        this.posX = px;
        this.posY = py;
        this.title = title;
        this.labels = entries;
        this.items = new CheckBox[entries.length];
        // The width becomes the widest of the title and the entries.
        int maxW = TextLayout.cacheMedium.stringWidth(title);
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = new CheckBox(entries[i]);
            this.items[i].showFocus = false;
            this.items[i].posX = this.posX;
            // Row 0 holds the title, so entry i goes in row i+1. Example: ascent 12 puts the
            // entries at posY + 14, posY + 28, and so on.
            this.items[i].posY = this.posY + (i + 1) * (TextLayout.cacheMedium.getAscent() + 2);
            if (this.items[i].width > maxW) {
                maxW = this.items[i].width;
            }
        }
        // The list needs at least one entry; the first box starts focused.
        this.items[0].setFocused(true);
        this.width = maxW;
        this.height = (entries.length + 1) * (TextLayout.cacheMedium.getAscent() + 2);
    }

    public void refreshItems() {
        // Call this after moving posX or posY so the boxes follow; it uses the constructor's row
        // formula.
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].posX = this.posX;
            this.items[i].posY = this.posY + (i + 1) * (TextLayout.cacheMedium.getAscent() + 2);
        }
    }

    @Override
    public void paint(Graphics graphics) {
        graphics.setColor(0xffffff);
        graphics.fillRect(1 + this.posX, 1 + this.posY, this.width - 2, this.height - 2);
        if (this.isFocused()) {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.setSize(1);
            TextLayout.cacheMedium.drawString(graphics, this.title, this.posX, this.posY, 0);
            TextLayout.cacheMedium.reset();
            // The highlight gradient is drawn before the boxes, so they paint over it.
            MainCanvas.fillGradient(graphics, -1 + this.items[this.selected].posX, -1 + this.items[this.selected].posY, 2 + this.items[this.selected].width, this.items[this.selected].height, 40, 75);
        } else {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.drawString(graphics, this.title, this.posX, this.posY, 0);
        }
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].paint(graphics);
        }
    }

    @Override
    public String getTypeName() {
        return "compoList";
    }

    @Override
    public void handleKey(int keyCode) {
        if (keyCode == -1) {
            if (this.selected == 0 && super.parent.keyMode == 0) {
                super.parent.focusPrevious();
            } else {
                this.items[this.selected].setFocused(false);
                // Adding length - 1 before the modulo wraps upward from 0 to the last row: with 3
                // entries, (0 + 2) % 3 = 2.
                this.selected = (this.selected + this.labels.length - 1) % this.labels.length;
                this.items[this.selected].setFocused(true);
            }
        } else if (keyCode == -2) {
            if (this.selected == this.labels.length - 1 && super.parent.keyMode == 0) {
                super.parent.focusNext();
            } else {
                this.items[this.selected].setFocused(false);
                this.selected = (this.selected + 1) % this.labels.length;
                this.items[this.selected].setFocused(true);
            }
        } else if (keyCode == -5) {
            this.select(this.selected, true);
        }
        // Every key, including codes not handled above, marks the parent dirty.
        super.parent.markDirty();
    }

    @Override
    public void pointerPressed(int x, int y) {
        if (x >= this.posX && x <= x + this.width && y >= this.posY && y <= this.posY + this.height) {
            for (int i = 0; i < this.items.length; ++i) {
                if (x < this.items[i].posX || x > this.items[i].posX + this.items[i].width || y < this.items[i].posY || y > this.items[i].posY + this.items[i].height) {
                    continue;
                }
                this.select(i, true);
            }
        }
        super.parent.markDirty();
    }

    @Override
    public void pointerReleased(int x, int y) {
    }

    public void select(int index, boolean fire) {
        // Choosing the row that is already checked does nothing, and the listener does not run.
        if (this.items[index].checked) {
            return;
        }
        this.selected = index;
        if (index >= 0 && index < this.items.length) {
            for (int i = 0; i < this.items.length; ++i) {
                this.items[i].checked = false;
                this.items[i].setFocused(false);
            }
            this.items[index].checked = true;
            this.items[index].setFocused(true);
        }
        if (fire && this.listener4 != null) {
            this.listener4.run();
        }
    }

    @Override
    public void dispose() {
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].dispose();
            this.items[i] = null;
        }
        this.items = null;
        super.dispose();
    }

    public int getSelectedIndex() {
        // Returns the checked row, or 0 when no row is checked.
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i].checked) {
                return i;
            }
        }
        return 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
