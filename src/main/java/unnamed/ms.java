package unnamed;

import calrarel.CalraRel;

public class ms
extends ScrollableForm {
    private MenuItem closeButton;
    private MenuItem okButton;
    private MenuItem cancelButton;
    private TextButton messageLabel;
    private int tickCount = 0;

    static {
        CalraRel.classLoaded("ms");
    }

    public ms(String detail) {
        this.buildLayout(detail);
        this.okButton = new MenuItem(Strings.getInstance().retryLabel, this.messageLabel.action);
        this.addMainItem(this.okButton);
        this.cancelButton = new MenuItem(Strings.getInstance().optionLabel, new mt(this));
        this.cancelButton.enabled = false;
        this.addMainItem(this.cancelButton);
        this.closeButton = new MenuItem(Strings.getInstance().aboutOlaLabel, new mu(this));
        this.addMainItem(this.closeButton);
    }

    public void buildLayout(String detail) {
        Item2 titleItem = new TextBoxItem(Strings.getInstance().noticeTitle, Strings.getInstance().noticeText, this.width - 2);
        titleItem.posX = 1;
        this.addRow(titleItem);
        if (detail != null && detail.length() > 0) {
            Item2 detailItem = new TextBoxItem(Strings.getInstance().detailLabel, new StringBuffer(String.valueOf(Strings.getInstance().detailPrefix)).append(": ").append(detail).toString(), this.width - 2);
            detailItem.posX = 1;
            this.addRow(detailItem);
        }
        int buttonWidth = TextLayout.cacheSmall.stringWidth(Strings.getInstance().retryLabel) + 10;
        if (buttonWidth < 2 * this.width / 3) {
            buttonWidth = 2 * this.width / 3;
        }
        this.messageLabel = new TextButton(Strings.getInstance().retryLabel, new mv(this), (this.width - buttonWidth) / 2, 0, buttonWidth, TextLayout.cacheSmall.getHeight() + 6);
        this.messageLabel.colorIndex = 76;
        this.addRow(this.messageLabel);
        if (this.sprites != null) {
            if (this.sprites.length > 1) {
                this.sprites[this.sprites.length - 1].setFocused(true);
            } else {
                this.sprites[0].setFocused(true);
            }
        }
        this.keyMode = 0;
    }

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
