/*
 * Joins the typed text to the stored suffix and sends it as a pair, passes it to
 * MainCanvas.renameFile, then closes the dialog and shows a success message. Null or blank input
 * does nothing, and the dialog stays open.
 */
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
      if(MainCanvas.input.getText() != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
         // No separator is added here because the suffix from rotateDots already starts with a
         // space.
         String text = MainCanvas.input.getText() + this.url;
         ServerSession.getInstance().sendPair(text, null);
         MainCanvas.renameFile(text, null);
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().postMeSuccessText);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fe");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
