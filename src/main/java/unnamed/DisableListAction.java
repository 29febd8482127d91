/*
 * Closes the MainCanvas list, then clears the shared listBox's enabled flag, so the flag is
 * cleared after the close has run.
 */
package unnamed;

import calrarel.CalraRel;

class DisableListAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pi");
    }
    
    DisableListAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeList();
        MainCanvas.listBox.enabled = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pi");
    }

    public static void staticSuperCleaningRoutine() {}
}
