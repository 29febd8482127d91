/*
 * Asks for confirmation before one bookmark is deleted. The OK choice runs a RemoveBookmarkAction,
 * which reaches this action's screen through getScreen. The Cancel choice runs the shared back
 * action.
 */
package unnamed;

import calrarel.CalraRel;

class BookmarkMenuAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("ez");
   }

   BookmarkMenuAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String[] options = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
      Task[] actions = new Task[]{new RemoveBookmarkAction(this), MainCanvas.backAction};
      MainCanvas.showDialog(Strings.getInstance().deleteBookmarkQuestion, options, actions, 1);
   }

   /**
    * Static accessor that RemoveBookmarkAction uses to reach the reading screen through the action
    * it was built with.
    */
   static ReadingScreen getScreen(BookmarkMenuAction action) {
      return action.screen;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ez");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
