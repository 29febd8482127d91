package unnamed;

import calrarel.CalraRel;

class SelectCharacterAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ek");
   }
   
   SelectCharacterAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.showWaiting();
      CacheEntry entry = (CacheEntry)this.owner.listView.getSelectedItem();
      AppConfig.vibrateOn = true;
      ServerSession.getInstance().sendLookupById(entry.userId);
      CaptureScreen.fileName = entry.fileName;
      CaptureScreen.timestamp = entry.userId;
      MenuScreen2.title2 = this.owner.listView.getSelectedNode().getName();
      CaptureScreen.label = entry.getLabel();
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ek");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
