/*
 * Reacts to the NetworkClient callbacks by updating the UI: it shows dialogs, prompts and status
 * messages, plays sounds and vibrates, updates contact lists and chats, and stores settings. Most
 * methods read and write static state on MainCanvas, AppConfig, SettingsStore and the media form
 * classes, so they rely on those screens already existing. Methods that take a short screen code
 * first call selectHandler, which points the shared handler field at the secondary screen's model
 * for 1 and the primary one otherwise, and they return early when that model is missing. The
 * instance is also the command listener for a form it builds from received images and labels. It
 * keeps those labels so a later command can be matched back to its entry.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

import calrarel.CalraRel;

/**
 * Implements the LCDUI command listener, which serves only the form built in sendPacketsAndLabels,
 * and NetworkClient, whose callbacks make up the rest of the class. Several callbacks have empty
 * bodies and ignore their input.
 */
public class GameEventHandler implements CommandListener, NetworkClient {
    public GameEventHandler() {
    }

   /**
    * Model of whichever contact screen selectHandler last picked. It persists between calls, so
    * each method that uses it calls selectHandler first and returns when the picked screen has no
    * model.
    */
   private FilteredItemList handler;
   /**
    * Entries behind the OK commands of the current form, kept so commandAction can map a pressed
    * command back to its entry by label. Null when no form is open, or after Back.
    */
   private ContactGroup2[] menuItems;
   /**
    * Form built by sendPacketsAndLabels. It is handed to MainCanvas.openItem when an entry is
    * chosen and dropped when Back is pressed.
    */
   private Form form;
   /**
    * Time in ms when the last alarm message passed the 15 second gate in showMessageAlert.
    * Starting at 0 lets the first alarm through.
    */
   private long lastAlertTime = 0L;
   /**
    * In the shown code this is only ever reset to null: at class load and by the two static reset
    * methods.
    */
   public static String lastUserName;
   /**
    * Set once the optional update offer has been shown. While it is true, sendUnitsWithData opens
    * neither the media view nor the home-page question, and requestString shows nothing, until a
    * static reset clears it.
    */
   public static boolean promptShown;

   static {
      // Runs once at class load. staticClinitSuperClone repeats these same three steps, and
      // staticSuperCleaningRoutine repeats only the last two.
      CalraRel.classLoaded("wh");
      lastUserName = null;
      promptShown = false;
   }

   /**
    * Any value other than 1 selects the primary screen, so 0 and unexpected codes alike end up
    * there. The result may be null if the chosen screen's model is null.
    */
   private void selectHandler(short p) {
      if (p == 1) {
         handler = MainCanvas.secondaryScreen.getScreenModel();
      } else {
         handler = MainCanvas.primaryScreen.getScreenModel();
      }
   }

   /**
    * Passes the bytes to the splash display first and only then closes the open dialog.
    */
   public void sendBytes(byte[] data) {
      MainCanvas.showSplash(data);
      MainCanvas.closeDialog();
   }

   public void sendStringPair(String param1, String param2) {
   }

   /**
    * Closes the current dialog before opening the warning dialog. Its back and exit buttons run
    * the shared primary and secondary tasks.
    */
   public void disconnect() {
      MainCanvas.closeDialog();
      String[] labels = {
          Strings.getInstance().backLabel,
          Strings.getInstance().exitLabel
      };
      Task[] actions = {
          MainCanvas.primaryTask,
          MainCanvas.secondaryTask
      };
      MainCanvas.showDialog(Strings.getInstance().warningTitle, labels, actions, 1);
   }

   /**
    * Handles the server's version check. When setting is true the update is mandatory: a non-empty
    * param1 gives a yes choice, and a non-null param3 adds a no choice, each task built with this
    * handler and its own link. When setting is false the update is optional and throttled through
    * MainCanvas.lastPromoTime. Every path without a usable link shows the unknown-error message
    * and disconnects all sessions.
    */
   public void sendLoginRequest(String param1, String param2, String param3, boolean setting) {
      if (setting) {
         if (param1 != null && param1.length() > 0) {
            String[] labels;
            Task[] actions;
            // With param3 present the dialog has two buttons, each bound to its own link. Without
            // it there is only the yes button, so the dialog offers no choice to decline.
            if (param3 != null) {
               labels = new String[] {
                   Strings.getInstance().yesLabel,
                   Strings.getInstance().noLabel};
               actions = new Task[] {
                   new OpenUrlThenExit(this, param1), new OpenUrlThenExitAlt(this, param3)};
            } else {
               labels = new String[] {
                   Strings.getInstance().yesLabel};
               actions = new Task[] {
                   new OpenUrlThenExitSecond(this, param1)};
            }
            // param2, when given, replaces the generic new-version words in the middle of the
            // text. For example, param2 "X" gives the release text, "X" and the mandatory suffix,
            // joined by single spaces.
            MainCanvas.showDialog(param2 == null ?
                                  Strings.getInstance().justReleaseMandatoryText + " " +
                                  Strings.getInstance().newVersionText +
                                  " " + Strings.getInstance().mandatoryUpdateText
                                  : Strings.getInstance().justReleaseMandatoryText + " " +
                                  param2 + " " + Strings.getInstance().mandatoryUpdateText
                                  , labels, actions, 1);
         } else {
            MainCanvas.showError(Strings.getInstance().unknownError);
            ServerSession.getInstance().disconnectAll();
         }
      } else {
         // the offer is shown at most once every three days
         if (System.currentTimeMillis() - MainCanvas.lastPromoTime > 86400000L * 3) {
            // The time is recorded, copied into settings slot 28 as decimal text and saved before
            // the link is checked. So even an empty link restarts the three-day wait.
            MainCanvas.lastPromoTime = System.currentTimeMillis();
            SettingsStore.values[28] = String.valueOf(
               MainCanvas.lastPromoTime);
            SettingsStore.getInstance().saveValues();

            if (param1 != null &&
                param1.length() > 0) {
               String[] labels = new String[] {
                   Strings.getInstance().okLabel,
                   Strings.getInstance().cancelLabel};
               Task[] actions = new Task[] {
                   new LinkLaunchAction(this, param1), MainCanvas.cancelAction};
               MainCanvas.showDialog(param2 == null ?
                                     Strings.getInstance().justReleaseText + " " +
                                     Strings.getInstance().newVersionText +
                                     " " + Strings.getInstance().updateQuestionSuffix
                                     : Strings.getInstance().justReleaseText + " " +
                                     param2 + " " + Strings.getInstance().updateQuestionSuffix,
                                     labels, actions, 1);
               // Marks that the offer is up. sendUnitsWithData and requestString both check this
               // flag before opening their own dialogs.
               promptShown = true;
            } else {
               MainCanvas.showError(Strings.getInstance().unknownError);
               ServerSession.getInstance().disconnectAll();
            }
         } else {
            // Reached when the last offer was less than three days ago. For example, an offer
            // shown two days earlier gives 172800000 ms, which is not above 259200000 ms, so no
            // offer appears and all sessions are disconnected, as for a missing link.
            MainCanvas.showError(Strings.getInstance().unknownError);
            ServerSession.getInstance().disconnectAll();
         }
      }
   }

   /**
    * Delivers a batch of chat entries for one provider. The list is refreshed, the entries are
    * sorted with TimestampComparator so that neighbours can be compared, and each entry goes to
    * showMessageAlert with activate false. That suppresses vibration and most sounds while the
    * chat list is still updated.
    */
   public void sendCards(ChatEntry[] param1, short param2) {
      MainCanvas.getInstance().refreshList();
      ChatUtil.sortObjects(param1, new TimestampComparator());
      for (int i = 0; i < param1.length; ++i) {
         // prefix a time stamp when more than a minute passed since the previous entry
         if (i == 0 ||
             param1[i].getTime() - param1[i - 1].getTime() >
             1000 * 60) {
            // Times are compared before any message is rewritten, and each gap is measured from
            // the previous entry, not from the last prefixed one. For example, entries at 0 s, 30
            // s and 100 s prefix the first (always) and the third (70 s gap), but not the second.
            param1[i].setMessage("(" +
                              ChatUtil.formatDateTime(param1[i].getTime()) +
                              "): " + param1[i].getMessage());
         }
         showMessageAlert(param1[i], param2, false);
      }
   }

