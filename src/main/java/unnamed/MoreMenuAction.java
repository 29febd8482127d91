package unnamed;

import calrarel.CalraRel;

class MoreMenuAction implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("ud");
   }

   MoreMenuAction(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(AppConfig.getHelpCommand());
      this.owner.addOverlayItem(AppConfig.getExitCommand());
      this.owner.openRightScreen(13, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ud");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
