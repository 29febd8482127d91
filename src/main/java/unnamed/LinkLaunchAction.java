/*
 * A task that hands its stored link to the MIDlet's platformRequest and then asks the MIDlet to be
 * destroyed.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class LinkLaunchAction implements Task {
   final GameEventHandler handler;
   private final String link;

   LinkLaunchAction(GameEventHandler handler, String link) {
      this.handler = handler;
      this.link = link;
   }

   public void run() {
      // If platformRequest throws, notifyDestroyed is skipped and the exception is dropped, so the
      // application keeps running.
      try {
         OlaMEMIDlet.instance.platformRequest(this.link);
         OlaMEMIDlet.instance.notifyDestroyed();
      } catch (Throwable ignored) {
      }

   }

   static {
      CalraRel.classLoaded("xo");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xo");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
