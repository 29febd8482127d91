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
        if (!MenuScreen.primaryItem.offline && (MainCanvas.inputField.getText() != null) && (MainCanvas.inputField.getText().length() > 0)) {
            ServerSession.getInstance().sendEditItem(this.owner.screen.menuContainer.getCurrent().getId(), MainCanvas.inputField.getText(), this.owner.screen.ownerId);
            final ContactInfo itemInfo = (ContactInfo)this.owner.screen.menuContainer.getCurrent().getData();
            if (itemInfo != null) {
                itemInfo.setAlias(MainCanvas.inputField.getText());
                itemInfo.refresh();
                this.owner.screen.screenModel.refresh();
            }
            MainCanvas.closeDialog();
        } else if (MenuScreen.primaryItem.offline) {
            ServerSession.getInstance().sendEditItem(this.owner.screen.menuContainer.getCurrent().getId(), null, this.owner.screen.ownerId);
            MainCanvas.closeDialog();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {}
}
