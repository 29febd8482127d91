/*
 * Task bound to one root item by index; running it opens AppConfig.rootItems at that index through
 * MainCanvas.openItem, reading the array at run time.
 */
package unnamed;

import calrarel.CalraRel;

class OpenServiceAction implements Task {
	final ListServicesAction owner;
   private final int index;

   static {
      CalraRel.classLoaded("rh");
   }

   OpenServiceAction( ListServicesAction owner, int index) {
         this.owner = owner;
       this.index = index;
  }
   public void run() {
         MainCanvas.openItem( AppConfig.rootItems[ this.index ], MainCanvas.getInstance(), true );
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rh");
   }

   public static void staticSuperCleaningRoutine() {}
}
