package unnamed;

import calrarel.CalraRel;

class InviteTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tz");
   }

   InviteTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      if(MenuScreen2.userName != null) {
         String[] buttons = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
         Task[] actions = new Task[]{new SendWhisperTask(this), MainCanvas.cancelAction};
         String msg = Strings.getInstance().writeMessageLabel;
         MainCanvas.showDialog(msg, buttons, actions, 4);
         MainCanvas.input.setMaxLength(140);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
