package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.InputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/*
 * The main canvas (original name "ag"): the only Canvas after the splash. It hosts the
 * screens (Screen2), the open dialog (MenuScreen) and the tab bar (TabView), ticks them,
 * routes keys and pointer events to the top-most one, and keeps the program's shared state.
 */
public class MainCanvas extends Canvas implements Runnable, PublicKeys {

	// ---------------------------------------------------------------- lifecycle, device (4.A)

	private static MainCanvas instance;

	private static Thread tickThread;

	private static boolean running = false;

	public static int screenWidth = 176;

	public static int screenHeight = 208;

	public static int canvasWidth = 176;

	public static int canvasHeight = 208;

	public static boolean pointerEnabled = true;

	public static int layoutMode = 0;

	public static int platformKind = 0;

	public static int audioMode = 0;

	public static int orientation = 0;

	public static String deviceProfile = "";

	public static String language = "vn";

	public static boolean showMemory = false;

	public static int idleTicks = 0;

	public static int clockHours = 0;

	public static int clockMinutes = 0;

	public static int statusLeftX = 30;

	public static int statusRightX = 100;

	public static boolean showStatus = false;

	public static boolean smoothScroll = true;

	public static boolean smoothMovement = true;

	public static boolean softKeysMapped = false;

	public static boolean featureFlag = false;

	public static boolean alwaysLocked = false;

	public static int startupMode = 0;

	// ---------------------------------------------------------------- screens, tabs (4.B)

	private static Screen2 current;

	/* The open dialog (drawn over the current screen), or null. */
	public static MenuScreen openDialog;

	/* The login screen while nobody is logged in (mode 0 OLA, 1 YM), else null. */
	public static AccountScreen activeMenu;

	public static Screen2 previousScreen;

	public static BaseScreen activeScreen;

	public static MainMenuScreen2 primaryScreen;

	public static MainScreen secondaryScreen;

	public static TabView navigator;

	public static ChatListScreen chatList;

	public static GameCanvas currentChat;

	public static boolean tabsVisible = false;

	public static boolean tabsEnabled = true;

	public static int tabKey = 0;

	public static int tabKeyState = 0;

	public static String[] hotkeys = new String[10];

	public static int keyPressState = 0;

	public static int lastKey = 0;

	public static int chatCount = 0;

	public static int iconWidth = 32;

	public static int smallIconWidth = 24;

	public static Image bigIcons;

	public static Image mediumIcons;

	public static Screen2 mainMenu;

	public static Screen2 yahooListA;

	public static Screen2 yahooListB;

	public static Screen2 browserPage;

	public static Object popup;

	public static GameBox gameBox;

	/* The egg game while it is open. */
	public static TreasureGameScreen activeGame;

	/* The "me" page (tab "meScreen"): own or another user's page. */
	public static ContactListScreen activeRoom;

	/* The chat-room list (members of the selected room are fed into it). */
	public static MainMenuScreen3 contactView;

	/* Media box (sent lists) and its second panel (requested lists). */
	public static MediaBoxScreen packetList;

	public static CharacterSelectScreen packetPanel;

	public static ServerListScreen taskList;

	public static LevelSelectScreen serverPanel;

	public static GameEventHandler network;

	// ---------------------------------------------------------------- dialog input (4.H)

	public static ChatSprite input;

	public static ChatSprite secondInput;

	public static ChatSprite thirdInput;

	public static HorizontalPicker picker;

	public static CheckBox optionBox;

	public static ActionTextBox textBox;

	public static String clipboard = "";

	public static String enteredPassword = "";

	public static String shareText = "";

	// ---------------------------------------------------------------- colours, images (4.J)

	public static int[] colors = new int[80];

	public static int[] colorSchemes = { 0x3366CC, 0x009933, 0xCC3300, 0x990099, 0x006666, 0xCC9900, 0x333333, 0xCC0066 };

	public static int colorIndex = 0;

	public static Image menuIcon;

	public static Image closeIcon;

	public static Image tabIcon;

	public static Image roomIcon;

	public static Image clanLeaderIcon;

	public static Image clanLeaderIcon2;

	public static Image spriteSheet;

	// ---------------------------------------------------------------- chat, contacts, account (4.K)

	public static String currentUser = "";

	public static String currentAccount = "";

	public static String accountName = "";

	public static String userName = "";

	public static String myName = "";

	public static String selfId = "";

	public static String guestName = "";

	public static String nickname = "";

	public static String userId = "";

	public static long myUserId = 0;

	public static String currentKey = "";

	public static String currentTitle = "";

	public static String loginKey = "";

	public static boolean reloadPending = false;

	public static Displayable currentForm;

	public static int attempts = 0;

	public static int loginStep = 0;

	public static int loginType = 0;

	public static int mode = 0;

	public static short primaryNetwork = 1;

	public static short secondaryNetwork = 1;

	public static int connMode = 1;

	public static int connModeAlt = 1;

	public static int statusPlayer0 = 1;

	public static int statusPlayer1 = 1;

	public static int screenMode = 0;

	public static int frameCount = 0;

	public static boolean connected = false;

	public static boolean offline = false;

	public static String playerName = "";

	public static String defaultTarget = "";

	public static String homeRoom = "";

	public static int scrollPosition = 0;

	public static boolean primaryLoaded = false;

	public static boolean secondaryLoaded = false;

	public static int pendingAlerts = 0;

	public static int chatCounter = 0;

	public static boolean notifyPending = false;

	public static int unreadState = 0;

	public static Option[] historyItems;

	public static int historyIndex = 0;

	public static int historySize = 0;

	public static Option[] savedItems;

	public static int savedIndex = 0;

	public static int savedCount = 0;

	public static MenuItem[] extraItems;

	public static Object[] levelGroups;

	public static Object[] savedLogins;

	public static StringList savedGames;

	public static String buddyId;

	public static boolean hidePending = false;

	public static boolean showPending = false;

	public static String lastNote = "";

	public static String markerPrefix = "";

	public static int pendingState = 0;

	public static long lastUpdateTime = 0;

	public static long lastPromoTime = 0;

	public static String lastUrl;

	public static String pendingUrl;

	public static boolean awaitingNotice = false;

	public static boolean registerPending = false;

	public static boolean autoUnblock = false;

	public static int retryCount = 0;

	public static boolean contactPanel = false;

	/* Optional hooks; null unless someone listens. */
	public interface TitleListener {
		void onTitleChanged(String title, String key);
	}

	public interface RecordHandler {
		void handleRecord(long messageId, ServerRecord record);
	}

	public interface AuthListener {
		void onAuthResult(String id, String name);
	}

	public static TitleListener titleListener;

	public static RecordHandler recordHandler;

	public static AuthListener authListener;

	public static int meFlag = 0;

	// ---------------------------------------------------------------- media (4.L)

	public static CaptureScreen captureScreen;

	public static VideoPlayerForm videoPlayer;

	public static AudioRecordForm audioRecorder;

	public static MediaPlayerForm mediaPlayer;

	public static int captureMode = 0;

	public static int maxPhotoBytes = 30000;

	/* largest picture scaled for the viewer: the biggest snapshot size offered (ChatUtil.getSnapshotEncodings) */
	public static int maxPixels = 1280 * 960;

	public static String pendingFileName;

	public static String[] photoNames;

	public static int photoIndex = 0;

	public static String selectedPhoto;

	// ---------------------------------------------------------------- hooks (4.M), settings (4.N)

	public static Option[] options;

	public static int slotCount = 0;

	public static int[] slotOrder;

	public static int slotIndex = 0;

	public static long moneyBalance = 0;

	public static boolean soundOn = true;

	public static boolean vibrateOn = true;

	public static boolean alarmOn = false;

	public static boolean graphicEffect = true;

	public static boolean autoRefuseVip = false;

	public static int updateCount = 0;

	public static int donationPoints = 0;

	public static int eggCount = 0;

	public static Calendar calendar = Calendar.getInstance();

	public static String vipCode = "BUYVIP";

	public static long kenCountA = 0;

	public static long kenCountB = 0;

