package unnamed;

import calrarel.CalraRel;

class ml
implements Action {
    final mf owner;

    static {
        CalraRel.classLoaded("ml");
    }

    ml(mf owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (MainCanvas.packetList.screenModel.getSelectedItem() == null) {
            MainCanvas.showMessage(Strings.getInstance().noContactSelectedMessage);
        } else {
            Action[] actions = new Action[]{new mm(this), MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().openPrompt, new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 10);
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
