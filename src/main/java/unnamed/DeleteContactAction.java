/*
 * Task that sends a server launch request for the ident of the contact selected in the owner's
 * list; any failure, such as a selection that is not a ContactInfo, is swallowed.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteContactAction implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rk");
   }

   DeleteContactAction( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
		try {
        ContactInfo contact = (ContactInfo) owner.screenModel.getSelectedItem();
        ServerSession.getInstance().sendLaunch( contact.getIdent() );
	} catch (Throwable t) {
		// ignore
	}
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rk");
   }

   public static void staticSuperCleaningRoutine() {}
}
