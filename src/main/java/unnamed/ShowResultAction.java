package unnamed;

import calrarel.CalraRel;

class ShowResultAction implements Action {
    final CreateChannelAction parent;

    ShowResultAction(CreateChannelAction parent) {
        this.parent = parent;
    }

    public void execute() {
        MainCanvas.closePopup();
        MainCanvas.showMessage(Strings.get().createdMessage);
    }

    static {
        CalraRel.classLoaded("qc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qc");
    }

    public static void staticSuperCleaningRoutine() {}
}
