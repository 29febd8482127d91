package unnamed;

import calrarel.CalraRel;

class CopyLinkAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fk");
   }

   CopyLinkAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      // Java turns a null in string concatenation into "null", so both branches produce the same
      // form of text.
      if(AppConfig.statusText != null) {
         MainCanvas.pendingUrl = "rss://" + AppConfig.statusText;
      } else {
         MainCanvas.pendingUrl = "rss://null";
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fk");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
