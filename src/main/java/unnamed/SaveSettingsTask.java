package unnamed;

import calrarel.CalraRel;

class SaveSettingsTask implements Task {
   final OpenMainMenuTask owner;

   static {
      CalraRel.classLoaded("un");
   }

   SaveSettingsTask(OpenMainMenuTask owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.showWaiting();
      if(this.owner.screen.screenModel.getMode() == 1) {
         if(!SettingsStore.values[19].equals("1")) {
            SettingsStore.values[19] = "1";
            SettingsStore.getInstance().saveValues();
         }
      } else if(SettingsStore.values[19].equals("1")) {
         SettingsStore.values[19] = "0";
         SettingsStore.getInstance().saveValues();
      }

      ServerSession.getInstance().disconnectPush((byte)1);
      MainCanvas.reloadPending = false;
      MainCanvas.chatList.closeChatsByType((short)1);
      MainCanvas.refreshMenu();
      MainCanvas.hideMenu();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("un");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
