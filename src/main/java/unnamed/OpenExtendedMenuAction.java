/*
 * Task that opens a dialog showing protectAccountHint; OK runs ExtendedMessageAction and Cancel
 * runs the shared MainCanvas.cancelAction. The labels and actions arrays are paired by index, so
 * their order must match.
 */
package unnamed;

import calrarel.CalraRel;

class OpenExtendedMenuAction implements Task {
    final AccountScreen owner;

    OpenExtendedMenuAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        Task[] actions = new Task[]{new ExtendedMessageAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().protectAccountHint, labels, actions, 4);
    }

    static {
        CalraRel.classLoaded("nw");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nw");
    }

    public static void staticSuperCleaningRoutine() {}
}
