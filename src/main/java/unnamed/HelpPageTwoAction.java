/*
 * Closes the current dialog and asks ServerSession to open a fixed help path.
 */
package unnamed;

import calrarel.CalraRel;

class HelpPageTwoAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pd");
    }
    
    HelpPageTwoAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        // The relative path goes to sendOpenUrl as written, so editing it changes which page
        // opens.
        ServerSession.getInstance().sendOpenUrl("ola/help/2010/03/bc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pd");
    }

    public static void staticSuperCleaningRoutine() {}
}
