/*
 * Closes the dialog and, when resumeOnDone is true, makes the remembered screen current again.
 * DialPromptThread pairs it as the "No" choice with DialYesAction, in the prompt shown when
 * setting 21 is "0".
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class DialNoAction implements Task {
   final DialPromptThread owner;
   private final boolean resumeOnDone;
   private final Displayable screen;

   static {
      CalraRel.classLoaded("an");
   }

   DialNoAction(DialPromptThread owner, boolean resumeOnDone, Displayable screen) {
      this.owner = owner;
      this.resumeOnDone = resumeOnDone;
      this.screen = screen;
   }

   public void run() {
      MainCanvas.closeDialog();
      if(this.resumeOnDone) {
         OlaMEMIDlet.display.setCurrent(this.screen);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("an");
   }

   public static void staticSuperCleaningRoutine() {}
}
