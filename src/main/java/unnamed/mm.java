package unnamed;

import calrarel.CalraRel;

class mm
implements Task {
    final ml owner;

    static {
        CalraRel.classLoaded("mm");
    }

    mm(ml owner) {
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
