package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The chat window (tab "chatWindow"): the ChatView of one open chat, the input
 * line under it and, while a pair game runs in the chat, the game board over it.
 * One instance at a time, held by MainCanvas.currentChat; the chat list opens
 * chats in it with show(ChatView).
 */
public class GameCanvas extends Screen2 {

	/** Height of the chat title bar (set by StringUtil: 4 + large font ascent). */
	public static int sharedWidth;

	/** Room for the input-mode label of the input line (set by StringUtil). */
	public static int sharedHeight;

	/** the peer of the shown chat */
	public ContactInfo contact;

	private ChatView chatView;

	/** the input line */
	public ChatSprite chatPanel;

	/** the board view of the game running in the shown chat, or null */
	public ChessView infoPanel;

	/** puts the pending text into the input line (item menu of a chat line) */
	public MenuItem sendItem;

	public MenuItem noticeButton;

	private MenuItem xButton;

	private MenuItem chatCommand;

	private MenuItem contactsCommand;

	private MenuItem profileCommand;

	private MenuItem extraCommand;

	private MenuItem settingsCommand;

	private MenuItem helpCommand;

	private MenuItem statusCommand;

	private MenuItem soundCommand;

	private MenuItem languageCommand;

	private MenuItem acceptCommand;

	private MenuItem declineCommand;

	// left menu
	private MenuItem sendCommand;

	private MenuItem buzzCommand;

	private MenuItem playCommand;

	private MenuItem acceptGameCommand;

	private MenuItem denyGameCommand;

	private MenuItem replayCommand;

	private MenuItem quitGameCommand;

	private MenuItem mainMenuCommand;

	private MenuItem settingsMenuCommand;

	private MenuItem playerMenuCommand;

	private MenuItem tabsCommand;

	private MenuItem olaListCommand;

	/** Media ▶ Camera / Record audio / Video / Media box (hub openCamera, openAudioRecorder, openVideoRecorder) */
	private MenuItem mediaMenuCommand;

	/** Invite: buddies marked on the buddy list in invite mode join this chat's conference (hub startInvite) */
	private MenuItem inviteCommand;

	private int mediaMenuY = -1;

	// y of the left-menu rows whose submenus open beside them
	private int mainMenuY = -1;

	private int settingsMenuY = -1;

	private int playerMenuY = -1;

	private int shortListY = -1;

	private int tabsMenuY = -1;

	protected int lineHeight;

	/** the finished game whose result was already told */
	private BoardModel finishedBoard = null;

	static {
		CalraRel.classLoaded("ix");
	}

