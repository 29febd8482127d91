package unnamed;

import calrarel.CalraRel;

class ShowAlertDialogTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tw");
   }

   ShowAlertDialogTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      Action[] actions = new Action[]{new SendChatTask(this), GameController.backTask};
      StringBuffer title = new StringBuffer();
      title.append(Localizer.getStrings().chatTitlePrefix);
      title.append(" ");
      title.append(ClientSession.label);
      title.append(", ");
      title.append(Localizer.getStrings().versionLabel);
      title.append(": ");
      title.append(GameController.formatMoney(GameController.moneyBalance));
      title.append(" Ken");
      title.append(" ");
      title.append(Localizer.getStrings().chatTitleSuffix);
      String msg = title.toString();
      String[] buttons = new String[]{Localizer.getStrings().yes, Localizer.getStrings().cancel};
      GameController.showChoice(msg, buttons, actions, 4);
      if(Dialog.current != null) {
         GameController.inputBox.show(Dialog.current);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
