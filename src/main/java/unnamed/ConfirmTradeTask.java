package unnamed;

import calrarel.CalraRel;

class ConfirmTradeTask implements Task {
   final OpenTradeTask owner;

   static {
      CalraRel.classLoaded("ug");
   }

   ConfirmTradeTask(OpenTradeTask owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.showStatus(Strings.getInstance().sendingText);
      ContactInfo owner = (ContactInfo)MainCanvas.picker.itemList[MainCanvas.picker.selectedIndex];
      if(!AppConfig.hasUpdate) {
         MainCanvas.sendFile(owner, CaptureScreen.fileName, false);
      } else {
         MainCanvas.sendFile(owner, CaptureScreen.fileName, true);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ug");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
