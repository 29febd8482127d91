package unnamed;

import calrarel.CalraRel;

class RefreshQuestsTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("uc");
   }

   RefreshQuestsTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearMenu();
      this.owner.addItem(MenuScreen.rotateDots());
      this.owner.addItem(MenuScreen.buttonD);
      this.owner.addItem(MenuScreen.getButtonL());
      this.owner.addItem(MenuScreen.getButtonO());
      if(MenuScreen.mode == 2) {
         if(MenuScreen.userName != null && MenuScreen.userName.toLowerCase()
        		 .equals(FileManager.getInstance().login)) {
            this.owner.addItemAt(13, MenuScreen.getThirdRowY(this.owner));
         } else {
            this.owner.addItemAt(13, MenuScreen.getThirdRowY(this.owner));
         }
      } else {
         this.owner.addItemAt(13, MenuScreen.getThirdRowY(this.owner));
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uc");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
