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

public class GameEventHandler implements CommandListener, NetworkClient {
    public GameEventHandler() {
    }

   private FilteredItemList handler;
   private ContactGroup2[] menuItems;
   private Form form;
   private long lastAlertTime = 0L;
   public static String lastUserName;
   public static boolean promptShown;

   static {
      CalraRel.classLoaded("wh");
      lastUserName = null;
      promptShown = false;
   }

   private void selectHandler(short p) {
      if (p == 1) {
         handler = MainCanvas.secondaryScreen.getItemModel();
      } else {
         handler = MainCanvas.primaryScreen.getItemModel();
      }
   }

   public void sendBytes(byte[] data) {
      MainCanvas.showSplash(data);
      MainCanvas.dismissDialog();
   }

   public void sendStringPair(String param1, String param2) {
   }

   public void disconnect() {
      MainCanvas.resetView();
      String[] labels = {
          Strings.getInstance().backLabel,
          Strings.getInstance().closeLabel
      };
      Task[] actions = {
          MainCanvas.primaryTask,
          MainCanvas.secondaryTask
      };
      MainCanvas.showDialog(Strings.getInstance().confirmTitle, labels, actions, 1);
   }

   public void sendLoginRequest(String param1, String param2, String param3, boolean setting) {
      if (setting) {
         if (param1 != null && param1.length() > 0) {
            String[] labels;
            Task[] actions;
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
            MainCanvas.showDialog(param2 == null ?
                                  Strings.getInstance().promptStart + " " +
                                  Strings.getInstance().promptName +
                                  " " + Strings.getInstance().promptEnd
                                  : Strings.getInstance().promptStart + " " +
                                  param2 + " " + Strings.getInstance().promptEnd
                                  , labels, actions, 1);
         } else {
            MainCanvas.showError(Strings.getInstance().errorText);
            ServerSession.getInstance().disconnect();
         }
      } else {
         // the offer is shown at most once every three days
         if (System.currentTimeMillis() - MainCanvas.lastPromoTime > 86400000L * 3) {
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
                   new LinkLaunchAction(this, param1), MainCanvas.tertiaryTask};
               MainCanvas.showDialog(param2 == null ?
                                     Strings.getInstance().vipStart + " " +
                                     Strings.getInstance().promptName +
                                     " " + Strings.getInstance().vipEnd
                                     : Strings.getInstance().vipStart + " " +
                                     param2 + " " + Strings.getInstance().vipEnd,
                                     labels, actions, 1);
               promptShown = true;
            } else {
               MainCanvas.showError(Strings.getInstance().errorText);
               ServerSession.getInstance().disconnect();
            }
         } else {
            MainCanvas.showError(Strings.getInstance().errorText);
            ServerSession.getInstance().disconnect();
         }
      }
   }

   public void sendCards(ChatEntry[] param1, short param2) {
      MainCanvas.getInstance().refreshList();
      ChatUtil.sortObjects(param1, new TimestampComparator());
      for (int i = 0; i < param1.length; ++i) {
         // prefix a time stamp when more than a minute passed since the previous entry
         if (i == 0 ||
             param1[i].getTimestamp() - param1[i - 1].getTimestamp() >
             1000 * 60) {
            param1[i].setText("(" +
                              ChatUtil.formatDateTime(param1[i].getTimestamp()) +
                              "): " + param1[i].getText());
         }
         showMessageAlert(param1[i], param2, false);
      }
   }

   public void sendUnitsWithData(Category[] param1, byte[] param2, boolean
                                 param3, short param4) {
      MainCanvas.lastUpdateTime = System.currentTimeMillis();
      applySync(param1, param4);
      if (AppConfig.allowChat && param2 != null && param2.length > 0 && !promptShown) {
         String location = MediaRecordCache.getInstance().getLocation(ServerSession.
             getInstance().login);
         Packet entry = new Packet();
         entry.setPath(location);
         entry.setData(param2);
         AppConfig.splashBytes = param2;
         AppConfig.userName = ServerSession.getInstance().login;
         openPacket(entry, param3);
      } else if (MainCanvas.retryCount <= 2 && param4 == 0 && AppConfig.allowChat && !promptShown) {
        Task[] actions = new Task[2];
        actions[0] = new ReloadAction7(this);
        actions[1] = new CounterUpdateAction(this);

        String[] labels = new String[] {
                    Strings.getInstance().offerLabel,
                    Strings.getInstance().backLabel};
        MainCanvas.showDialog(Strings.getInstance().offerText,
                                     labels, actions, 1);
      }
      if (param4 == 0) {
         if (AppConfig.depth != 0 && AppConfig.depth != AppConfig.colCount) {
            ServerSession.getInstance().sendSync();
         }
         MainCanvas.refreshIndicators();
      }
   }

   private void applySync(Category[] param1, short param2) {
      MainCanvas.scrollPosition = 0;
      if (MainCanvas.primaryScreen == null && param2 == 0) {
         MainCanvas.createPrimary();
      } else if (MainCanvas.secondaryScreen == null
                 && param2 == 1) {
         MainCanvas.createSecondary();
      }
      selectHandler(param2);
      if (handler == null) {
         return;
      }
      handler.setItems(param1);
      MainCanvas.dismissDialog();
      if (param2 == 1) {
         MainCanvas.redraw();
         MainCanvas.secondaryLoaded = true;
         if (SettingsStore.values[19].equals("1")) {
            handler.setMode(1);
         }
      } else {
         MainCanvas.primaryLoaded = true;
         if (SettingsStore.values[18].equals("1")) {
            handler.setMode(1);
         }
         MainCanvas.showDialogAlt(MainCanvas.myName, true, (short) 1, null);
         MainCanvas.activeRoom.scrollTo(0, 0);
         MainCanvas.updateCounters();
      }
   }

   public void showMessageAlert(ChatEntry param1, short param2) {
      showMessageAlert(param1, param2, true);
   }

   public void showMessageAlert(ChatEntry param1, short param2, boolean activate) {
      MainCanvas.chatList.onMessage(param1, param2);
      if (param1.getText().equals("Ola!!!")) {
         // repeated alarms within 15 seconds are not signalled again
         if (System.currentTimeMillis() - lastAlertTime > 15000L) {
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
      } else if (MainCanvas.currentChat != null && MainCanvas.currentChat.open) {
         if (!MainCanvas.currentChat.contact.getName().equals(param1.getSender()) ||
             MainCanvas.currentChat.contact.getProvider() != param2) {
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

   public void clearState() {
      MainCanvas.activeMenu.setRoot(MainCanvas.recentMenu.
                                    getRoot());
      MainCanvas.activeMenu.
          setSelection(MainCanvas.recentMenu.
                       getSelection());
      MainCanvas.setBusy(true);
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(Strings.getInstance().resetTitle);
   }

   public void reconnect() {
      MainCanvas.resetView();
   }

   public void flush() {
      MainCanvas.dismissDialog();
      MainCanvas.showError(Strings.getInstance().flushErrorText);
      if (MainCanvas.primaryScreen != null) {
         MainCanvas.primaryScreen.getItemModel().
             select((short) 0, true);
      }
      MainCanvas.updateClockAlt();
   }

   public void cancelPending() {
      MainCanvas.dismissDialog();
      MainCanvas.showPrompt(Strings.getInstance().pendingCancelledText,
                                   Strings.getInstance().titleText,
                                   new ResetAction4(this),
                                   1);
   }

   public void requestNamedShort(String param1, short param2) {
      selectHandler(param2);
      if (handler == null) {
         return;
      }
      handler.bringToFront(param1);
      MainCanvas.resetView();
   }

   public void sendItems(ContactInfo[] param1, short param2) {
      selectHandler(param2);
      if (param2 == 0) {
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
               if (update.getStatus() == 2) {
                  if (item.getStatus() != 2) {
                     if (param2 == 1) {
                        MainCanvas.showNotice(item.getDisplayName() + " " +
                                              Strings.getInstance().readyText, 6);
                     } else if (update.getKind() != 0) {
                        MainCanvas.showNotice(item.getDisplayName() + " " +
                                              Strings.getInstance().readyText, 0, update.getIcon());
                     } else {
                        MainCanvas.showNotice(item.getDisplayName() + " " +
                                              Strings.getInstance().readyText, 1, update.getIcon());
                     }
                     if (((ChatListModel) MainCanvas.chatList.panel.getModel()).contains(item)) {
                        MainCanvas.chatList.findChat(item.getIdent(), item.getProvider())
                            .addMessage(item.getDisplayName() + " " +
                                        Strings.getInstance().readyChatText, 9, "");
                     }
                     handler.markReady(item.getIdent());
                  }
               } else if (item.getStatus() == 2) {
                  if (param2 == 1) {
                     MainCanvas.showNotice(item.getDisplayName() + " " +
                                           Strings.getInstance().notReadyText, 7);
                  } else {
                     MainCanvas.showNotice(item.getDisplayName() + " " +
                                           Strings.getInstance().notReadyText, 2);
                  }
                  if (((ChatListModel) MainCanvas.chatList.panel.getModel()).contains(item)) {
                     MainCanvas.chatList.findChat(item.getIdent(), item.getProvider())
                         .addMessage(item.getDisplayName() + " " +
                                     Strings.getInstance().notReadyChatText, 7, "");
                  }
                  handler.unmarkReady(item.getIdent());
               }
               if (update.timestamp != 0L) {
                  item.timestamp = update.timestamp;
               }
               item.setKind(update.getKind());
               item.setExtra(update.getExtra());
               item.setStatusMsg(update.getStatusMsg());
               item.setStatus(update.getStatus());
               item.refresh();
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

   public void sendItemNameShort(ContactInfo param1, String param2, short param3) {
      selectHandler(param3);
      if (handler == null) {
         return;
      }
      if (handler.containsFolder(param2)) {
         param1.setKey(param1.getIdent());
         if (param1.getStatusMsg() != null &&
             param1.getStatusMsg().trim().length() > 0) {
            param1.setDisplayName(param1.getDisplayName() +
                                         " - " + param1.getStatusMsg());
         } else {
            param1.setDisplayName(param1.getDisplayName());
         }
         if (param3 == 0) {
            if (param1.getStatus() == 2) {
               param1.setStatus(-4);
            } else {
               param1.setStatus(-5);
            }
         } else {
            if (param1.getStatus() == 2) {
               param1.setStatus(-3);
            } else {
               param1.setStatus(-2);
            }
         }
         param1.setProvider(param3);
         param1.refresh();
         handler.findFolder(param2).addChild(param1);
         MainCanvas.redraw();
         handler.markDirty();
      }
   }

   public void sendItem(ContactInfo param1, short param2) {
   }

   public void requestNameTextShort(String param1, String param2,
                                    short param3) {

   }

   public void sendStringIntString(String param1, int param2,
                                   String param3) {
      if (param2 == 2) {
         MainCanvas.resetView();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error2Text, labels, actions, 1);
      } else if (param2 == 3) {
         MainCanvas.showPrompt(Strings.getInstance().error3Text,
                                      Strings.getInstance().titleText,
                                      MainCanvas.retryTask,
                                      1);
      } else if (param2 == 10) {
         MainCanvas.showPrompt(Strings.getInstance().error10Text,
                                      Strings.getInstance().titleText,
                                      MainCanvas.retryTask,
                                      1);
      } else if (param2 == 7) {
         MainCanvas.dismissDialog();
         if (!MainCanvas.awaitingNotice) {
            closeActiveMenu();

            MainCanvas.resetView();
            if (MainCanvas.activeMenu != null &&
                MainCanvas.activeMenu.visible && MainCanvas.activeMenu.mode == 0) {
               String[] labels = {
                   Strings.getInstance().okLabel,
                   Strings.getInstance().cancelLabel};
               Task[] actions = {
                   MainCanvas.alternateTask,
                   MainCanvas.primaryTask};
               MainCanvas.
                   showDialog(MainCanvas.activeMenu.mode == 0 ?
                                     Strings.getInstance().error7Text +
                                     Strings.getInstance().error7Hint :
                                     Strings.getInstance().error7Text,
                                     labels, actions, 1);
            } else {
               MainCanvas.showMessage(Strings.getInstance().error7Text);
            }
         } else {
            MainCanvas.showMessage(Strings.getInstance().noticeText);
            MainCanvas.awaitingNotice = false;
         }
      } else if (param2 == 9) {
         MainCanvas.getInstance().refreshList();
      } else if (param2 == 33) {
         AppConfig.rememberMe = false;
         MainCanvas.resetView();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().confirmTitle,
                                      labels, actions, 1);
      } else if (param2 == 34) {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error34Text);
      } else if (param2 == 1) {
         AppConfig.rememberMe = false;
         MainCanvas.resetView();
         String[] labels = {
             Strings.getInstance().backLabel, Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error1Text, labels, actions, 1);
      } else if (param2 == 8) {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error8Text);
      } else if (param2 == 37) {
         if (param3 != null) {
            MainCanvas.dismissDialog();
            MainCanvas.showPrompt(param3,
                                         Strings.getInstance().backLabel,
                                         MainCanvas.retryTask,
                                         1);
         } else {
            if (MainCanvas.currentChat != null &&
                MainCanvas.currentChat.contact.getProvider() == 0 &&
                MainCanvas.currentChat.contact.getName().equals(param1)) {
               MainCanvas.currentChat.openPeer(param1);
            } else {
               ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
               if (chat != null) {
                  chat.restart();
               }
            }
         }
      } else if (param2 == 4) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error4Text);
      } else if (param2 == 6) {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error6Text);
      } else if (param2 == 11) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error11Text);
      } else if (param2 == 14) {
         MainCanvas.dismissDialog();
         Task[] actions = new Task[2];
         actions[0] = new ApplyAccountAction(this);
         actions[1] = MainCanvas.primaryTask;
         MainCanvas.showDialog(Strings.getInstance().error14Text, new String[] {
             Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 1);
      } else if (param2 == 15) {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error15Text);
      } else if (param2 == 16) {
         AppConfig.rememberMe = false;
         MainCanvas.resetView();
         MainCanvas.showMessage(Strings.getInstance().error1Text);
      } else if (param2 == 17) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error17Text);
      } else if (param2 == 18) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error18Text);
      } else if (param2 == 19) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error19Text);
      } else if (param2 == 20) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error20Text);
      } else if (param2 == 21) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error21Text);
      } else if (param2 == 22) {
         MainCanvas.dismissDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error22Text, labels, actions, 1);
      } else if (param2 == 23) {
         MainCanvas.dismissDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error23Text, labels, actions, 1);
      } else if (param2 == 24) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error24Text);
      } else if (param2 == 25) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error25Text);
      } else if (param2 == 29) {
         closeActiveMenu();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(Strings.getInstance().error29Text, labels, actions, 1);
      } else if (param2 == 30) {
         closeActiveMenu();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.
             showDialog(Strings.getInstance().error30Text, labels, actions, 1);
      } else if (param2 == 31) {
         MainCanvas.dismissDialog();
         String[] labels = {
             Strings.getInstance().backLabel,
             Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.
             showDialog(Strings.getInstance().error31Text, labels, actions, 1);
      } else if (param2 == 32) {
         closeActiveMenu();
         MainCanvas.showMessage(Strings.getInstance().error32Text);
      } else if (param2 == 35) {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error35Text);
      } else if (param2 == 36) {
         MainCanvas.dismissDialog();
         MainCanvas.showMessage(Strings.getInstance().error36Text);
      } else if (param2 == 38) {
         MainCanvas.openLink(param3);
      } else if (param2 == 39) {
         MainCanvas.dismissDialog();
         Task[] actions = new Task[2];
         actions[0] = new SyncAction(this);
         actions[1] = MainCanvas.primaryTask;
         String[] labels = {
                     Strings.getInstance().error39Label,
                     Strings.getInstance().backLabel};
         MainCanvas.showDialog(param3 == null ? Strings.getInstance().error39Text + " " + " Ken" : param3,
                                      labels, actions, 1);
         if (MainCanvas.activeGame != null) {
            MainCanvas.activeGame.refresh();
         }
      } else if (param2 == 0) {
         AppConfig.rememberMe = false;
         closeActiveMenu();
         MainCanvas.resetView();

         String[] labels = {
             Strings.getInstance().backLabel, Strings.getInstance().closeLabel};
         Task[] actions = {
             MainCanvas.primaryTask, MainCanvas.secondaryTask};
         MainCanvas.showDialog(param3 == null ? Strings.getInstance().error0Text
                                      : param3, labels, actions, 1);
      } else if (param2 == 40) {
         MainCanvas.dismissDialog();
         MainCanvas.showDialog(Strings.getInstance().error40Text,
                                      new String[] {
                                      Strings.getInstance().titleText,
                                      Strings.getInstance().backLabel},
                                      new Task[] {
                                      new ResetSessionAction(this),
                                      MainCanvas.primaryTask},
                                      1);
      } else {
         AppConfig.rememberMe = false;
         MainCanvas.dismissDialog();
         if (param3 == null || param3.length() == 0) {
            MainCanvas.showPrompt(String.valueOf(param2),
                                         Strings.getInstance().titleText,
                                         MainCanvas.retryTask,
                                         1);
         } else {
            MainCanvas.showPrompt(param3,
                                         Strings.getInstance().titleText,
                                         MainCanvas.retryTask,
                                         1);
         }
      }
   }

   private void closeActiveMenu() {
      MainCanvas.dismissDialog();
      if (MainCanvas.activeMenu != null && MainCanvas.activeMenu.isShowing() &&
          MainCanvas.activeMenu.mode == 1) {
         MainCanvas.activeMenu.setShowing(false);
      }
   }

   public void requestItemsOnly(ContactInfo[] param1, short param2) {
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

   public void resync() {
     SettingsStore.values[2] = ServerSession.getInstance().password;
     SettingsStore.getInstance().saveValues();
     MainCanvas.resetView();
     MainCanvas.awaitingNotice = false;
   }

   public void sendLongItems(long param1, ContactInfo[] param2) {
      MainCanvas.contactView.setLongItems(param1, param2);
      MainCanvas.dismissDialog();
   }

   public void sendRecords(LabeledItem[] param1) {
      MainCanvas.showRecords(param1);
   }

   public void requestNameLong(String param1, long param2) {
      if (!param1.toLowerCase().equals(MainCanvas.myName)) {
         MainCanvas.contactView.setNameLong(param1, param2);
      }
   }

   public void requestRecords(LabeledItem[] param1) {}

   public void sendLongShort(long param1, short param2) {
      MainCanvas.chatList.startNewChat(MainCanvas.myName,
                                      param1, param2,
                                      Strings.getInstance().chatStartedText);
      MainCanvas.screenStack.
          removeBox("olaList");
      MainCanvas.refreshChats();
   }

   public void sendNameLongShortC(String param1, long param2, short param3) {
      MainCanvas.chatList.setChatOnline(param1, param2, param3);
   }

   public void sendNameLongShort(String param1, long param2,
                                 short param3) {
      MainCanvas.showDialog(param1 + " " +
                                   Strings.getInstance().chatRequestText,
                                   new String[] {
                                   Strings.getInstance().titleText,
                                   Strings.getInstance().laterLabel},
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
      MainCanvas.chatList.startChatIfAbsent(param2, param1 + " " +
                                            Strings.getInstance().chatAcceptedText, 7,
                                            "");
   }

   public void sendLongTextShort(String param1, long param2,
                                 String param3, short param4) {
      MainCanvas.chatList.updateChatMessage(param1, param2, param3, param4);
   }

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
         handler.getListener().getSelection().markDirty();
      }
   }

   public void sendLongItemShort(long param1, ContactInfo param2,
                                 short param3) {
      MainCanvas.contactView.setLongItem(param1, param2, param3);
   }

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

   public void sendPacketsAndLabels(String param1, String param2,
                                    Packet[] param3, ContactGroup2[] param4) {
      MainCanvas.dismissDialog();
      menuItems = param4;
      form = new Form(param1);
      if (param3 != null) {
         for (int i = 0; i < param3.length; i++) {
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

   public void requestPacket(Packet param1) {
      if (param1.kind == 1) {
         PhotoCaptureForm.saved = true;
         PhotoCaptureForm.fileName = param1.fileName;
         PhotoCaptureForm.timestamp = param1.timestamp;
         System.gc();
         if (PhotoCaptureForm.mode == 1) {
            MainCanvas.showContactMedia(MainCanvas.currentChat.contact,
                                               param1.fileName, false);
         } else if (PhotoCaptureForm.mode == 2) {
            ServerSession.getInstance().sendText(param1.fileName,
                    (short) 0);
            MainCanvas.redraw();

         } else if (PhotoCaptureForm.mode == 3) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(PhotoCaptureForm.savePath,
                    param1.fileName);
            MainCanvas.renameFile(PhotoCaptureForm.savePath, param1.fileName);

            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().savedText);
         } else if (PhotoCaptureForm.mode == 4) {
            MainCanvas.openMedia(param1.fileName);

         } else {
            PhotoCaptureForm.fileName = param1.fileName;
            PhotoCaptureForm.timestamp = param1.timestamp;
            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().mediaReadyText);
         }
      } else if (param1.kind == 2) {
         VideoPlayerForm.loadedFromFile = true;
         VideoPlayerForm.fileName = param1.fileName;
         if (VideoPlayerForm.savePending) {
            MainCanvas.showContactMediaNow(MainCanvas.currentChat.contact,
                                                  param1.fileName);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
         } else if (VideoPlayerForm.saveAndPlay) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(VideoPlayerForm.
                                                 selectedPath,
                    param1.fileName);
            MainCanvas.renameFile(VideoPlayerForm.
                                     selectedPath, param1.fileName);
            MainCanvas.resetView();
            MainCanvas.showMessage(Strings.getInstance().savedText);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }
         } else if (VideoPlayerForm.recordPending) {
            MainCanvas.redraw();
            MainCanvas.openMedia(param1.fileName);
            if (MainCanvas.videoPlayer != null) {
               MainCanvas.videoPlayer.release();
               MainCanvas.videoPlayer = null;
            }

         } else {
            MainCanvas.redraw();
            MainCanvas.showPrompt(Strings.getInstance().mediaReadyText,
                                         Strings.getInstance().titleText,
                                         new RefreshAction3(this),
                                         1);
         }
      } else if (param1.kind == 3) {
         AudioRecordForm.loadedFromFile = true;
         AudioRecordForm.fileName = param1.fileName;
         if (AudioRecordForm.savePending) {
            MainCanvas.showContactMediaNow(MainCanvas.currentChat.contact,
                                                  param1.fileName);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
            AudioRecordForm.savePending = false;
         } else if (AudioRecordForm.saveAndPlay) {
            MainCanvas.redraw();
            ServerSession.getInstance().sendPair(AudioRecordForm.
                                                 selectedPath,
                    param1.fileName);
            MainCanvas.renameFile(AudioRecordForm.
                                     selectedPath, param1.fileName);
            MainCanvas.resetView();
            MainCanvas.showMessage(Strings.getInstance().savedText);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }
         } else if (AudioRecordForm.recordPending) {
            MainCanvas.redraw();
            MainCanvas.openMedia(param1.fileName);
            if (MainCanvas.audioRecorder != null) {
               MainCanvas.audioRecorder.release();
               MainCanvas.audioRecorder = null;
            }

         } else {
            MainCanvas.redraw();
            MainCanvas.showPrompt(Strings.getInstance().mediaReadyText,
                                         Strings.getInstance().titleText,
                                         new ResetViewAction(this),
                                         1);
         }
      } else {
         if (AudioRecordForm.savePending) {
            MainCanvas.showContactMediaNow(MainCanvas.currentChat.contact,
                                                  param1.fileName);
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
                    param1.fileName);
            MainCanvas.renameFile(AudioRecordForm.
                                     selectedPath, param1.fileName);
            MainCanvas.resetView();
            MainCanvas.showMessage(Strings.getInstance().savedText);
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
            MainCanvas.openMedia(param1.fileName);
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
            MainCanvas.showPrompt(Strings.getInstance().mediaReadyText,
                                         Strings.getInstance().titleText,
                                         new ResetCommand(this),
                    1);
         }
      }
   }

   public void sendNameLongTextShort(String param1, String param2) {
      String[] labels = {
          Strings.getInstance().titleText, Strings.getInstance().laterLabel};
      Task[] actions = {
          new ShareLinkAction(this, param1), MainCanvas.primaryTask};
      MainCanvas.showDialog(param1 + " " + Strings.getInstance().shareText, labels,
                                   actions, 1);
   }

   public void requestNameShortD(String param1, short param2) {
      if (MainCanvas.activeRoom != null &&
          MainCanvas.activeRoom.name.equals(param1)) {
         MainCanvas.activeRoom.permission = param2;
      }
   }

   public void sendNameShortCards(String param1, short param2,
                                  ChatEntry[] param3) {
      boolean first = false;
      if (param1 == null) {
         first = true;
         param1 = MainCanvas.myName;
         MainCanvas.scrollPosition = 0;
      }
      MainCanvas.dismissDialog();
      MainCanvas.showChatHistory(param1, first, param2, param3);
   }

   public void sendPacket(Packet param1) {
      AppConfig.splashBytes = param1.data;
      if (param1.kind == 1) {
         if (MainCanvas.pendingFileName == null ||
             !MainCanvas.pendingFileName.equals(param1.fileName)) {
            MainCanvas.resetAvatar();
         }
         PhotoCaptureForm.fileName = param1.fileName;
         PhotoCaptureForm.timestamp = param1.timestamp;
         try {
            AppConfig.caption = "jpg";
            PhotoCaptureForm.image = Image.createImage(AppConfig.
                                         splashBytes, 0,
                                         AppConfig.splashBytes.length);
         } catch (Throwable e) {}

         if (MainCanvas.captureScreen != null && MainCanvas.captureScreen.tooLarge) {
            MainCanvas.captureScreen.tooLarge = false;
            MainCanvas.resetView();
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

   public void requestCodeShort(short param1) {
      if (param1 == 0) {
         MainCanvas.showPrompt(Strings.getInstance().verifyText,
                       Strings.getInstance().titleText,
                       new ResetListener(this),
                       1);
      } else {
         MainCanvas.showPrompt(Strings.getInstance().verifyAltText,
                                      Strings.getInstance().titleText,
                                      new ResetListenerAlt(this), 1);
      }
   }

   public void sendPackets(Packet[] param1) {
      MainCanvas.dismissDialog();
      MainCanvas.showPackets(param1);
   }

   public void sendLongPackets(long param1, Packet[] param2) {
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.setPackets(String.valueOf(param1), param2);
         MainCanvas.dismissDialog();
      }
   }

   public void sendTasks(RecordItem[] param1) {
      MainCanvas.showTasks(param1);
   }

   public void sendLongTasks(long param1, RecordItem[] param2) {
      if (MainCanvas.taskList != null) {
         MainCanvas.taskList.setTasks(String.valueOf(param1), param2);
         MainCanvas.dismissDialog();
      }
   }

   public void sendPacketShort(Packet param1, short param2) {
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.setPacket(param1,
                                         String.valueOf(param1.count));
      }
      if (AppConfig.autoLogin) {
         String[] labels = {
             Strings.getInstance().okLabel,
             Strings.getInstance().cancelLabel};
         Task[] actions = new Task[2];
         actions[0] = new SendGiftAction(this, param1);
         actions[1] = MainCanvas.primaryTask;
         MainCanvas.showDialog(param1.sender + " " +
                                      Strings.getInstance().incomingText + " " +
                                      Strings.getInstance().sizeText + " " +
                                      (param1.size / 1024) + "KB. " +
                                      Strings.getInstance().acceptText,
                                      labels, actions, 1);
      } else {
         ChatEntry entry = new ChatEntry();
         entry.setSender(param1.sender);
         entry.setTimestamp(System.currentTimeMillis());
         entry.setText(param1.sender + " " +
                                      Strings.getInstance().incomingText + " " +
                                      Strings.getInstance().sizeText + " " +
                                      (param1.size / 1024) + "KB. ");
          showMessageAlert(entry, (short) 0, true);
      }
      if (MainCanvas.soundOn) {
         AlertType.WARNING.
             playSound(OlaMEMIDlet.display.getRealDisplay());
      }
      MainCanvas.vibrate(1000);
   }

   public void commandAction(Command c, Displayable d) {
      if (CalraRel.previewCommandAction(this, c, d)) {
          return;
      }
      if (menuItems != null) {
         for (int i = 0; i < menuItems.length; i++) {
            if (menuItems[i] != null && c.getLabel().equals(menuItems[i].getLabel())) {
               MainCanvas.showMenuItem(menuItems[i], form, false);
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

   public void requestInt(String param1, int param2) {
   }

   private ChatEntry buildEntry(String chatIdent, String message) {
     ChatEntry entry = new ChatEntry();
     entry.setText(message);
     entry.setSender(chatIdent);
     return entry;
   }

   public void sendNameInt(String param1, int param2) {
      showMessageAlert(buildEntry(param1,
              Strings.getInstance().actionReceivedText + " " +
              Strings.getInstance().actionNames[param2] +
              " " + Strings.getInstance().actionSuffix + ";)"),
                    (short) 0, true);
      MainCanvas.markSent(param1, param2);
   }

   public void sendNameIntC(String param1, int param2) {
      MainCanvas.currentChat.updateStatus(param1, param2);
   }

   public void sendNameIntD(String param1, int param2) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat != null) {
         chat.addMessage(param1 + " " + Strings.getInstance().actionCancelledText, 7, "");
         if (MainCanvas.currentChat.contact.getIdent().equals(param1)) {
            MainCanvas.currentChat.refreshPeer();
         } else {
            chat.pendingCommand = null;
            chat.pendingType = 0;
         }
      }
   }

   public void sendNameIntArrays(String param1, int param2, int[] param3, int[] param4) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat != null) {
         chat.pendingCommand.getSource().setRange(param3, param4);
         if ((!MainCanvas.currentChat.open || !MainCanvas.currentChat.contact.equals(chat.contact))
             && chat.contact.pendingState != -1) {
            chat.contact.pendingState = -1;
            MainCanvas.unreadState = 1;
            MainCanvas.chatList.panel.getModel().markDirty();
         }
      }
   }

   public void sendNameIntE(String param1, int param2) {
      ChatView chat = MainCanvas.chatList.findChat(param1, (short) 0);
      if (chat.hasPendingAlert) {
         chat.hasPendingAlert = false;
         chat.pendingType = 0;
         chat.pendingText = null;
         return;
      }
      MainCanvas.resetView();
      MainCanvas.showPrompt(param1 + " " + Strings.getInstance().actionDeclinedText + " " +
                           Strings.getInstance().actionNames[param2],
                           Strings.getInstance().titleText, new
                           ResetActionAlt(this, param1),
                           1);
   }

   public void sendNameIntG(String param1, int param2) {
      MainCanvas.currentChat.setMuted(param1, (short) param2);
      MainCanvas.showNotice(Strings.getInstance().mutedNotice, 0);
   }

   public void sendNameIntH(String param1, int param2) {
      MainCanvas.currentChat.setArchived(param1,
                                         (short) param2);
      MainCanvas.showNotice(Strings.getInstance().archivedNotice, 2);
   }

   public void sendNameIntF(String param1, int param2) {
      if (MainCanvas.chatList.findChat(param1, (short) 0).
          pendingCommand == null) {
         sendNameInt(param1, param2);
      } else {
         showMessageAlert(buildEntry(param1,
                 Strings.getInstance().actionRepeatedText + " " +
                 Strings.getInstance().actionNames[param2] +
                 " " + Strings.getInstance().actionSuffix + ";)"),
                       (short) 0, true);
         MainCanvas.openActionMenu(param1, param2);
      }

   }

   public void sendCardOne(Packet param1) {
      param1.sender = MainCanvas.myName;
      if (MainCanvas.packetList != null) {
         MainCanvas.packetList.setPacket(param1,
                                       String.valueOf(param1.count));
      }
      if (param1.kind == 1) {
         PhotoCaptureForm.saved = true;
         PhotoCaptureForm.fileName = param1.fileName;

         PhotoCaptureForm.timestamp = param1.timestamp;
         if (MainCanvas.captureScreen != null && MainCanvas.captureScreen.tooLarge) {
            MainCanvas.captureScreen.releaseImage();
            System.gc();
            AppConfig.uploadPending = true;
            if (MainCanvas.softKeyBar != null) {
               MainCanvas.softKeyBar.labels = new String[] {Strings.getInstance().uploadingLabel};
            }
            ServerSession.getInstance().sendBlock(param1.fileName);
         } else {
            MainCanvas.redraw();
            MainCanvas.showMessage(Strings.getInstance().mediaReadyText);
         }
      } else if (param1.kind == 2) {
         VideoPlayerForm.loadedFromFile = true;
         VideoPlayerForm.fileName = param1.fileName;
         MainCanvas.redraw();
         MainCanvas.showPrompt(Strings.getInstance().mediaReadyText,
                                      Strings.getInstance().titleText,
                                      new RefreshPanelAction(this),
                                      1);
      } else if (param1.kind == 3) {
         AudioRecordForm.loadedFromFile = true;
         AudioRecordForm.fileName = param1.fileName;
         MainCanvas.redraw();
         MainCanvas.showPrompt(Strings.getInstance().mediaReadyText,
                                      Strings.getInstance().titleText,
                                      new ResetCommandAlt(this),
                                      1);
      } else {
         MainCanvas.redraw();
      }

   }

   public void sendOptionsLabel(short param1) {
      if (param1 == 0) {
         if (MainCanvas.softKeyBar != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.softKeyBar.kind == 0 || MainCanvas.softKeyBar.kind == 11)) {
            MainCanvas.softKeyBar.labels = new String[] {Strings.getInstance().optionsStatus};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isShowing() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.statusLine = Strings.getInstance().optionsStatus;
         }
      }
   }

   public void sendStatusLabel(String param1, short param2) {
      if (param2 == 0) {
         if (MainCanvas.softKeyBar != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.softKeyBar.kind == 0 || MainCanvas.softKeyBar.kind == 11)) {
            MainCanvas.softKeyBar.labels = new String[] {Strings.getInstance().statusChanged};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isShowing() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.statusLine = Strings.getInstance().statusChanged;
         }
      }
   }

   public void sendShortCommand(short param1) {
      if (param1 == 0) {
         if (MainCanvas.softKeyBar != null && MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.mode != 1 &&
             (MainCanvas.softKeyBar.kind == 0 || MainCanvas.softKeyBar.kind == 11)) {
            MainCanvas.softKeyBar.labels = new String[] {Strings.getInstance().commandStatus};
         }
      } else {
         if (MainCanvas.activeMenu != null &&
             MainCanvas.activeMenu.isShowing() &&
             MainCanvas.activeMenu.mode == 1) {
            MainCanvas.activeMenu.statusLine = Strings.getInstance().commandStatus;
         }
      }
   }

   public void sendInt(int param1) {
      MainCanvas.resetView();
      String[] labels = {
          Strings.getInstance().titleText, Strings.getInstance().laterLabel};
      Task[] actions = {
          new ConnectAction2(this), new DisconnectAction3(this)};
      MainCanvas.showDialog(Strings.getInstance().downloadSizeText + ": " +
                            String.valueOf(param1 / 1024) + "Kb. " +
                            Strings.getInstance().downloadQuestion, labels, actions, 1);
   }

   public void sendFourInts(int param1, int param2, int param3,
                            int param4) {
      TransferProgress.percent = param1 * 100 / param2;
   }

   public void sendItems(ContactInfo[] param1) {
      SettingsStore.getInstance().saveSnapshot(param1);
   }

   public void requestStringPair(String param1, String param2) {
      if (MainCanvas.chatList != null && MainCanvas.chatList.findChat(param1, (short) 1) != null) {
         MainCanvas.chatList.findChat(param1, (short) 1).
             resetState();
      }
   }

   public void sendLong(String param1, long param2) {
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

   public void requestStringArrays(String[] param1, String[] param2) {
      MainCanvas.showDialog(Strings.getInstance().choiceTitle, param1, param2, 1);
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

   public void refreshAll() {
      Task[] actions = new Task[2];
      actions[0] = new ShowScreenAction(this);
      actions[1] = new HideScreenAction(this);
      MainCanvas.showDialog(Strings.getInstance().refreshText,
                                   new String[] {Strings.getInstance().showLabel,
                                   Strings.getInstance().backLabel},
                                   actions, 1);
   }

   public void sendNameBytes(String param1, byte[] param2) {
   }

   public void requestPacketD(Packet param1) {
      openPacket(param1, true);
   }

   public void openPacket(Packet param1, boolean save) {
      PhotoCaptureForm.fileName = param1.fileName;
      PhotoCaptureForm.timestamp = param1.timestamp;
      try {
         AppConfig.caption = "jpg";
         PhotoCaptureForm.image = Image.createImage(param1.data, 0,
                                      param1.data.length);
      } catch (Throwable e) {}
      MainCanvas.showMedia(param1.label, 2, save);
      MenuScreen2.userName = AppConfig.userName;
      MainCanvas.redraw();
   }

   public void requestInt(int param1) {
   }

   public void requestPackets(Packet[] param1) {
      ServerSession.getInstance().clearPackets();
      MainCanvas.dismissDialog();
      MainCanvas.addPackets(param1);
   }

   public void requestLongPackets(long param1, Packet[] param2) {
      if (MainCanvas.packetPanel != null) {
         MainCanvas.packetPanel.setPackets(String.valueOf(param1), param2);
         MainCanvas.dismissDialog();
      }
   }

   public void showImageRange(Packet param1, long param2, long param3) {
      PhotoCaptureForm.fileName = param1.fileName;
      PhotoCaptureForm.timestamp = param1.timestamp;
      try {
         PhotoCaptureForm.image = Image.createImage(param1.data, 0,
                                      param1.data.length);
      } catch (Throwable e) {}
      MainCanvas.timeA = param2;
      MainCanvas.timeB = param3;
      MainCanvas.playMedia(param1.label, 1);
      MainCanvas.redraw();
   }

   public void sendLongNameP(long param1, String param2,
                             ServerRecord param3) {
      if (MainCanvas.serverPanel != null) {
         MainCanvas.serverPanel.update(param2, param1, param3);
      }
      MainCanvas.dismissDialog();
      Task[] actions = new Task[2];
      actions[1] = MainCanvas.primaryTask;
      actions[0] = new AcknowledgeAction(this, param3, param1);
      MainCanvas.
          showDialog(Strings.getInstance().recordText,
                           new String[] {
                           Strings.getInstance().acknowledgeLabel,
                           Strings.getInstance().backLabel},
                           actions, 1);
   }

   public void sync() {
      MainCanvas.dismissDialog();
      MainCanvas.showPrompt(Strings.getInstance().connectText,
                                   Strings.getInstance().titleText,
                                   new ShowBlockDialogAction(this),
                                   1);
   }

   public void sendOptions(Folder[] param1) {
      if (param1 != null) {
         MainCanvas.showFolders(param1);
      } else {
         MainCanvas.showPrompt(Strings.getInstance().noFoldersText,
                                      Strings.getInstance().titleText,
                                      new ConfirmBlockAction(this),
                                      1);
      }
   }

   public void poll() {
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(Strings.getInstance().pollText);
   }

   public void close() {
      MainCanvas.dismissDialog();
      Task[] actions = new Task[2];
      actions[1] = MainCanvas.primaryTask;
      actions[0] = new BuildTabsAction(this);
      MainCanvas.showDialog(Strings.getInstance().closeText,
                                   new String[] {Strings.getInstance().offerLabel,
                                   Strings.getInstance().backLabel},
                                   actions, 1);
   }

   public void sendLongNameStringN(long param1, String info) {
      MainCanvas.setMoneyBalance(param1);
      if (info != null) {
         MainCanvas.showMessage(info);
      }
   }

   public void sendNameLongC(String param1, long param2) {
      MainCanvas.showMessage("@" + param1 + " " +
                                    Strings.getInstance().transferText + " " +
                                    MainCanvas.formatMoney(param2) +
                                    " Ken");
   }

   public void sendString(String param1) {
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(Strings.getInstance().sentToText + " @" + param1);
   }

   public void sendStringLong(String param1, String param2, long param3) {
      if (MainCanvas.activeGame != null) {
         MainCanvas.activeGame.update(param1, param2, param3);
      }
   }

   public void clear() {
      MainCanvas.dismissDialog();
   }

   public void requestStringShort(Category[] param1, short param2) {
      applySync(param1, param2);
   }

   public void requestString(String param1) {
      if (param1 != null && !promptShown) {
         Task[] actions = new Task[2];
         actions[0] = new OpenRoomAction(this);
         actions[1] = new SelectItemAction(this);
         MainCanvas.showDialog(param1, new String[] {
                           Strings.getInstance().roomLabel,
                            Strings.getInstance().backLabel}, actions, 1);
      }
   }

   public void sendIntC(int param1) {
     Task[] actions = new Task[2];
     actions[0] = new LoadContactAction(this);
     actions[1] = new BackAction2(this);

     String[] labels = new String[] {
                 Strings.getInstance().contactsLabel,
                 Strings.getInstance().backLabel};
     MainCanvas.showDialog(Strings.getInstance().countPrefix + " " + param1 +
                                  " " + Strings.getInstance().countSuffix, labels, actions, 1);
   }

   public void sendTwoInts(int param1, int param2) {
      MainCanvas.activeRoom.scrollTo(param1, param2);
   }

   public void requestItemsOnlyAlt(ContactInfo[] param1) {
      if (MainCanvas.primaryScreen != null) {
         ( (MainMenuScreen2) MainCanvas.primaryScreen).
             applyUpdates(param1);
      }
   }

   public void flushAll() {
      MainCanvas.showMessage(Strings.getInstance().flushAllText);
   }

   public void sendStringC(String param1) {
      ServerSession.getInstance().sendReport(param1);
   }

   public void sendStringD(String param1) {
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().balanceText);
   }

   public void sendStringE(String param1) {
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().successText);
   }

   public void sendNameShortLongC(String param1, short param2, long param3) {
      MainCanvas.dismissDialog();
      MainCanvas.showMessage(Strings.getInstance().vipLevelPrefix + " " + param2 + " " +
                             Strings.getInstance().vipLevelInfix + " " + param1 + ". " +
                             Strings.getInstance().validUntilText + " " +
                             ChatUtil.formatDate(param3));
   }

   public void sendNameShortLong(String param1, short param2,
                                 long param3) {
      if (MainCanvas.autoUnblock) {
         ServerSession.getInstance().sendUnblock(param1);
         MainCanvas.showMessage(Strings.getInstance().unblockedText + " @" +
                                       param1);
         return;
      }
      Task[] actions = new Task[2];
      actions[1] = new SendSmsAction(this, param1);
      actions[0] = new SendSmsAltAction(this, param1);
      String[] labels = new String[] {
                  Strings.getInstance().cancelLabel,
                  Strings.getInstance().titleText};
      MainCanvas.
                  showDialog(param1 + " " + Strings.getInstance().vipOfferText +
                                    " .(VIP " + param2 + ", " +
                                    Strings.getInstance().validUntilText + " " +
                                    ChatUtil.formatDate(param3) +
                                    ")", labels, actions, 1);
   }

   public void sendNamedFlag(String param1, boolean param2) {
      if (MainCanvas.gameBox == null) {
         MainCanvas.gameBox = new GameBox(param1);
         MainCanvas.screenStack.
                 addBox(MainCanvas.gameBox, "gameBox",
                        Strings.getInstance().gameTitle,
                        9, 9, 8);

      }
      if (param1 != null && param2) {
         MainCanvas.screenStack.select(8);
      }
   }

   public void sendLong(long param1) {
      long days = param1 / (1000 * 60 * 60 * 24);
      RenewAction renewAction = new RenewAction(this);
      DismissRenewAction dismissAction = new DismissRenewAction(this);
      if (days <= 3) {
         MainCanvas.
             showDialog(Strings.getInstance().expiryWarningText,
                               new String[] {
                               Strings.getInstance().renewLabel,
                               Strings.getInstance().backLabel},
                               new Task[] {renewAction, dismissAction}, 1);
      }
      MainCanvas.showBanner(Strings.getInstance().daysLeftText + " " +
                                   String.valueOf(days),
                                   1,
                                   8,
                                   true);
   }

   public void checkPing() {
      if (MainCanvas.hidePending) {
         MainCanvas.hideBuddy(MainCanvas.buddyId);
         MainCanvas.hidePending = false;
      } else if (MainCanvas.showPending) {
         MainCanvas.showBuddy(MainCanvas.buddyId);
         MainCanvas.showPending = false;
      }
      MainCanvas.ticker.tick();
   }

   public void sendStatusLong(String param1, short param2, long param3,
                              long param4) {
      MainCanvas.ticker.tick();
      long days = param3 / (1000 * 60 * 60 * 24);
      MainCanvas.
          showMessage(Strings.getInstance().vipLevelPrefix + ". " +
                             Strings.getInstance().daysLeftText + " " +
                             String.valueOf(days));
   }

   public void sendNameShortLongD(String param1, short param2, long param3) {
      long days = param3 / (1000 * 60 * 60 * 24);
      MainCanvas.
          showMessage(Strings.getInstance().vipLevelPrefix + " " + param2 + " " +
                             Strings.getInstance().vipLevelInfix + " " + param1 +
                             ". " + Strings.getInstance().daysLeftText + " " +
                             String.valueOf(days));
   }

   public void sendNameShortLongE(String param1, short param2, long param3) {
      MainCanvas.ticker.tick();
      MainCanvas.showMessage(param1 + " " + Strings.getInstance().successText);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("wh");
      lastUserName = null;
      promptShown = false;
   }

   public static void staticSuperCleaningRoutine() {
      lastUserName = null;
      promptShown = false;
   }

}
