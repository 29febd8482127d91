/*
 * Asks for confirmation before all bookmarks are deleted: OK runs ClearBookmarkAction and Cancel
 * runs the shared back action. The screen offers this command when statusText is "bookmark", or
 * from the options overlay when pairs exist.
 */
package unnamed;

import calrarel.CalraRel;

class ShowBookmarkMenuAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fo");
   }

   ShowBookmarkMenuAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String[] options = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
      Task[] actions = new Task[]{new ClearBookmarkAction(this), MainCanvas.backAction};
      MainCanvas.showDialog(Strings.getInstance().deleteAllBookmarksQuestion, options, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fo");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
