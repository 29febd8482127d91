/*
 * Task bound to a media cache entry chosen in OpenItemAction2; running it switches on the contact
 * panel, then asks the server to download the entry by its key.
 */
package unnamed;

import calrarel.CalraRel;

class ShowContactAction implements Task {
	final OpenItemAction2 owner;
   private final CacheEntry target;

   static {
      CalraRel.classLoaded("re");
   }

   ShowContactAction( OpenItemAction2 owner, CacheEntry target) {
         this.owner = owner;
      this.target = target;
  }
   public void run() {
      MainCanvas.setContactPanel( true );
      ServerSession.getInstance().sendDownloadRequest( this.target.key );
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("re");
   }

   public static void staticSuperCleaningRoutine() {}
}
