/*
 * Task run on confirmation from ConfirmDeleteAction3: for the owner's active item it sends like
 * state 0 under the item's stamp, builds a contact whose ident and name are the caption, alias the
 * broadcast label plus caption, provider 11 and number text the stamp, then opens and shows a chat
 * for it.
 */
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
         // activeItem must be non-null; ConfirmDeleteAction3 checks this only when building the
         // dialog.
         ServerSession.getInstance().sendLikeState( ConfirmDeleteAction3.getOwner(owner).activeItem.getStamp(), (short) 0 );
         ContactInfo contact = new ContactInfo();
         contact.setIdent( ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setName( ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setAlias( Strings.getInstance().broadcastLabel + " " + ConfirmDeleteAction3.getOwner(owner).activeItem.getCaption() );
         contact.setProvider( (short) 11 );
         contact.numberText = String.valueOf( ConfirmDeleteAction3.getOwner(owner).activeItem.getStamp() );
         contact.setLevel(-10);
         MainCanvas.prepareChat();
         MainCanvas.chatList.openChat( contact, true );
         MainCanvas.showChat();
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rj");
   }

   public static void staticSuperCleaningRoutine() {}
}
