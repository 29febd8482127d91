/*
 * Deletes the focused bookmark once the user confirms. It reads the focused row's subtitle as the
 * stored url and removes that pair. It then dismisses the "bookmark" and null entries, drops the
 * row from the list, and asks the server to open "bookmark" again.
 */
package unnamed;

import calrarel.CalraRel;

class RemoveBookmarkAction implements Task {

   
   final BookmarkMenuAction screen;

   static {
      CalraRel.classLoaded("fa");
   }

   RemoveBookmarkAction(BookmarkMenuAction screen) {
      this.screen = screen;
   }

   public void run() {
      try {
         int index = ReadingScreen.focusIndexOf(BookmarkMenuAction.getScreen(this.screen));
         // Only rows strictly between the first and last can be removed; these are the same bounds
         // openLeftScreen checks before offering this command.
         if(index > 0 && ReadingScreen.listOf(BookmarkMenuAction.getScreen(this.screen)).items != null && ReadingScreen.listOf(BookmarkMenuAction.getScreen(this.screen)).items.count() > 0 && index < ReadingScreen.listOf(BookmarkMenuAction.getScreen(this.screen)).items.count() - 1) {
            String url = ((ChatText)ReadingScreen.listOf(BookmarkMenuAction.getScreen(this.screen)).items.get(index)).subtitle;
            // A row without a subtitle is left alone and the dialog stays open; any exception is
            // swallowed in the same way.
            if(url != null) {
               MainCanvas.closeDialog();
               MainCanvas.resetNavigation();
               SettingsStore.getInstance().removePair(url);
               ServerSession.getInstance().dismissBookmark("bookmark");
               ServerSession.getInstance().dismissBookmark(null);
               ReadingScreen.listOf(BookmarkMenuAction.getScreen(this.screen)).items.removeAt(index);
               ServerSession.getInstance().sendOpenUrl("bookmark");
            }
         }
      } catch (Exception e) {
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fa");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
