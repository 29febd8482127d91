/*
 * Task that refills the canvas overlay with the main-menu commands in a fixed order, then opens
 * screen 13 at the canvas's main-menu default index.
 */
package unnamed;

import calrarel.CalraRel;

class BuildMenuItemsAction implements Task {
 final GameCanvas canvas;
 
 BuildMenuItemsAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  canvas.addOverlayItem (GameCanvas.getXButton(canvas));
  canvas.addOverlayItem (GameCanvas.getChatCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getContactsCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getProfileCommand(canvas));
  // The extra command is added only while AppConfig.soundOn is set, so when sound is off the
  // settings and help entries sit one position earlier.
  if (AppConfig.soundOn)
   canvas.addOverlayItem (GameCanvas.getExtraCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getSettingsCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getHelpCommand(canvas));
  canvas.openRightScreen (13, GameCanvas.getMainMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jn");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jn");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
