package unnamed;

import calrarel.CalraRel;

class ShowLoginDialogTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tt");
   }

   ShowLoginDialogTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      Task[] actions = new Task[]{new BuyItemConfirmAction(this), MainCanvas.cancelAction};
      String[] buttons = new String[]{Strings.getInstance().buyLabel, Strings.getInstance().cancelLabel};
      StringBuffer title = new StringBuffer();
      title.append(Strings.getInstance().buyItemQuestion);
      title.append(" ");
      title.append(Strings.getInstance().lowerPriceLabel);
      title.append(" ");
      title.append(MainCanvas.formatAmount(MainCanvas.moneyBalance));
      title.append(" Ken");
      String msg = title.toString();
      MainCanvas.showDialog(msg, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
