package unnamed;

import calrarel.CalraRel;

class SendOlaMessageAction implements Action {
 final GameCanvas canvas;
 
 SendOlaMessageAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  String[] strings
      = {GameCanvas.getChatScreen(canvas).secondScreen.getName()};
  if (canvas.currentPlayer.groupId == 0L) {
   if (GameCanvas.getChatScreen(canvas).secondScreen.getContactType() == 11)
    FileManager.getInstance().sendMessageToId (Long.parseLong(GameCanvas.getChatScreen(canvas)
								      .secondScreen.label),
							"Ola!!!", (short) 0);
   else
    FileManager.getInstance().sendMessage (strings, "Ola!!!",
						   GameCanvas.getChatScreen(canvas)
						       .secondScreen.getContactType());
   GameCanvas.getChatScreen(canvas).addMessage ("Ola!!!", 0, "me");
  } else {
   GameCanvas.getChatScreen(canvas).addMessage ("Ola!!!", 0, "me");
   FileManager.getInstance().sendGroupInvite (canvas.currentPlayer.groupId, "Ola!!!",
							  (short) 0);
  }
  canvas.chatPanel.clear();
  GameCanvas.getChatScreen(canvas).scrollToBottom();
 }
 
 static {
  CalraRel.classLoaded("kb");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kb");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
