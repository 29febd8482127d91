/*
 * Task that fills the canvas overlay with status, notice, sound and language entries, then opens
 * screen 13 at the settings-menu default index.
 */
package unnamed;

import calrarel.CalraRel;

class BuildSettingsMenuAction implements Task {
 final GameCanvas canvas;
 
 BuildSettingsMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  canvas.addOverlayItem (GameCanvas.getStatusCommand(canvas));
  // Unlike the other entries, this one comes straight from a canvas field rather than a static
  // GameCanvas getter.
  canvas.addOverlayItem (canvas.noticeButton);
  canvas.addOverlayItem (GameCanvas.getSoundCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getLanguageCommand(canvas));
  canvas.openRightScreen (13, GameCanvas.getSettingsMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("ka");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ka");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
