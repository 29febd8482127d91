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
         if ( owner.activeItem == null || owner.activeItem.isLocked() ) {
                MainCanvas.showError( Strings.getInstance().deleteNotAllowed );
                return;
         }
         String[] texts = new String[] { Strings.getInstance().confirmText, Strings.getInstance().cancelText };
         Task[] tasks = new Task[] { new SendInviteAction( this ), MainCanvas.cancelAction };
         MainCanvas.showConfirm( Strings.getInstance().deleteTitle, texts, tasks, 1 );
  }

   static MainMenuScreen3 getOwner( ConfirmDeleteAction3 action ) {
         return action.owner;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ri");
   }

   public static void staticSuperCleaningRoutine() {}
}
