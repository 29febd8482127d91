/*
 * Closes the current dialog and sends "XT " + accountName to 8031, with ShowXtDoneAction as the
 * callback. Account "sam" gives "XT sam".
 */
package unnamed;

import calrarel.CalraRel;

class ShowXtAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pq");
    }
    
    ShowXtAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.sendSms("XT " + MainCanvas.accountName, String.valueOf(8031), new ShowXtDoneAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pq");
    }

    public static void staticSuperCleaningRoutine() {}
}