   /**
    * Applies a group list for the screen given by param4. For the primary screen it may then
    * follow up with a media view or a home-page question. Picture bytes take priority: when chat
    * is allowed, bytes are present and no update offer is up, they are wrapped in a cache entry
    * whose path comes from the login's cached location, and the entry is opened with param3 as the
    * save flag.
    */
   public void sendUnitsWithData(ContactGroup[] param1, byte[] param2, boolean
                                 param3, short param4) {
      // Recorded before any other work, so the time is set even if applySync returns early.
      MainCanvas.lastUpdateTime = System.currentTimeMillis();
      applySync(param1, param4);
      if (AppConfig.allowChat && param2 != null && param2.length > 0 && !promptShown) {
         String location = MediaRecordCache.getInstance().getLocation(ServerSession.
             getInstance().login);
         CacheEntry entry = new CacheEntry();
         entry.setPath(location);
         entry.setData(param2);
         // The bytes and the login are also copied into AppConfig because openPacket later hands
         // AppConfig.userName to MenuScreen2.
         AppConfig.splashBytes = param2;
         AppConfig.userName = ServerSession.getInstance().login;
         openPacket(entry, param3);
      } else if (MainCanvas.retryCount <= 2 && param4 == 0 && AppConfig.allowChat && !promptShown) {
        Task[] actions = new Task[2];
        actions[0] = new DownloadRefreshAction(this);
        actions[1] = new CounterUpdateAction(this);

        String[] labels = new String[] {
                    Strings.getInstance().viewLabel,
                    Strings.getInstance().backLabel};
        MainCanvas.showDialog(Strings.getInstance().viewHomeQuestion,
                                     labels, actions, 1);
      }
      // Primary screen only: a sync is sent when AppConfig.depth is neither 0 nor
      // AppConfig.colCount, and the screen is redrawn in either case.
      if (param4 == 0) {
         if (AppConfig.depth != 0 && AppConfig.depth != AppConfig.colCount) {
            ServerSession.getInstance().sendSync();
         }
         MainCanvas.redraw();
      }
   }

   /**
    * Shared by sendUnitsWithData and sendUnits. It resets scrolling, creates the target screen on
    * first use, hands it the groups and marks it loaded. sendItems ignores presence updates until
    * that loaded flag is set. For a param2 other than 0 or 1 no screen is created, and
    * selectHandler falls back to the primary one.
    */
   private void applySync(ContactGroup[] param1, short param2) {
      MainCanvas.scrollPosition = 0;
      if (MainCanvas.primaryScreen == null && param2 == 0) {
         MainCanvas.createPrimary();
      } else if (MainCanvas.secondaryScreen == null
                 && param2 == 1) {
         MainCanvas.createSecondary();
      }
      selectHandler(param2);
      // Stops here when the chosen screen has no model, leaving the loaded flags and the dialog
      // untouched.
      if (handler == null) {
         return;
      }
      handler.setCategories(param1);
      MainCanvas.closeDialog();
      // The secondary screen opens its own tab, and settings slot 19 holding "1" switches its
      // model to mode 1. The primary screen reads slot 18 instead. It also opens the user's own
      // chat history and starts the active room's transition at 0, 0.
      if (param2 == 1) {
         MainCanvas.redraw();
         MainCanvas.secondaryLoaded = true;
         MainCanvas.navigator.openTab("yahooList");
         if (SettingsStore.values[19].equals("1")) {
            handler.setMode(1);
         }
      } else {
         MainCanvas.primaryLoaded = true;
         if (SettingsStore.values[18].equals("1")) {
            handler.setMode(1);
         }
         // Requests the user's own history with first set to true, the same call
         // sendNameShortCards makes for a null name.
         MainCanvas.showChatHistory(MainCanvas.myName, true, (short) 1, null);
         MainCanvas.activeRoom.startTransition(0, 0);
         MainCanvas.redraw();
      }
   }

   /**
    * A single live message: it takes the same path as sendCards but with activate true, so sound
    * and vibration may fire.
    */
   public void sendCard(ChatEntry param1, short param2) {
      showMessageAlert(param1, param2, true);
   }

   /**
    * Every message first goes to the chat list; the rest only decides how to signal it. An exact
    * match of the alarm literal is limited to one signal per 15 s. When a current chat exists with
    * its destroyed flag set, the message is signalled only if it comes from another sender or
    * provider. Everything else gets the info sound and a 300 ms vibration.
    */
   public void showMessageAlert(ChatEntry param1, short param2, boolean activate) {
      MainCanvas.chatList.onMessage(param1, param2);
      if (param1.getMessage().equals("Ola!!!")) {
         // repeated alarms within 15 seconds are not signalled again
         if (System.currentTimeMillis() - lastAlertTime > 15000L) {
            // lastAlertTime is updated even when activate is false. So a silent alarm from a
            // history batch still suppresses a live one arriving within 15 s.
            lastAlertTime = System.currentTimeMillis();
            if (MainCanvas.soundOn && activate) {
               AlertType.ALARM.playSound(OlaMEMIDlet.display.getRealDisplay());
            }
            if (MainCanvas.vibrateOn && activate) {
               MainCanvas.vibrate(1000);
            }
            if (MainCanvas.alarmOn && activate) {
               MainCanvas.playAlarm();
            }
         }
      } else if (MainCanvas.currentChat != null && MainCanvas.currentChat.destroyed) {
         // The sender is compared against the current chat contact's name and the provider against
         // param2. A match on both stays silent.
         if (!MainCanvas.currentChat.contact.getName().equals(param1.getSenderId()) ||
             MainCanvas.currentChat.contact.getProvider() != param2) {
            // In this case the info sound depends only on soundOn, not on activate, whereas the
            // vibration needs both.
            if (MainCanvas.soundOn) {
               AlertType.INFO.playSound(OlaMEMIDlet.display.getRealDisplay());
            }
            if (MainCanvas.vibrateOn && activate) {
               MainCanvas.vibrate(300);
            }
         }
      } else {
         if (MainCanvas.soundOn && activate) {
            AlertType.INFO.playSound(OlaMEMIDlet.display.getRealDisplay());
         }
         if (MainCanvas.vibrateOn && activate) {
            MainCanvas.vibrate(300);
         }
      }
   }

   /**
    * Refills the login fields from the session's stored login and password, marks the canvas busy,
    * closes the dialog and then shows the reset title, in that order.
    */
   public void clearState() {
      MainCanvas.activeMenu.setNameText(ServerSession.getInstance().
                                    login);
      MainCanvas.activeMenu.
          setPasswordText(ServerSession.getInstance().
                       password);
      MainCanvas.setBusy(true);
      MainCanvas.closeDialog();
      MainCanvas.showMessage(Strings.getInstance().resetTitle);
   }

   public void reconnect() {
      MainCanvas.closeDialog();
   }

   /**
    * Handles a lost connection. After the error is shown, the primary contact model, when the
    * screen exists, is told to select index 0 with true, and the clock is updated.
    */
   public void flush() {
      MainCanvas.closeDialog();
      MainCanvas.showError(Strings.getInstance().lostConnectionText);
      if (MainCanvas.primaryScreen != null) {
         MainCanvas.primaryScreen.getScreenModel().
             select((short) 0, true);
      }
      MainCanvas.updateClockAlt();
   }

   /**
    * Reports a successful profile update. OK runs a ResetRefreshAction bound to this handler.
    */
   public void cancelPending() {
      MainCanvas.closeDialog();
      MainCanvas.showPrompt(Strings.getInstance().updateProfileSuccessText,
                                   Strings.getInstance().okLabel,
                                   new ResetRefreshAction(this),
                                   1);
   }

   /**
    * Brings the named entry to the front in the chosen model. The dialog is closed only when a
    * model exists.
    */
   public void requestNamedShort(String param1, short param2) {
      selectHandler(param2);
      if (handler == null) {
         return;
      }
      handler.bringToFront(param1);
      MainCanvas.closeDialog();
   }

   /**
    * Applies presence updates for one provider. Updates whose ident is not already in the model
    * are dropped, so this method never adds contacts. Status 2 counts as online: a change into 2
    * posts an online notice and marks the item ready, and a change out of 2 posts an offline
    * notice and unmarks it.
    */
   public void sendItems(ContactInfo[] param1, short param2) {
      selectHandler(param2);
      if (param2 == 0) {
         // The loaded flag is checked before the handler, because a screen may exist before
         // applySync has given it its group list.
         if (!MainCanvas.primaryLoaded) {
            return;
         }
      } else if (param2 == 1 && !MainCanvas.secondaryLoaded) {
         return;
      }
      if (handler == null) {
         return;
      }
      if (param1 != null && param1.length > 0) {
         for (int i = 0; i < param1.length; ++i) {
            ContactInfo update = param1[i];
            ContactInfo item = (ContactInfo) handler.findItem(update.getIdent());
            if (item != null) {
               // Both transitions compare the incoming status with the stored item's status, which
               // is only overwritten further down. Moving setStatus above this block would hide
               // every change.
               if (update.getStatus() == 2) {
                  if (item.getStatus() != 2) {
                     // The notice kind differs: 6 for the secondary screen, and on the primary one
                     // 0 or 1 depending on whether the device type is non-zero. The primary kinds
                     // also carry the update's level.
                     if (param2 == 1) {
                        MainCanvas.showMessage(item.getDisplayName() + " " +
                                              Strings.getInstance().isOnlineNotice, 6);
                     } else if (update.getDeviceType() != 0) {
                        MainCanvas.showMessage(item.getDisplayName() + " " +
                                              Strings.getInstance().isOnlineNotice, 0, update.getLevel());
                     } else {
                        MainCanvas.showMessage(item.getDisplayName() + " " +
                                              Strings.getInstance().isOnlineNotice, 1, update.getLevel());
                     }
                     // If the open chat list holds this contact, its conversation also receives a
                     // line in its history.
                     if (((SingleRootList) MainCanvas.chatList.panel.getModel()).containsSameItem(item)) {
                        MainCanvas.chatList.findChat(item.getIdent(), item.getProvider())
                            .addMessage(item.getDisplayName() + " " +
                                        Strings.getInstance().isOnlineText, 9, "");
                     }
                     handler.markReady(item.getIdent());
                  }
               } else if (item.getStatus() == 2) {
                  // The offline notice uses kind 7 for the secondary screen and 2 for the primary.
                  // The chat line added below uses type 7 as well.
                  if (param2 == 1) {
                     MainCanvas.showMessage(item.getDisplayName() + " " +
                                           Strings.getInstance().isOfflineNotice, 7);
                  } else {
                     MainCanvas.showMessage(item.getDisplayName() + " " +
                                           Strings.getInstance().isOfflineNotice, 2);
                  }
                  if (((SingleRootList) MainCanvas.chatList.panel.getModel()).containsSameItem(item)) {
                     MainCanvas.chatList.findChat(item.getIdent(), item.getProvider())
                         .addMessage(item.getDisplayName() + " " +
                                     Strings.getInstance().isOfflineText, 7, "");
                  }
                  handler.unmarkReady(item.getIdent());
               }
               // A zero timestamp keeps the stored one. The other fields are always copied, even
               // when the status did not change.
               if (update.timestamp != 0L) {
                  item.timestamp = update.timestamp;
               }
               item.setDeviceType(update.getDeviceType());
               item.setExtra(update.getExtra());
               item.setStatusMsg(update.getStatusMsg());
               item.setStatus(update.getStatus());
               item.refresh();
               // The model is marked dirty once per found item, so the list can redraw with the
               // new fields.
               handler.markDirty();
            }
         }
      }
   }

