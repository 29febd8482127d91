/*
 * The "Yes" choice of the prompt shown when setting 21 is "0". It passes the number to
 * platformRequest and then calls notifyDestroyed whatever the request returned. If either call
 * throws, it shows the unsupported-function message instead.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class DialYesAction implements Task {
   final DialPromptThread owner;
   private final String number;
   private final boolean resumeOnDone;
   private final Displayable screen;

   static {
      CalraRel.classLoaded("am");
   }

   DialYesAction(DialPromptThread owner, String number, boolean resumeOnDone, Displayable screen) {
      this.owner = owner;
      this.number = number;
      this.resumeOnDone = resumeOnDone;
      this.screen = screen;
   }

   public void run() {
      try {
         OlaMEMIDlet.instance.platformRequest(this.number);
         OlaMEMIDlet.instance.notifyDestroyed();
      } catch (Throwable e) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().functionNotSupportedError);
      }

      // This runs after the error path too, so the screen saved by DialPromptThread is restored
      // when the call could not be started.
      if(this.resumeOnDone) {
         OlaMEMIDlet.display.setCurrent(this.screen);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("am");
   }

   public static void staticSuperCleaningRoutine() {}
}
