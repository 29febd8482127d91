/*
 * Saves the dialog's input text as a pair with the current AppConfig.statusText, then dismisses
 * the "bookmark" and null entries on the server session and closes the dialog.
 */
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
      String text = MainCanvas.input.getText();
      // Null or all-space input does nothing and the dialog stays open.
      if(text != null && TextLayout.trimSpaces(text).length() > 0) {
         // Input containing "|" is refused with an error message and the dialog stays open.
         if(text.indexOf("|") >= 0) {
            MainCanvas.showMessage(Strings.getInstance().titleSpecialCharError, 5);
         } else {
            SettingsStore.getInstance().rememberPair(text, AppConfig.statusText);
            ServerSession.getInstance().dismissBookmark("bookmark");
            ServerSession.getInstance().dismissBookmark(null);
            MainCanvas.closeDialog();
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ff");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
