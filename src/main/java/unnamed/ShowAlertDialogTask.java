package unnamed;

import calrarel.CalraRel;

class ShowAlertDialogTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tw");
   }

   ShowAlertDialogTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      Task[] actions = new Task[]{new SendChatTask(this), MainCanvas.cancelAction};
      StringBuffer title = new StringBuffer();
      title.append(Strings.getInstance().buyItemQuestion);
      title.append(" ");
      title.append(CaptureScreen.label);
      title.append(", ");
      title.append(Strings.getInstance().lowerPriceLabel);
      title.append(": ");
      title.append(MainCanvas.formatAmount(MainCanvas.moneyBalance));
      title.append(" Ken");
      title.append(" ");
      title.append(Strings.getInstance().toNickText);
      String msg = title.toString();
      String[] buttons = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().cancelLabel};
      MainCanvas.showDialog(msg, buttons, actions, 4);
      if(MenuScreen.playerName != null) {
         MainCanvas.input.setText(MenuScreen.playerName);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
