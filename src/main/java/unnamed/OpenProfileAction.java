/*
 * Task that opens the profile of the canvas's current contact, passing that contact's name rather
 * than its ident to MainCanvas.openProfile.
 */
package unnamed;

import calrarel.CalraRel;

class OpenProfileAction implements Task {
 final GameCanvas canvas;
 
 OpenProfileAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.openProfile(canvas.contact.getName());
 }
 
 static {
  CalraRel.classLoaded("kp");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kp");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
