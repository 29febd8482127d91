package unnamed;

import calrarel.CalraRel;

class SaveSettingsTask implements Action {
   final OpenMainMenuTask owner;

   static {
      CalraRel.classLoaded("un");
   }

   SaveSettingsTask(OpenMainMenuTask owner) {
      this.owner = owner;
   }

   public void run() {
      GameController.showWait();
      GameController.hideWait();
      if(this.owner.screen.screenModel.getMode() == 1) {
         if(!Preferences.values[19].equals("1")) {
            Preferences.values[19] = "1";
            Preferences.getInstance().saveValues();
         }
      } else if(Preferences.values[19].equals("1")) {
         Preferences.values[19] = "0";
         Preferences.getInstance().saveValues();
      }

      FileManager.getInstance().disconnectPush((byte)1);
      GameController.reloadPending = false;
      GameController.contactInfo.setStatus((short)1);
      GameController.refreshMenu();
      GameController.closeMenu();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("un");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
