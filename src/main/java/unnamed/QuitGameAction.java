package unnamed;

import calrarel.CalraRel;

// Chat window: leaves the game of the chat (game-move packet 109, sub-command 3).
class QuitGameAction implements Task {
 final GameCanvas canvas;
 
 QuitGameAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ChatView chat = GameCanvas.getChatScreen(canvas);
  ServerSession.getInstance().setFlagMuted(canvas.contact.getIdent(), chat.pendingType);
  GameCanvas.endGame(canvas.contact.getIdent());
 }
 
 static {
  CalraRel.classLoaded("iz");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("iz");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
