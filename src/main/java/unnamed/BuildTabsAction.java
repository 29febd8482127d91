package unnamed;

import calrarel.CalraRel;

class BuildTabsAction implements Action {
 final GameCanvas canvas;
 
 BuildTabsAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  for (int i = 0; i < ChatSession.rootItems.length; i++) {
   MenuItem menuitem = new MenuItem(ChatSession.rootItems[i].getTag(),
				    new TabSelectAction(this, i));
   canvas.addCommand (menuitem);
  }
  if (ChatSession.rootItems.length <= 6)
   canvas.openMenu (13, GameCanvas.getTabsMenuDefaultIndex(canvas));
  else
   canvas.openMenu (13, -1);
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
