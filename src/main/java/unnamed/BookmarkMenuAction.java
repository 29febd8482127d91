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
      String[] options = new String[]{Strings.getInstance().confirmLabel, Strings.getInstance().cancelLabel};
      Task[] actions = new Task[]{new RemoveBookmarkAction(this), MainCanvas.backAction};
      MainCanvas.showMenu(Strings.getInstance().bookmarkMenuTitle, options, actions, 1);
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
