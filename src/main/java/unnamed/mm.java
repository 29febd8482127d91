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
    public void perform() {
        MainCanvas.refreshScreen();
        MainCanvas.showNotice(Strings.getInstance().openingNotice);
        MainCanvas.openScreen((ContactInfo)MainCanvas.contactList.entries[MainCanvas.contactList.selectedIndex], CaptureScreen.selectedUser, false);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mm");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
