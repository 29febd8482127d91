/*
 * Closes the current dialog and asks ServerSession to open a fixed help path.
 */
package unnamed;

import calrarel.CalraRel;

class HelpPageOneAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pc");
    }
    
    HelpPageOneAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        // The relative path goes to sendOpenUrl as written, so editing it changes which page
        // opens.
        ServerSession.getInstance().sendOpenUrl("ola/help/2010/05/113");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pc");
    }

    public static void staticSuperCleaningRoutine() {}
}
