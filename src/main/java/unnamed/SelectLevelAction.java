/*
 * Sets AppConfig.vibrateOn, requests the selected row's record by its timestamp, and then copies
 * the row's key, timestamp and title, plus the current category's name, into static fields of
 * CaptureScreen and MenuScreen2.
 */
package unnamed;

import calrarel.CalraRel;

class SelectLevelAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dz");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dz");
   }

   SelectLevelAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      MainCanvas.showWaiting();
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      AppConfig.vibrateOn = true;
      ServerSession.getInstance().sendLookupById(entry.timestamp);
      CaptureScreen.fileName = entry.key;
      CaptureScreen.timestamp = entry.timestamp;
      MenuScreen2.title2 = this.owner.screenModel.getCategory().getName();
      CaptureScreen.label = entry.getTitle();
   }
}
