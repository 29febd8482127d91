/*
 * When the owner has no active item or it is closed, an error is shown instead; otherwise a
 * two-button dialog runs SendInviteAction for OK and the shared cancel action for Cancel.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Asks for confirmation before running {@link SendInviteAction}.
 */
class ConfirmDeleteAction3 implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("ri");
   }

   ConfirmDeleteAction3( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
         if ( owner.activeItem == null || owner.activeItem.isClosed() ) {
                MainCanvas.showError( Strings.getInstance().joinRoomFirstError );
                return;
         }
         String[] texts = new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel };
         Task[] tasks = new Task[] { new SendInviteAction( this ), MainCanvas.cancelAction };
         MainCanvas.showDialog( Strings.getInstance().broadcastHelpText, texts, tasks, 1 );
  }

   /**
    * Lets SendInviteAction reach the owner screen through this action.
    */
   static MainMenuScreen3 getOwner( ConfirmDeleteAction3 action ) {
         return action.owner;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ri");
   }

   public static void staticSuperCleaningRoutine() {}
}