	public static Object[] bannerSlots;

	public static int bannerIndex = 0;

	public static long pendingLoadId = 0;

	public static MenuItem alertBox;

	public static MenuItem listBox;

	// ---------------------------------------------------------------- Action constants (4.P)

	public static Task cancelAction;

	public static Task backAction;

	public static Task primaryTask;

	public static Task secondaryTask;

	public static Task retryTask;

	public static Task alternateTask;

	public static Task exitAction;

	public static Task closeTask;

	static {
		CalraRel.classLoaded("ag");
	}

	private MainCanvas() {
		super.setFullScreenMode(true);
	}

	public static MainCanvas getInstance() {
		return instance;
	}

	/*
	 * Creates the canvas and everything the screens need before the first one is built.
	 * Runs before TextLayout.ensureInstance(), which reads platformKind/audioMode.
	 */
	public static void initialize() {
		if (instance == null) {
			instance = new MainCanvas();
		}
		if (instance.getWidth() > 0 && instance.getHeight() > 0) {
			screenWidth = instance.getWidth();
			screenHeight = instance.getHeight();
		}
		canvasWidth = screenWidth;
		canvasHeight = screenHeight;
		pointerEnabled = instance.hasPointerEvents();
		if (screenWidth < 160 || screenHeight < 160) {
			layoutMode = 2;
		} else if (screenWidth < 200) {
			layoutMode = 1;
		} else {
			layoutMode = 0;
		}
		readSettings();

		menuIcon = loadImage(instance.getClass(), "menuIcon", 20, 20);
		closeIcon = loadImage(instance.getClass(), "closeIcon", 20, 20);
		tabIcon = loadImage(instance.getClass(), "tabIcon", 16, 8);
		bigIcons = loadImage(instance.getClass(), "bigIcons", iconWidth * 10, iconWidth);
		mediumIcons = loadImage(instance.getClass(), "mediumIcons", smallIconWidth * 10, smallIconWidth);
		roomIcon = loadImage(instance.getClass(), "roomIcon", 16, 16);
		clanLeaderIcon = loadImage(instance.getClass(), "clanLeaderIcon", 16, 16);
		clanLeaderIcon2 = loadImage(instance.getClass(), "clanLeaderIcon2", 16, 16);
		spriteSheet = loadImage(instance.getClass(), "spriteSheet", 131, 30);

		applyColorScheme(colorSchemes[colorIndex]);
		createActions();

		network = new GameEventHandler();
		ServerSession.getInstance().setListener(network);

		startTicking();
	}

	private static void readSettings() {
		try {
			String[] values = SettingsStore.values;
			if (values == null) {
				return;
			}
			// values[11]: 1 the program's bitmap fonts, 2 the system fonts; values[16]: the font size option
			platformKind = parseInt(values[11], 1) == 2 ? 2 : 0;
			audioMode = parseInt(values[16], 1);
			// values[12] sound and values[13] vibration of the alerts (Options, SoundListener/MusicListener)
			soundOn = parseInt(values[12], 1) == 1;
			vibrateOn = parseInt(values[13], 1) == 1;
			graphicEffect = parseInt(values[15], 1) == 1;
			colorIndex = parseInt(values[10], 0);
			if (colorIndex < 0 || colorIndex >= colorSchemes.length) {
				colorIndex = 0;
			}
			updateCount = parseInt(values[50], 0);
			eggCount = parseInt(values[51], 0); // the egg game's eggs (SettingsStore.saveStoredCount)
			// the chat, media and start-up options OptionsScreen.storeSettings saved (values[24], [37], [41] to [49], [53])
			AppConfig.autoLogin = !"1".equals(values[24]);
			AppConfig.tries = SettingsStore.getInstance().getLicenseLevel();
			AppConfig.maxTries = SettingsStore.getInstance().getStatusFlag();
			AppConfig.visible = !"0".equals(values[41]);
			AppConfig.enabled = !"0".equals(values[43]);
			AppConfig.ready = "1".equals(values[44]);
			AppConfig.allowChat = !"0".equals(values[47]);
			AppConfig.allowSearch = !"0".equals(values[48]);
			AppConfig.showAds = !"0".equals(values[49]);
			autoRefuseVip = "1".equals(values[53]);
		} catch (Throwable t) {
		}
	}

	private static int parseInt(String s, int def) {
		try {
			if (s == null || s.length() == 0) {
				return def;
			}
			return Integer.parseInt(s.trim());
		} catch (Throwable t) {
			return def;
		}
	}

	private static void createActions() {
		cancelAction = new Task() {
			public void run() {
				closeDialog();
			}
		};
		backAction = new Task() {
			public void run() {
				closeDialog();
				hideMenu();
			}
		};
		primaryTask = new Task() {
			public void run() {
				// Back, Cancel or No: during a session only the dialog goes; with no session open, the login screen as after logging out
				if (ServerSession.getInstance().sessionActive || ServerSession.getInstance().secondaryActive) {
					closeDialog();
				} else {
					exitAction.run();
				}
			}
		};
		secondaryTask = new Task() {
			public void run() {
				closeDialog();
				exitApplication();
			}
		};
		retryTask = new Task() {
			public void run() {
				closeDialog();
				showLoginScreen();
			}
		};
		alternateTask = new Task() {
			public void run() {
				closeDialog();
				showLoginScreen();
				// OK to "recover the password?": the login screen's recovery item, past its own confirmation
				if (AccountScreen.cancelCommand != null && AccountScreen.cancelCommand.action instanceof ProfileListener) {
					new ProfileInputListener((ProfileListener) AccountScreen.cancelCommand.action).run();
				}
			}
		};
		exitAction = new Task() {
			public void run() {
				closeDialog();
				connected = false;
				resetSession();
				showLoginScreen();
			}
		};
		closeTask = new Task() {
			public void run() {
				// Close: a screen opened over the tabs (media box, picture viewer) gives way to where it was opened from;
				// Close on a tab itself ends the program
				Screen2 closing = current;
				closeDialog();
				if (navigator != null && current == closing) {
					navigator.rotateDots();
				}
				if (current == closing) {
					exitApplication();
				}
			}
		};
	}

	private static void exitApplication() {
		running = false;
		try {
			OlaMEMIDlet.instance.notifyDestroyed();
		} catch (Throwable t) {
		}
	}

	private static void startTicking() {
		if (tickThread != null) {
			return;
		}
		running = true;
		tickThread = new Thread(instance);
		tickThread.start();
	}

	/* Terms accepted: build the main screens and show the login screen. */
	public static void setMode(boolean normal) {
		if (!normal) {
			showStartScreen();
			return;
		}
		if (navigator == null) {
			int barH = iconWidth + TextLayout.cacheLarge.getHeight() + 15;
			navigator = new TabView(0, canvasHeight - barH, canvasWidth, barH);
		}
		if (chatList == null) {
			chatList = new ChatListScreen();
			navigator.addTab(chatList, "curtChats", Strings.getInstance().chattingTitle, 1, 1, 2);
			hotkeys[2] = "curtChats";
		}
		showLoginScreen();
	}

	public static void showStartScreen() {
		openScreen(new TermsScreen(), false);
	}

	public static void openStartScreen() {
		closeDialog();
		showLoginScreen();
	}

	public static void minimize() {
		OlaMEMIDlet.display.setCurrent(null);
	}

	/* After a request was sent or its answer came (ListSavesCommand, GameEventHandler): the wait box goes, the list is repainted. */
	public static void refreshList() {
		if (openDialog != null && openDialog.menuType == 0) {
			closeDialog();
		}
		if (current != null) {
			current.markDirty();
		}
		redraw();
	}

	// ---------------------------------------------------------------- hosting (section 3)