   public void sendNameShortC(String param1, short param2) {
   }

   public void sendNameTextShort(String param1,
                                 String param2, short param3) {

   }

   /**
    * Adds a contact received for a named folder. The contact is placed only when the chosen model
    * has that folder; otherwise it is dropped after the dialog closes. Its name becomes its ident,
    * and its level encodes screen and status. On the primary screen it is -4 for status 2 and -5
    * otherwise; on the secondary it is -3 for status 2 and -2 otherwise.
    */
   public void sendItemNameShort(ContactInfo param1, String param2, short param3) {
      selectHandler(param3);
      if (handler == null) {
         return;
      }
      MainCanvas.closeDialog();
      if (handler.containsFolder(param2)) {
         param1.setName(param1.getIdent());
         // A status message of only spaces counts as blank after trim, so the title is just the
         // display name. Otherwise the title is the display name, " - " and the status message.
         if (param1.getStatusMsg() != null &&
             param1.getStatusMsg().trim().length() > 0) {
            param1.setTitle(param1.getDisplayName() +
                                         " - " + param1.getStatusMsg());
         } else {
            param1.setTitle(param1.getDisplayName());
         }
         if (param3 == 0) {
            if (param1.getStatus() == 2) {
               param1.setLevel(-4);
            } else {
               param1.setLevel(-5);
            }
         } else {
            if (param1.getStatus() == 2) {
               param1.setLevel(-3);
            } else {
               param1.setLevel(-2);
            }
         }
         param1.setProvider(param3);
         param1.refresh();
         // The folder lookup repeats the check above, so findCategory is only reached for a folder
         // the model reports having.
         handler.findCategory(param2).addChild(param1);
         MainCanvas.redraw();
         handler.markDirty();
      }
   }

   public void sendItem(ContactInfo param1, short param2) {
   }

   public void requestNameTextShort(String param1, String param2,
                                    short param3) {

   }

