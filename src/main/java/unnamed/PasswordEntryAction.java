package unnamed;

import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

class PasswordEntryAction implements Task {
   private final short level;

   static {
      CalraRel.classLoaded("at");
   }

   PasswordEntryAction(short level) {
      this.level = level;
   }

   public void perform() {
      MainCanvas.clearInput();
      if(((TextBox)MainCanvas.inputBox).getString() != null && ((TextBox)MainCanvas.inputBox).getString().length() >= 8) {
         MainCanvas.enteredPassword = ((TextBox)MainCanvas.inputBox).getString();
         MainCanvas.showMessageEx(new StringBuffer(String.valueOf(Strings.getInstance().passwordPrefix)).append(" ").append(MainCanvas.enteredPassword).toString(), true, false);
         MainCanvas.refreshMenu();
         if(this.level == 9) {
            if(!CaptureScreen.confirming && !CaptureScreen.saved) {
               CaptureScreen.mode = 4;
               ServerSession.getInstance().queuePending(CaptureScreen.imageData, CaptureScreen.fromStore);
            } else {
               MainCanvas.showFile(CaptureScreen.fileName);
            }
         } else if(this.level != 10 && this.level != 12 && this.level != 11) {
            if(AudioRecordForm.loadedFromFile) {
               MainCanvas.showFile(AudioRecordForm.fileName);
            } else {
               AudioRecordForm.recordPending = true;
               ServerSession.getInstance().sendBlockFlag(MainCanvas.primaryScreen.contactId, AudioRecordForm.formCreated);
            }
         } else if(VideoPlayerForm.loadedFromFile) {
            MainCanvas.showFile(VideoPlayerForm.fileName);
         } else {
            VideoPlayerForm.recordPending = true;
            ServerSession.getInstance().sendSecondaryFlag(MainCanvas.secondaryScreen.contactId, false);
         }
      } else {
         MainCanvas.showMessage(Strings.getInstance().passwordTooShort);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("at");
   }

   public static void staticSuperCleaningRoutine() {}
}
