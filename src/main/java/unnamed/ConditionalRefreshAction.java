/*
 * Task that refreshes the canvas menu when the chat screen's selectedIndex is 0 and closes the
 * menus for any other value, such as 3.
 */
package unnamed;

import calrarel.CalraRel;

class ConditionalRefreshAction implements Task {
 final GameCanvas canvas;
 
 ConditionalRefreshAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  if (GameCanvas.getChatScreen(canvas).selectedIndex == 0)
   GameCanvas.refreshMenu(canvas);
  else
   canvas.closeMenus();
 }
 
 static {
  CalraRel.classLoaded("jj");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jj");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
