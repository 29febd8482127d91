package unnamed;

import calrarel.CalraRel;

class ShowNoteCommand2 implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ib");
    }

    ShowNoteCommand2(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        final ContactInfo node = (ContactInfo)this.screen.screenModel.getSelectedItem();
        if ((node.getStatusMsg() != null) && (node.getStatusMsg().length() > 0)) {
            MainCanvas.showMessage(node.getDisplayName() + ": \"" + node.getStatusMsg() + "\"");
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ib");
    }

    public static void staticSuperCleaningRoutine() {}
}
