package unnamed;

import calrarel.CalraRel;

class ServiceCodeAction implements Task {
   final Host owner;

   static {
      CalraRel.classLoaded("ai");
   }

   ServiceCodeAction(Host owner) {
      this.owner = owner;
   }

   public void perform() {
      MainCanvas.dismissDialog();
      MainCanvas.dialNumber("1900555001");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ai");
   }

   public static void staticSuperCleaningRoutine() {}
}
