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
         int index = owner.screenModel.indexOf( this.contact.getAddress() );
         if ( index > -1 && index <= owner.screenModel.size() ) {
                owner.screenModel.setCount( owner.screenModel.size() + 1 );
                owner.menuContainer.refresh();
         }
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rf");
   }

   public static void staticSuperCleaningRoutine() {}
}
