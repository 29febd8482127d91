/*
 * Support item of MainMenuScreen: opens the donate question with yes and no. Yes runs a new
 * CodeCheckAction, which checks the typed code, and no runs the shared cancel task.
 */
package unnamed;

import calrarel.CalraRel;

class ShareMenuAction implements Task {
   final MainMenuScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dk");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dk");
   }

   ShareMenuAction(MainMenuScreen owner) { this.owner = owner; }

   public void run() {
      String[] options = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
      Task[] actions = new Task[]{new CodeCheckAction(this), MainCanvas.cancelAction};
      MainCanvas.showDialog(Strings.getInstance().donateQuestion, options, actions, 14);
   }
}
