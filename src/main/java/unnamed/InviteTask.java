package unnamed;

import calrarel.CalraRel;

class InviteTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tz");
   }

   InviteTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      if(MenuScreen.userName != null) {
         String[] buttons = new String[]{Localizer.getStrings().ok, Localizer.getStrings().cancel};
         Action[] actions = new Action[]{new SendWhisperTask(this), GameController.backTask};
         String msg = Localizer.getStrings().deleteChatTitle;
         GameController.showChoice(msg, buttons, actions, 4);
         GameController.inputBox.setMaxLength(140);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
