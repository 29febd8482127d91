/*
 * Tracks the open chat conversations: each open chat is a ChatView held in chats and shown as an
 * item in panel, and the open and close methods add to or remove from both together so they stay
 * in step. Incoming messages and status lines are routed by scanning chats from the newest entry
 * for a matching contact, provider or conference id, and a chat is flagged unread by setting its
 * contact's slot to -1, MainCanvas.pendingAlerts to 1 and marking the panel model dirty.
 * openLeftScreen builds the soft-key menu from commands made once by the constructor and stores
 * softKeyY, which RebuildChannelListAction later reads to place its popup.
 */
package unnamed;

import calrarel.CalraRel;

public class ChatListScreen extends Screen2 {
    
    /**
     * Public because the menu actions (DeleteChatAction, RefreshMenuAction) read its model
     * directly.
     */
    public MediaList panel;
    
    /**
     * ChatView objects in the order they were opened; lookups walk it backwards, so the most
     * recently added match wins.
     */
    private StringList chats = new StringList();
    
    private MenuItem chatCommand;
    
    private MenuItem listCommand;
    
    private MenuItem olaCommand;
    
    private MenuItem backCommand;
    
    /**
     * Stays null when AppConfig.rootItems is null or empty, and openLeftScreen then leaves it out
     * of the menu.
     */
    private MenuItem channelCommand = null;
    
    private MenuItem reloadCommand;
    
    /**
     * Height of one menu row: small-font height plus 5 pixels, used to stack the soft-key menu
     * above the bar.
     */
    protected int rowHeight = TextLayout.cacheSmall.getHeight() + 5;
    
    /**
     * Top of the soft-key menu from the last openLeftScreen call; -1 until that method first runs.
     */
    private int softKeyY = -1;
    
    static {
        CalraRel.classLoaded("kt");
    }
    
    /**
     * The panel keeps the full width and loses the bar height plus one pixel; with y = 320 and
     * barHeight = 30 it gets 291.
     */
    public void onResize(int x, int y) {
        panel.width = x;
        panel.height = y - barHeight + 1;
    }
    
