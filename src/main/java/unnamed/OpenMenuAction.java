package unnamed;

import calrarel.CalraRel;

class OpenMenuAction implements Action {
    final AccountScreen owner;

    OpenMenuAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().sendMessage, Strings.getInstance().cancel};
        Action[] actions = new Action[]{new SendMessageAction(this), MainCanvas.cancelAction};
        MainCanvas.showInputDialog(Strings.getInstance().messageDialogTitle, labels, actions, 4);
        MainCanvas.inputBox.multiLine = true;
        MainCanvas.inputBox.setMaxLength(140);
    }

    static {
        CalraRel.classLoaded("nt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nt");
    }

    public static void staticSuperCleaningRoutine() {}
}