	public GameCanvas() {
		keyMode = 3;
		title = Strings.getInstance().chatWindowTitle;
		lineHeight = TextLayout.cacheSmall.getHeight() + 5;
		chatPanel = new ChatSprite("", "", 2, 0, MainCanvas.screenWidth - 4, 0);
		chatPanel.listener = new SubmitChatAction(this);
		chatPanel.sendOnEnter = true;

		sendItem = new MenuItem(Strings.getInstance().pasteLabel, new RefreshPanelAction(this));

		xButton = new MenuItem(Strings.getInstance().viewProfileLabel, new ShowProfileAction(this));
		chatCommand = new MenuItem(Strings.getInstance().viewMeLabel, new SendPrivateMessageAction(this));
		contactsCommand = new MenuItem(Strings.getInstance().mainTabTitles[0], new ShowMainMenuAction2(this));
		profileCommand = new MenuItem(Strings.getInstance().olaMeLabel, new OpenProfileAction(this));
		extraCommand = new MenuItem(Strings.getInstance().giftLabel, new ShowAddFriendDialogAction(this));
		settingsCommand = new MenuItem(Strings.getInstance().messageLabel, new SetTargetAction(this));
		helpCommand = new MenuItem(Strings.getInstance().helpLabel, new BuildHeaderMenuAction(this));
		helpCommand.enabled = false;

		statusCommand = new MenuItem(Strings.getInstance().viewPhotoLabel, new RequestInfoAction(this));
		noticeButton = new MenuItem(Strings.getInstance().reportLabel, new ShowBlockDialogAction(this));
		soundCommand = new MenuItem(Strings.getInstance().buzzLabel, new SendOlaMessageAction(this));
		languageCommand = new MenuItem(Strings.getInstance().viewProfileLabel, new ShowAlertAction(this));

		acceptCommand = new MenuItem(Strings.getInstance().gameNames[1], new SendCommandOneAction(this));
		declineCommand = new MenuItem(Strings.getInstance().gameNames[2], new SendCommandTwoAction(this));

		sendCommand = new MenuItem(Strings.getInstance().sendLabel, new SubmitChatAction(this));
		buzzCommand = new MenuItem(Strings.getInstance().buzzLabel, new SendOlaMessageAction(this));
		playCommand = new MenuItem(Strings.getInstance().playGameLabel, new BuildShortListAction(this));
		playCommand.enabled = false;
		acceptGameCommand = new MenuItem(Strings.getInstance().acceptLabel, new AcceptGameAction(this));
		denyGameCommand = new MenuItem(Strings.getInstance().ignoreLabel, new DenyGameAction(this));
		replayCommand = new MenuItem(Strings.getInstance().replayLabel, new ReplayGameAction(this));
		quitGameCommand = new MenuItem(Strings.getInstance().closeLabel + " " + Strings.getInstance().gameLabel,
				new QuitGameAction(this));
		mainMenuCommand = new MenuItem(Strings.getInstance().menuLabel, new BuildMenuItemsAction(this));
		mainMenuCommand.enabled = false;
		settingsMenuCommand = new MenuItem(Strings.getInstance().optionLabel, new BuildSettingsMenuAction(this));
		settingsMenuCommand.enabled = false;
		playerMenuCommand = new MenuItem(Strings.getInstance().utilitiesLabel, new BuildPlayerMenuAction(this));
		playerMenuCommand.enabled = false;
		olaListCommand = new MenuItem(Strings.getInstance().olaTitle, new LoadOlaListAction(this));
		inviteCommand = new MenuItem(Strings.getInstance().inviteLabel, new Task() {
			public void run() {
				closeMenus();
				MainCanvas.startInvite();
			}
		});
		mediaMenuCommand = new MenuItem(Strings.getInstance().mediaTitle, new Task() {
			public void run() {
				clearOverlayItems();
				addOverlayItem(new MenuItem(Strings.getInstance().cameraLabel, new Task() {
					public void run() {
						closeMenus();
						MainCanvas.openCamera(true);
					}
				}));
				addOverlayItem(new MenuItem(Strings.getInstance().recordAudioLabel, new Task() {
					public void run() {
						closeMenus();
						MainCanvas.openAudioRecorder();
					}
				}));
				addOverlayItem(new MenuItem(Strings.getInstance().videoLabel, new Task() {
					public void run() {
						closeMenus();
						MainCanvas.openVideoRecorder();
					}
				}));
				addOverlayItem(new MenuItem(Strings.getInstance().fromMemoryLabel, new Task() {
					public void run() {
						closeMenus();
						MainCanvas.openPhoneFiles();
					}
				}));
				addOverlayItem(new MenuItem(Strings.getInstance().fromMediaBoxLabel, new ExitAction()));
				openRightScreen(13, mediaMenuY);
			}
		});
		mediaMenuCommand.enabled = false;
		if (AppConfig.rootItems != null && AppConfig.rootItems.length > 0) {
			if (AppConfig.rootItems.length == 1) {
				tabsCommand = new MenuItem(AppConfig.rootItems[0].getLabel(), new ShowGameNoticeAction(this));
			} else {
				tabsCommand = new MenuItem(AppConfig.sessionToken == null ? Strings.getInstance().utilitiesLabel
						: AppConfig.sessionToken, new BuildTabsAction(this));
				tabsCommand.enabled = false;
			}
		}
	}

