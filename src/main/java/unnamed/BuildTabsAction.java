/*
 * Task that builds one overlay item per AppConfig.rootItems entry, each labelled from that entry
 * and wired to a TabSelectAction that holds its position.
 */
package unnamed;

import calrarel.CalraRel;

class BuildTabsAction implements Task {
 final GameCanvas canvas;
 
 BuildTabsAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  for (int i = 0; i < AppConfig.rootItems.length; i++) {
   MenuItem menuitem = new MenuItem(AppConfig.rootItems[i].getLabel(),
				    new TabSelectAction(this, i));
   canvas.addOverlayItem (menuitem);
  }
  // With six or fewer tabs, the tabs-menu default index is preselected; with seven or more, -1 is
  // passed instead.
  if (AppConfig.rootItems.length <= 6)
   canvas.openRightScreen (13, GameCanvas.getTabsMenuDefaultIndex(canvas));
  else
   canvas.openRightScreen (13, -1);
 }
 
 static {
  CalraRel.classLoaded("kr");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kr");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
