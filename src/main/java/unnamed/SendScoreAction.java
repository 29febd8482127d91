/*
 * Asks for confirmation before selling the selected row. The question ends with the row's " Ken"
 * price label and a question mark. Yes runs ConfirmScoreAction on the row captured here, so a
 * later cursor move doesn't change which item is sent; no runs the shared MainCanvas.cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class SendScoreAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dx");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dx");
   }

   SendScoreAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      Task[] tasks = new Task[]{new ConfirmScoreAction(this, entry), MainCanvas.cancelAction};
      MainCanvas.showDialog(Strings.getInstance().sellItemQuestion + " " + Strings.getInstance().lowerPriceLabel + " " + entry.iconPath + "?", new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, tasks, 1);
   }
}
