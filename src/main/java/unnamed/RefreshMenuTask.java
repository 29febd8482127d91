package unnamed;

import calrarel.CalraRel;

class RefreshMenuTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("ts");
   }

   RefreshMenuTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearOverlayItems();
      if(!AppConfig.hasUpdate) {
         this.owner.addOverlayItem(MenuScreen2.deletePictureButton);
      }

      this.owner.addOverlayItem(MenuScreen2.forwardButton);
      this.owner.addOverlayItem(MenuScreen2.sendBySmsButton);
      if(MenuScreen2.mode == 2) {
         if(MenuScreen2.userName != null && MenuScreen2.userName.toLowerCase()
        		 		.equals(ServerSession.getInstance().login)) {
            this.owner.openRightScreen(13, MenuScreen2.getSecondRowY(this.owner));
         } else {
            this.owner.openRightScreen(13, MenuScreen2.getSecondRowY(this.owner));
         }
      } else {
         this.owner.openRightScreen(13, MenuScreen2.getSecondRowY(this.owner));
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ts");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
