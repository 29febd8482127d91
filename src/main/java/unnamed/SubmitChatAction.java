package unnamed;

import calrarel.CalraRel;

class SubmitChatAction implements Action {
 final GameCanvas canvas;
 
 SubmitChatAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.chatPanel.editing = false;
  if (canvas.chatPanel.getText() != null
      && canvas.chatPanel.getText().length() > 0) {
   String[] strings
       = {GameCanvas.getChatScreen(canvas).secondScreen.getName()};
   if (canvas.currentPlayer.groupId == 0L) {
    if (GameCanvas.getChatScreen(canvas).secondScreen.getContactType()
	== 11) {
     FileManager.getInstance().sendMessageToId
	 ((Long.parseLong
	   (GameCanvas.getChatScreen(canvas).secondScreen.label)),
	  canvas.chatPanel.getText(), (short) 0);
     GameCanvas.getChatScreen(canvas)
	 .addMessage (canvas.chatPanel.getText(), 2, GameController.userName);
    } else {
     FileManager.getInstance().sendMessage
	 (strings, canvas.chatPanel.getText(),
	  GameCanvas.getChatScreen(canvas).secondScreen.getContactType());
     GameCanvas.getChatScreen(canvas)
	 .addMessage (canvas.chatPanel.getText(), 0, GameController.userName);
    }
   } else {
    GameCanvas.getChatScreen(canvas)
	.addMessage (canvas.chatPanel.getText(), 2, GameController.userName);
    FileManager.getInstance().sendGroupInvite (canvas.currentPlayer.groupId,
							   canvas
							       .chatPanel.getText(),
							   (short) 0);
   }
   canvas.chatPanel.clear();
   canvas.chatPanel.setFocused(true);
   GameCanvas.getChatScreen(canvas).scrollToBottom();
  }
  if (canvas.infoPanel != null) {
   canvas.infoPanel.setFocused(false);
   canvas.chatPanel.setFocused(true);
  }
 }
 
 static {
  CalraRel.classLoaded("kn");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kn");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
