package unnamed;

import calrarel.CalraRel;

class ShowMainMenuAction implements Task {
   static {
      CalraRel.classLoaded("ah");
   }

   public void perform() {
      MainCanvas.dismissDialog();
      MainCanvas.getCurrentScreen().markDirty();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ah");
   }

   public static void staticSuperCleaningRoutine() {}
}
