package unnamed;

import calrarel.CalraRel;

class ForwardMediaConfirmAction
implements Task {
    final ForwardMediaAction owner;

    static {
        CalraRel.classLoaded("mm");
    }

    ForwardMediaConfirmAction(ForwardMediaAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().sendingText);
        MainCanvas.sendFile((ContactInfo)MainCanvas.picker.itemList[MainCanvas.picker.selectedIndex], CaptureScreen.fileName, false);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mm");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