   /**
    * Central error and notice dispatcher keyed on param2. Most codes close the dialog and either
    * show a plain message or a dialog whose back and exit buttons run the shared primary and
    * secondary tasks. Codes 3 and 10, and unmatched codes, show a prompt wired to the retry task,
    * and many codes clear AppConfig.rememberMe. param1 is used only by code 37; param3 carries
    * server text used by codes 37, 38, 39, 0 and the fallback.
    */
   public void sendStringIntString(String param1, int param2,
                                   String param3) {
      if (param2 == 2) {
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error2Text, labels, actions, 1);
      } else if (param2 == 3) {
         MainCanvas.showPrompt(Strings.getInstance().error3Text,
                                      Strings.getInstance().okLabel,
                                      MainCanvas.retryTask,
                                      1);
      } else if (param2 == 10) {
         MainCanvas.showPrompt(Strings.getInstance().error10Text,
                                      Strings.getInstance().okLabel,
                                      MainCanvas.retryTask,
                                      1);
      } else if (param2 == 7) {
         MainCanvas.closeDialog();
         // Code 7 reports a bad nick or password unless a notice was expected. In that case the
         // notice text is shown instead and the awaitingNotice flag is cleared.
         if (!MainCanvas.awaitingNotice) {
            closeActiveMenu();

            MainCanvas.closeDialog();
            // Inside this check mode is already 0, so the dialog text is the error followed by the
            // recover-password question. OK runs the alternate task and cancel runs the primary
            // one.
            if (MainCanvas.activeMenu != null &&
                MainCanvas.activeMenu.destroyed && MainCanvas.activeMenu.mode == 0) {
               String[] labels = {
                   Strings.getInstance().okLabel,
                   Strings.getInstance().cancelLabel};
               Task[] actions = {
                   MainCanvas.alternateTask,
                   MainCanvas.primaryTask};
               MainCanvas.
                   showDialog(MainCanvas.activeMenu.mode == 0 ?
                                     Strings.getInstance().invalidNickOrPasswordError +
                                     Strings.getInstance().recoverPasswordQuestion :
                                     Strings.getInstance().invalidNickOrPasswordError,
                                     labels, actions, 1);
            } else {
               MainCanvas.showMessage(Strings.getInstance().invalidNickOrPasswordError);
            }
         } else {
            MainCanvas.showMessage(Strings.getInstance().noticeText);
            MainCanvas.awaitingNotice = false;
         }
      } else if (param2 == 9) {
         // Code 9 only refreshes the list and leaves the dialog as it is.
         MainCanvas.getInstance().refreshList();
      } else if (param2 == 33) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().warningTitle,
                                      labels, actions, 1);
      } else if (param2 == 34) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error34Text);
      } else if (param2 == 1) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel, Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error1Text, labels, actions, 1);
      } else if (param2 == 8) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error8Text);
      } else if (param2 == 37) {
         // With server text, code 37 shows that text with a back button. Without it, the code
         // refreshes the peer of the current primary-provider chat if its name matches param1, or
         // else resets a background chat with that name when one exists.
         if (param3 != null) {
            MainCanvas.closeDialog();
            MainCanvas.showPrompt(param3,
                                         Strings.getInstance().backLabel,
                                         MainCanvas.retryTask,
                                         1);
         } else {
            if (MainCanvas.currentChat != null &&
                MainCanvas.currentChat.contact.getProvider() == 0 &&
                MainCanvas.currentChat.contact.getName().equals(param1)) {
               MainCanvas.currentChat.refreshPeer();
            } else {
               ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
               if (chat != null) {
                  chat.resetState();
               }
            }
         }
      } else if (param2 == 4) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error4Text);
      } else if (param2 == 6) {
         AppConfig.rememberMe = false;
         MainCanvas.setBusy(false); // the refused download is over
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error6Text);
      } else if (param2 == 11) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error11Text);
      } else if (param2 == 14) {
         // Code 14 offers OK, which runs an ApplyAccountAction bound to this handler, or cancel,
         // which runs the primary task.
         MainCanvas.closeDialog();
         Task[] actions = new Task[2];
         actions[0] = new ApplyAccountAction(this);
         actions[1] = MainCanvas.primaryTask;
         MainCanvas.showDialog(Strings.getInstance().error14Text, new String[] {
             Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 1);
      } else if (param2 == 15) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error15Text);
      } else if (param2 == 16) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error1Text);
      } else if (param2 == 17) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error17Text);
      } else if (param2 == 18) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error18Text);
      } else if (param2 == 19) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error19Text);
      } else if (param2 == 20) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error20Text);
      } else if (param2 == 21) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error21Text);
      } else if (param2 == 22) {
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error22Text, labels, actions, 1);
      } else if (param2 == 23) {
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error23Text, labels, actions, 1);
      } else if (param2 == 24) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error24Text);
      } else if (param2 == 25) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error25Text);
      } else if (param2 == 29) {
         // Codes 29, 30 and 32 call closeActiveMenu, which closes the dialog and also resumes a
         // menu that is paused in mode 1.
         closeActiveMenu();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().yahooConnectionFailError, labels, actions, 1);
      } else if (param2 == 30) {
         closeActiveMenu();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.
             showDialog(Strings.getInstance().yahooConnectProblemError, labels, actions, 1);
      } else if (param2 == 31) {
         MainCanvas.closeDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.
             showDialog(Strings.getInstance().error31Text, labels, actions, 1);
      } else if (param2 == 32) {
         closeActiveMenu();
         MainCanvas.showMessage(Strings.getInstance().error32Text);
      } else if (param2 == 35) {
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error35Text);
      } else if (param2 == 36) {
         MainCanvas.closeDialog();
         MainCanvas.showMessage(Strings.getInstance().error36Text);
      } else if (param2 == 38) {
         // Code 38 only opens the link in param3, leaving the current dialog in place.
         MainCanvas.openLink(param3);
      } else if (param2 == 39) {
         // Code 39 offers a SyncAction under the get-money label. The dialog shows param3 if it is
         // given, or else the default error with a fixed unit suffix. The active game, if any,
         // then has getFocusedSprite called.
         MainCanvas.closeDialog();
         Task[] actions = new Task[2];
         actions[0] = new SyncAction(this);
         actions[1] = MainCanvas.primaryTask;
         String[] labels = {
                     Strings.getInstance().getMoneyLabel,
                     Strings.getInstance().backLabel};
         MainCanvas.showDialog(param3 == null ? Strings.getInstance().notEnoughMoneyError + " " + " Ken" : param3,
                                      labels, actions, 1);
         if (MainCanvas.activeGame != null) {
            MainCanvas.activeGame.getFocusedSprite();
         }
      } else if (param2 == 0) {
         // Code 0 is the generic case: remember-me is cleared, the menu is unpaused and the dialog
         // closed. Then param3, or the unknown-error text, is shown in a back/exit dialog.
         AppConfig.rememberMe = false;
         closeActiveMenu();
         MainCanvas.closeDialog();

         String[] labels = {
             Strings.getInstance().backLabel, Strings.getInstance().exitLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(param3 == null ? Strings.getInstance().unknownError
                                      : param3, labels, actions, 1);
      } else if (param2 == 40) {
         MainCanvas.closeDialog();
         MainCanvas.showDialog(Strings.getInstance().error40Text,
                                      new String[] {
                                      Strings.getInstance().okLabel,
                                      Strings.getInstance().backLabel},
                                      new Task[] {
                                      new ResetSessionAction(this),
                                      MainCanvas.primaryTask},
                                      1);
      } else {
         // Fallback for unmatched codes. For example, code 99 with no text shows the prompt "99",
         // while any non-empty param3 is shown as it is.
         AppConfig.rememberMe = false;
         MainCanvas.closeDialog();
         if (param3 == null || param3.length() == 0) {
            MainCanvas.showPrompt(String.valueOf(param2),
                                         Strings.getInstance().okLabel,
                                         MainCanvas.retryTask,
                                         1);
         } else {
            MainCanvas.showPrompt(param3,
                                         Strings.getInstance().okLabel,
                                         MainCanvas.retryTask,
                                         1);
         }
      }
   }

   /**
    * Used where an error should also release a menu paused in mode 1. requestShort and its
    * siblings apply the same pause and mode test.
    */
   private void closeActiveMenu() {
      MainCanvas.closeDialog();
      if (MainCanvas.activeMenu != null && MainCanvas.activeMenu.isPaused() &&
          MainCanvas.activeMenu.mode == 1) {
         MainCanvas.activeMenu.setPaused(false);
      }
   }

   /**
    * Renames existing entries of the chosen model to the display names sent, skipping unknown
    * idents. The model is marked dirty even when the array is null or empty.
    */
   public void requestItems(ContactInfo[] param1, short param2) {
      selectHandler(param2);
      if (handler == null) {
         return;
      }
      if (param1 != null && param1.length > 0) {
         for (int i = 0; i < param1.length; ++i) {
            ContactInfo item = (ContactInfo) handler.findItem(param1[i].getIdent());
            if (item != null) {
               item.setName(param1[i].getDisplayName());
               item.refresh();
            }
         }
      }
      handler.markDirty();
   }

   /**
    * Saves the session password into settings slot 2 before closing the dialog. It then clears
    * awaitingNotice, so a later code-7 error is reported as a login failure.
    */
   public void resync() {
     SettingsStore.values[2] = ServerSession.getInstance().password;
     SettingsStore.getInstance().saveValues();
     MainCanvas.closeDialog();
     MainCanvas.awaitingNotice = false;
   }

   /**
    * Shows the items for group param1 in the contact view, then closes the dialog.
    */
   public void sendLongItems(long param1, ContactInfo[] param2) {
      MainCanvas.contactView.showItems(param1, param2);
      MainCanvas.closeDialog();
   }

   public void sendRecords(LabeledItem[] param1) {
      MainCanvas.showRecords(param1);
   }

   /**
    * Only param1 is lower-cased before the comparison, so MainCanvas.myName must already be lower
    * case for the user's own entry to be kept.
    */
   public void requestNameLong(String param1, long param2) {
      if (!param1.toLowerCase().equals(MainCanvas.myName)) {
         MainCanvas.contactView.removeItem(param1, param2);
      }
   }

   public void requestRecords(LabeledItem[] param1) {}

   /**
    * Starts a conference chat for id param1 with the joined text and removes a list tab by its
    * name. Only after that are the chats refreshed.
    */
   public void sendLongShort(long param1, short param2) {
      MainCanvas.chatList.startNewChat(MainCanvas.myName,
                                      param1, param2,
                                      Strings.getInstance().joinedConferenceOfText);
      MainCanvas.navigator.
          removeTab("olaList");
      MainCanvas.refreshChats();
   }

   public void sendNameLongShortC(String param1, long param2, short param3) {
      MainCanvas.chatList.setChatOnline(param1, param2, param3);
   }

   /**
    * A conference invitation. OK runs SendRequestAction2 and No runs SendCancelAction, both built
    * with the conference id, the inviter and the provider.
    */
   public void sendNameLongShort(String param1, long param2,
                                 short param3) {
      MainCanvas.showDialog(param1 + " " +
                                   Strings.getInstance().invitesYouToConferenceText,
                                   new String[] {
                                   Strings.getInstance().okLabel,
                                   Strings.getInstance().noLabel},
                                   new Task[] {
                                   new SendRequestAction2(this,
              param2, param1,
              param3),
                                   new SendCancelAction(this, param2,
              param1,
              param3)},
                                   1);
   }

   public void requestNameLongShort(String param1, long param2,
                                    short param3) {
      MainCanvas.chatList.setChatOffline(param1, param2, param3);
   }

   public void sendNameLongShortD(String param1, long param2,
                                  short param3) {
      MainCanvas.chatList.setChatStatus(param2, param1 + " " +
                                            Strings.getInstance().acceptedConferenceText, 7,
                                            "");
   }

   public void sendNameLongTextShort(String param1, long param2,
                                 String param3, short param4) {
      MainCanvas.chatList.updateChatMessage(param1, param2, param3, param4);
   }

   /**
    * Does the same renaming as requestItems. Here, though, dirtiness goes through the handler's
    * listener model and only when at least one entry was sent.
    */
   public void sendItemsC(ContactInfo[] param1, short param2) {
      selectHandler(param2);
      if (handler == null) {
         return;
      }
      if (param1 != null && param1.length > 0) {
         for (int i = 0; i < param1.length; ++i) {
            ContactInfo item = (ContactInfo) handler.findItem(param1[i].
                getIdent());
            if (item != null) {
               item.setName(param1[i].getDisplayName());
               item.refresh();
            }
         }
         handler.getListener().getModel().markDirty();
      }
   }

   public void sendLongItemShort(long param1, ContactInfo param2,
                                 short param3) {
      MainCanvas.contactView.updateItem(param1, param2, param3);
   }

   /**
    * Builds MainCanvas.slotOrder, which holds the option index for each of the param1 slots, and
    * resets slotIndex. Each option's count is first reset to its limit and then consumed one per
    * slot in round-robin passes, so options with higher limits fill the later slots. For example,
    * 5 slots with limits 2 and 3 give 0, 1, 0, 1, 1.
    */
   public void sendIntMenus(int param1, Option[] param2) {
      MainCanvas.slotCount = param1;
      MainCanvas.options = param2;
      MainCanvas.slotOrder = new int[MainCanvas.slotCount];
      MainCanvas.slotIndex = 0;
      for (int i = 0; i < MainCanvas.options.length; ++i) {
         MainCanvas.options[i].setCount(MainCanvas.options[i].getLimit());
      }
      // distribute the slots round-robin over the options that still have a count left
      try {
         // The slot counter advances only inside the inner pass, which does not check it, so a
         // pass can write past the array. With 3 slots and limits 2 and 2, the second pass fills
         // slot 2 and then indexes slot 3, and the empty catch ends the filling there.
         for (int i = 0; i < MainCanvas.slotCount;) {
            for (int j = 0; j < MainCanvas.options.length; ++j) {
               if (MainCanvas.options[j].getCount() > 0) {
                  MainCanvas.slotOrder[i] = j;
                  i += 1;
                  MainCanvas.options[j].
                      setCount((short) (MainCanvas.options[j].
                                        getCount() - 1));
               }
            }
         }
      } catch (Throwable e) {
      }

   }

   public void sendRecordWithData(String param1, String param2,
                                  String param3,
                                  long param4, byte[] param5, byte
                                  param6) {
      MainCanvas.showRecord(param1, param2, param3, param4, param5, param6);
   }

   /**
    * Builds and shows a form titled param1: one centred image per cache entry, then param2 as
    * text. Then come one OK command per non-null entry of param4, with priority index plus 1, and
    * a Back command with priority 0. This handler becomes the listener, and param4 is kept so
    * commandAction can match by label. A null param3 only means no images, while param4 must not
    * be null.
    */
   public void sendPacketsAndLabels(String param1, String param2,
                                    CacheEntry[] param3, ContactGroup2[] param4) {
      MainCanvas.closeDialog();
      menuItems = param4;
      form = new Form(param1);
      if (param3 != null) {
         for (int i = 0; i < param3.length; i++) {
            // Images are decoded here without a catch, so undecodable data throws before the form
            // is shown. By then menuItems has already been replaced.
            ImageItem image = new ImageItem("",
                    Image.createImage(param3[i].data, 0,
                                      param3[i].data.length),
                    ImageItem.LAYOUT_CENTER, "");
            form.append(image);
         }
      }
      form.append(param2);
      for (int i = 0; i < param4.length; i++) {
         if (param4[i] != null) {
            form.addCommand(new
                            Command(param4[i].
                                    getLabel(),
                                    Command.OK,
                                    i +
                                    1));
         }
      }
      form.addCommand(new Command(Strings.getInstance().backLabel,
                                  Command.BACK, 0));
      form.setCommandListener(this);
      OlaMEMIDlet.display.setCurrent(form);
   }

   public void sendLongTextShort(long param1, String param2,
                                 String param3, short param4) {
      MainCanvas.chatList.updateChannelChat(param1, param2, param3, param4);
   }

   /**
    * Called when an upload finishes, with param1.kind selecting the state used: 1 reads
    * CaptureScreen, 2 VideoPlayerForm, 3 AudioRecordForm. Any other kind reads AudioRecordForm's
    * flags but releases both players. Within each branch a mode or pending flag picks what happens
    * to the stored key. It may be sent to the current chat, posted with the local file renamed,
    * opened as media, or confirmed with a message.
    */
   public void requestPacket(CacheEntry param1) {
      MainCanvas.setBusy(false); // the upload is over
      if (param1.kind == 1) {
         // The key and time are stored first, so every mode below sees the new file name.
         CaptureScreen.saved = true;
         CaptureScreen.fileName = param1.key;
         CaptureScreen.timestamp = param1.timestamp;
         System.gc();
         if (CaptureScreen.mode == 1) {
            // Mode 1 needs MainCanvas.currentChat to be set, because its contact receives the
            // file.
            MainCanvas.sendFile(MainCanvas.currentChat.contact,
                                               param1.key, false);
         } else if (CaptureScreen.mode == 2) {
            ServerSession.getInstance().sendText(param1.key,
                    (short) 0);
            MainCanvas.redraw();

         } else if (CaptureScreen.mode == 3) {
            MainCanvas.redraw();
            // Mode 3 sends the local path and the key as a pair, then renames the local file to
            // the key.
            ServerSession.getInstance().sendPair(CaptureScreen.savePath,
                    param1.key);
            MainCanvas.renameFile(CaptureScreen.savePath, param1.key);

            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().postMeSuccessText);
         } else if (CaptureScreen.mode == 4) {
            MainCanvas.openMedia(param1.key);

         } else {
            CaptureScreen.fileName = param1.key;
            CaptureScreen.timestamp = param1.timestamp;
            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().saveSuccessText);
         }
      } else if (param1.kind == 2) {
         VideoPlayerForm.loadedFromFile = true;
         VideoPlayerForm.fileName = param1.key;
         // The flags are checked in order: savePending, then saveAndPlay, then recordPending, and
         // only the first one set acts. Each flagged branch releases the player and clears
         // MainCanvas.videoPlayer.
         if (VideoPlayerForm.savePending) {
            MainCanvas.sendFile(MainCanvas.currentChat.contact,
                                                  param1.key);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
         } else if (VideoPlayerForm.saveAndPlay) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(VideoPlayerForm.
                                                 selectedPath,
                    param1.key);
            MainCanvas.renameFile(VideoPlayerForm.
                                     selectedPath, param1.key);
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Strings.getInstance().saveSuccessText);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
         } else if (VideoPlayerForm.recordPending) {
            MainCanvas.redraw();
            MainCanvas.openMedia(param1.key);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }

         } else {
            MainCanvas.redraw();
            MainCanvas.showPrompt(Strings.getInstance().sendSuccessText,
                                         Strings.getInstance().okLabel,
                                         new RefreshAction3(this),
                                         1);
         }
      } else if (param1.kind == 3) {
         AudioRecordForm.loadedFromFile = true;
         AudioRecordForm.fileName = param1.key;
         // Same order as the video branch. After sending, savePending is cleared here.
         if (AudioRecordForm.savePending) {
            MainCanvas.sendFile(MainCanvas.currentChat.contact,
                                                  param1.key);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
            AudioRecordForm.savePending = false;
         } else if (AudioRecordForm.saveAndPlay) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(AudioRecordForm.
                                                 selectedPath,
                    param1.key);
            MainCanvas.renameFile(AudioRecordForm.
                                     selectedPath, param1.key);
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Strings.getInstance().saveSuccessText);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
         } else if (AudioRecordForm.recordPending) {
            MainCanvas.redraw();
            MainCanvas.openMedia(param1.key);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }

         } else {
            MainCanvas.redraw();
            MainCanvas.showPrompt(Strings.getInstance().sendSuccessText,
                                         Strings.getInstance().okLabel,
                                         new ReloadAction6(this),
                                         1);
         }
      } else {
         // Any other kind reuses the audio form's flags and releases both the recorder and the
         // video player, whichever exist.
         if (AudioRecordForm.savePending) {
            MainCanvas.sendFile(MainCanvas.currentChat.contact,
                                                  param1.key);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
            AudioRecordForm.savePending = false;
         } else if (AudioRecordForm.saveAndPlay) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(AudioRecordForm.
                                                 selectedPath,
                    param1.key);
            MainCanvas.renameFile(AudioRecordForm.
                                     selectedPath, param1.key);
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Strings.getInstance().saveSuccessText);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
         } else if (AudioRecordForm.recordPending) {
            MainCanvas.redraw();
            MainCanvas.openMedia(param1.key);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }

         } else {
            MainCanvas.redraw();
            MainCanvas.showPrompt(Strings.getInstance().sendSuccessText,
                                         Strings.getInstance().okLabel,
                                         new ResetViewAction(this),
                    1);
         }
      }
   }

   /**
    * A follow request from param1. OK runs a SearchAction with that name, and No runs the primary
    * task.
    */
   public void sendNamePair(String param1, String param2) {
      String[] labels = {
          Strings.getInstance().okLabel, Strings.getInstance().noLabel};
      Task[] actions = {
          new SearchAction(this, param1), MainCanvas.primaryTask};
      MainCanvas.showDialog(param1 + " " + Strings.getInstance().followRequestQuestion, labels,
                                   actions, 1);
   }

   /**
    * Only an active room whose display name matches param1 exactly gets the new style.
    */
   public void requestNameShortD(String param1, short param2) {
      if (MainCanvas.activeRoom != null &&
          MainCanvas.activeRoom.displayName.equals(param1)) {
         MainCanvas.activeRoom.style = param2;
      }
   }

   /**
    * A null name means the user's own history: myName is used, scrolling is reset and first is
    * passed as true.
    */
   public void sendNameShortCards(String param1, short param2,
                                  ChatEntry[] param3) {
      boolean first = false;
      if (param1 == null) {
         first = true;
         param1 = MainCanvas.myName;
         MainCanvas.scrollPosition = 0;
      }
      MainCanvas.closeDialog();
      MainCanvas.showChatHistory(param1, first, param2, param3);
   }

   /**
    * Called when a download finishes, and the bytes always land in AppConfig.splashBytes. Kind 1
    * is decoded as an image and shown. Kinds 2 and 3 set the caption and go to showCached, and
    * other kinds only redraw.
    */
   public void sendPacket(CacheEntry param1) {
      MainCanvas.setBusy(false); // the download is over
      AppConfig.splashBytes = param1.data;
      if (param1.kind == 1) {
         // The avatar is reset unless this key equals the pending file name. A different key, or
         // no pending name, both reset it.
         if (MainCanvas.pendingFileName == null ||
             !MainCanvas.pendingFileName.equals(param1.key)) {
            MainCanvas.resetAvatar();
         }
         CaptureScreen.fileName = param1.key;
         CaptureScreen.timestamp = param1.timestamp;
         // A decode failure is swallowed. CaptureScreen.image then keeps its previous value, while
         // the file name and time are already updated.
         try {
            AppConfig.caption = "jpg";
            CaptureScreen.image = Image.createImage(AppConfig.
                                         splashBytes, 0,
                                         AppConfig.splashBytes.length);
         } catch (Throwable e) {}

         // If the capture screen had flagged its image as too large, the flag is cleared and only
         // the dialog closes. Otherwise the media is played with 0.
         if (MainCanvas.captureScreen != null && MainCanvas.captureScreen.tooLarge) {
            MainCanvas.captureScreen.tooLarge = false;
            MainCanvas.closeDialog();
         } else {
            MainCanvas.playMedia(param1.label, 0);
         }
      } else if (param1.kind == 2 ||
                 param1.kind == 3) {
         if (param1.kind == 2) {
            AppConfig.caption = "3gp";

         } else if (param1.kind == 3) {
            AppConfig.caption = "amr";

         }
         MainCanvas.showCached(param1);
      }
      MainCanvas.redraw();
   }

   /**
    * Code 0 shows the logged-in-elsewhere text with a StartSessionAction. Any other value shows
    * the second variant of that text with a SetStatusAction.
    */
   public void requestCodeShort(short param1) {
      if (param1 == 0) {
         MainCanvas.showPrompt(Strings.getInstance().loggedInElsewhereError,
                       Strings.getInstance().okLabel,
                       new StartSessionAction(this),
                       1);
      } else {
         MainCanvas.showPrompt(Strings.getInstance().yahooLoggedInElsewhereError,
                                      Strings.getInstance().okLabel,
                                      new SetStatusAction(this), 1);
      }
   }

   public void sendPackets(CacheEntry[] param1) {
      MainCanvas.closeDialog();
      MainCanvas.showPackets(param1);
   }

   /**
    * Entries are added under param1 as text. The dialog closes only if the packet list exists;
    * otherwise both the data and the dialog are left as they are.
    */
   public void sendLongPackets(long param1, CacheEntry[] param2) {
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.addItems(String.valueOf(param1), param2);
         MainCanvas.closeDialog();
      }
   }

   public void sendTasks(RecordItem[] param1) {
      MainCanvas.showTasks(param1);
   }

   public void sendLongTasks(long param1, RecordItem[] param2) {
      if (MainCanvas.taskList != null) {
         MainCanvas.taskList.addItems(String.valueOf(param1), param2);
         MainCanvas.closeDialog();
      }
   }

   /**
    * Announces received media. The entry is first moved in the packet list under its count. Then
    * either a view dialog appears (autoLogin on) or a chat-style message goes through
    * showMessageAlert. The size is shown in whole KB by integer division, so 1536 bytes shows 1KB
    * and 900 bytes shows 0KB.
    */
   public void sendPacketShort(CacheEntry param1, short param2) {
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.moveEntryTo(param1,
                                         String.valueOf(param1.count));
      }
      if (AppConfig.autoLogin) {
         String[] labels = {
             Strings.getInstance().okLabel,
             Strings.getInstance().cancelLabel};
         Task[] actions = new Task[2];
         // OK runs an ApplyLoginResultAction carrying this entry, and cancel runs the primary
         // task.
         actions[0] = new ApplyLoginResultAction(this, param1);
         actions[1] = MainCanvas.primaryTask;
         MainCanvas.showDialog(param1.name + " " +
                                      Strings.getInstance().mediaReceivedText + " " +
                                      Strings.getInstance().withSizeText + " " +
                                      (param1.size / 1024) + "KB. " +
                                      Strings.getInstance().viewNowQuestion,
                                      labels, actions, 1);
      } else {
         // The message entry carries the sender and the current time, and goes through the same
         // signalling as a live chat message.
         ChatEntry entry = new ChatEntry();
         entry.setSenderId(param1.name);
         entry.setTime(System.currentTimeMillis());
         entry.setMessage(param1.name + " " +
                                      Strings.getInstance().mediaReceivedText + " " +
                                      Strings.getInstance().withSizeText + " " +
                                      (param1.size / 1024) + "KB. ");
          showMessageAlert(entry, (short) 0, true);
      }
      // A warning sound follows when soundOn is set. The 1000 ms vibration runs regardless of
      // vibrateOn.
      if (MainCanvas.soundOn) {
         AlertType.WARNING.
             playSound(OlaMEMIDlet.display.getRealDisplay());
      }
      MainCanvas.vibrate(1000);
   }

   /**
    * Handles commands from the form built by sendPacketsAndLabels, and a true result from
    * CalraRel.previewCommandAction ends handling first. Entries are checked before Back, so an
    * entry whose label equals the back label opens that entry. Back returns the display to the
    * main canvas and drops the form and entries.
    */
   public void commandAction(Command c, Displayable d) {
      if (CalraRel.previewCommandAction(this, c, d)) {
          return;
      }
      if (menuItems != null) {
         for (int i = 0; i < menuItems.length; i++) {
            if (menuItems[i] != null && c.getLabel().equals(menuItems[i].getLabel())) {
               MainCanvas.openItem(menuItems[i], form, false);
               return;
            }
         }
      }
      if (c.getLabel().equals(Strings.getInstance().backLabel)) {
         OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
         form = null;
         menuItems = null;
         System.gc();
      }
   }

   public void requestNameInt(String param1, int param2) {
   }

   /**
    * The entry carries only the message and the sender; nothing here sets its time.
    */
   private ChatEntry buildEntry(String chatIdent, String message) {
     ChatEntry entry = new ChatEntry();
     entry.setMessage(message);
     entry.setSenderId(chatIdent);
     return entry;
   }

   /**
    * param2 indexes Strings.gameNames, so it must be a valid index. The invitation is signalled
    * with activation and then recorded through markSent.
    */
   public void sendNameInt(String param1, int param2) {
      showMessageAlert(buildEntry(param1,
              Strings.getInstance().invitesYouToPlayText + " " +
              Strings.getInstance().gameNames[param2] +
              " " + Strings.getInstance().withMeQuestion + ";)"),
                    (short) 0, true);
      MainCanvas.markSent(param1, param2);
   }

   public void sendNameIntC(String param1, int param2) {
      GameCanvas.updateStatus(param1, param2);
   }

   /**
    * A peer left, so a quit line is added to its primary-provider chat. If that is the current
    * chat its peer is refreshed; otherwise its pending command and type are cleared.
    */
   public void sendNameIntD(String param1, int param2) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat != null) {
         chat.addMessage(param1 + " " + Strings.getInstance().quitText, 7, "");
         if (MainCanvas.currentChat != null && MainCanvas.currentChat.contact.getIdent().equals(param1)) {
            MainCanvas.currentChat.refreshPeer();
         } else {
            chat.pendingCommand = null;
            chat.pendingType = 0;
         }
      }
   }

   /**
    * Passes both arrays to the source of the chat's pending command, which must be set, as must
    * MainCanvas.currentChat. The chat is flagged unread, with slot -1 and unreadState 1, unless
    * the current chat's destroyed flag is set and it shows this same contact. A slot already at -1
    * is left alone.
    */
   public void sendNameIntArrays(String param1, int param2, int[] param3, int[] param4) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat != null) {
         chat.pendingCommand.getSource().setRange(param3, param4);
         if ((!MainCanvas.currentChat.destroyed || !MainCanvas.currentChat.contact.equals(chat.contact))
             && chat.contact.slot != -1) {
            chat.contact.slot = -1;
            MainCanvas.unreadState = 1;
            MainCanvas.chatList.panel.getModel().markDirty();
         }
      }
   }

   /**
    * A pending alert on the chat absorbs this denial: the alert state is cleared and nothing is
    * shown. Otherwise a prompt names the game, and OK runs CloseChatIfActiveAction for the sender.
    */
   public void sendNameIntE(String param1, int param2) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat != null && chat.hasPendingAlert) {
         chat.hasPendingAlert = false;
         chat.pendingType = 0;
         chat.pendingText = null;
         return;
      }
      MainCanvas.closeDialog();
      MainCanvas.showPrompt(param1 + " " + Strings.getInstance().deniedGameText + " " +
                           Strings.getInstance().gameNames[param2],
                           Strings.getInstance().okLabel, new
                           CloseChatIfActiveAction(this, param1),
                           1);
   }

   public void sendNameIntG(String param1, int param2) {
      // param2 is narrowed to short for GameCanvas, and the accepted notice uses message kind 0.
      // The denied variant below uses kind 2.
      GameCanvas.setMuted(param1, (short) param2);
      MainCanvas.showMessage(Strings.getInstance().replayAcceptedText, 0);
   }

   public void sendNameIntH(String param1, int param2) {
      GameCanvas.setArchived(param1,
                                         (short) param2);
      MainCanvas.showMessage(Strings.getInstance().replayDeniedText, 2);
   }

   /**
    * Without a chat or a pending command, a replay request is treated as a fresh invitation
    * through sendNameInt. Otherwise it is announced as a replay and the action menu opens.
    */
   public void sendNameIntF(String param1, int param2) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat == null || chat.pendingCommand == null) {
         sendNameInt(param1, param2);
      } else {
         showMessageAlert(buildEntry(param1,
                 Strings.getInstance().invitesYouToReplayText + " " +
                 Strings.getInstance().gameNames[param2] +
                 " " + Strings.getInstance().withMeQuestion + ";)"),
                       (short) 0, true);
         MainCanvas.openActionMenu(param1, param2);
      }

   }

   /**
    * Called when the user's own upload is confirmed. The entry is renamed to the user before it is
    * moved in the packet list.
    */
   public void sendPacketC(CacheEntry param1) {
      param1.name = MainCanvas.myName;
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.moveEntryTo(param1,
                                       String.valueOf(param1.count));
      }
      if (param1.kind == 1) {
         CaptureScreen.saved = true;
         CaptureScreen.fileName = param1.key;

         CaptureScreen.timestamp = param1.timestamp;
         // A too-large capture switches to block sending. The image is released, uploadPending is
         // set and the open dialog's text becomes the sending line. Only then does sendBlock start
         // with the key.
         if (MainCanvas.captureScreen != null && MainCanvas.captureScreen.tooLarge) {
            MainCanvas.captureScreen.releaseImage();
            System.gc();
            AppConfig.uploadPending = true;
            if (MainCanvas.openDialog != null) {
               MainCanvas.openDialog.lines = new String[] {Strings.getInstance().sendingText};
            }
            ServerSession.getInstance().sendBlock(param1.key);
         } else {
            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
         }
      } else if (param1.kind == 2) {
         VideoPlayerForm.loadedFromFile = true;
         VideoPlayerForm.fileName = param1.key;
         MainCanvas.redraw();
         MainCanvas.showPrompt(Strings.getInstance().sendSuccessText,
                                      Strings.getInstance().okLabel,
                                      new UpdateViewAction(this),
                                      1);
      } else if (param1.kind == 3) {
         AudioRecordForm.loadedFromFile = true;
         AudioRecordForm.fileName = param1.key;
         MainCanvas.redraw();
         MainCanvas.showPrompt(Strings.getInstance().sendSuccessText,
                                      Strings.getInstance().okLabel,
                                      new CloseViewAction(this),
                                      1);
      } else {
         MainCanvas.redraw();
      }

   }

   /**
    * sendNamedShort and sendShortCommand follow the same pattern with different texts. For 0, the
    * open dialog's lines are replaced when a menu not in mode 1 is active and the dialog's
    * menuType is 0 or 11. For any other value, a menu paused in mode 1 gets the text as its title.
    */
   public void requestShort(short param1) {
      if (param1 == 0) {
         if (MainCanvas.openDialog != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.openDialog.menuType == 0 || MainCanvas.openDialog.menuType == 11)) {
            MainCanvas.openDialog.lines = new String[] {Strings.getInstance().changingServerText};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isPaused() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.title = Strings.getInstance().changingServerText;
         }
      }
   }

   public void sendNamedShort(String param1, short param2) {
      if (param2 == 0) {
         if (MainCanvas.openDialog != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.openDialog.menuType == 0 || MainCanvas.openDialog.menuType == 11)) {
            MainCanvas.openDialog.lines = new String[] {Strings.getInstance().startLoginText};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isPaused() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.title = Strings.getInstance().startLoginText;
         }
      }
   }

   public void sendShortCommand(short param1) {
      if (param1 == 0) {
         if (MainCanvas.openDialog != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.openDialog.menuType == 0 || MainCanvas.openDialog.menuType == 11)) {
            MainCanvas.openDialog.lines = new String[] {Strings.getInstance().encryptingDataText};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isPaused() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.title = Strings.getInstance().encryptingDataText;
         }
      }
   }

   /**
    * Asks before a transfer, showing the size in whole KB: 5000 shows 4Kb. OK runs ConnectAction2,
    * and No runs DisconnectAction3.
    */
   public void sendInt(int param1) {
      MainCanvas.closeDialog();
      String[] labels = {
          Strings.getInstance().okLabel, Strings.getInstance().noLabel};
      Task[] actions = {
          new ConnectAction2(this), new DisconnectAction3(this)};
      MainCanvas.showDialog(Strings.getInstance().fileSizeLabel + ": " +
                            String.valueOf(param1 / 1024) + "Kb. " +
                            Strings.getInstance().continueQuestion, labels, actions, 1);
   }

   /**
    * Only the first two values are used, with integer division: 512 of 2048 gives 25. param2 must
    * not be 0, and param1 times 100 must fit in an int.
    */
   public void sendFourInts(int param1, int param2, int param3,
                            int param4) {
      TransferProgress.percent = param1 * 100 / param2;
   }

   public void sendItemsOnly(ContactInfo[] param1) {
      SettingsStore.getInstance().saveSnapshot(param1);
   }

   public void requestNamePair(String param1, String param2) {
      // The chat is looked up on provider 1 and reset when found. A missing chat list skips the
      // lookup.
      if (MainCanvas.chatList != null && MainCanvas.chatList.findChat(param1, (short) 1) != null) {
         MainCanvas.chatList.findChat(param1, (short) 1).
             resetState();
      }
   }

   /**
    * A null param1 is stored as an empty string in slot 31, and param2 as decimal text in slot 32.
    * Both are saved before promptUpgrade receives the current time.
    */
   public void sendStringLong(String param1, long param2) {
      if (param1 == null) {
         SettingsStore.values[31] = "";
      } else {
         SettingsStore.values[31] = param1;
      }
      SettingsStore.values[32] = String.valueOf(param2);
      SettingsStore.getInstance().saveValues();
      SettingsStore.getInstance().promptUpgrade(System.currentTimeMillis());
   }

   public void sendIntBytes(int param1, byte[] param2) {
      ByteSink.write(param1, param2);
   }

   /**
    * The three choice dialogs differ only in their title and last argument: 1 here, 2 for the
    * fetch choice and 0 for the primary choice.
    */
   public void requestStringArrays(String[] param1, String[] param2) {
      MainCanvas.showDialog(Strings.getInstance().selectNetworkPrompt, param1, param2, 1);
   }

   public void sendStringArraysC(String[] param1, String[] param2) {
      MainCanvas.showDialog(Strings.getInstance().fetchChoiceTitle, param1, param2, 2);
   }

   public void sendStringArrays(String[] param1, String[] param2) {
      MainCanvas.showDialog(Strings.getInstance().primaryChoiceTitle, param1, param2, 0);
   }

   public void sendCardsName(ChatEntry[] param1, String param2) {
      MainCanvas.showChatList(param1, param2);
   }

   /**
    * Offers an OpenHomePageAction under the show label and an ExitAppAction under back.
    */
   public void refreshAll() {
      Task[] actions = new Task[2];
      actions[0] = new OpenHomePageAction(this);
      actions[1] = new ExitAppAction(this);
      MainCanvas.showDialog(Strings.getInstance().notGenuineQuestion,
                                   new String[] {Strings.getInstance().showLabel,
                                   Strings.getInstance().backLabel},
                                   actions, 1);
   }

   public void sendNameBytes(String param1, byte[] param2) {
   }

   /**
    * Same as openPacket with save forced to true.
    */
   public void requestPacketD(CacheEntry param1) {
      openPacket(param1, true);
   }

   /**
    * Shared by sendUnitsWithData and requestPacketD. The name and time are stored, and the bytes
    * are decoded into CaptureScreen.image with failures swallowed. The media is shown with 2 and
    * the save flag. AppConfig.userName is copied to MenuScreen2 before the redraw.
    */
   public void openPacket(CacheEntry param1, boolean save) {
      CaptureScreen.fileName = param1.key;
      CaptureScreen.timestamp = param1.timestamp;
      try {
         AppConfig.caption = "jpg";
         CaptureScreen.image = Image.createImage(param1.data, 0,
                                      param1.data.length);
      } catch (Throwable e) {}
      MainCanvas.showMedia(param1.label, 2, save);
      MenuScreen2.userName = AppConfig.userName;
      MainCanvas.redraw();
   }

   public void requestInt(int param1) {
   }

   /**
    * The session's download state is cleared before the new entries are added.
    */
   public void requestPackets(CacheEntry[] param1) {
      ServerSession.getInstance().clearDownloadState();
      MainCanvas.closeDialog();
      MainCanvas.addPackets(param1);
   }

   public void requestLongPackets(long param1, CacheEntry[] param2) {
      if (MainCanvas.packetPanel != null) {
         MainCanvas.packetPanel.addItems(String.valueOf(param1), param2);
         MainCanvas.closeDialog();
      }
   }

   /**
    * Like openPacket, but the two longs go to MainCanvas.kenCountA and kenCountB, and playMedia is
    * called with 1. The caption is left as it was.
    */
   public void sendPacketTwoLongs(CacheEntry param1, long param2, long param3) {
      CaptureScreen.fileName = param1.key;
      CaptureScreen.timestamp = param1.timestamp;
      try {
         CaptureScreen.image = Image.createImage(param1.data, 0,
                                      param1.data.length);
      } catch (Throwable e) {}
      MainCanvas.kenCountA = param2;
      MainCanvas.kenCountB = param3;
      MainCanvas.playMedia(param1.label, 1);
      MainCanvas.redraw();
   }

   /**
    * After a purchase, the entry is added to the server panel when that panel exists, and the user
    * is asked whether to equip it. Equip runs AcknowledgeAction with the record and id, and back
    * runs the primary task.
    */
   public void sendLongNameP(long param1, String param2,
                             ServerRecord param3) {
      if (MainCanvas.serverPanel != null) {
         MainCanvas.serverPanel.addEntry(param2, param1, param3);
      }
      MainCanvas.closeDialog();
      Task[] actions = new Task[2];
      actions[1] = MainCanvas.primaryTask;
      actions[0] = new AcknowledgeAction(this, param3, param1);
      MainCanvas.
          showDialog(Strings.getInstance().buyItemSuccessText + " " + Strings.getInstance().equipItemQuestion,
                           new String[] {
                           Strings.getInstance().equipLabel,
                           Strings.getInstance().backLabel},
                           actions, 1);
   }

   public void sync() {
      MainCanvas.closeDialog();
      MainCanvas.showPrompt(Strings.getInstance().sellItemSuccessText,
                                   Strings.getInstance().okLabel,
                                   new RefreshListAction2(this),
                                   1);
   }

   /**
    * Only a null array leads to the no-items prompt; an empty array still goes to showFolders.
    */
   public void sendOptions(Folder[] param1) {
      if (param1 != null) {
         MainCanvas.showFolders(param1);
      } else {
         MainCanvas.showPrompt(Strings.getInstance().noItemsText,
                                      Strings.getInstance().okLabel,
                                      new CleanupAction(this),
                                      1);
      }
   }

   public void poll() {
      MainCanvas.closeDialog();
      MainCanvas.showMessage(Strings.getInstance().commitChangeSuccessText);
   }

   public void close() {
      MainCanvas.closeDialog();
      Task[] actions = new Task[2];
      actions[1] = MainCanvas.primaryTask;
      actions[0] = new RequestStatusAction(this);
      MainCanvas.showDialog(Strings.getInstance().transferMoneySuccessText,
                                   new String[] {Strings.getInstance().viewLabel,
                                   Strings.getInstance().backLabel},
                                   actions, 1);
   }

   /**
    * The balance is always updated, while info is shown only when it is not null.
    */
   public void sendLongName(long param1, String info) {
      MainCanvas.setMoneyBalance(param1);
      if (info != null) {
         MainCanvas.showMessage(info);
      }
   }

   /**
    * The amount is formatted by formatAmount and followed by a fixed unit suffix.
    */
   public void sendNameLongC(String param1, long param2) {
      MainCanvas.showMessage("@" + param1 + " " +
                                    Strings.getInstance().justSentYouText + " " +
                                    MainCanvas.formatAmount(param2) +
                                    " Ken");
   }

   public void sendString(String param1) {
      MainCanvas.closeDialog();
      MainCanvas.showMessage(Strings.getInstance().sentItemToText + " @" + param1);
   }

   public void sendNameTextLong(String param1, String param2, long param3) {
      if (MainCanvas.activeGame != null) {
         MainCanvas.activeGame.setResult(param1, param2, param3);
      }
   }

   public void clear() {
      MainCanvas.closeDialog();
   }

   public void sendUnits(ContactGroup[] param1, short param2) {
      applySync(param1, param2);
   }

   /**
    * Shown only when there is a message and no update offer is up. The room label runs
    * StopServiceAction and back runs ShowScreenAction.
    */
   public void requestString(String param1) {
      if (param1 != null && !promptShown) {
         Task[] actions = new Task[2];
         actions[0] = new StopServiceAction(this);
         actions[1] = new ShowScreenAction(this);
         MainCanvas.showDialog(param1, new String[] {
                           Strings.getInstance().roomLabel,
                            Strings.getInstance().backLabel}, actions, 1);
      }
   }

   /**
    * Reports param1 new media items. View runs LogoutAction2 and back runs HideScreenAction.
    */
   public void sendIntC(int param1) {
     Task[] actions = new Task[2];
     actions[0] = new LogoutAction2(this);
     actions[1] = new HideScreenAction(this);

     String[] labels = new String[] {
                 Strings.getInstance().viewNowLabel,
                 Strings.getInstance().backLabel};
     MainCanvas.showDialog(Strings.getInstance().youGotText + " " + param1 +
                                  " " + Strings.getInstance().newMediaText, labels, actions, 1);
   }

   /**
    * MainCanvas.activeRoom must exist.
    */
   public void sendTwoInts(int param1, int param2) {
      MainCanvas.activeRoom.startTransition(param1, param2);
   }

   /**
    * Updates are dropped when no primary screen exists.
    */
   public void requestItemsOnly(ContactInfo[] param1) {
      if (MainCanvas.primaryScreen != null) {
         MainCanvas.primaryScreen.
             applyUpdates(param1);
      }
   }

   public void flushAll() {
      MainCanvas.showMessage(Strings.getInstance().avatarShownUpText);
   }

   public void sendStringC(String param1) {
      ServerSession.getInstance().sendReport(param1);
   }

   public void sendStringD(String param1) {
      MainCanvas.closeDialog();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().vipRefusedText);
   }

   public void sendStringE(String param1) {
      MainCanvas.closeDialog();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().vipReceivedText);
   }

   public void sendNameShortLongC(String param1, short param2, long param3) {
      MainCanvas.closeDialog();
      MainCanvas.showMessage(Strings.getInstance().justGotVipText + " " + param2 + " " +
                             Strings.getInstance().fromText + " " + param1 + ". " +
                             Strings.getInstance().expireDayText + " " +
                             ChatUtil.formatDate(param3));
   }

   /**
    * When autoUnblock is on, the request is answered with sendUnblock and a notice, and no dialog
    * appears. Otherwise the labels run cancel then OK, matching actions[0] SelectItemAction and
    * actions[1] OpenRoomAction. So the cancel button runs SelectItemAction.
    */
   public void sendNameShortLong(String param1, short param2,
                                 long param3) {
      if (MainCanvas.autoUnblock) {
         ServerSession.getInstance().sendUnblock(param1);
         MainCanvas.showMessage(Strings.getInstance().vipRefusedFromText + " @" +
                                       param1);
         return;
      }
      Task[] actions = new Task[2];
      actions[1] = new OpenRoomAction(this, param1);
      actions[0] = new SelectItemAction(this, param1);
      String[] labels = new String[] {
                  Strings.getInstance().cancelLabel,
                  Strings.getInstance().okLabel};
      MainCanvas.
                  showDialog(param1 + " " + Strings.getInstance().vipTransferRequestQuestion +
                                    " .(VIP " + param2 + ", " +
                                    Strings.getInstance().expireDayText + " " +
                                    ChatUtil.formatDate(param3) +
                                    ")", labels, actions, 1);
   }

   /**
    * The game tab is created only on the first call, with that call's param1; later calls reuse it
    * even with another name. Hotkey tab 8 opens only for a non-null name with param2 true.
    */
   public void sendNameFlag(String param1, boolean param2) {
      if (MainCanvas.gameBox == null) {
         MainCanvas.gameBox = new GameBox(param1);
         MainCanvas.navigator.
                 addTab(MainCanvas.gameBox, "gameBox",
                        Strings.getInstance().eggGameLabel,
                        9, 9, 8);

      }
      if (param1 != null && param2) {
         MainCanvas.navigator.openHotkeyTab(8);
      }
   }

   /**
    * param1 is a duration in ms turned into whole days, so 200000000 ms gives 2. At 3 days or
    * fewer, including 0 or a negative value, an extend dialog appears. The banner with the day
    * count is shown in every case.
    */
   public void sendLong(long param1) {
      long days = param1 / (1000 * 60 * 60 * 24);
      LoadContactAction renewAction = new LoadContactAction(this);
      BackAction2 dismissAction = new BackAction2(this);
      if (days <= 3) {
         MainCanvas.
             showDialog(Strings.getInstance().vipExpiringText,
                               new String[] {
                               Strings.getInstance().extendVipLabel,
                               Strings.getInstance().backLabel},
                               new Task[] {renewAction, dismissAction}, 1);
      }
      MainCanvas.showBanner(Strings.getInstance().vipDaysRemainingLabel + " " +
                                   String.valueOf(days),
                                   1,
                                   8,
                                   true);
   }

   /**
    * Hide takes priority over show, so only one pending request is carried out per call and its
    * flag cleared. The primary screen must exist for the final tick.
    */
   public void shutdown() {
      if (MainCanvas.hidePending) {
         MainCanvas.hideBuddy(MainCanvas.buddyId);
         MainCanvas.hidePending = false;
      } else if (MainCanvas.showPending) {
         MainCanvas.showBuddy(MainCanvas.buddyId);
         MainCanvas.showPending = false;
      }
      MainCanvas.primaryScreen.getScreenModel().tick();
   }

   /**
    * Ticks the primary model and reports the days remaining from param3, using the same ms-to-days
    * division as sendLong.
    */
   public void sendNameShortTwoLongs(String param1, short param2, long param3,
                              long param4) {
      MainCanvas.primaryScreen.getScreenModel().tick();
      long days = param3 / (1000 * 60 * 60 * 24);
      MainCanvas.
          showMessage(Strings.getInstance().justGotVipText + ". " +
                             Strings.getInstance().vipDaysRemainingLabel + " " +
                             String.valueOf(days));
   }

   /**
    * Unlike sendNameShortLongC, the expiry is given as a day count rather than a formatted date,
    * and the dialog is not closed.
    */
   public void sendNameShortLongD(String param1, short param2, long param3) {
      long days = param3 / (1000 * 60 * 60 * 24);
      MainCanvas.
          showMessage(Strings.getInstance().justGotVipText + " " + param2 + " " +
                             Strings.getInstance().fromText + " " + param1 +
                             ". " + Strings.getInstance().vipDaysRemainingLabel + " " +
                             String.valueOf(days));
   }

   public void requestNameShortLong(String param1, short param2, long param3) {
      MainCanvas.primaryScreen.getScreenModel().tick();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().vipReceivedText);
   }

   /**
    * Repeats the static initializer, including the classLoaded call.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("wh");
      lastUserName = null;
      promptShown = false;
   }

   /**
    * Resets both shared statics without calling classLoaded. After this, for example, promptShown
    * no longer blocks the dialogs that check it.
    */
   public static void staticSuperCleaningRoutine() {
      lastUserName = null;
      promptShown = false;
   }

}
