/*
 * Task that sends the fixed text "Ola!!!" to the current chat and echoes it into the chat screen
 * as "me", then clears the chat panel and scrolls to the bottom.
 */
package unnamed;

import calrarel.CalraRel;

class SendOlaMessageAction implements Task {
 final GameCanvas canvas;
 
 SendOlaMessageAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  String[] strings
      = {GameCanvas.getChatScreen(canvas).contact.getName()};
  // With confId 0, provider 11 sends through sendReaction using the contact's numberText parsed as
  // a long, and any other provider uses sendSms to the contact name. A non-zero confId uses
  // sendGroupInvite with that id, and there the local echo is added before the send rather than
  // after it.
  if (canvas.contact.confId == 0L) {
   if (GameCanvas.getChatScreen(canvas).contact.getProvider() == 11)
    ServerSession.getInstance().sendReaction (Long.parseLong(GameCanvas.getChatScreen(canvas)
								      .contact.numberText),
							"Ola!!!", (short) 0);
   else
    ServerSession.getInstance().sendSms (strings, "Ola!!!",
						   GameCanvas.getChatScreen(canvas)
						       .contact.getProvider());
   GameCanvas.getChatScreen(canvas).addMessage ("Ola!!!", 0, "me");
  } else {
   GameCanvas.getChatScreen(canvas).addMessage ("Ola!!!", 0, "me");
   ServerSession.getInstance().sendGroupInvite (canvas.contact.confId, "Ola!!!",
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
