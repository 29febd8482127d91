package unnamed;

import calrarel.CalraRel;

class ShowLoginDialogTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tt");
   }

   ShowLoginDialogTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      Action[] actions = new Action[]{new ConfirmLogoutTask(this), GameController.backTask};
      String[] buttons = new String[]{Localizer.getStrings().login, Localizer.getStrings().cancel};
      StringBuffer title = new StringBuffer();
      title.append(Localizer.getStrings().appName);
      title.append(" ");
      title.append(Localizer.getStrings().versionLabel);
      title.append(" ");
      title.append(GameController.formatMoney(GameController.moneyBalance));
      title.append(" Ken");
      String msg = title.toString();
      GameController.showChoice(msg, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
