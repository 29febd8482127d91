/*
 * Holds one visited page in ReadingScreen's history. The url is reopened on back or forward.
 * updateHistory stores the focused row index and scroll offset here, and restoreFocus reapplies
 * them when the page is shown again.
 */
package unnamed;

import calrarel.CalraRel;

class HistoryEntry {

   public String url;
   public int focusIndex;
   public int offset;
   final ReadingScreen owner;

   static {
      CalraRel.classLoaded("fp");
   }

   public HistoryEntry(ReadingScreen owner, String url, int focusIndex, int offset) {
      this.owner = owner;
      this.url = null;
      this.focusIndex = 0;
      this.offset = 0;
      this.url = url;
      this.focusIndex = focusIndex;
      this.offset = offset;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
