package unnamed;

import calrarel.CalraRel;

class RefreshMenuTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("ts");
   }

   RefreshMenuTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearMenu();
      if(!ChatSession.hasUpdate) {
         this.owner.addItem(MenuItemKind.firstItem);
      }

      this.owner.addItem(MenuScreen.buttonA);
      this.owner.addItem(MenuScreen.buttonB);
      if(MenuScreen.mode == 2) {
         if(MenuScreen.userName != null && MenuScreen.userName.toLowerCase()
        		 		.equals(FileManager.getInstance().login)) {
            this.owner.addItemAt(13, MenuScreen.getSecondRowY(this.owner));
         } else {
            this.owner.addItemAt(13, MenuScreen.getSecondRowY(this.owner));
         }
      } else {
         this.owner.addItemAt(13, MenuScreen.getSecondRowY(this.owner));
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ts");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
