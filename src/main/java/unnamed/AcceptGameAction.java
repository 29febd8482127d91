package unnamed;

import calrarel.CalraRel;

// Chat window: accepts the peer's invitation to a game (sub-command 2) or to a replay (sub-command 6); the peer moves first.
class AcceptGameAction implements Task {
 final GameCanvas canvas;
 
 AcceptGameAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ChatView chat = GameCanvas.getChatScreen(canvas);
  if (chat.pendingCommand == null) {
   ServerSession.getInstance().setFlagHidden(canvas.contact.getIdent(), chat.pendingType);
  } else {
   ServerSession.getInstance().setFlagStarred(canvas.contact.getIdent(), chat.pendingType);
  }
  GameCanvas.startGame(canvas.contact.getIdent(), chat.pendingType, false);
 }
 
 static {
  CalraRel.classLoaded("ja");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ja");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
