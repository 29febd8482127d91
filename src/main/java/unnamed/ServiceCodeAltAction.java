package unnamed;

import calrarel.CalraRel;

class ServiceCodeAltAction implements Task {
   final Host owner;

   static {
      CalraRel.classLoaded("aj");
   }

   ServiceCodeAltAction(Host owner) {
      this.owner = owner;
   }

   public void perform() {
      MainCanvas.dismissDialog();
      MainCanvas.dialNumber("1900555002");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("aj");
   }

   public static void staticSuperCleaningRoutine() {}
}
