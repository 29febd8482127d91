package unnamed;

import calrarel.CalraRel;

class RenameCommand2 implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ic");
    }

    RenameCommand2(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        if (!this.screen.screenModel.getSelectedItem().getName().equals(MainCanvas.picker.getSelectedLabel())) {
            ServerSession.getInstance().sendRemoveItem(this.screen.screenModel.getSelectedItem().getName(), MainCanvas.picker.getSelectedLabel(), this.screen.mode);
            this.screen.screenModel.replaceItem(this.screen.screenModel.getSelectedItem().getName(), MainCanvas.picker.getSelectedLabel());
            MainCanvas.closeDialog();
        } else {
            MainCanvas.showSameNameError();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ic");
    }

    public static void staticSuperCleaningRoutine() {}
}
