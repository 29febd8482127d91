package unnamed;

import calrarel.CalraRel;

class ShareLinkAction implements Task {

   
   final ReadingScreen screen;
   private final String suffix;

   static {
      CalraRel.classLoaded("fg");
   }

   ShareLinkAction(ReadingScreen screen, String suffix) {
      this.screen = screen;
      this.suffix = suffix;
   }

   public void run() {
      if(TextLayout.trimSpaces(MainCanvas.input.getText()) != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
         MainCanvas.shareText = MainCanvas.input.getText() + " " + this.suffix;
         ServerSession.getInstance().sendSubscriptionEx((short)2, (short)0, MainCanvas.shareText, (short)0, true);
         if(MenuScreen.primaryItem.checked) {
            ServerSession.getInstance().sendPair(MainCanvas.shareText, null);
         }
      } else {
         MainCanvas.shareText = "rss://" + AppConfig.statusText;
         ServerSession.getInstance().sendSubscriptionEx((short)2, (short)0, MainCanvas.shareText, (short)0, true);
         if(MenuScreen.primaryItem.checked) {
            ServerSession.getInstance().sendPair(MainCanvas.shareText, null);
         }
      }

      // Closes the dialog in both cases, including when the input was blank.
      MainCanvas.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fg");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
