package unnamed;

import calrarel.CalraRel;

class OpenTradeTask implements Task {
   static {
      CalraRel.classLoaded("uf");
   }

   public void run() {
      if(MainCanvas.packetList.screenModel.getSelectedItem() == null) {
         MainCanvas.showMessage(Strings.getInstance().selectFirst);
      } else if(MainCanvas.chatList.panel.getItems() == null || MainCanvas.chatList.panel.getItems().length == 0) {
         MainCanvas.showMessage(Strings.getInstance().noChattingNickError);
      } else {
         Task[] actions = new Task[]{new ConfirmTradeTask(this), MainCanvas.cancelAction};
         String[] buttons = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
         MainCanvas.showDialog(Strings.getInstance().currentChattingNicksTitle, buttons, actions, 10);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
