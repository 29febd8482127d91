package unnamed;

import calrarel.CalraRel;

class ShowGameNoticeAction implements Action {
 final GameCanvas canvas;
 
 ShowGameNoticeAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameController.openItem(ChatSession.rootItems[0],
		   GameController.getCurrentScreen(), true);
 }
 
 static {
  CalraRel.classLoaded("kq");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kq");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
