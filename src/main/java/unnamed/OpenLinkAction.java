package unnamed;

import calrarel.CalraRel;

class OpenLinkAction implements Task {
	final OpenItemAction2 owner;
   private final int mode;
   private final String address;

   static {
      CalraRel.classLoaded("rd");
   }

   OpenLinkAction( OpenItemAction2 owner, int target, String linkText) {
         this.owner = owner;
         this.mode = target;
         this.address = linkText;
  }
   public void run() {
      switch (mode) {
        case 1:
           try {
              MainCanvas.closeDialog();
              ServerSession.getInstance().sendOpenUrl( address.substring( "rss://".length() ));
           } catch (Throwable t) {
              // ignore
           }
           break;
        case 2:
           MainCanvas.openUrl( address );
           break;
        default:
           MainCanvas.openUrl( "http://" + address );
           break;
     }
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rd");
   }

   public static void staticSuperCleaningRoutine() {}
}
