package unnamed;

import calrarel.CalraRel;

class BookmarkMenuAction implements Action {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("ez");
   }

   BookmarkMenuAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String[] options = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
      Action[] actions = new Action[]{new RemoveBookmarkAction(this), MainCanvas.backAction};
      MainCanvas.showDialog(Strings.getInstance().deleteBookmarkQuestion, options, actions, 1);
   }

   static ReadingScreen getScreen(BookmarkMenuAction action) {
      return action.screen;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ez");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
