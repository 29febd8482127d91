/*
 * Task that replaces the owner's overlay menu with one entry per AppConfig root item, each bound
 * to an OpenServiceAction holding that item's index, then opens the menu at x 13 and the owner's
 * items height.
 */
package unnamed;

import calrarel.CalraRel;

class ListServicesAction implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rg");
   }

   ListServicesAction( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
         owner.clearOverlayItems();
         for (int i = 0; i < AppConfig.rootItems.length; i++) {
                MenuItem newItem = new MenuItem( AppConfig.rootItems[ i ].getLabel(), new OpenServiceAction( this, i ) );
                owner.addOverlayItem( newItem );
        }
         owner.openRightScreen( 13, owner.getItemsHeight() );
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rg");
   }

   public static void staticSuperCleaningRoutine() {}
}
