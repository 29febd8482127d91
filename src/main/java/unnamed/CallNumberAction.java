/*
 * Asks the platform to dial the stored number with a "tel:" prefix. It calls notifyDestroyed only
 * when platformRequest returns true, and it shows the unsupported-function message if anything
 * throws. When resumeOnDone is true, it then makes the given screen current again.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class CallNumberAction implements Task {
   private final String number;
   private final boolean resumeOnDone;
   private final Displayable screen;

   static {
      CalraRel.classLoaded("aq");
   }

   CallNumberAction(String number, boolean resumeOnDone, Displayable screen) {
      this.number = number;
      this.resumeOnDone = resumeOnDone;
      this.screen = screen;
   }

   public void run() {
      try {
         MainCanvas.closeDialog();
         // In MIDP, platformRequest returns true when the MIDlet must exit before the call can be
         // placed. That is the only case in which the MIDlet destroys itself here.
         if(OlaMEMIDlet.instance.platformRequest(new StringBuffer("tel:").append(this.number).toString())) {
            OlaMEMIDlet.instance.notifyDestroyed();
         }
      } catch (Throwable e) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().functionNotSupportedError);
      }

      // This runs after both the success path and the error path, so the saved screen also comes
      // back under the error message.
      if(this.resumeOnDone) {
         OlaMEMIDlet.display.setCurrent(this.screen);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("aq");
   }

   public static void staticSuperCleaningRoutine() {}
}