	protected void paint(Graphics g) {
		try {
			g.setClip(0, 0, getWidth(), getHeight());
			if (current != null) {
				current.paint(g);
			} else {
				g.setColor(0);
				g.fillRect(0, 0, getWidth(), getHeight());
			}
			if (openDialog != null) {
				g.setClip(0, 0, getWidth(), getHeight());
				openDialog.paint(g);
			}
			if (tabsVisible && navigator != null) {
				g.setClip(0, 0, getWidth(), getHeight());
				navigator.paint(g);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void run() {
		int ticks = 0;
		while (running) {
			long start = System.currentTimeMillis();
			try {
				tickScreens();
				if (++ticks % 20 == 0) {
					updateClock();
					if (connected) {
						ServerSession.getInstance().checkPing();
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			long spent = System.currentTimeMillis() - start;
			try {
				if (spent < 50) {
					Thread.sleep(50 - spent);
				} else {
					Thread.yield();
				}
			} catch (InterruptedException e) {
			}
		}
	}

	private void tickScreens() {
		idleTicks++;
		boolean dirty = false;
		Screen2 s = current;
		if (s != null) {
			s.tick();
			if (s.repaintFlag == 1) {
				s.repaintFlag = 0;
				dirty = true;
			}
		}
		MenuScreen d = openDialog;
		if (d != null) {
			d.tick();
			if (d.repaintFlag == 1) {
				d.repaintFlag = 0;
				dirty = true;
			}
		}
		TabView n = navigator;
		if (tabsVisible && n != null) {
			n.tick();
			if (n.repaintFlag == 1) {
				n.repaintFlag = 0;
				dirty = true;
			}
		}
		if (dirty && isShown()) {
			repaint();
		}
	}

	private static void updateClock() {
		Calendar c = Calendar.getInstance();
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		if (h != clockHours || m != clockMinutes) {
			clockHours = h;
			clockMinutes = m;
			if (current != null) {
				current.markDirty();
			}
		}
	}

	/* The screen that receives input: the open dialog, then the tab bar, then the current screen. */
	private static Screen2 topScreen() {
		if (openDialog != null) {
			return openDialog;
		}
		if (tabsVisible && navigator != null) {
			return navigator;
		}
		return current;
	}

	public void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	public void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	public void __keyPressed(int keyCode) {
		idleTicks = 0;
		try {
			Screen2 s = topScreen();
			if (s != null) {
				s.handleKey(keyCode);
				s.markDirty();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	public void __keyRepeated(int keyCode) {
		try {
			Screen2 s = topScreen();
			if (s != null) {
				s.handleKeyAction(keyCode);
				s.markDirty();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	public void __keyReleased(int keyCode) {
		tabKeyState = 0;
		keyPressState = 0;
	}

	protected void pointerPressed(int x, int y) {
		idleTicks = 0;
		try {
			Screen2 s = topScreen();
			if (s != null) {
				s.pointerPressed(x, y);
				s.markDirty();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	protected void pointerReleased(int x, int y) {
		try {
			Screen2 s = topScreen();
			if (s != null) {
				s.pointerReleased(x, y);
				s.markDirty();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	protected void pointerDragged(int x, int y) {
		try {
			Screen2 s = topScreen();
			if (s != null) {
				s.pointerDragged(x, y);
				s.markDirty();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	protected void sizeChanged(int w, int h) {
		if (w <= 0 || h <= 0) {
			return;
		}
		screenWidth = w;
		screenHeight = h;
		canvasWidth = w;
		canvasHeight = h;
		try {
			if (current != null) {
				current.setSize(w, h);
			}
			if (openDialog != null) {
				openDialog.setSize(w, h);
			}
			if (navigator != null) {
				navigator.setSize(w, h);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		redraw();
	}

	protected void showNotify() {
		redraw();
	}

	// ---------------------------------------------------------------- screens, navigation (4.B)

	public static Screen2 getCurrentScreen() {
		return current;
	}

	/* Makes s the current screen; keepPrevious remembers the old one in previousScreen. */
	public static void openScreen(Screen2 s, boolean keepPrevious) {
		if (s == null) {
			return;
		}
		if (tabsVisible && navigator != null) {
			navigator.hide();
		}
		if (current != null && current != s) {
			if (keepPrevious) {
				previousScreen = current;
			}
			current.hide();
		}
		current = s;
		s.show();
		s.markDirty();
		if (navigator != null) {
			navigator.getFocusedSprite();
		}
		redraw();
	}

	/* Left/right left the focused field, or the soft-key timer ended: show or hide the tab bar. */
	public static void tabAction() {
		if (navigator == null) {
			return;
		}
		if (tabsVisible) {
			navigator.hide();
		} else {
			navigator.getFocusedSprite();
			navigator.show();
		}
		if (current != null) {
			current.markDirty();
		}
		redraw();
	}

	public static void showBackMenu() {
		if (navigator != null && tabsVisible) {
			navigator.hide();
		}
		if (current != null) {
			current.markDirty();
		}
		redraw();
	}

	public static void goBack() {
		if (navigator != null) {
			navigator.goBack();
		} else if (previousScreen != null) {
			openScreen(previousScreen, false);
		}
	}

	public static void createPrimary() {
		// the buddy list came: logged in, the login screen is done with
		activeMenu = null;
		// the own nick: the own ME page (myName, homeRoom), own messages (selfId), "ME ... @nick" SMS (accountName)
		if (ServerSession.getInstance().login != null) {
			myName = homeRoom = accountName = selfId = userName = ServerSession.getInstance().login.toLowerCase();
			// Buy VIP/KEN's "for me" items (SendOther/SendAlt/SendDefaultAction, ResetMenuCommand)
			defaultTarget = playerName = myName;
		}
		if (primaryScreen == null) {
			primaryScreen = new MainMenuScreen2();
			if (navigator != null) {
				navigator.addTab(primaryScreen, "olaList", Strings.getInstance().olaTitle, 0, 0, 1);
				hotkeys[1] = "olaList";
			}
		}
	}

	public static void createSecondary() {
		if (secondaryScreen == null) {
			secondaryScreen = new MainScreen();
			if (navigator != null) {
				navigator.addTab(secondaryScreen, "yahooList", Strings.getInstance().yahooTitle, 3, 3, 3);
				hotkeys[3] = "yahooList";
			}
		}
	}

	private static void createRoomList() {
		if (contactView == null) {
			contactView = new MainMenuScreen3();
			if (navigator != null) {
				navigator.addTab(contactView, "roomList", Strings.getInstance().chatRoomTitle, 4, 4, 5);
				hotkeys[5] = "roomList";
			}
		}
	}

	public static void showMainMenu() {
		closeDialog();
		if (primaryScreen != null) {
			primaryScreen.show();
			openScreen(primaryScreen, false);
		} else {
			showLoginScreen();
		}
	}

	public static void showChat() {
		if (navigator != null) {
			navigator.openTab("chatWindow");
		}
	}

	public static void showLoginScreen() {
		closeDialog();
		if (activeMenu == null) {
			activeMenu = new AccountScreen(AccountScreen.MODE_OLA);
		}
		openScreen(activeMenu, false);
	}

	public static void showOptions() {
		openScreen(new OptionsScreen(), true);
	}

	/* The NEWS categories: the reader's home list, which the server renders. */
	public static void openFeeds() {
		openNews();
		ServerSession.getInstance().sendOpenUrl(null);
	}

	public static void showHelp() {
		showMessage(Strings.getInstance().helpMessage);
	}

	/* The About screen; mainMenu is the screen it goes back to (ToggleAction, CodeCheckAction). */
	public static void showAbout() {
		mainMenu = current;
		openScreen(new MainMenuScreen(), true);
	}

	/* "About Ola": the credits screen (MainMenuScreen, with "Support Ola"), as showAbout. */
	public static void showCredits() {
		showAbout();
	}

	/* The egg game (TreasureGameScreen). */
	public static void startGame() {
		closeDialog();
		activeGame = new TreasureGameScreen();
		openScreen(activeGame, true);
	}

	public static void resumeGame() {
		if (previousScreen != null) {
			openScreen(previousScreen, false);
		}
	}

	public static void closeGame() {
		closeDialog();
		showMainMenu();
	}

	/* Yahoo! not yet opened: its login screen (AccountScreen in Yahoo mode) comes first. */
	public static void openYahooList() {
		if (yahooListA == null) {
			yahooListA = new AccountScreen(AccountScreen.MODE_YM);
		}
		openScreen(yahooListA, true);
	}

	public static void refreshProfile() {
		redraw();
	}

	public static void reloadList() {
		refreshList();
	}

	public static void showLoadedList() {
		refreshList();
	}

	/* After a media "save?" dialog: ask for the password, then PasswordEntryAction(kind) goes on. */
	public static void openSection(short kind) {
		createTextBox(Strings.getInstance().receiverPhoneLabel, "", 32, javax.microedition.lcdui.TextField.PHONENUMBER);
		textBox.setListener(new PasswordEntryAction(kind));
		OlaMEMIDlet.display.setCurrent(textBox);
	}

	// ---------------------------------------------------------------- dialogs (4.C, 4.D)

	/* Opens the modal dialog over the current screen; the buttons run the actions. */
	public static void showDialog(String text, String[] labels, Task[] actions, int type) {
		// the old dialog is only dropped: its button may still be running this from its own tick
		if (openDialog != null) {
			openDialog.hide();
		}
		MenuScreen d = new MenuScreen(text, labels, actions, type);
		openDialog = d;
		d.show();
		if (current != null) {
			current.markDirty();
		}
		redraw();
	}

	/* A server-rendered list (S 116: titles and the addresses they open) in the NEWS reader (tab "browserScreen"). */
	public static void showDialog(String text, String[] labels, String[] values, int type) {
		ReadingScreen news = openNews();
		closeDialog();
		news.showOptionsList(AppConfig.statusText == null ? text : AppConfig.statusText, labels, values, type);
		news.markDirty();
		redraw();
	}

	/* The NEWS reader tab, created on first use and shown. */
	public static ReadingScreen openNews() {
		if (!(browserPage instanceof ReadingScreen)) {
			browserPage = new ReadingScreen();
			if (navigator != null) {
				navigator.addTab(browserPage, "browserScreen", Strings.getInstance().newsLabel, 5, 5, 6);
				hotkeys[6] = "browserScreen";
			}
		}
		openScreen(browserPage, false);
		return (ReadingScreen) browserPage;
	}

	/* One-button dialog. */
	public static void showPrompt(String text, String label, Task action, int type) {
		showDialog(text, new String[] { label }, new Task[] { action }, type);
	}

	public static void closeDialog() {
		MenuScreen d = openDialog;
		if (d == null && current instanceof MenuScreen2 && previousScreen != null) {
			// the picture viewer's Exit (ResetFlagTask) with no dialog open: back to where it was opened from;
			// the list playMedia made for a photo viewed from an offer goes with it
			if (previousScreen != packetList) {
				packetList = null;
			}
			openScreen(previousScreen, false);
			return;
		}
		openDialog = null;
		if (d != null) {
			d.hide();
		}
		if (current != null) {
			current.markDirty();
		}
		redraw();
	}

	/* Closes the left/right menus of the current screen. */
	public static void hideMenu() {
		// first statement of dialog-button tasks: the dialog goes too
		if (openDialog != null) {
			closeDialog();
		}
		if (current != null) {
			current.closeMenus();
			current.markDirty();
		}
		redraw();
	}

	/* The dialog's input was used (or is about to be replaced): close it and forget its fields. */
	public static void resetInputs() {
		closeDialog();
		input = null;
		secondInput = null;
		thirdInput = null;
		picker = null;
		optionBox = null;
	}

	public static void closeAlerts() {
		closeDialog();
		if (alertBox != null) {
			alertBox.enabled = false;
		}
	}

	public static void closeList() {
		closeDialog();
		if (listBox != null) {
			listBox.enabled = false;
		}
	}

	public static void closeMediaPlayer() {
		mediaPlayer = null;
		OlaMEMIDlet.display.setCurrent(instance);
		redraw();
	}

	public static void openNameDialog() {
		showDialog(Strings.getInstance().messageLabel, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Task[] { cancelAction, cancelAction }, 13);
	}

	public static void openActionMenu(String name, int kind) {
		playerName = name;
		MenuScreen.playerName = name;
		if (current != null) {
			current.openRightScreen(3, -1);
		}
	}

	public static void setMenuOpen(boolean open) {
		if (current == null) {
			return;
		}
		if (open) {
			current.openRightScreen(3, -1);
		} else {
			current.closeMenus();
		}
	}

	/* The VIP days left (GameEventHandler.sendLong); the expiry warning, when it is shown, stays in front. */
	public static void showBanner(String text, int a, int b, boolean c) {
		if (openDialog == null) {
			showMessage(text);
		}
	}

	// ---------------------------------------------------------------- messages (4.E)

	public static void showMessage(String text) {
		showDialog(text, new String[] { Strings.getInstance().okLabel }, new Task[] { cancelAction }, 1);
	}

	/* kind 5: an input error; the dialog being filled in comes back when the message is closed. */
	public static void showMessage(String text, int kind) {
		if (kind == 5 && openDialog != null && openDialog.menuType > 1) {
			final MenuScreen back = openDialog;
			openDialog = null;
			Task restore = new Task() {
				public void run() {
					closeDialog();
					openDialog = back;
					back.markDirty();
					redraw();
				}
			};
			showDialog(text, new String[] { Strings.getInstance().okLabel }, new Task[] { restore }, 1);
			return;
		}
		showMessage(text);
	}

	/* Presence notice; icon is the contact's icon id. */
	public static void showMessage(String text, int kind, int icon) {
		showMessage(text);
	}

	public static void showError(String text) {
		showMessage(text);
	}

	public static void showStatus(String text) {
		showWait(text);
	}

	public static void showStatus(String text, int kind) {
		showMessage(text);
	}

	public static void showStatus(String text, boolean withButton, boolean twoButtons) {
		if (withButton) {
			showMessage(text);
		} else {
			showWait(text);
		}
	}

	public static void setStatusText(String text) {
		if (current != null) {
			current.title = text;
			current.markDirty();
		}
	}

	public static void showToast(String text) {
		showWait(text);
		MenuScreen d = openDialog;
		if (d != null) {
			d.exitDelay = 20;
		}
	}

	public static void showFloatingText(String text) {
		showToast(text);
	}

	public static void showSameNameError() {
		showMessage(Strings.getInstance().duplicatedGroupError);
	}

	public static void showEmptyMessage() {
		showMessage(Strings.getInstance().emptyListText);
	}

	// ---------------------------------------------------------------- busy, progress (4.F)

	public static void setBusy(boolean busy) {
		if (current != null) {
			current.setPaused(busy);
		}
		redraw();
	}

	/* The "please wait" box (dialog type 0: rotating dots, an OK button after a while). */
	public static void showWaiting() {
		showWait(Strings.getInstance().pleaseWaitText);
	}

	public static void showWait(String text) {
		showDialog(text, (String[]) null, (Task[]) null, 0);
	}

	public static void showProgress() {
		showWait(Strings.getInstance().sendingText);
		MenuScreen d = openDialog;
		if (d != null) {
			d.showProgress = true;
		}
	}

	public static void hideWaiting() {
		setBusy(false);
	}

	public static void resetNavigation() {
		hideMenu();
		showWaiting();
	}

	public static void startLoad(boolean busy) {
		setBusy(busy);
		showWaiting();
	}

	public static void paintBusyIndicator(Graphics g) {
		Screen2.paintDots(g, screenWidth / 2, screenHeight / 2);
	}

	// ---------------------------------------------------------------- repaint (4.G)

	public static void redraw() {
		if (instance != null) {
			if (current != null) {
				current.markDirty();
			}
			instance.repaint();
		}
	}

	public static void repaintNow() {
		if (instance != null) {
			instance.repaint();
			instance.serviceRepaints();
		}
	}

	/* After the settings are stored or reverted (or a busy dialog's OK): colours re-applied, then back to what was under it. */
	public static void reloadScreen() {
		applyColorScheme(colorSchemes[colorIndex]);
		if (openDialog != null) {
			closeDialog();
		} else if (previousScreen != null && previousScreen != current) {
			openScreen(previousScreen, false);
		}
		redraw();
	}

	public static void reload() {
		redraw();
	}

	public static void refreshChats() {
		if (invitedNames != null && currentChat != null) {
			// our conference started (S 26; its answer took the invite tab away): who was invited
			for (int i = invitedNames.length - 1; i >= 0; --i) {
				GameCanvas.getChatScreen(currentChat).addMessage(Strings.getInstance().justInviteText + " " + invitedNames[i] + " " + Strings.getInstance().toConferenceText, 6, "");
			}
			invitedNames = null;
			inviteScreen = null;
		}
		redraw();
	}

	public static void refreshMenu() {
		redraw();
	}

	public static void updateClockAlt() {
		updateClock();
		redraw();
	}

	public static void prepareView() {
		hideMenu();
	}

	public static void prepareForAlert() {
		closeDialog();
	}

	public static void prepareChat() {
		closeDialog();
		hideMenu();
	}

	public static void syncNow() {
		redraw();
	}

	public static void enableInput() {
		setBusy(false);
	}

	public static void resetAll() {
		redraw();
	}

	/* "Give" on a buddy (SaveStatsCommand, which then keeps the buddy's nick for the shop's buy-and-give prompt): the Ola shop (cmd 37). */
	public static void clearStats() {
		showWaiting();
		ServerSession.getInstance().sendFetchProfile();
	}

	/* A session ends: its chats and its ME page go, so that the next login starts with none. */
	public static void resetSession() {
		if (chatList != null) {
			new ClearChatsAction(chatList).run();
		}
		if (activeRoom != null) {
			navigator.removeTab("meScreen");
			activeRoom = null;
		}
		if (primaryScreen != null) {
			// the next login's buddy list and own nick come anew (applySync -> createPrimary)
			navigator.removeTab("olaList");
			primaryScreen = null;
		}
		currentChat = null;
		chatCount = 0;
		pendingAlerts = 0;
	}

	/* Before a request whose answer opens a screen (NEWS home, media box, store): the "please wait" box. */
	public static void logoutLocal() {
		showWaiting();
	}

	public static void reloadChat() {
		redraw();
	}

	// ---------------------------------------------------------------- native text box (4.H)

	public static void createTextBox(String title, String text, int maxLen, int constraints) {
		textBox = new ActionTextBox(title, text, maxLen, constraints);
	}

	// ---------------------------------------------------------------- drawing helpers (4.I)

	/* Rounded-rectangle outline; r = 0..4 cuts the corners. */
	public static void drawFrame(Graphics g, int color, int x, int y, int w, int h, int r) {
		g.setColor(color);
		if (r <= 0) {
			g.drawRect(x, y, w - 1, h - 1);
			return;
		}
		g.drawLine(x + r, y, x + w - 1 - r, y);
		g.drawLine(x + r, y + h - 1, x + w - 1 - r, y + h - 1);
		g.drawLine(x, y + r, x, y + h - 1 - r);
		g.drawLine(x + w - 1, y + r, x + w - 1, y + h - 1 - r);
		if (r > 1) {
			g.drawLine(x + 1, y + r - 1, x + r - 1, y + 1);
			g.drawLine(x + w - r, y + 1, x + w - 2, y + r - 1);
			g.drawLine(x + 1, y + h - r, x + r - 1, y + h - 2);
			g.drawLine(x + w - r, y + h - 2, x + w - 2, y + h - r);
		}
	}

	public static void drawFrame(Graphics g, int color, int x, int y, int w, int h) {
		drawFrame(g, color, x, y, w, h, 0);
	}

	/* Frame whose colour is a colour-table index (Item2.colorIndex). */
	public static void drawShadowFrame(Graphics g, int idx, int x, int y, int w, int h, int r) {
		drawFrame(g, colors[clampIndex(idx)], x, y, w, h, r);
	}

	/* Theme-swatch / picker selector frame. */
	public static void drawSelector(Graphics g, int x, int y, int w, int h, int r) {
		drawFrame(g, colors[60], x, y, w, h, r);
		drawFrame(g, colors[20], x + 1, y + 1, w - 2, h - 2, r > 0 ? r - 1 : 0);
	}

	public static void drawSelector(Graphics g, int x, int y, int w, int h) {
		drawSelector(g, x, y, w, h, 3);
	}

	public static void drawBox(Graphics g, int color, int x, int y, int w, int h, int r) {
		drawFrame(g, color, x, y, w, h, r);
	}

	/* Vertical gradient between colors[idxA] (top) and colors[idxB] (bottom). */
	public static void fillGradient(Graphics g, int x, int y, int w, int h, int idxA, int idxB) {
		if (h <= 0 || w <= 0) {
			return;
		}
		int a = colors[clampIndex(idxA)];
		int b = colors[clampIndex(idxB)];
		int ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
		int br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
		for (int i = 0; i < h; i++) {
			int rr = ar + (br - ar) * i / h;
			int gg = ag + (bg - ag) * i / h;
			int bl = ab + (bb - ab) * i / h;
			g.setColor(rr, gg, bl);
			g.drawLine(x, y + i, x + w - 1, y + i);
		}
	}

	public static void fillBox(Graphics g, int x, int y, int w, int h) {
		fillGradient(g, x, y, w, h, 60, 50);
	}

	public static void drawBevel(Graphics g, int x, int y, int w, int h) {
		drawFrame(g, colors[70], x, y, w, h, 2);
		drawFrame(g, colors[30], x + 1, y + 1, w - 2, h - 2, 1);
	}

	/* Pressed button: one frame of the given colour. */
	public static void drawBevel(Graphics g, int x, int y, int w, int h, int color) {
		drawFrame(g, color, x, y, w, h, 2);
	}

	public static void drawBar(Graphics g, int x, int y, int w, int h) {
		fillGradient(g, x, y, w, h, 40, 10);
		g.setColor(colors[60]);
		g.drawLine(x, y, x + w - 1, y);
	}

	public static void drawSpecial(Graphics g, int x, int y) {
		int phase = (idleTicks / 2) % 4;
		g.setColor(colors[78]);
		g.fillRect(x + phase, y + phase, 8 - 2 * phase, 8 - 2 * phase);
		drawFrame(g, colors[42], x, y, 8, 8, 1);
	}

	public static void drawBadge(Graphics g, int x, int y) {
		g.setColor(0xFF0000);
		g.fillRect(x + 1, y + 1, 14, 9);
		drawFrame(g, 0xFFFFFF, x, y, 16, 11, 1);
	}

	private static int clampIndex(int idx) {
		if (idx < 0) {
			return 0;
		}
		if (idx >= colors.length) {
			return colors.length - 1;
		}
		return idx;
	}

	/* Reads a resource of about the given size (tried as named, then with .png). */
	public static byte[] loadImageBytes(Class c, String name, int size) {
		InputStream in = null;
		try {
			String path = name.startsWith("/") ? name : "/" + name;
			in = c.getResourceAsStream(path);
			if (in == null && path.indexOf('.') < 0) {
				in = c.getResourceAsStream(path + ".png");
			}
			if (in == null) {
				return null;
			}
			byte[] buf = new byte[size > 0 ? size : 1024];
			int len = 0;
			while (true) {
				if (len == buf.length) {
					byte[] more = new byte[buf.length * 2];
					System.arraycopy(buf, 0, more, 0, len);
					buf = more;
				}
				int n = in.read(buf, len, buf.length - len);
				if (n < 0) {
					break;
				}
				len += n;
			}
			if (len != buf.length) {
				byte[] exact = new byte[len];
				System.arraycopy(buf, 0, exact, 0, len);
				buf = exact;
			}
			return buf;
		} catch (Throwable t) {
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable t) {
			}
		}
	}

	/* Never returns null: a missing or broken resource gives a blank image. */
	public static Image loadImage(Class c, String name, int size) {
		return loadImage(c, name, 1, 1);
	}

	private static Image loadImage(Class c, String name, int blankW, int blankH) {
		try {
			byte[] data = loadImageBytes(c, name, 0);
			if (data != null && data.length > 0) {
				return Image.createImage(data, 0, data.length);
			}
		} catch (Throwable t) {
		}
		return Image.createImage(blankW > 0 ? blankW : 1, blankH > 0 ? blankH : 1);
	}

	// ---------------------------------------------------------------- colours (4.J)

	/* Builds the colour table from a theme base colour: index i runs from dark (0) to light (79). */
	public static void applyColorScheme(int baseColor) {
		int r = (baseColor >> 16) & 0xFF;
		int g = (baseColor >> 8) & 0xFF;
		int b = baseColor & 0xFF;
		int[] table = new int[80];
		for (int i = 0; i < table.length; i++) {
			int rr, gg, bb;
			if (i <= 40) {
				rr = r * i / 40;
				gg = g * i / 40;
				bb = b * i / 40;
			} else {
				rr = r + (255 - r) * (i - 40) / 39;
				gg = g + (255 - g) * (i - 40) / 39;
				bb = b + (255 - b) * (i - 40) / 39;
			}
			table[i] = (rr << 16) | (gg << 8) | bb;
		}
		colors = table;
		redraw();
	}

	public static void applyPalette(int baseColor) {
		applyColorScheme(baseColor);
	}

	public static void setThemeColor(int baseColor) {
		applyColorScheme(baseColor);
	}

	// ---------------------------------------------------------------- chat, contacts (4.K)

	/* Opens (or refills) the "me" page of name. */
	public static void showChatHistory(String name, boolean first, short provider, ChatEntry[] entries) {
		if (activeRoom == null) {
			activeRoom = new ContactListScreen(name, first, provider, entries);
			if (navigator != null) {
				navigator.addTab(activeRoom, "meScreen", Strings.getInstance().olaMeLabel, 5, 5, 4);
				hotkeys[4] = "meScreen";
			}
		} else {
			activeRoom.updateContact(name, first, provider, entries);
		}
		openScreen(activeRoom, false);
	}

	/* A user's page (the same screen GameEventHandler opens for the own page). */
	public static void openProfile(String name) {
		// playerName stays the own nick (ExitCommand's View profile, ResetMenuCommand's Extend VIP for me)
		showChatHistory(name, true, (short) 0, null);
	}

	/* A server-rendered page (S 117: its title line, then its text lines) in the NEWS reader. */
	public static void showChatList(ChatEntry[] entries, String name) {
		ReadingScreen news = openNews();
		closeDialog();
		news.showFeedList(entries, name);
		news.markDirty();
		redraw();
	}

	/* Runs a server-defined menu item; returnTo is shown again afterwards. */
	public static void openItem(ContactGroup2 item, Displayable returnTo, boolean flag) {
		if (item == null) {
			return;
		}
		closeDialog();
		String type = item.getType() == null ? "" : item.getType().toLowerCase();
		if (type.equals("sms") || type.equals("msg")) {
			// the service's own form; OK sends its text by SMS (flag) or through the server
			LoginForm form = new LoginForm(item.getLabel(), item.getPlan(), item, returnTo);
			form.setUseDialog(flag);
			currentForm = form;
			OlaMEMIDlet.display.setCurrent(form);
			return;
		}
		if (returnTo != null) {
			OlaMEMIDlet.display.setCurrent(returnTo);
		}
		if (type.equals("wap")) {
			openUrl(item.getValue());
		} else if (type.equals("rss")) {
			openNews();
			ServerSession.getInstance().sendOpenUrl(item.getValue());
		} else if (type.equals("call")) {
			dialNumber(item.getValue());
		} else if (type.startsWith("open") && item.getMediaInfo() != null) {
			// openphoto / openaudio / openvideo of a message row: fetch it; viewer or player follows
			ServerSession.getInstance().sendDownloadRequest(item.getMediaInfo().key);
		} else if (type.equals("viewme")) {
			// the ME page of a nick or #topic named in a ME message
			ServerSession.getInstance().addHistory(item.getValue(), 0, false);
		} else if (type.equals("replyto")) {
			ContactListScreen.promptSubscribe("@" + item.getValue() + " ", item.getId());
		} else if (type.equals("copy")) {
			clipboard = item.getCopyText();
		}
		redraw();
	}

	public static void setConnected(boolean on) {
		connected = on;
		if (on) {
			activeMenu = null;
			createPrimary();
			createRoomList();
		}
	}

	public static void setOffline(boolean on) {
		offline = on;
	}

	/* The VIP expiry warning's Extend VIP (LoadContactAction): Extend VIP for the own nick, as Buy VIP/KEN's item does. */
	public static void loadContact(String user) {
		resetMenu(playerName);
	}

	public static void applyAccount(String user) {
		currentUser = user;
		currentAccount = user;
	}

	/* Buy VIP/KEN: Extend VIP for me (playerName, the own nick) by SMS: +10 / +20 days (type 20). */
	public static void resetMenu(String name) {
		hideMenu();
		loadSave(name);
	}

	/* Buy VIP/KEN: Extend VIP / Gift VIP days paid with Ken: the server's packs first (cmd 124 -> showBuddy). */
	public static void sendDefaultTo(String target) {
		showPending = true;
		askVipPacks(target);
	}

	/* Buy VIP/KEN: Register / Give VIP paid with Ken: the server's packs first (cmd 124 -> hideBuddy). */
	public static void sendAltTo(String target) {
		hidePending = true;
		askVipPacks(target);
	}

	/* The server's VIP packs for target (cmd 124); GameEventHandler.shutdown opens the dialog its pending flag names. */
	private static void askVipPacks(String target) {
		hideMenu();
		buddyId = target;
		showWaiting();
		ServerSession.getInstance().sendSyncLog();
	}

	/* Buy VIP/KEN: Register VIP (for me, defaultTarget = the own nick) / Give VIP by SMS: the VIP symbol and +10 / +20 days (type 15). */
	public static void sendOtherTo(String target) {
		hideMenu();
		vipCode = target;
		showDialog(Strings.getInstance().selectVipSymbolText + " " + target, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Task[] { new VipSmsAction(target, true), cancelAction }, 15);
	}

	/* name invited us to game (109 sub 1, the chat opened by its message): the chat menu offers Accept/Deny. */
	public static void markSent(String name, int game) {
		ChatView chat = chatList.findChat(name, (short) 0);
		chat.hasPendingAlert = true;
		chat.pendingType = (short) game;
	}

	/* S 124 came (ChatUtil.intCache days / longCache Ken): the VIP symbol and the packs for id (type 21). */
	public static void hideBuddy(String id) {
		showDialog(Strings.getInstance().selectVipSymbolText + " " + id, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Task[] { new VipKenAction(id, true), cancelAction }, 21);
	}

	/* S 124 came: the packs of VIP days for id (type 22). */
	public static void showBuddy(String id) {
		showDialog(Strings.getInstance().extendVipForText + id, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Task[] { new VipKenAction(id, false), cancelAction }, 22);
	}

	public static void setContactPanel(boolean on) {
		contactPanel = on;
	}

	public static String[] getSelectedNames() {
		// the buddies marked on the buddy list in invite mode, null when none is
		if (inviteScreen == null || inviteScreen.getScreenModel().getCategories() == null) {
			return null;
		}
		ContactGroup[] groups = inviteScreen.getScreenModel().getCategories();
		StringList marked = new StringList();
		for (int g = 0; g < groups.length; g++) {
			MenuItem2[] buddies = groups[g].getChildren();
			for (int i = 0; buddies != null && i < buddies.length; i++) {
				if (buddies[i] instanceof ContactInfo && buddies[i].enabled) {
					marked.add(nickOf((ContactInfo) buddies[i]));
				}
			}
		}
		if (marked.count() == 0) {
			return null;
		}
		String[] names = new String[marked.count()];
		for (int i = 0; i < names.length; i++) {
			names[i] = (String) marked.get(i);
		}
		return names;
	}

	// ---------------------------------------------------------------- conference invite

	/** the buddy list in invite mode: its own tab under the buddy list's name, after it (S 26 takes it away), or null */
	public static BaseScreen inviteScreen;

	/** who was invited with a new conference (C 26), told in its window when it opens (S 26) */
	private static String[] invitedNames;

	private static String nickOf(ContactInfo c) {
		return c.getIdent() != null ? c.getIdent() : c.getName();
	}

	/*
	 * The chat window's Invite: the buddies, FIRE marks/unmarks, in invite mode (BaseScreen.handleKeyAction: marks
	 * cleared, the invite menu). In a conference its first item is Invite more (ListSavesCommand, C 27); in a
	 * one-to-one chat it is Invite, which starts a conference (C 26) with the peer and the marked buddies.
	 */
	public static void startInvite() {
		if (primaryScreen == null || currentChat == null || currentChat.contact == null || navigator == null) {
			return;
		}
		stopInvite();
		final ContactInfo chat = currentChat.contact;
		inviteScreen = new BaseScreen();
		// the buddy list's groups that hold buddies (an empty group has no children to mark)
		ContactGroup[] all = primaryScreen.getScreenModel().getCategories();
		StringList kept = new StringList();
		for (int g = 0; all != null && g < all.length; g++) {
			if (all[g].getChildren() != null) {
				kept.add(all[g]);
			}
		}
		ContactGroup[] groups = new ContactGroup[kept.count()];
		for (int g = 0; g < groups.length; g++) {
			groups[g] = (ContactGroup) kept.get(g);
		}
		inviteScreen.getScreenModel().setCategories(groups);
		inviteScreen.getMenuContainer().setExpandable(true);
		if (chat.confId != 0L) {
			inviteScreen.getMenuContainer().setHint(Strings.getInstance().inviteMoreFriendsHint);
		} else {
			inviteScreen.getMenuContainer().setHint(Strings.getInstance().chooseFriendsToInviteHint);
			inviteScreen.listSavesCommand = new MenuItem(Strings.getInstance().inviteLabel, new Task() {
				public void run() {
					startConference(nickOf(chat));
				}
			});
		}
		inviteScreen.handleKeyAction();
		inviteScreen.addMainItem(new MenuItem(Strings.getInstance().stopInviteLabel, new Task() {
			public void run() {
				stopInvite();
			}
		}));
		navigator.addTab(inviteScreen, "olaList", Strings.getInstance().inviteModeText, 0, 0, 2);
		navigator.openTab("olaList");
	}

	/* Invite in a one-to-one chat: a conference (C 26) with the peer and the marked buddies. */
	private static void startConference(String peer) {
		String[] marked = getSelectedNames();
		if (marked == null) {
			showMessage(Strings.getInstance().markBuddiesToInviteError);
			return;
		}
		StringList names = new StringList();
		names.add(peer);
		for (int i = 0; i < marked.length; i++) {
			if (!marked[i].equals(peer)) {
				names.add(marked[i]);
			}
		}
		invitedNames = new String[names.count()];
		for (int i = 0; i < invitedNames.length; i++) {
			invitedNames[i] = (String) names.get(i);
		}
		ServerSession.getInstance().sendGroupList(invitedNames, (short) 0);
	}

	/* Stop invite: the invite tab goes, back to the chat. */
	public static void stopInvite() {
		if (inviteScreen != null && navigator != null) {
			navigator.removeTab("olaList");
			inviteScreen = null;
			showChat();
		}
	}

	// ---------------------------------------------------------------- media (4.L)

	public static void prepareCapture() {
		previousScreen = current;
	}

	public static void prepareConfirm() {
		showProgress();
	}

	/* Local counterpart of ServerSession.sendPair(name, file). */
	public static void renameFile(String name, String file) {
		pendingFileName = file;
		lastNote = name;
	}

	public static void sendFile(ContactInfo to, String fileName, boolean flag) {
		pendingFileName = fileName;
		if (to != null) {
			// the stored file goes to the buddy as a file offer (cmd 39); the server tells the buddy (S:39)
			ServerSession.getInstance().sendShareMessage(new String[] { to.getIdent() }, fileName, to.getProvider());
			showMessage(Strings.getInstance().sendSuccessText);
		}
		redraw();
	}

	/* Media ▶ Camera: the viewfinder Form; Capture comes back to this screen, which takes the snapshot. */
	public static void openCamera(boolean edit) {
		captureScreen = new CaptureScreen(null, edit);
		previousScreen = captureScreen;
	}

	/* Media ▶ Record audio. */
	public static void openAudioRecorder() {
		audioRecorder = new AudioRecordForm();
		OlaMEMIDlet.display.setCurrent(audioRecorder);
	}

	/* Media ▶ From memory (JSR-75): the pictures in the phone's first memory root; the chosen one opens in the photo screen. */
	public static void openPhoneFiles() {
		try {
			final String root = "file:///" + (String) javax.microedition.io.file.FileSystemRegistry.listRoots().nextElement();
			javax.microedition.io.file.FileConnection dir = (javax.microedition.io.file.FileConnection) javax.microedition.io.Connector.open(root, javax.microedition.io.Connector.READ);
			final javax.microedition.lcdui.List list = new javax.microedition.lcdui.List(Strings.getInstance().fromMemoryLabel, javax.microedition.lcdui.Choice.IMPLICIT);
			java.util.Enumeration names = dir.list();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				String lower = name.toLowerCase();
				if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif")) {
					list.append(name, null);
				}
			}
			dir.close();
			list.addCommand(new javax.microedition.lcdui.Command(Strings.getInstance().backLabel, javax.microedition.lcdui.Command.BACK, 1));
			list.setCommandListener(new javax.microedition.lcdui.CommandListener() {
				public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
					OlaMEMIDlet.display.setCurrent(instance);
					if (c == javax.microedition.lcdui.List.SELECT_COMMAND && list.getSelectedIndex() >= 0) {
						try {
							javax.microedition.io.file.FileConnection file = (javax.microedition.io.file.FileConnection) javax.microedition.io.Connector.open(root + list.getString(list.getSelectedIndex()), javax.microedition.io.Connector.READ);
							java.io.DataInputStream in = file.openDataInputStream();
							byte[] data = new byte[(int) file.fileSize()];
							in.readFully(data);
							in.close();
							file.close();
							captureScreen = new CaptureScreen(data, true);
							openScreen(captureScreen, true);
						} catch (Throwable t) {
							showMessage(Strings.getInstance().deviceNotSupportedError);
						}
					}
				}
			});
			OlaMEMIDlet.display.setCurrent(list);
		} catch (Throwable t) {
			showMessage(Strings.getInstance().deviceNotSupportedError);
		}
	}

	/* Options ▶ Save to phone: the photo's bytes go to a new file in the phone's first memory root (JSR-75). */
	public static void saveToPhone(byte[] data, String extension) {
		try {
			String root = "file:///" + (String) javax.microedition.io.file.FileSystemRegistry.listRoots().nextElement();
			String name = "ola_" + System.currentTimeMillis() + "." + extension;
			javax.microedition.io.file.FileConnection file = (javax.microedition.io.file.FileConnection) javax.microedition.io.Connector.open(root + name, javax.microedition.io.Connector.READ_WRITE);
			file.create();
			java.io.OutputStream out = file.openOutputStream();
			out.write(data);
			out.close();
			file.close();
			showMessage(Strings.getInstance().saveToPhoneSuccessText + ": " + name);
		} catch (Throwable t) {
			showMessage(Strings.getInstance().saveToPhoneError);
		}
	}

	/* Media ▶ Video. */
	public static void openVideoRecorder() {
		videoPlayer = new VideoPlayerForm();
		OlaMEMIDlet.display.setCurrent(videoPlayer);
	}

	public static void sendFile(ContactInfo to, String fileName) {
		sendFile(to, fileName, false);
	}

	public static void openMedia(String fileName) {
		pendingFileName = fileName;
		showFile(fileName);
	}

	public static void showFile(String fileName) {
		pendingFileName = fileName;
		setBusy(false);
		if (enteredPassword != null && enteredPassword.length() > 0) {
			// the number typed in the box PasswordEntryAction checked (>= 8 digits) gets the media's link by message
			ServerSession.getInstance().sendShareMessageAll(new String[] { enteredPassword }, fileName, (short) 0);
			showMessage(Strings.getInstance().mediaSentToPhoneText + enteredPassword);
		}
		redraw();
	}

	/*
	 * Received picture (CaptureScreen.image) in the picture viewer: kind 0 a photo of the user's storage, 1 a shop
	 * item's picture with its prices (kenCountA/kenCountB). The viewer's Give (OpenTradeTask) reads the media list
	 * it was opened from; a photo viewed from an offer (ApplyLoginResultAction) is in the storage with no list open.
	 */
	public static void playMedia(String label, int kind) {
		if (kind == 0 && current != packetList) {
			CacheEntry photo = new CacheEntry();
			photo.key = CaptureScreen.fileName;
			ContactGroup storage = new ContactGroup();
			storage.setClosed(false);
			storage.addChild(photo);
			packetList = new MediaBoxScreen();
			packetList.screenModel.setCategories(new ContactGroup[] { storage });
			packetList.screenModel.tick();
			packetList.screenModel.setSelectedIndex(1);
		}
		showMedia(label, kind, false);
	}

	/* The picture viewer in the mode its caller asks for: 0 and 1 as playMedia, 2 a user's photo (MenuScreen2.userName). */
	public static void showMedia(String label, int kind, boolean save) {
		setBusy(false); // the download is over: the screen that asked for it (View photo) takes keys again
		MenuScreen2.setMode(kind);
		openScreen(new MenuScreen2(label), true);
	}

	/* S:1, the answer to cmd 1 from the login screen: the registration form with the captcha image. */
	public static void showSplash(byte[] data) {
		openScreen(new RegistrationForm(Image.createImage(data, 0, data.length)), true);
	}

	/* Received audio/video: the native player form. */
	public static void showCached(CacheEntry entry) {
		try {
			// the recorders send video as 3gpp (type 10) and audio as amr (type 13): GameEventHandler names them so
			mediaPlayer = new MediaPlayerForm(entry.label, entry, entry.data, (short) entry.kind, (short) (entry.kind == 2 ? 10 : 13));
			OlaMEMIDlet.display.setCurrent(mediaPlayer);
		} catch (Throwable t) {
			showError(entry.label);
		}
	}

	public static void resetAvatar() {
		pendingFileName = null;
	}

	public static void resetPhotos() {
		photoNames = null;
		photoIndex = 0;
		selectedPhoto = null;
	}

	// ---------------------------------------------------------------- network hooks (4.M)

	/* S:81, the groups list: into the room-list tab (MainMenuScreen3), which is opened. */
	public static void showRecords(LabeledItem[] items) {
		closeDialog();
		createRoomList();
		contactView.getScreenModel().setCategories(items);
		if (navigator != null) {
			navigator.openTab("roomList");
		} else {
			openScreen(contactView, true);
		}
		redraw();
	}

	public static void showRecord(String userName, String nickname, String phoneNo, long remember, byte[] imageData, byte minor) {
		closeDialog();
		openScreen(new AccountScreen2(userName, nickname, phoneNo, remember, imageData, minor), true);
	}

	public static void showTasks(RecordItem[] items) {
		closeDialog(); // the waiting dialog of the request (LogoutAction, mv)
		taskList = new ServerListScreen(items);
		openScreen(taskList, true);
	}

	public static void showFolders(Folder[] folders) {
		closeDialog(); // the waiting dialog of the request
		serverPanel = new LevelSelectScreen(folders);
		openScreen(serverPanel, true);
	}

	public static void showPackets(CacheEntry[] entries) {
		closeDialog(); // the waiting dialog of the request (ExitAction)
		packetList = new MediaBoxScreen(entries);
		openScreen(packetList, true);
	}

	public static void addPackets(CacheEntry[] entries) {
		packetPanel = new CharacterSelectScreen(entries);
		openScreen(packetPanel, true);
	}

	public static void openLink(String url) {
		openUrl(url);
	}

	public static void setMoneyBalance(long balance) {
		moneyBalance = balance;
	}

	public static void vibrate(int ms) {
		if (vibrateOn) {
			try {
				OlaMEMIDlet.display.getRealDisplay().vibrate(ms);
			} catch (Throwable t) {
			}
		}
	}

	public static void playAlarm() {
		if (alarmOn) {
			try {
				javax.microedition.lcdui.AlertType.ALARM.playSound(OlaMEMIDlet.display.getRealDisplay());
			} catch (Throwable t) {
			}
		}
	}

	// ---------------------------------------------------------------- settings (4.N)

	public static void setSoundOn(boolean on) {
		soundOn = on;
	}

	/* Asset storage: Take off (cmd 45, flag 0) and Equip (flag 1) of the owned item id. */
	public static void resetLevel(long id) {
		pendingLoadId = id;
		ServerSession.getInstance().sendBlockList(new long[] { id }, new byte[] { 0 });
	}

	public static void mapKeyCode(long id) {
		pendingLoadId = id;
		ServerSession.getInstance().sendBlockList(new long[] { id }, new byte[] { 1 });
	}

	public static void mapSoftKey(int key) {
		lastKey = key;
	}

	/* Buy VIP/KEN: Gift VIP days to the nick entered, by SMS: +10 / +20 days (type 20). */
	public static void loadSave(String name) {
		showDialog(Strings.getInstance().extendVipForText + name, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Task[] { new VipSmsAction(name, false), cancelAction }, 20);
	}

	public static void showPreviousBanner() {
		if (bannerIndex > 0) {
			bannerIndex--;
		}
		redraw();
	}

	public static void showNextBanner() {
		if (bannerSlots != null && bannerIndex < bannerSlots.length - 1) {
			bannerIndex++;
		}
		redraw();
	}

	// ---------------------------------------------------------------- utilities (4.O)

	public static void sendSms(String text, String number, Task onSent) {
		new SmsSender(text, number, onSent).start2();
	}

	public static void sendSmsWithErrorHandler(String text, String number, Task ok, Task fail) {
		new SmsSender(text, number, ok, fail).start2();
	}

	public static void dialNumber(String number) {
		new DialPromptThread(number.startsWith("tel:") ? number : "tel:" + number).start();
	}

	/* Opens the address with platformRequest, off the event thread. */
	public static void openUrl(final String url) {
		if (url == null) {
			return;
		}
		lastUrl = url;
		new Thread() {
			public void run() {
				try {
					if (OlaMEMIDlet.instance.platformRequest(url)) {
						OlaMEMIDlet.instance.notifyDestroyed();
					}
				} catch (Throwable t) {
				}
			}
		}.start();
	}

	/* Number with thousands separators. */
	public static String formatAmount(long value) {
		boolean negative = value < 0;
		String digits = String.valueOf(negative ? -value : value);
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (int i = digits.length() - 1; i >= 0; i--) {
			sb.append(digits.charAt(i));
			if (++count % 3 == 0 && i > 0) {
				sb.append('.');
			}
		}
		if (negative) {
			sb.append('-');
		}
		return sb.reverse().toString();
	}

	// ---------------------------------------------------------------- class convention

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ag");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		tickThread = null;
		running = false;
		current = null;
		openDialog = null;
		activeMenu = null;
		previousScreen = null;
		activeScreen = null;
		primaryScreen = null;
		inviteScreen = null;
		invitedNames = null;
		secondaryScreen = null;
		navigator = null;
		chatList = null;
		currentChat = null;
		network = null;
		gameBox = null;
		activeGame = null;
		activeRoom = null;
		contactView = null;
		packetList = null;
		packetPanel = null;
		taskList = null;
		serverPanel = null;
		input = null;
		secondInput = null;
		thirdInput = null;
		picker = null;
		optionBox = null;
		textBox = null;
		captureScreen = null;
		videoPlayer = null;
		audioRecorder = null;
		mediaPlayer = null;
		tabsVisible = false;
		connected = false;
		chatCount = 0;
		idleTicks = 0;
		colorIndex = 0;
		cancelAction = null;
		backAction = null;
		primaryTask = null;
		secondaryTask = null;
		retryTask = null;
		alternateTask = null;
		exitAction = null;
		closeTask = null;
	}
}
