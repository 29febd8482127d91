/*
 * Task that shifts the owner's list selection down by one entry when the given contact's ident
 * sits at or above the current selection, then marks the model dirty.
 */
package unnamed;

import calrarel.CalraRel;

class AddContactAction implements Task {
   final MainMenuScreen3 owner;
   private final ContactInfo contact;

   static {
      CalraRel.classLoaded("rf");
   }

   AddContactAction( MainMenuScreen3 owner, ContactInfo contact ) {
         this.owner = owner;
       this.contact = contact;
  }
   public void run() {
         int index = owner.screenModel.indexOf( this.contact.getIdent() );
         // indexOf gives -1 when absent; e.g. contact at 2 and selection 5 gives selection 6.
         if ( index > -1 && index <= owner.screenModel.getSelectedIndex() ) {
                owner.screenModel.setSelectedIndex( owner.screenModel.getSelectedIndex() + 1 );
                owner.screenModel.markDirty();
         }
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rf");
   }

   public static void staticSuperCleaningRoutine() {}
}
