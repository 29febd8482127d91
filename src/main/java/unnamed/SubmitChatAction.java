/*
 * Task that sends the chat panel's text to the current chat, echoes it locally under
 * MainCanvas.userName, then clears and refocuses the panel; with empty input it only ends editing
 * and adjusts focus.
 */
package unnamed;

import calrarel.CalraRel;

class SubmitChatAction implements Task {
 final GameCanvas canvas;
 
 SubmitChatAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  // Editing is switched off before the empty check, so it ends even when nothing is sent.
  canvas.chatPanel.editing = false;
  if (canvas.chatPanel.getText() != null
      && canvas.chatPanel.getText().length() > 0) {
   String[] strings
       = {GameCanvas.getChatScreen(canvas).contact.getName()};
   // With confId 0, provider 11 uses sendReaction with numberText as a long and passes 2 to
   // addMessage, while other providers use sendSms and pass 0. A non-zero confId uses
   // sendGroupInvite and passes 2.
   if (canvas.contact.confId == 0L) {
    if (GameCanvas.getChatScreen(canvas).contact.getProvider()
	== 11) {
     ServerSession.getInstance().sendReaction
	 ((Long.parseLong
	   (GameCanvas.getChatScreen(canvas).contact.numberText)),
	  canvas.chatPanel.getText(), (short) 0);
     GameCanvas.getChatScreen(canvas)
	 .addMessage (canvas.chatPanel.getText(), 2, MainCanvas.userName);
    } else {
     ServerSession.getInstance().sendSms
	 (strings, canvas.chatPanel.getText(),
	  GameCanvas.getChatScreen(canvas).contact.getProvider());
     GameCanvas.getChatScreen(canvas)
	 .addMessage (canvas.chatPanel.getText(), 0, MainCanvas.userName);
    }
   } else {
    GameCanvas.getChatScreen(canvas)
	.addMessage (canvas.chatPanel.getText(), 2, MainCanvas.userName);
    ServerSession.getInstance().sendGroupInvite (canvas.contact.confId,
							   canvas
							       .chatPanel.getText(),
							   (short) 0);
   }
   canvas.chatPanel.clear();
   canvas.chatPanel.setFocused(true);
   GameCanvas.getChatScreen(canvas).scrollToBottom();
  }
  // When an info panel exists, focus moves from it to the chat panel whether or not any text was
  // sent.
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
