package unnamed;

import calrarel.CalraRel;

class AddFeedAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("ff");
   }

   AddFeedAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String text = MainCanvas.inputBox.getText();
      if(text != null && TextLayout.trimSpaces(text).length() > 0) {
         if(text.indexOf("|") >= 0) {
            MainCanvas.showPopup(Strings.getInstance().invalidUrlNotice, 5);
         } else {
            Preferences.getInstance().rememberPair(text, AppConfig.statusText);
            ServerSession.getInstance().dismissBookmark("bookmark");
            ServerSession.getInstance().dismissBookmark(null);
            MainCanvas.closePopup();
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ff");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
