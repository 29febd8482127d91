/*
 * Exit-button task for the SettingsStore.promptUpgrade dialog; its run only calls notifyDestroyed
 * on OlaMEMIDlet.instance.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class UpgradeExitAction implements Task {
   final SettingsStore settings;

   UpgradeExitAction(SettingsStore settings) {
      this.settings = settings;
   }

   public void run() {
      OlaMEMIDlet.instance.notifyDestroyed();
   }

   static {
      CalraRel.classLoaded("xv");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
