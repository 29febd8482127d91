package unnamed;

import calrarel.CalraRel;

class ReturnToMainAction implements Task {
   static {
      CalraRel.classLoaded("as");
   }

   public void perform() {
      MainCanvas.dismissDialog();
      MainCanvas.getCurrentScreen().markDirty();
      MainCanvas.showNotice(Strings.getInstance().mainMenuText);
      ServerSession.getInstance().sendRefresh();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("as");
   }

   public static void staticSuperCleaningRoutine() {}
}
