/*
 * Closes the dialog, marks the owner modified, then calls goBack(0, false). ReconnectAction passes
 * true instead.
 */
package unnamed;

import calrarel.CalraRel;

class ResumeAction2 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pa");
    }
    
    ResumeAction2(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        owner.modified = true;
        ServerSession.getInstance().goBack(0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pa");
    }

    public static void staticSuperCleaningRoutine() {}
}
