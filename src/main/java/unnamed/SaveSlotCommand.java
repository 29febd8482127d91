package unnamed;

import calrarel.CalraRel;

class SaveSlotCommand implements Task {
    final LevelInfoCommand owner;

    static {
        CalraRel.classLoaded("hp");
    }

    SaveSlotCommand(final LevelInfoCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if (!MenuScreen.primaryItem.checked && (MainCanvas.input.getText() != null) && (MainCanvas.input.getText().length() > 0)) {
            ServerSession.getInstance().sendEditItem(this.owner.screen.screenModel.currentId(), MainCanvas.input.getText(), this.owner.screen.mode);
            final ContactInfo itemInfo = (ContactInfo)this.owner.screen.screenModel.getSelectedItem();
            if (itemInfo != null) {
                itemInfo.setAlias(MainCanvas.input.getText());
                itemInfo.refresh();
                this.owner.screen.screenModel.markDirty();
            }
            MainCanvas.closeDialog();
        } else if (MenuScreen.primaryItem.checked) {
            ServerSession.getInstance().sendEditItem(this.owner.screen.screenModel.currentId(), null, this.owner.screen.mode);
            MainCanvas.closeDialog();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {}
}
