package unnamed;

import calrarel.CalraRel;

class RefreshQuestsTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("uc");
   }

   RefreshQuestsTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(MenuScreen2.getSetAsLogoButton());
      this.owner.addOverlayItem(MenuScreen2.viewWapButton);
      this.owner.addOverlayItem(MenuScreen2.getSetAvatarButton());
      this.owner.addOverlayItem(MenuScreen2.getMarkerButton());
      if(MenuScreen2.mode == 2) {
         if(MenuScreen2.userName != null && MenuScreen2.userName.toLowerCase()
        		 .equals(ServerSession.getInstance().login)) {
            this.owner.openRightScreen(13, MenuScreen2.getThirdRowY(this.owner));
         } else {
            this.owner.openRightScreen(13, MenuScreen2.getThirdRowY(this.owner));
         }
      } else {
         this.owner.openRightScreen(13, MenuScreen2.getThirdRowY(this.owner));
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uc");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
