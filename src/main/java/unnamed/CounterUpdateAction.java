/*
 * A task that adds one to MainCanvas.updateCount, keeps the new count as text in settings slot 50,
 * persists all settings and then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class CounterUpdateAction implements Task {
   final GameEventHandler handler;

   CounterUpdateAction(GameEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      MainCanvas.updateCount = MainCanvas.updateCount + 1;
      SettingsStore.values[50] = String.valueOf(MainCanvas.updateCount);
      // Without this save the new count lives only in memory and is lost on restart.
      SettingsStore.getInstance().saveValues();
      MainCanvas.closeDialog();
   }

   static {
      CalraRel.classLoaded("xq");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
