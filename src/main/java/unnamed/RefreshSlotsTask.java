package unnamed;

import calrarel.CalraRel;

class RefreshSlotsTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("ub");
   }

   RefreshSlotsTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(MenuScreen2.likeButton);
      this.owner.addOverlayItem(MenuScreen2.unlikeButton);
      this.owner.addOverlayItem(MenuScreen2.reportBadMediaButton);
      this.owner.openRightScreen(13, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ub");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
