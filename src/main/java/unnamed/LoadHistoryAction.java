/*
 * Task that selects the owner's active item in its list model and marks the model dirty so the
 * change is redrawn.
 */
package unnamed;

import calrarel.CalraRel;

class LoadHistoryAction implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rb");
   }

   LoadHistoryAction(MainMenuScreen3 owner) {
         this.owner = owner;
   }
   public void run() {
         owner.screenModel.select( owner.activeItem );
         owner.screenModel.markDirty();
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rb");
   }

   public static void staticSuperCleaningRoutine() {}
}
