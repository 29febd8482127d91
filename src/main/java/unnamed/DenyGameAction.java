package unnamed;

import calrarel.CalraRel;

// Chat window: refuses the peer's invitation to a game (sub-command 4) or to a replay (sub-command 7).
class DenyGameAction implements Task {
 final GameCanvas canvas;
 
 DenyGameAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ChatView chat = GameCanvas.getChatScreen(canvas);
  chat.hasPendingAlert = false;
  if (chat.pendingCommand == null) {
   ServerSession.getInstance().setFlagPinned(canvas.contact.getIdent(), chat.pendingType);
   chat.pendingType = 0;
  } else {
   ServerSession.getInstance().setFlagLocked(canvas.contact.getIdent(), chat.pendingType);
   GameCanvas.endGame(canvas.contact.getIdent());
  }
 }
 
 static {
  CalraRel.classLoaded("jb");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jb");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
