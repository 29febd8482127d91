/*
 * Base class for a full-screen view that owns an ordered array of sprites, up to two popup menu
 * lists, a bottom soft-key bar and a pause overlay with spinning dots. Input arrives through
 * handleKey, handleKeyAction and the pointer methods, and screenMode (0 content, 1 left list, 2
 * right list) decides whether it reaches the sprites or the open list; paused blocks most of it.
 * tick must run once per frame: it drives the press timers that open the left list or switch tabs,
 * ends a pause when its countdown runs out, and updates sprites and lists. Painting stacks
 * content, sprites, overlay, lists, bar, busy box and memory text in that order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Screen2 {

	/**
	 * Last pointer position seen by pointerPressed or pointerDragged; each drag event measures its
	 * delta from here.
	 */
	protected int pressX;

	protected int pressY;

	/**
	 * Chooses how dispatchKey maps keys: 0 moves focus with -1/-2, 1 with -3/-4, 2 with both, and
	 * any other value sends every key to the focused sprite; 4 also stops a tap from moving focus.
	 */
	public int keyMode = 0;

	public int accentColorIndex = 78;

	public int offsetX = 0;

	public int offsetY = 0;

	public int width = MainCanvas.screenWidth;

	public int height = MainCanvas.screenHeight;

	public int mainX = 0;

	public int mainY = 0;

	public int lastTouchX = 0;

	public int lastTouchY = 0;

	public int repaintFlag = 1;

	/**
	 * Ticks left after the menu key or icon was pressed; tick opens the left list when it reaches
	 * 1, and the menu icon is drawn one pixel lower while it is above 0.
	 */
	protected int backTimer = 0;

	public StringList mainItems = new StringList();

	public StringList overlayItems = new StringList();

	/**
	 * leftScreen is shown in mode 1 and rightScreen in mode 2, where leftScreen, if still set, is
	 * painted underneath it.
	 */
	protected MenuItemList leftScreen;

	protected MenuItemList rightScreen;

	/**
	 * 0 sends input to the sprites, 1 to leftScreen, 2 to rightScreen.
	 */
	public int screenMode = 0;

	/**
	 * Set by a press and cleared by the matching release, so a release with no press before it is
	 * ignored.
	 */
	private boolean pointerDown = false;

	/**
	 * Static, so every screen shares one frame count; tick adds one and rotateDots reads its
	 * parity.
	 */
	protected static int frameCount;

	/**
	 * Only checked for null: when set, -3/-4 keys may go to the tab navigator and the tab icon is
	 * drawn.
	 */
	private TabView listener = null;

	/**
	 * Ticks left after a tap on the tab icon; tick calls MainCanvas.tabAction when it reaches 0,
	 * and the icon is drawn one pixel lower until then.
	 */
	private int softKeyTimer = 0;

	/**
	 * Array order is both focus order for focusNext/focusPrevious and hit priority for taps;
	 * lowest index wins.
	 */
	protected Item2[] sprites;

	public boolean destroyed = false;

	protected boolean paused = false;

	public String title = Strings.getInstance().pleaseWaitText;

	public boolean chatsEnabled = true;

	// a dialog painted over the screen under it (MenuScreen)
	public boolean modal = false;

	public boolean fullScreen = true;

	public int itemColorIndex = 40;

	public static int barHeight;

	/**
	 * True when the right list was opened while no left list was showing; closeMenu then closes
	 * everything instead of returning to mode 1.
	 */
	private boolean hasPrevious;

	/**
	 * Ticks until a pause ends by itself; setPaused(true) sets it to 1200 and tick counts it down.
	 */
	private int pauseCountdown;

	// Centred box with the title and the rotating dots, shown while paused
	private void paintBusyBox(Graphics graphics) {
		// Box is screen width minus two thirtieths, e.g. 240 - 480/30 = 224 px wide, and three
		// padded lines plus one line of the medium font tall, e.g. with a 12 px font (12+6)*3+12 =
		// 66 px, centred inside this screen's offset and size.
		int borderColor = MainCanvas.colors[40];
		graphics.setColor(borderColor);
		int boxWidth = (MainCanvas.screenWidth - (2 * MainCanvas.screenWidth) / 30);
		int x = offsetX + (width - boxWidth) / 2;
		int boxHeight = (TextLayout.cacheMedium.getHeight() + 6) * 3
				+ TextLayout.cacheMedium.getHeight();
		int y = offsetY + (height - boxHeight) / 2;
		// The gradient fills the area left inside the three nested frames drawn next.
		MainCanvas.fillGradient(graphics, x + 3, y + 3, boxWidth - 7, boxHeight - 7, 50,
				40);
		int innerColor = MainCanvas.colors[70];
		MainCanvas.drawFrame(graphics, innerColor, x + 2, y + 2, boxWidth - 4, boxHeight - 4, 0);
		MainCanvas.drawFrame(graphics, innerColor, x + 1, y + 1, boxWidth - 2, boxHeight - 2, 0);
		MainCanvas.drawFrame(graphics, borderColor, x, y, boxWidth, boxHeight, 1);
		// Layout mode 2 shows only the dots, without the title.
		if (MainCanvas.layoutMode != 2) {
			TextLayout.cacheLarge.setColor(16777215);
			TextLayout.cacheLarge.drawString(graphics, title, x + boxWidth / 2, y
					+ boxHeight - 2 * TextLayout.cacheLarge.getHeight(), 1);
		}
		// Dots are centred horizontally and 22 px below the box top.
		paintDots(graphics, x + boxWidth / 2, y + 15 + 12 - 5);
	}

	/**
	 * Later layers cover earlier ones, so open lists sit above sprites and overlay, and the bar,
	 * busy box and memory text end up on top.
	 */
	public void paint(Graphics graphics) {
		paintContent(graphics);
		paintSprites(graphics);
		paintOverlay(graphics);

		// Mode 1 relies on leftScreen being set; mode 2 paints the left list only when it still
		// exists, then the right one over it.
		if (this.screenMode == 1) {
			this.leftScreen.paint(graphics);
		} else if (this.screenMode == 2) {
			if (this.leftScreen != null) {
				this.leftScreen.paint(graphics);
			}
			this.rightScreen.paint(graphics);
		}

		paintSoftKeys(graphics);

		if (paused) {
			paintBusyBox(graphics);
		}
		drawMemoryInfo(graphics);
	}

	private void drawMemoryInfo(Graphics graphics) {
		if (!MainCanvas.showMemory) {
			return;
		}

		// Collecting first makes the used figure count only reachable objects.
		System.gc();

		int textColor = 16711680;
		graphics.setColor(textColor);
		int anchor = 17;
		int marginTop = 3;
		// Used and total heap in KB, e.g. total 2048 KB with 512 KB free gives "1536/2048Kb",
		// drawn in red with top/centre anchor.
		String memoryText = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L
				+ "/" + Runtime.getRuntime().totalMemory()
						/ 1024L
				+ "Kb";
		graphics.drawString(memoryText, width / 2, marginTop, anchor);
	}

	/**
	 * Lighter repaint: in mode 0 only the focused sprite and the bar, otherwise just the open list
	 * and the bar, with busy box and memory text still on top.
	 */
	public void paintSimple(Graphics graphics) {
		if (screenMode == 0) {
			paintActiveSprites(graphics);
			paintSoftKeys(graphics);
		} else {
			paintTransition(graphics);
		}
		if (paused) {
			paintBusyBox(graphics);
		}
		drawMemoryInfo(graphics);
	}

	public final void tick() {
		// A pause that is never cleared ends on its own once 1200 ticks have passed.
		if (isPaused() && pauseCountdown > 0) {
			pauseCountdown--;
			if (pauseCountdown == 0) {
				setPaused(false);
			}
		}
		frameCount++;

		// After a press sets 3, the next tick makes it 2 and the one after makes it 1 and opens
		// the left list, so the menu opens on the second tick.
		if (backTimer > 0) {
			backTimer--;
		}
		if (backTimer == 1) {
			openLeftScreen(3, -1);
		}
		// Only the list that is showing is animated and updated.
		if (screenMode == 1 && leftScreen != null) {
			leftScreen.animate();
			leftScreen.update();
		} else if (screenMode == 2 && rightScreen != null) {
			rightScreen.animate();
			rightScreen.update();
		}
		onUpdate();
		// Only the focused, visible sprite gets update(); every non-null sprite gets animate(), so
		// animations keep running off focus.
		if (sprites != null) {
			for (int i = 0; i < sprites.length; i++) {
				if (sprites[i] != null) {
					if (sprites[i].isFocused()) {
						if (sprites[i].visible) {
							sprites[i].update();
						}
					}
					sprites[i].animate();
				}
			}
		}

		// Three ticks after a tap on the tab icon the tab action fires, letting the pressed icon
		// be seen first.
		if (softKeyTimer > 0) {
			softKeyTimer--;
			if (softKeyTimer == 0) {
				MainCanvas.tabAction();
			}
		}
		// Keeps repaints coming while paused so the dots keep turning.
		if (paused) {
			markDirty();
		}
	}

	protected void onUpdate() {
	}

	protected void paintContent(Graphics graphics) {
	}

	/**
	 * Expects no null entries; insertSprite keeps that rule because it calls setParent on the
	 * sprite before storing it.
	 */
	public void paintSprites(Graphics graphics) {
		if (sprites == null) {
			return;
		}
		int activeSprite = -1;
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].visible && !sprites[i].isFocused()) {
				if (sprites[i].alwaysPaint) {
					sprites[i].paint(graphics);
					continue;
				}
				// A sprite is painted if its top or its bottom lies in 0..screenHeight, or it
				// spans the whole screen; e.g. with height 320, posY -50 and height 100 its bottom
				// at 50 is on screen, so it is drawn.
				if (sprites[i].getPosY() >= 0
						&& sprites[i].getPosY() <= MainCanvas.screenHeight) {
					sprites[i].paint(graphics);
				} else if (sprites[i].getPosY()
						+ sprites[i].getHeight() >= 0
						&& sprites[i].getPosY() + sprites[i].getHeight() <= MainCanvas.screenHeight) {
					sprites[i].paint(graphics);
				} else if (sprites[i].getPosY() <= 0
						&& sprites[i].getPosY() + sprites[i].getHeight() >= MainCanvas.screenHeight) {
					sprites[i].paint(graphics);
				}
			} else if (sprites[i].isFocused()) {
				activeSprite = i;
			}
		}
		// The focused sprite is painted last so it lies over the others.
		if (activeSprite > -1) {
			sprites[activeSprite].paint(graphics);
		}
	}

	public void paintActiveSprites(Graphics graphics) {
		if (sprites == null) {
			return;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].visible && sprites[i].isFocused()) {
				sprites[i].paint(graphics);
			}
		}
	}

	protected void paintOverlay(Graphics graphics) {
	}

	/**
	 * The bar starts 2 px left of the screen and is 4 px wider, so both its ends run past the
	 * edges.
	 */
	protected void paintSoftKeys(Graphics graphics) {
		MainCanvas.drawBar(graphics, -2, height - barHeight + 1, width + 4, barHeight);

		paintStatusLeft(graphics);
		paintStatusRight(graphics);
		int x = 3;
		if (screenMode == 0) {
			// Drawing the icon one pixel lower while backTimer runs gives a pressed look until the
			// menu opens.
			int backY = (backTimer > 0) ? 1 : 0;
			graphics.drawImage(MainCanvas.menuIcon, x, height
					- MainCanvas.menuIcon.getHeight() + backY, 0);
			MainCanvas
					.drawFrame(
							graphics,
							MainCanvas.colors[20],
							x,
							height
									- MainCanvas.menuIcon.getHeight()
									+ backY, 20, 20, 2);
			MainCanvas.drawFrame(graphics, MainCanvas.colors[30], x - 1, height
					- MainCanvas.menuIcon.getHeight() + backY - 1, 22, 22, 3);
		} else {
			graphics.drawImage(MainCanvas.closeIcon, x, height
					- MainCanvas.closeIcon.getHeight(), 0);
			MainCanvas.drawFrame(graphics, MainCanvas.colors[20],
					x, height - MainCanvas.menuIcon.getHeight(), 20, 20, 2);
			MainCanvas.drawFrame(graphics, MainCanvas.colors[30], x - 1, height
					- MainCanvas.menuIcon.getHeight() - 1, 22, 22, 3);
		}
		// The tab icon is centred (anchor 3) on the bar, 10 px above the bottom, or 9 px while
		// softKeyTimer runs.
		if (MainCanvas.tabsEnabled && listener != null) {
			if (softKeyTimer == 0) {
				graphics.drawImage(MainCanvas.tabIcon, width / 2, offsetY
						+ height - 10, 3);
			} else {
				graphics.drawImage(MainCanvas.tabIcon, width / 2, offsetY
						+ height - 9, 3);
			}
		}
	}

	private void paintStatusLeft(Graphics graphics) {
		if (MainCanvas.showStatus) {
			TextLayout.cacheLarge.setColor(16777215);
			// Text is centred in the bar: with barHeight 20 and a 14 px font, y = screenHeight -
			// 20 + 3 + 1.
			TextLayout.cacheLarge.drawString(graphics,
					MainCanvas.clockHours + ":" + MainCanvas.clockMinutes,
					MainCanvas.statusLeftX,
					MainCanvas.screenHeight
							- barHeight
							+ (barHeight - TextLayout.cacheLarge.getHeight()) / 2 + 1, 1);
		}
	}

	private void paintStatusRight(Graphics graphics) {
		if (MainCanvas.showStatus) {
			TextLayout.cacheLarge.setColor(16777215);
			TextLayout.cacheLarge.drawString(graphics,
					AppConfig.pageIndex / 1024 + "Kb",
					MainCanvas.statusRightX,
					MainCanvas.screenHeight
							- barHeight
							+ (barHeight - TextLayout.cacheLarge.getHeight()) / 2 + 1, 1);
		}
	}

	public void markDirty() {
		repaintFlag = 1;
	}

	public void markDirtyAfterInput() {
		repaintFlag = 1;
	}

	/**
	 * Clears and drops both item lists and disposes each sprite; if any step throws, the sprite
	 * array is still dropped.
	 */
	public void dispose() {
		try {
			if (mainItems != null) {
				mainItems.clear();
				mainItems = null;
			}
			if (overlayItems != null) {
				overlayItems.clear();
				overlayItems = null;
			}
			if (sprites != null && sprites.length != 0) {
				for (int i = 0; i < sprites.length; i++) {
					if (sprites[i] != null) {
						sprites[i].dispose();
					}
				}
				sprites = null;
			}
		} catch (Throwable t) {
			sprites = null;
		}
	}

	/**
	 * The list is recreated when missing, so items can be added again after dispose or
	 * clearMainItems.
	 */
	public void addMainItem(MenuItem item) {
		if (mainItems == null) {
			mainItems = new StringList();
		}
		mainItems.add(item);
	}

	public void addOverlayItem(MenuItem item) {
		if (overlayItems == null) {
			overlayItems = new StringList();
		}
		overlayItems.add(item);
	}

	public void addSprite(Item2 sprite) {
		if (sprites == null) {
			insertSprite(sprite, 0);
		} else {
			insertSprite(sprite, sprites.length);
		}
	}

	/**
	 * Builds a new array one longer and shifts the tail right, e.g. [A,B,C] with index 1 gives
	 * [A,X,B,C]. With no array yet the index must be 0; other out-of-range indexes are ignored.
	 */
	public void insertSprite(Item2 sprite, int index) {

		if (sprites == null && index == 0) {
			sprites = new Item2[1];
			sprites[0] = sprite;
			sprite.setParent(this);
		} else if (index >= 0 && index <= sprites.length) {
			sprite.setParent(this);
			Item2[] temp = new Item2[sprites.length + 1];
			System.arraycopy(sprites, 0, temp, 0, index);
			temp[index] = sprite;
			System.arraycopy(sprites, index, temp, index + 1,
					sprites.length - index);
			sprites = temp;
		}
	}

	public Item2[] getSprites() {
		return sprites;
	}

	/**
	 * Returns the removed sprite, or null for an empty array or an index outside it. Removing the
	 * only sprite leaves the array null rather than empty; otherwise the tail shifts left, e.g.
	 * [A,B,C] at 1 gives [A,C].
	 */
	public Item2 removeSprite(int index) {
		if (sprites == null || index < 0) {
			return null;
		}
		if (index >= sprites.length) {
			return null;
		}
		Item2 sprite = sprites[index];
		if (sprites.length == 1) {
			sprites = null;
		} else {
			if (index == sprites.length - 1) {
				Item2[] copy = new Item2[sprites.length - 1];
				System.arraycopy(sprites, 0, copy, 0, sprites.length - 1);
				sprites = copy;
			} else {
				Item2[] copy = new Item2[sprites.length - 1];
				System.arraycopy(sprites, 0, copy, 0, index);
				System.arraycopy(sprites, index + 1, copy, index,
						sprites.length - 1 - index);
				sprites = copy;
			}
		}
		return sprite;
	}

	public void clearSprites() {
		sprites = null;
		System.gc();
	}

	/**
	 * Removes every sprite whose getTypeName equals name and returns them in the order removed, or
	 * null when none match.
	 */
	public Item2[] findSpritesByName(String name) {
		if (sprites == null || sprites.length == 0 || name == null) {
			return null;
		}
		StringList results = new StringList(10);
		int i = 0;
		while (true) {
			// removing the last sprite leaves the array null
			if (sprites == null || i >= sprites.length) {
				if (results.count() == 0) {
					return null;
				}
				Item2[] sprites = new Item2[results.count()];
				for (int i2 = 0; i2 < sprites.length; i2++) {
					sprites[i2] = (Item2) results.get(i2);
				}
				return sprites;
			} else if (sprites[i].getTypeName().equals(name)) {
				results.add(removeSprite(i));
				// Removal shifts later sprites down one slot, so the scan restarts from the front
				// rather than skipping the one now at i.
				i = 0;
			} else {
				i++;
			}
		}
	}

	/**
	 * In mode 0 the -3/-4 keys may go to the tab navigator first, then paused stops the rest, then
	 * the soft keys are handled and the key still goes on to the sprites. In modes 1 and 2 keys go
	 * to the open list or close it.
	 */
	public void handleKey(int key) {
		Item2 sprite;
		if (screenMode == 0) {
			if (key == -3 && listener != null) {
				sprite = getFocusedSprite();
				// The key leaves the screen for the tab navigator unless a ChatSprite or
				// DatePickerField has focus and the screen is not paused; those fields keep -3
				// until they are at their start.
				if (paused
						|| sprite == null
						|| ((!(sprite instanceof ChatSprite)) && (!(sprite instanceof DatePickerField)))) {
					MainCanvas.tabAction();
					MainCanvas.tabKeyState = 1;
					MainCanvas.tabKey = -3;
					MainCanvas.navigator.handleKey(-3);
					return;
				}
				if (sprite instanceof ChatSprite) {
					ChatSprite chatSprite = (ChatSprite) sprite;
					// A chat field gives up -3 only when it is empty or its caret is at position
					// 0.
					if (chatSprite.getText() == null
							|| chatSprite.getText().length() == 0
							|| chatSprite.caret == 0) {
						MainCanvas.tabAction();
						MainCanvas.tabKeyState = 1;
						MainCanvas.tabKey = -3;
						MainCanvas.navigator.handleKey(-3);
						return;
					}
				}
				if (sprite instanceof DatePickerField
						&& ((DatePickerField) sprite).isAtFirstField()) {
					MainCanvas.tabAction();
					MainCanvas.tabKeyState = 1;
					MainCanvas.tabKey = -3;
					MainCanvas.navigator.handleKey(-3);
					return;
				}
			}
			if (key == -4 && listener != null) {
				sprite = getFocusedSprite();
				if (paused
						|| sprite == null
						|| ((!(sprite instanceof ChatSprite)) && (!(sprite instanceof DatePickerField)))) {
					MainCanvas.tabAction();
					MainCanvas.tabKeyState = 1;
					MainCanvas.tabKey = -4;
					MainCanvas.navigator.handleKey(-4);
					return;
				}
				if (sprite instanceof ChatSprite) {
					ChatSprite chatSprite = (ChatSprite) sprite;
					// A chat field gives up -4 only when it has at most one line, no attachment,
					// and is empty or has its caret at the end of the text.
					if (chatSprite.lineCount <= 1
							&& (chatSprite.getText() == null
									|| chatSprite.getText().length() == 0 || chatSprite.caret == chatSprite
									.getText().length())
							&& chatSprite.attachment == null) {
						MainCanvas.tabAction();
						MainCanvas.tabKeyState = 1;
						MainCanvas.tabKey = -4;
						MainCanvas.navigator.handleKey(-4);
						return;
					}
				}
				if (sprite instanceof DatePickerField
						&& ((DatePickerField) sprite).isAtEnd()) {
					MainCanvas.tabAction();
					MainCanvas.tabKeyState = 1;
					MainCanvas.tabKey = -4;
					MainCanvas.navigator.handleKey(-4);
					return;
				}
			}
			// While paused only the tab-navigator keys above still work.
			if (paused) {
				return;
			}
			// Starts the countdown that opens the left list two ticks later.
			if (key == -6) {
				backTimer = 3;
				markDirty();
			} else if (key == -7 && screenMode == 0 && chatsEnabled) {
				sprite = getFocusedSprite();
				if (!(sprite instanceof ChatSprite)) {
					if (MainCanvas.chatCount > 0) {
						MainCanvas.navigator.openTab("curtChats");
					}
				} else {
					ChatSprite chatSprite = (ChatSprite) sprite;
					if ((chatSprite.getText() == null || chatSprite.getText()
							.length() == 0)
							&& MainCanvas.chatCount > 0) {
						MainCanvas.navigator.openTab("curtChats");
					}
				}
			}
			if (sprites == null) {
				return;
			}
			// Reached with a non-null array, which focusNext, focusPrevious and
			// forwardKeyToFocused need.
			dispatchKey(key);
		} else if (screenMode == 1) {
			if (paused) {
				return;
			}
			// Navigation keys plus -5 and -6 go to the list.
			if (key == -3 || key == -1 || key == -4 || key == -2
					|| key == -5 || key == -6) {
				leftScreen.handleKey(key);
			} else if (key - 48 > 0
					&& key - 48 <= leftScreen.items.count()) {
				leftScreen.handleKey(key);
			} else {
				closeMenu();
			}

			markDirtyAfterInput();
		} else if (screenMode == 2) {
			if (paused) {
				return;
			}
			if (key == -3 || key == -1 || key == -4 || key == -2
					|| key == -5 || key == -6) {
				rightScreen.handleKey(key);
			} else if (key - 48 > 0
					&& key - 48 <= rightScreen.items.count()) {
				rightScreen.handleKey(key);
			} else {
				closeMenu();
			}

			markDirtyAfterInput();
		}
	}

	/**
	 * Returns the first focused sprite, or null when there are none.
	 */
	private Item2 getFocusedSprite() {
		if (sprites == null || sprites.length == 0) {
			return null;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused()) {
				return sprites[i];
			}
		}
		return null;
	}

	/**
	 * Moves focus to the first later sprite that is visible and enabled; when there is none, focus
	 * is cleared and set again on the same sprite, so it stays. With nothing focused it does
	 * nothing.
	 */
	public void focusNext() {
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused() && i < sprites.length - 1) {
				int next = i;
				for (int j = i; j < sprites.length - 1; j++) {
					if (sprites[j + 1].visible && sprites[j + 1].isEnabled()) {
						next = j + 1;
						break;
					}
				}

				sprites[i].setFocused(false);
				sprites[next].setFocused(true);
				return;
			}
		}
	}

	/**
	 * Mirror of focusNext, searching towards index 0.
	 */
	public void focusPrevious() {
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused() && i > 0) {

				int next = i;
				for (int j = i; j > 0; j--) {
					if (sprites[j - 1].visible && sprites[j - 1].isEnabled()) {
						next = j - 1;
						break;
					}
				}

				sprites[i].setFocused(false);
				sprites[next].setFocused(true);
				return;
			}
		}
	}

	/**
	 * Chooses focus movement or forwarding by keyMode.
	 */
	protected void dispatchKey(int key) {
		if (keyMode == 0) {
			handleArrowKey(key);
		} else if (keyMode == 1) {
			handleSoftKeyMode(key);
		} else if (keyMode == 2) {
			if (key == -3 || key == -1) {
				focusPrevious();
			} else if (key == -4 || key == -2) {
				focusNext();
			} else {
				forwardKeyToFocused(key);
			}
		} else {
			forwardKeyToFocused(key);
		}
	}

	protected void handleArrowKey(int key) {
		if (key == -1) {
			focusPrevious();
		} else if (key == -2) {
			focusNext();
		} else {
			forwardKeyToFocused(key);
		}
	}

	protected void handleSoftKeyMode(int key) {
		if (key == -3) {
			focusPrevious();
		} else if (key == -4) {
			focusNext();
		} else {
			forwardKeyToFocused(key);
		}
	}

	/**
	 * Only the first focused sprite receives the key.
	 */
	protected void forwardKeyToFocused(int key) {
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused()) {
				sprites[i].handleKey(key);
				return;
			}
		}
	}

	/**
	 * Unlike forwardKeyToFocused, every focused sprite gets the key here; -1/-2 also go to the
	 * open list. Nothing happens when there are no sprites, even with a list open.
	 */
	public void handleKeyAction(int key) {
		if (sprites == null) {
			return;
		}
		if (screenMode == 0) {
			for (int i = 0; i < sprites.length; i++) {
				if (sprites[i] != null) {
					if (sprites[i].isFocused()) {
						sprites[i].dispatchKey(key);
					}
				}
			}
		}

		if (key == -1 || key == -2) {
			if (screenMode == 1 && leftScreen != null) {
				leftScreen.dispatchKey(key);
			} else if (screenMode == 2 && rightScreen != null) {
				rightScreen.dispatchKey(key);
			}
		}
	}

	/**
	 * The position is stored before handling so drags measure from the press.
	 */
	public void pointerPressed(int x, int y) {
		pointerDown = true;
		pressX = x;
		pressY = y;
		handlePointerDown(x, y);

		// A tap in the bar's right 24 px opens the chats tab, e.g. x >= 216 on a 240 px screen.
		if (MainCanvas.chatCount > 0 && y >= height - barHeight
				&& x >= width - 24 && screenMode == 0
				&& chatsEnabled) {
			if (MainCanvas.navigator == null) {
				return;
			}
			MainCanvas.navigator.openTab("curtChats");
		}
	}

	public void handlePointerDown(int x, int y) {
		if (screenMode == 0) {
			// Checked before paused, so the tab icon still answers during a pause.
			if (x > width / 2 - 10 && x < width / 2 + 10
					&& y > height - 20 && MainCanvas.navigator != null) {
				softKeyTimer = 3;
				return;
			} else if (paused) {
				return;
			} else if (y >= height - barHeight && x <= width / 2
					&& x < MainCanvas.menuIcon.getWidth() + 5) {
				backTimer = 3;
				markDirty();
				return;
			} else if (sprites == null) {
				return;
			} else {
				int i = 0;
				// Bounds are inclusive on all sides; the first sprite hit takes focus (unless
				// keyMode is 4) and the press, and the scan stops.
				while (i < sprites.length) {
					if (sprites != null
							&& sprites[i].isEnabled()
							&& sprites[i].visible
							&& sprites[i].getPosX() <= x
							&& sprites[i].getPosX()
									+ sprites[i].getWidth() >= x
							&& sprites[i].getPosY() <= y
							&& sprites[i].getPosY() + sprites[i].getHeight() >= y) {
						if (keyMode != 4 && !sprites[i].isFocused()) {
							for (int j = 0; j < sprites.length; j++) {
								if (sprites[j].isFocused()) {
									sprites[j].setFocused(false);
								}
							}
							sprites[i].setFocused(true);
						}

						sprites[i].pointerPressed(x, y);
						return;
					}

					// A disabled TextButton seen before the hit still receives the press.
					if (!sprites[i].isEnabled()
							&& (sprites[i] instanceof TextButton)) {
						sprites[i].pointerPressed(x, y);
					}

					i++;
				}
			}
		} else if (screenMode == 1) {
			if (paused) {
				return;
			}
			leftScreen.pointerPressed(x, y);
		} else if (screenMode == 2) {
			if (paused) {
				return;
			}
			rightScreen.pointerPressed(x, y);
		}
	}

	/**
	 * Every enabled, visible sprite receives the release, not only the one that was pressed.
	 */
	public void pointerReleased(int x, int y) {
		if (!pointerDown) {
			return;
		}
		pointerDown = false;
		if (screenMode == 0) {
			if (paused) {
				return;
			}
			if (sprites == null) {
				return;
			}
			for (int i = 0; i < sprites.length; i++) {
				if (sprites[i] != null && sprites[i].isEnabled()
						&& sprites[i].visible) {
					sprites[i].pointerReleased(x, y);
				}
			}
		} else if (screenMode == 1) {
			if (paused) {
				return;
			}
			leftScreen.pointerReleased(x, y);
		} else if (screenMode == 2) {
			if (paused) {
				return;
			}
			rightScreen.pointerReleased(x, y);
		}
	}

	/**
	 * Turns positions into deltas since the last event: press at y=100, drag to 90 gives -10, then
	 * to 85 gives -5.
	 */
	public void pointerDragged(int x, int y) {
		if (paused) {
			return;
		}
		int deltaX = x - pressX;
		dragHorizontal(deltaX);
		pressX = x;
		int deltaY = y - pressY;
		dragVertical(deltaY);
		pressY = y;
	}

	protected void dragVertical(int deltaY) {
		if (paused) {
			return;
		}
		if (sprites == null) {
			return;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused()) {
				sprites[i].pointerMoved(deltaY);
				return;
			}
		}
	}

	protected void dragHorizontal(int deltaX) {
		if (paused) {
			return;
		}
		if (sprites == null) {
			return;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused()) {
				sprites[i].dragHorizontal(deltaX);
				return;
			}
		}
	}

	// Closes the top-most menu, going back to the left menu when it was opened from there
	public void closeMenu() {
		try {
			// Mode 1 returns to the content and disposes the left list.
			if (screenMode == 1) {
				screenMode = 0;
				if (leftScreen != null) {
					leftScreen.dispose();
				}
				leftScreen = null;
			} else if (screenMode == 2) {
				// The right list goes back to the left list only when it was opened from there and
				// that list still exists; any exception falls back to closing all lists.
				if (hasPrevious) {
					closeMenus();
				} else if (leftScreen != null) {
					screenMode = 1;
					if (rightScreen != null) {
						rightScreen.dispose();
					}
					rightScreen = null;
				} else {
					screenMode = 0;
					if (rightScreen != null) {
						rightScreen.dispose();
					}
				}
			}
		} catch (Throwable t) {
			closeMenus();
		}
		markDirty();
	}

	/**
	 * Does nothing in mode 0, not even a repaint request.
	 */
	public void closeMenus() {
		if (screenMode != 0) {
			screenMode = 0;
			if (leftScreen != null) {
				leftScreen.dispose();
			}
			leftScreen = null;
			if (rightScreen != null) {
				rightScreen.dispose();
			}
			rightScreen = null;
			markDirty();
		}
	}

	/**
	 * The list holds the focused sprite's commands first, then the screen's main items, skipping
	 * null entries.
	 */
	protected void openLeftScreen(int direction, int startX) {
		leftScreen = new MenuItemList();
		leftScreen.setParent(this);
		int i;
		if (sprites != null && sprites.length > 0) {
			for (i = 0; i < sprites.length; i++) {
				if (sprites[i].isFocused()
						&& sprites[i].commands != null) {
					for (int j = 0; j < sprites[i].commands.count(); j++) {
						if (sprites[i].commands.get(j) != null) {
							leftScreen.addCommand2((MenuItem) sprites[i].commands
									.get(j));
						}
					}
				}
			}
		}

		if (mainItems != null && mainItems.count() > 0) {
			for (i = 0; i < mainItems.count(); i++) {
				if (mainItems.get(i) != null) {
					leftScreen.addCommand2((MenuItem) mainItems.get(i));
				}
			}
		}
		screenMode = 1;
		startTransition(direction, startX);
		markDirty();
	}

	/**
	 * The list holds the screen's overlay items, skipping null entries.
	 */
	public void openRightScreen(int startOffset, int direction) {
		rightScreen = new MenuItemList();
		rightScreen.setParent(this);
		int i;
		if (overlayItems != null && overlayItems.count() > 0) {
			for (i = 0; i < overlayItems.count(); i++) {
				if (overlayItems.get(i) != null) {
					rightScreen.addCommand2((MenuItem) overlayItems
							.get(i));
				}
			}
		}

		if (screenMode == 1) {
			hasPrevious = false;
		} else {
			hasPrevious = true;
		}
		screenMode = 2;
		startTransition(startOffset, direction);
		markDirtyAfterInput();
	}

	public void clearMainItems() {
		mainItems = null;
	}

	public void clearOverlayItems() {
		overlayItems = null;
	}

	/**
	 * Positional arguments are passed through; the left list is laid out with width/2 and
	 * -height/2, the right list with -width, 0 and 3.
	 */
	private void startTransition(int direction, int startOffset) {
		if (screenMode == 1) {
			leftScreen.layout(direction, width / 2, startOffset,
					-height / 2, 0);
		} else if (screenMode == 2) {
			rightScreen.layout(direction, -width, startOffset, 0, 3);
		}
	}

	private void paintTransition(Graphics graphics) {
		if (screenMode == 1) {
			leftScreen.paint(graphics);
		} else if (screenMode == 2) {
			rightScreen.paint(graphics);
		}
		paintSoftKeys(graphics);
	}

	/**
	 * show and hide both close any open list, so a screen never comes back with a menu showing;
	 * they set destroyed to opposite values.
	 */
	public void show() {
		destroyed = true;
		closeMenus();
		markDirty();
		MainCanvas.idleTicks = 0;
	}

	public void hide() {
		destroyed = false;
		closeMenus();
	}

	public void deselectAll() {
		if (sprites == null || sprites.length == 0) {
			return;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].isFocused()) {
				sprites[i].setFocused(false);
			}
		}
	}

	public void setListener(TabView listener) {
		this.listener = listener;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Pausing starts the 1200-tick countdown; unpausing clears it so tick cannot unpause twice.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		if (paused) {
			pauseCountdown = 1200;
		} else {
			pauseCountdown = 0;
		}
		markDirty();
	}

	/**
	 * On each call made while frameCount is even, every phase drops by one, wrapping 0 to 7.
	 */
	private static void rotateDots() {
		if (frameCount % 2 != 0) {
			return;
		}
		for (int i = 0; i < dotPhase.length; i++) {
			dotPhase[i] = (dotPhase[i] + 7) % 8;
		}
	}

	/**
	 * Each call also advances the rotation, so the dots turn only as fast as the busy box is
	 * painted.
	 */
	public static void paintDots(Graphics graphics, int centerX, int centerY) {
		for (int i = 0; i < dotPhase.length; i++) {
			paintDot(graphics, centerX + dotOffsetX[i], centerY
					+ dotOffsetY[i], dotPhase[i]);
		}
		rotateDots();
	}

	/**
	 * Size is the phase minus 2, clamped: phases 0 and 1 are not drawn, 2 and 3 give 1 px, up to 5
	 * px at phase 7; the square starts at the given point and four widening frames surround it.
	 */
	public static void paintDot(Graphics graphics, int centerX, int centerY, int size) {
		size -= 2;
		if (size < 0) {
			size = 0;
		} else if (size == 0) {
			size = 1;
		}
		if (size == 0) {
			return;
		}
		graphics.setColor(MainCanvas.colors[78]);
		graphics.fillRect(centerX, centerY, size, size);
		MainCanvas.drawFrame(graphics, MainCanvas.colors[68], centerX - 1, centerY - 1, size + 2, size + 2, 1);
		MainCanvas.drawFrame(graphics, MainCanvas.colors[58], centerX - 2, centerY - 2, size + 4, size + 4, 2);
		MainCanvas.drawFrame(graphics, MainCanvas.colors[48], centerX - 3, centerY - 3, size + 6, size + 6, 3);
		MainCanvas.drawFrame(graphics, MainCanvas.colors[42], centerX - 4, centerY - 4, size + 8, size + 8, 4);

	}

	/**
	 * Compares with equals, so an item that equals a stored one counts as present.
	 */
	public boolean containsSprite(Item2 item) {
		if (sprites == null || sprites.length == 0) {
			return false;
		}
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i].equals(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the new size before onResize runs, so subclasses see it already set.
	 */
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		onResize(width, height);
	}

	public abstract void onResize(int width, int height);

	/**
	 * Per-dot phase (size step) and offset from the ring centre, indexed 0..7.
	 */
	protected static int[] dotPhase;
	protected static int[] dotOffsetX;
	protected static int[] dotOffsetY;

	// Eight dots on a ring of radius 12 around the centre
	static {
		CalraRel.classLoaded("qm");
		barHeight = 20;
		frameCount = 0;
		dotPhase = new int[8];
		for (int i = 0; i < dotPhase.length; i++) {
			dotPhase[i] = i;
		}
		// With 2/3 the diagonal offsets are 12*2/3 = 8, giving 0 at (0,-12), then (8,-8), (12,0),
		// (8,8), (0,12), (-8,8), (-12,0), (-8,-8) clockwise.
		int num = 2;
		int den = 3;
		int[] offsetsX = new int[8];
		offsetsX[1] = 12 * num / den;
		offsetsX[2] = 12;
		offsetsX[3] = 12 * num / den;
		offsetsX[5] = -(12 * num) / den;
		offsetsX[6] = -12;
		offsetsX[7] = -(12 * num) / den;
		dotOffsetX = offsetsX;
		int[] offsetsY = new int[8];
		offsetsY[0] = -12;
		offsetsY[1] = -(12 * num) / den;
		offsetsY[3] = 12 * num / den;
		offsetsY[4] = 12;
		offsetsY[5] = 12 * num / den;
		offsetsY[7] = -(12 * num) / den;
		dotOffsetY = offsetsY;
	}

	/**
	 * Sets the static state again to the same values as the static initializer, so the dots can be
	 * painted after staticSuperCleaningRoutine has cleared them.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("qm");
		barHeight = 20;
		frameCount = 0;
		dotPhase = new int[8];
		for (int i = 0; i < dotPhase.length; i++) {
			dotPhase[i] = i;
		}
		int num = 2;
		int den = 3;
		int[] offsetsX = new int[8];
		offsetsX[1] = 12 * num / den;
		offsetsX[2] = 12;
		offsetsX[3] = 12 * num / den;
		offsetsX[5] = -(12 * num) / den;
		offsetsX[6] = -12;
		offsetsX[7] = -(12 * num) / den;
		dotOffsetX = offsetsX;
		int[] offsetsY = new int[8];
		offsetsY[0] = -12;
		offsetsY[1] = -(12 * num) / den;
		offsetsY[3] = 12 * num / den;
		offsetsY[4] = 12;
		offsetsY[5] = 12 * num / den;
		offsetsY[7] = -(12 * num) / den;
		dotOffsetY = offsetsY;
	}

	/**
	 * Drops the dot arrays; paintDots and paintBusyBox need staticClinitSuperClone to run before
	 * their next use.
	 */
	public static void staticSuperCleaningRoutine() {
		barHeight = 0;
		frameCount = 0;
		dotPhase = null;
		dotOffsetX = null;
		dotOffsetY = null;
	}

}
