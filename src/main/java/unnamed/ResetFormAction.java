package unnamed;

import calrarel.CalraRel;

class ResetFormAction implements Action {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pg");
    }
    
    ResetFormAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.showMessage(Strings.getInstance().clearNameMessage);
        MainCanvas.setStatusText("");
        MainCanvas.formView.dirty = false;
        MainCanvas.formView.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pg");
    }

    public static void staticSuperCleaningRoutine() {}
}
