package unnamed;

import calrarel.CalraRel;

class SendInviteAction implements Task {
   final ConfirmDeleteAction3 owner;

   static {
      CalraRel.classLoaded("rj");
   }

   SendInviteAction( ConfirmDeleteAction3 owner) {
         this.owner = owner;
  }
   public void run() {
         ServerSession.getInstance().sendLikeState( ConfirmDeleteAction3.getOwner(owner).activeItem.getStamp(), (short) 0 );
         ContactInfo contact = new ContactInfo();
         contact.setIdent( ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setDisplayName( ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setAlias( Strings.getInstance().inviteText + " " + ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setProvider( (short) 11 );
         contact.address = String.valueOf( ConfirmDeleteAction3.getOwner(owner).activeItem.getStamp() );
         contact.setStatus( -10 );
         MainCanvas.prepareChat();
         MainCanvas.mainScreen.openContact( contact, true );
         MainCanvas.showChat();
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rj");
   }

   public static void staticSuperCleaningRoutine() {}
}
