/*
 * Moves one step back in the reading screen's history by asking the server to open the previous
 * entry's url. Setting step to -1 and appendMode to false makes the next updateHistory move
 * currentIndex back instead of appending a new entry.
 */
package unnamed;

import calrarel.CalraRel;

class PrevItemAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("ex");
   }

   PrevItemAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      // currentIndex must be at least 1 so that currentIndex - 1 names a real entry.
      if(this.screen.history.count() > 1 && this.screen.currentIndex > 0 && this.screen.currentIndex < this.screen.history.count()) {
         MainCanvas.resetNavigation();
         this.screen.step = -1;
         HistoryEntry entry = (HistoryEntry)this.screen.history.get(this.screen.currentIndex - 1);
         this.screen.appendMode = false;
         ServerSession.getInstance().sendOpenUrl(entry.url);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ex");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
