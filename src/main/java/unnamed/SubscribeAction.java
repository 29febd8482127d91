/*
 * The "Yes" choice of the prompt shown when setting 21 is neither "0" nor "1". It tries to dial
 * and records the outcome in that setting, so later dials go through DialPromptThread's other
 * branches.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class SubscribeAction implements Task {
   final DialPromptThread owner;
   private final String number;
   private final boolean resumeOnDone;
   private final Displayable screen;

   static {
      CalraRel.classLoaded("ao");
   }

   SubscribeAction(DialPromptThread owner, String number, boolean resumeOnDone, Displayable screen) {
      this.owner = owner;
      this.number = number;
      this.resumeOnDone = resumeOnDone;
      this.screen = screen;
   }

   public void run() {
      try {
         MainCanvas.closeDialog();
         // A result of true means the MIDlet must exit first, so "0" is stored and later dials ask
         // through DialYesAction before the MIDlet exits. A result of false stores "1", so later
         // dials skip the prompt. saveValues runs only when the value actually changes.
         if(OlaMEMIDlet.instance.platformRequest(this.number)) {
            if(!SettingsStore.values[21].equals("0")) {
               SettingsStore.values[21] = "0";
               SettingsStore.getInstance().saveValues();
            }

            OlaMEMIDlet.instance.notifyDestroyed();
         } else if(!SettingsStore.values[21].equals("1")) {
            SettingsStore.values[21] = "1";
            SettingsStore.getInstance().saveValues();
         }
      } catch (Throwable e) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().functionNotSupportedError);
      }

      // This runs on the success path and the error path alike, unless the MIDlet has already
      // asked to be destroyed above.
      if(this.resumeOnDone) {
         OlaMEMIDlet.display.setCurrent(this.screen);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ao");
   }

   public static void staticSuperCleaningRoutine() {}
}