	/** Shows a chat in the chat window, creating the window and its tab when there is none. */
	public static void show(ChatView view) {
		if (view == null) {
			return;
		}
		if (MainCanvas.currentChat == null) {
			// a window dropped with the session may have left its tab behind
			MainCanvas.navigator.removeTab("chatWindow");
			MainCanvas.currentChat = new GameCanvas();
			MainCanvas.navigator.addTab(MainCanvas.currentChat, "chatWindow", Strings.getInstance().chatWindowTitle,
					2, 2, 4);
		}
		MainCanvas.currentChat.setChat(view);
		MainCanvas.navigator.openTab("chatWindow");
	}

	private void setChat(ChatView view) {
		if (chatView != null && chatView != view) {
			chatView.setFocused(false);
		}
		chatView = view;
		contact = view.contact;
		title = contact != null ? contact.getDisplayName() : Strings.getInstance().chatWindowTitle;
		view.visible = true;
		view.upHandler = new ResetInputAction(this);
		view.hasUnread = false;
		infoPanel = null;
		finishedBoard = null;
		clearSprites();
		addSprite(chatView);
		addSprite(chatPanel);
		refreshLayout();
		closeMenus();
		showChatInput();
		if (view.pendingCommand != null) {
			attachBoard();
		}
	}

	static ChatView getChatScreen(GameCanvas canvas) {
		return canvas.chatView;
	}

	/** Opens the left menu again (back from a submenu). */
	static void refreshMenu(GameCanvas canvas) {
		canvas.closeMenus();
		canvas.openLeftScreen(3, -1);
	}

	static MenuItem getXButton(GameCanvas canvas) {
		return canvas.xButton;
	}

	static MenuItem getChatCommand(GameCanvas canvas) {
		return canvas.chatCommand;
	}

	static MenuItem getContactsCommand(GameCanvas canvas) {
		return canvas.contactsCommand;
	}

	static MenuItem getProfileCommand(GameCanvas canvas) {
		return canvas.profileCommand;
	}

	static MenuItem getExtraCommand(GameCanvas canvas) {
		return canvas.extraCommand;
	}

	static MenuItem getSettingsCommand(GameCanvas canvas) {
		return canvas.settingsCommand;
	}

	static MenuItem getHelpCommand(GameCanvas canvas) {
		return canvas.helpCommand;
	}

	static MenuItem getStatusCommand(GameCanvas canvas) {
		return canvas.statusCommand;
	}

	static MenuItem getSoundCommand(GameCanvas canvas) {
		return canvas.soundCommand;
	}

	static MenuItem getLanguageCommand(GameCanvas canvas) {
		return canvas.languageCommand;
	}

	static MenuItem getAcceptCommand(GameCanvas canvas) {
		return canvas.acceptCommand;
	}

	static MenuItem getDeclineCommand(GameCanvas canvas) {
		return canvas.declineCommand;
	}

	static int getMainMenuDefaultIndex(GameCanvas canvas) {
		return canvas.mainMenuY;
	}

	static int getSettingsMenuDefaultIndex(GameCanvas canvas) {
		return canvas.settingsMenuY;
	}

	static int getPlayerMenuDefaultIndex(GameCanvas canvas) {
		return canvas.playerMenuY;
	}

	static int getShortListDefaultIndex(GameCanvas canvas) {
		return canvas.shortListY;
	}

	static int getTabsMenuDefaultIndex(GameCanvas canvas) {
		return canvas.tabsMenuY;
	}

	private boolean isOlaContact() {
		return contact != null && contact.getProvider() == 0 && contact.confId == 0L;
	}

