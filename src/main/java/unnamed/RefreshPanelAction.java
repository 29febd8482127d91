/*
 * Task that puts MainCanvas.clipboard into the chat panel after replaceSmileys, activates the
 * panel, shows chat input and re-lays out the canvas, in that order.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshPanelAction implements Task {
 final GameCanvas canvas;
 
 RefreshPanelAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.chatPanel
      .setText(ChatUtil.replaceSmileys(MainCanvas.clipboard));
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
