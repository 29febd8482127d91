package unnamed;

import calrarel.CalraRel;

// Chat window: asks the peer to replay the finished game (game-move packet 109, sub-command 5).
class ReplayGameAction implements Task {
 final GameCanvas canvas;
 
 ReplayGameAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ChatView chat = GameCanvas.getChatScreen(canvas);
  ServerSession.getInstance().setFlagArchived(canvas.contact.getIdent(), chat.pendingType);
  MainCanvas.showMessage(Strings.getInstance().replayRequestSentText);
 }
 
 static {
  CalraRel.classLoaded("iy");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("iy");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
