/*
 * Runs as a task that hides the menu, closes the dialog and sends one block-list entry for the
 * contact's timestamp with the flag 1. It then passes the message id and the contact to
 * MainCanvas.recordHandler.
 */
package unnamed;

import calrarel.CalraRel;

class AcknowledgeAction implements Task {
    final GameEventHandler owner;

    private final ServerRecord contact;

    private final long messageId;

    AcknowledgeAction(GameEventHandler owner, ServerRecord contact,
                      long messageId) {
        this.owner = owner;
        this.contact = contact;
        this.messageId = messageId;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendBlockList(
                new long[] { this.contact.timestamp }, new byte[] { 1 });
        // The record handler is optional. When it is null, the server request has already gone out
        // and nothing more happens.
        if (MainCanvas.recordHandler != null)
            MainCanvas.recordHandler.handleRecord(this.messageId, this.contact);
    }

    static {
        // Class initialization passes the tag "xb" to CalraRel.classLoaded, and
        // staticClinitSuperClone makes the same call on demand.
        calrarel.CalraRel.classLoaded("xb");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
