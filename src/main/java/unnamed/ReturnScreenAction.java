/*
 * Closes the open dialog and, when resumeOnDone is true, makes the given screen current again. It
 * behaves like DeclineAction and DialNoAction but keeps no owner.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class ReturnScreenAction implements Task {
   private final boolean resumeOnDone;
   private final Displayable screen;

   static {
      CalraRel.classLoaded("ar");
   }

   ReturnScreenAction(boolean resumeOnDone, Displayable screen) {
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
      CalraRel.classLoaded("ar");
   }

   public static void staticSuperCleaningRoutine() {}
}