    public ChatListScreen() {
        keyMode = 1;
        panel = new MediaList(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        panel.setHint(Strings.getInstance().chattingTitle);
        addSprite(panel);
        panel.setFocused(true);
        // Must run in the constructor, because openLeftScreen adds these commands without checking
        // them for null.
        rotateDots();
    }
    
    /**
     * Rebuilds the soft-key menu on every opening: with chats in the list it offers close and
     * close-all, otherwise olaCommand; any throwable from reading the model falls back to the
     * empty-list set.
     */
    protected void openLeftScreen(int anchor, int top) {
        clearMainItems();
        // Counts the added items so the menu top can be placed; e.g. screenHeight 320, barHeight
        // 30, rowHeight 17 and five items give 320 - 30 - 85 = 205.
        int i = 0;
        try {
            if (((SingleRootList)panel.getModel()).getRoot().getChildren() != null && ((SingleRootList)panel.getModel()).getRoot().getChildren().length != 0) {
                if (channelCommand != null) {
                    addMainItem(channelCommand);
                    i++;
                }
                addMainItem(backCommand);
                i++;
                addMainItem(reloadCommand);
                i++;
                addMainItem(chatCommand);
                i++;
                addMainItem(listCommand);
                i++;
                softKeyY = MainCanvas.screenHeight - barHeight - i * rowHeight;
            } else {
                if (channelCommand != null) {
                    addMainItem(channelCommand);
                    i++;
                }
                addMainItem(backCommand);
                i++;
                addMainItem(reloadCommand);
                i++;
                addMainItem(olaCommand);
                i++;
                softKeyY = MainCanvas.screenHeight - barHeight - i * rowHeight;
            }
        } catch (Throwable throwable) {
            if (channelCommand != null) {
                addMainItem(channelCommand);
                i++;
            }
            addMainItem(backCommand);
            i++;
            addMainItem(reloadCommand);
            i++;
            addMainItem(olaCommand);
            i++;
            softKeyY = MainCanvas.screenHeight - barHeight - i * rowHeight;
        }
        // Runs after the items are in place so the opened menu shows them.
        super.openLeftScreen(anchor, top);
    }
    
    // Clears the pending alert count when the panel is not ready.
    private void getFocusedSprite() {
        if (MainCanvas.pendingAlerts > 0 && !panel.isReady()) MainCanvas.pendingAlerts = 0;
    }
    
    /**
     * Creates every menu command; backCommand and reloadCommand, and the multi-channel command,
     * start with enabled set to false.
     */
    private void rotateDots() {
        chatCommand = new MenuItem(Strings.getInstance().closeLabel, new DeleteChatAction(this));
        listCommand = new MenuItem(Strings.getInstance().closeAllLabel, new ClearChatsAction(this));
        olaCommand = new MenuItem(Strings.getInstance().olaTitle, new ShowOlaListAction(this));
        backCommand = new MenuItem(Strings.getInstance().buyVipKenLabel, new RefreshMenuAction(this));
        backCommand.enabled = false;
        reloadCommand = new MenuItem(Strings.getInstance().moreLabel, new ReloadListAction(this));
        reloadCommand.enabled = false;
        // One root item gives a command that opens it directly; more than one gives a command that
        // opens a channel submenu, labelled with sessionToken when set and utilitiesLabel
        // otherwise.
        if (AppConfig.rootItems != null) if (AppConfig.rootItems.length == 1) channelCommand = new MenuItem(AppConfig.rootItems[0].getLabel(), new OpenFirstChannelAction(this)); else if (AppConfig.rootItems.length > 1) {
            channelCommand = new MenuItem(AppConfig.sessionToken == null ? Strings.getInstance().utilitiesLabel : AppConfig.sessionToken, new RebuildChannelListAction(this));
            channelCommand.enabled = false;
        }
    }
    
    /**
     * Adds the item to the panel and a new ChatView only when the model does not already hold the
     * same contact, so repeat calls reuse the existing chat; item must be a ContactInfo or the
     * cast throws.
     */
    public void openChat(MenuItem2 item, boolean show) {
        if (item == null) return;
        if (!((SingleRootList)panel.getModel()).containsSameItem((ContactInfo)item)) {
            panel.addItem(item);
            try {
                // A failure while refreshing labels is ignored so the chat is still created.
                panel.refreshLabels();
            } catch (Throwable throwable) {
            }
            ContactInfo contactinfo = (ContactInfo)item;
            ChatView chatview = new ChatView(contactinfo, true);
            // For provider 0, once AppConfig is ready, stored history is replayed: level-0 entries
            // as own messages (type 0, author "me"), others as type 1 under their name, then one
            // type 7 system line.
            if (AppConfig.ready && contactinfo.getProvider() == 0) {
                SavedLogin[] entries = RecordCache.getInstance().getEntries(chatview.contact.getIdent());
                if (entries != null) {
                    for (int i = 0; i < entries.length; i++) if (entries[i] != null) if (entries[i].getLevel() == 0) chatview.addMessage(entries[i].getToken(), 0, "me"); else chatview.addMessage(entries[i].getToken(), 1, entries[i].getName());
                    chatview.addMessage(Strings.getInstance().systemMessage, 7, "");
                }
            }
            chats.add(chatview);
            if (chatview.contact.getProvider() == 0) ServerSession.getInstance().sendFlag(chatview.contact.getIdent(), chatview.contact.getProvider());
        }
        // Shows the newest ChatView whose contact equals item; with show false the chat is only
        // registered.
        if (show) {
            for (int i = chats.count() - 1; i >= 0; i--) {
                ChatView chatview = (ChatView)chats.get(i);
                if (chatview.contact.equals(item)) {
                    GameCanvas.show(chatview);
                    return;
                }
            }
        } else return;
    }
    
    /**
     * Does the same as openChat, except that panel labels are not refreshed after the item is
     * added.
     */
    public void showChat(MenuItem2 item, boolean show) {
        if (item == null) return;
        if (!((SingleRootList)panel.getModel()).containsSameItem((ContactInfo)item)) {
            panel.addItem(item);
            ContactInfo contactinfo = (ContactInfo)item;
            ChatView chatview = new ChatView(contactinfo, true);
            if (AppConfig.ready && contactinfo.getProvider() == 0) {
                SavedLogin[] entries = RecordCache.getInstance().getEntries(chatview.contact.getIdent());
                if (entries != null) {
                    for (int i = 0; i < entries.length; i++) if (entries[i] != null) if (entries[i].getLevel() == 0) chatview.addMessage(entries[i].getToken(), 0, "me"); else chatview.addMessage(entries[i].getToken(), 1, entries[i].getName());
                    chatview.addMessage(Strings.getInstance().systemMessage, 7, "");
                }
            }
            chats.add(chatview);
            if (chatview.contact.getProvider() == 0) ServerSession.getInstance().sendFlag(chatview.contact.getIdent(), chatview.contact.getProvider());
        }
        if (show) {
            for (int i = chats.count() - 1; i >= 0; i--) {
                ChatView chatview = (ChatView)chats.get(i);
                if (chatview.contact.equals(item)) {
                    GameCanvas.show(chatview);
                    return;
                }
            }
        } else return;
    }
    
    /**
     * Finds the sender in the primary screen's model for provider 0, else in the secondary one; an
     * unknown sender gets a placeholder contact with level -11 and the sender id in every name
     * field.
     */
    public void onMessage(ChatEntry card, short provider) {
        ContactInfo contactinfo;
        if (provider == 0) contactinfo = (ContactInfo)MainCanvas.primaryScreen.getScreenModel().findItem(card.getSenderId()); else contactinfo = (ContactInfo)MainCanvas.secondaryScreen.getScreenModel().findItem(card.getSenderId());
        if (contactinfo == null) {
            contactinfo = new ContactInfo();
            contactinfo.setName(card.getSenderId());
            contactinfo.setTitle(card.getSenderId());
            contactinfo.setAlias(card.getSenderId());
            contactinfo.setIdent(card.getSenderId());
            contactinfo.setLevel(-11);
            contactinfo.setProvider(provider);
        }
        if (provider == 0) MainCanvas.primaryScreen.getMenuContainer().showScreen(contactinfo, false); else MainCanvas.secondaryScreen.getMenuContainer().showScreen(contactinfo, false);
        // Matches by provider and contact name equal to the sender id; only the newest match
        // receives the message, then the method returns.
        for (int i = chats.count() - 1; i >= 0; i--) {
            ChatView chatview = (ChatView)chats.get(i);
            if (chatview.contact.getProvider() == provider && chatview.contact.getName().equals(card.getSenderId())) {
                chatview.setTimestamp(System.currentTimeMillis());
                ChatText cm = chatview.addMessage(card.getMessage(), 1, card.getSenderId());
                if (cm != null) cm.setChildren(card.getGroups());
                // With no current chat, unread is flagged only when slot is not already -1, so
                // pendingAlerts and markDirty fire once per unread run.
                if (MainCanvas.currentChat == null) {
                    if (chatview.contact.slot != -1) {
                        chatview.contact.slot = -1;
                        MainCanvas.pendingAlerts = 1;
                        panel.getModel().markDirty();
                    }
                } else if (!MainCanvas.currentChat.destroyed || !chatview.contact.getName().equals(MainCanvas.currentChat.contact.getName()) || chatview.contact.getProvider() != MainCanvas.currentChat.contact.getProvider()) if (chatview.contact.slot != -1) {
                    chatview.contact.slot = -1;
                    MainCanvas.pendingAlerts = 1;
                    panel.getModel().markDirty();
                }
                return;
            }
        }
    }
    
    /**
     * Matches a conference chat by confId and appends the text as type 2; unlike onMessage it sets
     * slot to -1 whatever its prior value.
     */
    public void updateChatMessage(String sender, long confId, String text, short provider) {
        for (int i = chats.count() - 1; i >= 0; i--) {
            ChatView chatview = (ChatView)chats.get(i);
            if (chatview.contact.confId == confId) {
                chatview.addMessage(text, 2, sender);
                if (MainCanvas.currentChat == null || !MainCanvas.currentChat.destroyed || !chatview.contact.getName().equals(MainCanvas.currentChat.contact.getName()) || chatview.contact.getProvider() != MainCanvas.currentChat.contact.getProvider()) {
                    chatview.contact.slot = -1;
                    MainCanvas.pendingAlerts = 1;
                    panel.getModel().markDirty();
                }
                return;
            }
        }
    }
    
    /**
     * Resolves the channel by id in contactView; if none is found, no chat can match and the text
     * is dropped.
     */
    public void updateChannelChat(long channelId, String sender, String text, short provider) {
        LabeledItem record1 = MainCanvas.contactView.findItem(channelId);
        if (record1 != null) {
            ContactInfo contactinfo = new ContactInfo();
            contactinfo.setTitle(record1.getCaption());
            contactinfo.setName(record1.getCaption());
            contactinfo.setAlias(Strings.getInstance().roomLabel + " " + record1.getCaption());
            contactinfo.setProvider((short)11);
        }
        for (int i = chats.count() - 1; i >= 0; i--) {
            ChatView chatview = (ChatView)chats.get(i);
            // Channel chats are provider 11 and are matched by name against the channel caption.
            if (record1 != null && chatview.contact.getProvider() == 11 && chatview.contact.getName().equals(record1.getCaption())) {
                chatview.addMessage(text, 2, sender);
                if (MainCanvas.currentChat == null || !MainCanvas.currentChat.destroyed || !chatview.contact.getName().equals(MainCanvas.currentChat.contact.getName()) || chatview.contact.getProvider() != MainCanvas.currentChat.contact.getProvider()) {
                    chatview.contact.slot = -1;
                    MainCanvas.pendingAlerts = 1;
                    panel.getModel().markDirty();
                }
                return;
            }
        }
    }
    
    /**
     * Always opens a new conference chat, adding to both panel and chats and showing it; e.g.
     * chatCounter 2 becomes 3 and the title is conferenceLabel followed by " 3", with name "c: "
     * plus ident and level -10.
     */
    public void startNewChat(String ident, long confId, short provider, String firstMessage) {
        MainCanvas.chatCounter++;
        ContactInfo contactinfo = new ContactInfo();
        contactinfo.setName(new StringBuffer().append("c: ").append(ident).toString());
        contactinfo.setTitle(new StringBuffer().append(Strings.getInstance().conferenceLabel).append(" ").append(MainCanvas.chatCounter).toString());
        contactinfo.setAlias(new StringBuffer().append(Strings.getInstance().conferenceLabel).append(" ").append(MainCanvas.chatCounter).toString());
        contactinfo.setIdent(ident);
        contactinfo.setLevel(-10);
        contactinfo.setProvider(provider);
        contactinfo.confId = confId;
        MainCanvas.redraw();
        panel.addItem(contactinfo);
        ChatView chatview = new ChatView(contactinfo, true);
        chatview.addMessage(firstMessage, 5, "");
        chats.add(chatview);
        GameCanvas.show(chatview);
        MainCanvas.redraw();
    }
    
    /**
     * Refuses a second chat with the same confId, showing a message instead of opening one.
     */
    public void startChatIfAbsent(String ident, long confId, short provider) {
        for (int i = chats.count() - 1; i >= 0; i--) {
            ChatView chatview = (ChatView)chats.get(i);
            if (chatview.contact.confId == confId) {
                MainCanvas.showMessage(Strings.getInstance().alreadyInConferenceText);
                return;
            }
        }
        startNewChat(ident, confId, provider, new StringBuffer().append(Strings.getInstance().joinedConferenceOfText).append(" ").append(ident).toString());
    }
    
    /**
     * Appends the line to the newest chat with this confId; does nothing if there is none.
     */
    public void setChatStatus(long confId, String message, int type, String author) {
        for (int i = chats.count() - 1; i >= 0; i--) {
            ChatView chatview = (ChatView)chats.get(i);
            if (chatview.contact.confId == confId) {
                chatview.addMessage(message, type, author);
                return;
            }
        }
    }
    
    /**
     * Online notices use message type 7 and offline notices type 9, both with an empty author.
     */
    public void setChatOnline(String name, long confId, short provider) {
        setChatStatus(confId, new StringBuffer().append(name).append(" ").append(Strings.getInstance().onlineText).toString(), 7, "");
    }
    
    public void setChatOffline(String name, long confId, short provider) {
        setChatStatus(confId, new StringBuffer().append(name).append(" ").append(Strings.getInstance().offlineText).toString(), 9, "");
    }
    
    /**
     * With no chats it returns before any server message is sent. Conferences (confId nonzero) get
     * sendGroupKick; provider 11 parses numberText as a long, which throws NumberFormatException
     * if it is not numeric.
     */
    public void closeChat(ContactInfo contact) {
        if (chats == null || chats.count() == 0) return;
        if (contact.confId != 0L) ServerSession.getInstance().sendGroupKick(contact.confId, contact.getProvider()); else if (contact.getProvider() == 11) ServerSession.getInstance().sendDislikeState(Long.parseLong(contact.numberText), (short)0);
        for (int i = chats.count() - 1; i >= 0; i--) {
            ContactInfo contactinfo = ((ChatView)chats.get(i)).contact;
            if (contactinfo.equals(contact)) {
                // The chat window tab is removed only when the closed chat is the current one; the
                // list tab is opened either way.
                if (MainCanvas.currentChat != null && MainCanvas.currentChat.contact.equals(contactinfo)) {
                    MainCanvas.navigator.removeTab("chatWindow");
                    MainCanvas.currentChat = null;
                }
                MainCanvas.navigator.openTab("curtChats");
                ChatView chatview = (ChatView)chats.get(i);
                chatview.hasUnread = false;
                if (chatview.pendingCommand != null) chatview.pendingCommand = null;
                chats.removeAt(i);
                // Slot -99 is set on the removed contact before it leaves the panel.
                contact.slot = -99;
                panel.removeItem(contact);
                try {
                    panel.refreshLabels();
                } catch (Throwable throwable) {
                }
                return;
            }
        }
    }
    
    /**
     * Walks backwards so removeAt(i) does not shift entries still to be checked; labels are
     * refreshed once after all removals.
     */
    public void closeChatsByType(short provider) {
        if (chats == null || chats.count() == 0) return;
        for (int i = chats.count() - 1; i >= 0; i--) {
            ContactInfo contactinfo = ((ChatView)chats.get(i)).contact;
            if (contactinfo.getProvider() == provider) {
                if (MainCanvas.currentChat != null && MainCanvas.currentChat.contact.equals(contactinfo)) {
                    MainCanvas.navigator.removeTab("chatWindow");
                    MainCanvas.currentChat = null;
                }
                ChatView chatview = (ChatView)chats.get(i);
                chatview.hasUnread = false;
                if (chatview.pendingCommand != null) chatview.pendingCommand = null;
                chats.removeAt(i);
                contactinfo.slot = -99;
                panel.removeItem(contactinfo);
            }
        }
        try {
            panel.refreshLabels();
        } catch (Throwable throwable) {
        }
        // Clears pendingAlerts when the panel is not ready; closing provider 1 chats also clears
        // notifyPending.
        getFocusedSprite();
        if (provider == 1) MainCanvas.notifyPending = false;
    }
    
    /**
     * Matches on provider and ident; returns null when nothing matches or there are no chats.
     */
    public ChatView findChat(String ident, short provider) {
        if (chats == null || chats.count() == 0) return null;
        for (int i = chats.count() - 1; i >= 0; i--) {
            ContactInfo contactinfo = ((ChatView)chats.get(i)).contact;
            if (contactinfo.getProvider() == provider && contactinfo.getIdent().equals(ident)) return (ChatView)chats.get(i);
        }
        return null;
    }
    
    /**
     * Static accessor so DeleteChatAction can run the private method.
     */
    static void callGetFocusedSprite(ChatListScreen screen) {
        screen.getFocusedSprite();
    }
    
    /**
     * Lets RebuildChannelListAction anchor its popup at the menu top stored by openLeftScreen.
     */
    static int getSoftKeyY(ChatListScreen screen) {
        return screen.softKeyY;
    }
    
    /**
     * Makes the same classLoaded call as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kt");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
