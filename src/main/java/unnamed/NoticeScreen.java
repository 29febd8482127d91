/*
 * A scrollable notice form. buildLayout stacks a title text box, an optional detail box and a
 * centred retry button as rows, 5 pixels apart. The constructor then adds retry, options and about
 * entries to the main menu. The retry menu entry reuses the retry row button's action, so
 * buildLayout must run before it. layoutFields re-stacks the rows from the scroll position, and
 * onUpdate marks the form dirty every 20 ticks.
 */
package unnamed;

import calrarel.CalraRel;

public class NoticeScreen
extends ScrollableForm {
    private MenuItem aboutButton;
    private MenuItem retryButton;
    private MenuItem optionButton;
    private TextButton retryRowButton;
    /**
     * Counts onUpdate calls since construction and drives the periodic dirty mark.
     */
    private int tickCount = 0;

    static {
        CalraRel.classLoaded("ms");
    }

    public NoticeScreen(String detail) {
        this.buildLayout(detail);
        this.retryButton = new MenuItem(Strings.getInstance().retryLabel, this.retryRowButton.action);
        this.addMainItem(this.retryButton);
        this.optionButton = new MenuItem(Strings.getInstance().optionLabel, new NoticeOptionAction(this));
        this.optionButton.enabled = false;
        this.addMainItem(this.optionButton);
        this.aboutButton = new MenuItem(Strings.getInstance().aboutOlaLabel, new ShowAboutAction(this));
        this.addMainItem(this.aboutButton);
    }

    public void buildLayout(String detail) {
        Item2 titleItem = new TextBoxItem(Strings.getInstance().noticeTitle, Strings.getInstance().noticeText, this.width - 2);
        titleItem.posX = 1;
        this.addRow(titleItem);
        // A null or empty detail adds no detail row.
        if (detail != null && detail.length() > 0) {
            Item2 detailItem = new TextBoxItem(Strings.getInstance().detailLabel, new StringBuffer(String.valueOf(Strings.getInstance().detailPrefix)).append(": ").append(detail).toString(), this.width - 2);
            detailItem.posX = 1;
            this.addRow(detailItem);
        }
        // The width is the retry label's width plus 10, but at least two thirds of the form width.
        // For example, width 120 and label width 30 give 40 against 80, so 80, placed at x 20.
        int buttonWidth = TextLayout.cacheSmall.stringWidth(Strings.getInstance().retryLabel) + 10;
        if (buttonWidth < 2 * this.width / 3) {
            buttonWidth = 2 * this.width / 3;
        }
        this.retryRowButton = new TextButton(Strings.getInstance().retryLabel, new RetryContactsAction(this), (this.width - buttonWidth) / 2, 0, buttonWidth, TextLayout.cacheSmall.getHeight() + 6);
        this.retryRowButton.colorIndex = 76;
        this.addRow(this.retryRowButton);
        // Both branches focus the final row, since with one row index 0 is that row.
        if (this.sprites != null) {
            if (this.sprites.length > 1) {
                this.sprites[this.sprites.length - 1].setFocused(true);
            } else {
                this.sprites[0].setFocused(true);
            }
        }
        this.keyMode = 0;
    }

    /**
     * The first row sits 5 below offsetY, and each later row sits 5 below the previous row's
     * bottom. For example, a row at y 10 with height 20 puts the next row at 35.
     */
    private void addRow(Item2 item) {
        if (this.sprites == null || this.sprites.length == 0) {
            item.posY = this.offsetY + 5;
        } else {
            item.posY = this.sprites[this.sprites.length - 1].posY + this.sprites[this.sprites.length - 1].height + 5;
        }
        this.addSprite(item);
    }

    @Override
    protected void layoutFields() {
        int scroll = this.scrollPos;
        if (this.sprites != null && this.sprites.length > 0) {
            // Unlike addRow, the first row also adds spacing and the scroll position, so scrolling
            // shifts every row by the same amount.
            this.sprites[0].posY = this.offsetY + 5 + this.spacing + scroll;
            if (this.sprites.length > 1) {
                for (int i = 1; i < this.sprites.length; ++i) {
                    this.sprites[i].posY = this.sprites[i - 1].posY + this.sprites[i - 1].height + 5;
                }
            }
        }
        this.updateScrollOffset();
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();
        ++this.tickCount;
        // Starting from 0, the first mark falls on tick 20, then 40, 60 and so on.
        if (this.tickCount % 20 == 0) {
            this.markDirty();
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ms");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