	// The left menu; every row counts itself into the rows below the submenu rows above it.
	private void addFooterCommands() {
		StringList rows = new StringList();
		rows.add(sendCommand);
		if (isOlaContact() || (contact != null && contact.getProvider() == 11)) {
			rows.add(buzzCommand);
		}
		if (isOlaContact() && chatView != null) {
			if (chatView.hasPendingAlert) {
				rows.add(acceptGameCommand);
				rows.add(denyGameCommand);
			}
			if (chatView.pendingCommand == null) {
				if (!chatView.hasPendingAlert) {
					rows.add(playCommand);
				}
			} else {
				BoardModel board = chatView.pendingCommand.getSource();
				if (board != null && !board.isActive()) {
					rows.add(replayCommand);
				}
				rows.add(quitGameCommand);
			}
		}
		if (isOlaContact()) {
			rows.add(mainMenuCommand);
			rows.add(settingsMenuCommand);
			rows.add(mediaMenuCommand);
		}
		if (tabsCommand != null) {
			rows.add(tabsCommand);
		}
		rows.add(playerMenuCommand);
		rows.add(olaListCommand);
		if (contact != null && contact.getProvider() == 0) {
			// a one-to-one Ola chat or a conference
			rows.add(inviteCommand);
		}
		int count = rows.count();
		for (int i = 0; i < count; i++) {
			MenuItem row = (MenuItem) rows.get(i);
			addMainItem(row);
			int y = MainCanvas.screenHeight - Screen2.barHeight - (count - i) * lineHeight;
			if (row == mainMenuCommand) {
				mainMenuY = y;
			} else if (row == settingsMenuCommand) {
				settingsMenuY = y;
			} else if (row == playerMenuCommand) {
				playerMenuY = y;
			} else if (row == playCommand) {
				shortListY = y;
			} else if (row == tabsCommand) {
				tabsMenuY = y;
			} else if (row == mediaMenuCommand) {
				mediaMenuY = y;
			}
		}
	}

	protected void openLeftScreen(int direction, int startX) {
		mainItems = null;
		addFooterCommands();
		super.openLeftScreen(direction, startX);
	}

	/** Lays out the chat view above the input line. */
	public void refreshLayout() {
		chatPanel.refresh();
		chatPanel.posX = 2;
		chatPanel.width = width - 4;
		chatPanel.posY = height - Screen2.barHeight - chatPanel.height;
		if (chatView != null) {
			chatView.posX = 0;
			chatView.posY = 0;
			chatView.width = width;
			chatView.height = chatPanel.posY + TextLayout.cacheSmall.getHeight() + 2;
		}
		markDirty();
	}

	/** Moves the focus to the input line. */
	public void showChatInput() {
		if (chatView != null) {
			chatView.setFocused(false);
		}
		if (infoPanel != null) {
			infoPanel.setFocused(false);
		}
		chatPanel.setFocused(true);
		markDirty();
	}

	/** Moves the focus to the chat lines. */
	public void focusChat() {
		chatPanel.setFocused(false);
		if (infoPanel != null) {
			infoPanel.setFocused(false);
		}
		if (chatView != null) {
			chatView.setFocused(true);
		}
		markDirty();
	}

	/** The shown chat changed (new line, time): repaint its title and lines. */
	public void refreshView() {
		if (contact != null) {
			title = contact.getDisplayName();
		}
		markDirty();
	}

	/** We invited the peer to a game (1 pair game, 2 Caro). */
	public void setReply(short game) {
		if (chatView == null) {
			return;
		}
		chatView.pendingType = game;
		chatView.addMessage(Strings.getInstance().playInviteLabel + " " + Strings.getInstance().gameNames[game], 7, "");
	}

	protected void forwardKeyToFocused(int key) {
		if (key == 35 && infoPanel != null && !infoPanel.visible) {
			showBoard();
			return;
		}
		if (key == -1 && chatPanel.isFocused()) {
			focusChat();
			return;
		}
		super.forwardKeyToFocused(key);
	}

	public void paintSprites(Graphics g) {
		if (infoPanel != null && infoPanel.visible) {
			// the board covers the chat lines; keep it inside their area
			g.setClip(0, 0, width, chatPanel.posY + TextLayout.cacheSmall.getHeight() + 2);
			infoPanel.paint(g);
			g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
			chatPanel.paint(g);
			return;
		}
		super.paintSprites(g);
	}

	protected void onUpdate() {
		if (chatView == null || chatView.pendingCommand == null) {
			return;
		}
		BoardModel board = chatView.pendingCommand.getSource();
		if (board != null && !board.isActive() && board != finishedBoard) {
			finishedBoard = board;
			String text = board.playerWon ? Strings.getInstance().youWinText : Strings.getInstance().tryAgainText;
			chatView.addMessage(text, 7, "");
			MainCanvas.showMessage(text);
		}
	}

