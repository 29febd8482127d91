package unnamed;

import calrarel.CalraRel;

class RefreshPanelAction implements Action {
 final GameCanvas canvas;
 
 RefreshPanelAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.chatPanel
      .setText(MediaFormatNames.replaceSmileys(GameController.pendingText));
  canvas.chatPanel.activate();
  canvas.showChatInput();
  canvas.refreshLayout();
 }
 
 static {
  CalraRel.classLoaded("kd");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kd");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
