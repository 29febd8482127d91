package unnamed;

import calrarel.CalraRel;

class SubscribeAction2 implements Task {

   
   final ReadingScreen screen;
   private final String url;

   static {
      CalraRel.classLoaded("fe");
   }

   SubscribeAction2(ReadingScreen screen, String url) {
      this.screen = screen;
      this.url = url;
   }

   public void run() {
      if(MainCanvas.inputBox.getText() != null && TextLayout.trimSpaces(MainCanvas.inputBox.getText()).length() > 0) {
         String text = MainCanvas.inputBox.getText() + this.url;
         ServerSession.getInstance().sendPair(text, null);
         MainCanvas.postSubscribe(text, null);
         MainCanvas.closePopup();
         MainCanvas.showMessage(Strings.getInstance().subscribedNotice);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fe");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