	public void onResize(int w, int h) {
		refreshLayout();
		if (infoPanel != null) {
			infoPanel.posY = 0;
		}
	}

	// ---- pair games (game-move packet 109) ----

	/** Puts the board of the shown chat's game into the window. */
	private void attachBoard() {
		GridBase controller = chatView.pendingCommand;
		GridRenderer view = new GridRenderer(0, 0, width, chatPanel.posY + TextLayout.cacheSmall.getHeight() + 2);
		view.setBoard(controller.getSource());
		view.setListener(controller);
		controller.setCanvas(view);
		infoPanel = view;
		insertSprite(view, 1);
		showBoard();
	}

	private void detachBoard() {
		if (infoPanel == null) {
			return;
		}
		Item2[] sprites = getSprites();
		for (int i = 0; sprites != null && i < sprites.length; i++) {
			if (sprites[i] == infoPanel) {
				removeSprite(i);
				break;
			}
		}
		infoPanel = null;
		if (chatView != null) {
			chatView.visible = true;
		}
		showChatInput();
	}

	private void showBoard() {
		if (infoPanel == null) {
			return;
		}
		infoPanel.visible = true;
		chatView.visible = false;
		chatPanel.setFocused(false);
		chatView.setFocused(false);
		infoPanel.setFocused(true);
		markDirty();
	}

	/** Hides the game board ('#'); '#' in the chat shows it again. */
	public void hideBoard() {
		if (infoPanel == null) {
			return;
		}
		infoPanel.visible = false;
		infoPanel.setFocused(false);
		chatView.visible = true;
		showChatInput();
	}

	/**
	 * Starts a game with a peer in its chat (after an invitation was accepted, or
	 * a replay); first: the player makes the first move.
	 */
	public static void startGame(String nick, int game, boolean first) {
		ChatView chat = MainCanvas.chatList.findChat(nick, (short) 0);
		if (chat == null) {
			return;
		}
		chat.hasPendingAlert = false;
		if (game != 2) {
			// only the Caro model exists
			chat.pendingType = 0;
			MainCanvas.showMessage(Strings.getInstance().gameNotReadyText);
			return;
		}
		GomokuBoard board = new GomokuBoard();
		board.gameType = game;
		board.setPlayerId(nick);
		board.setPlayerTurn(first);
		BoardCanvas controller = new BoardCanvas();
		controller.setSource(board);
		chat.pendingCommand = controller;
		chat.pendingType = (short) game;
		chat.addMessage(Strings.getInstance().gameControlsHint, 7, "");
		GameCanvas window = MainCanvas.currentChat;
		if (window != null && window.chatView == chat) {
			window.detachBoard();
			window.finishedBoard = null;
			window.attachBoard();
		}
	}

	/** Ends the game in a peer's chat and takes its board away. */
	public static void endGame(String nick) {
		ChatView chat = MainCanvas.chatList.findChat(nick, (short) 0);
		if (chat == null) {
			return;
		}
		chat.resetState();
		GameCanvas window = MainCanvas.currentChat;
		if (window != null && window.chatView == chat) {
			window.detachBoard();
		}
	}

	/** The peer accepted our invitation (sub-command 2). */
	public static void updateStatus(String nick, int game) {
		startGame(nick, game, true);
	}

	/** The peer quit the game of the shown chat, or it cannot go on. */
	public void refreshPeer() {
		if (chatView == null) {
			return;
		}
		chatView.resetState();
		detachBoard();
	}

	/** The peer accepted to replay (sub-command 6): a new board, we move first. */
	public static void setMuted(String nick, short game) {
		startGame(nick, game, true);
	}

	/** The peer refused to replay (sub-command 7). */
	public static void setArchived(String nick, short game) {
		endGame(nick);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {
		sharedWidth = 0;
		sharedHeight = 0;
	}
}
