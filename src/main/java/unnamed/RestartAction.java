/*
 * Replaces the level screen's overlay with three commands: AppConfig's help command,
 * CharacterSelectScreen.helpCommand2 and AppConfig's exit command. It then opens the right panel
 * with arguments 13 and -1. It is bound to helpItem, which starts disabled.
 */
package unnamed;

import calrarel.CalraRel;

class RestartAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ds");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("ds");
   }

   RestartAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(AppConfig.getHelpCommand());
      this.owner.addOverlayItem(CharacterSelectScreen.helpCommand2);
      this.owner.addOverlayItem(AppConfig.getExitCommand());
      this.owner.openRightScreen(13, -1);
   }
}
