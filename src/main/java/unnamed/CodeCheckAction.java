/*
 * Yes-branch task of the donate dialog: it compares the text in MainCanvas.input with a code built
 * from the calendar. A match closes the dialogs, shows the main menu and may add points. Any other
 * text is sent by SMS as "DONATE <text>" to 8731, with DonateThanksAction as the callback.
 */
package unnamed;

import calrarel.CalraRel;

class CodeCheckAction implements Task {
   final ShareMenuAction owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dl");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dl");
   }

   CodeCheckAction(ShareMenuAction owner) { this.owner = owner; }

   public void run() {
      // Kept as the code if reading the calendar throws below.
      String expectedCode = "olaken";

      // the expected code is derived from the current day of month and hour
      try {
         // Fields 5 and 11 are Calendar.DAY_OF_MONTH and HOUR_OF_DAY. Example: day 10 at hour 14
         // gives hour = 24, so the code is "26" + "24" + "olaken".
         int day = MainCanvas.calendar.get(5);
         int hour = MainCanvas.calendar.get(11) + day;
         expectedCode = 50 - hour + "" + hour + "olaken";
      } catch (Exception ex) {
      }

      if(expectedCode.equals(MainCanvas.input.getText())) {
         MainCanvas.closeDialog();
         MainCanvas.mainMenu.show();
         MainCanvas.closeDialog();
         // The bonus is paid only below 50 points, so 30 becomes 80 while 60 stays 60.
         if(MainCanvas.donationPoints < 50) {
            MainCanvas.donationPoints += 50;
            MainCanvas.showFloatingText("+50");
         }
      } else {
         MainCanvas.showWaiting();
         MainCanvas.sendSms("DONATE " + MainCanvas.input.getText(), 8731 + "", new DonateThanksAction(this));
      }

   }
}
