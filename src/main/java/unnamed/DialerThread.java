/*
 * Sends a "tel:" request for the number from a separate thread, so the caller is not held while
 * the platform handles it. Any throwable is swallowed with no message, and the boolean result is
 * not checked.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class DialerThread extends Thread {
   private final String number;

   static {
      CalraRel.classLoaded("ak");
   }

   DialerThread(String number) {
      this.number = number;
   }

   public void run() {
      try {
         OlaMEMIDlet.instance.platformRequest(new StringBuffer("tel:").append(this.number).toString());
      } catch (Throwable e) {
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ak");
   }

   public static void staticSuperCleaningRoutine() {}
}
