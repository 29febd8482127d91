package unnamed;

import calrarel.CalraRel;

class RefreshPlayersTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("ud");
   }

   RefreshPlayersTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearMenu();
      this.owner.addItem(ChatSession.getHelpCommand());
      this.owner.addItem(ChatSession.getExitCommand());
      this.owner.addItemAt(13, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ud");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
