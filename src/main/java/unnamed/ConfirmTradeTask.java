package unnamed;

import calrarel.CalraRel;

class ConfirmTradeTask implements Action {
   final OpenTradeTask owner;

   static {
      CalraRel.classLoaded("ug");
   }

   ConfirmTradeTask(OpenTradeTask owner) {
      this.owner = owner;
   }

   public void run() {
      GameController.showWait();
      GameController.showStatus(Localizer.getStrings().loadingMessage);
      ConversationScreen owner = (ConversationScreen)GameController.menu.items[GameController.menu.index];
      if(!ChatSession.hasUpdate) {
         GameController.openConversation(owner, ClientSession.fileName, false);
      } else {
         GameController.openConversation(owner, ClientSession.fileName, true);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ug");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
