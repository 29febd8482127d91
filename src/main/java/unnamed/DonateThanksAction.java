/*
 * SMS callback of CodeCheckAction: it adds 30 donation points, shows "+30", saves the points
 * through SettingsStore, closes the dialog and shows the thank-you text. Unlike the code path
 * there is no cap, so each callback adds 30.
 */
package unnamed;

import calrarel.CalraRel;

class DonateThanksAction implements Task {
   final CodeCheckAction owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dm");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dm");
   }

   DonateThanksAction(CodeCheckAction owner) { this.owner = owner; }

   public void run() {
      MainCanvas.donationPoints += 30;
      MainCanvas.showFloatingText("+30");
      SettingsStore.getInstance().saveDonationPoints();
      MainCanvas.closeDialog();
      MainCanvas.showMessage(Strings.getInstance().donateThanksText);
   }
}
