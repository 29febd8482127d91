/*
 * Task that sends the selected contact's status message to the server as metadata under its ident,
 * skipping null or empty messages; any failure, such as a selection that is not a ContactInfo, is
 * ignored.
 */
package unnamed;

import calrarel.CalraRel;

class SetContactNoteAction implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rl");
   }

   SetContactNoteAction( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
	try {
         ContactInfo contact = (ContactInfo) owner.screenModel.getSelectedItem();
         String note = contact.getStatusMsg();
         if ( note != null && note.length() > 0 ) {
                ServerSession.getInstance().sendMeta( contact.getIdent(), note );
        }
	} catch (Throwable t) {
		// ignore
	}
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rl");
   }

   public static void staticSuperCleaningRoutine() {}
}
