/*
 * Confirm action for the text box dialog. Text of at least 8 characters is stored in
 * MainCanvas.enteredPassword and a status line is shown. It then handles a pending capture chosen
 * by level: 9 is photo, 10 to 12 is video, and anything else is audio. In each branch a capture
 * that was loaded from a file, or a photo already confirmed or saved, is shown with showFile
 * instead of being uploaded.
 */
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

   public void run() {
      MainCanvas.closeDialog();
      // Null text or text shorter than 8 characters only shows an error message, and nothing is
      // stored or sent.
      if(((TextBox)MainCanvas.textBox).getString() != null && ((TextBox)MainCanvas.textBox).getString().length() >= 8) {
         MainCanvas.enteredPassword = ((TextBox)MainCanvas.textBox).getString();
         MainCanvas.showStatus(new StringBuffer(String.valueOf(Strings.getInstance().sendingSmsToText)).append(" ").append(MainCanvas.enteredPassword).toString(), true, false);
         MainCanvas.refreshMenu();
         // Level 9 reads CaptureScreen state. Levels 10, 11 and 12 go to the video branch, and all
         // other values fall into the audio branch.
         if(this.level == 9) {
            if(!CaptureScreen.confirming && !CaptureScreen.saved) {
               CaptureScreen.mode = 4;
               ServerSession.getInstance().uploadPhotoPrivate(CaptureScreen.imageData, CaptureScreen.fromStore);
            } else {
               MainCanvas.showFile(CaptureScreen.fileName);
            }
         } else if(this.level != 10 && this.level != 12 && this.level != 11) {
            if(AudioRecordForm.loadedFromFile) {
               MainCanvas.showFile(AudioRecordForm.fileName);
            } else {
               // The pending flag is raised before the upload call, so it is already set while the
               // upload runs.
               AudioRecordForm.recordPending = true;
               ServerSession.getInstance().uploadAudioPrivate(MainCanvas.audioRecorder.recordedData, AudioRecordForm.formCreated);
            }
         } else if(VideoPlayerForm.loadedFromFile) {
            MainCanvas.showFile(VideoPlayerForm.fileName);
         } else {
            VideoPlayerForm.recordPending = true;
            ServerSession.getInstance().uploadVideoPrivate(MainCanvas.videoPlayer.recordedData, false);
         }
      } else {
         MainCanvas.showMessage(Strings.getInstance().enterReceiverPhoneError);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("at");
   }

   public static void staticSuperCleaningRoutine() {}
}
