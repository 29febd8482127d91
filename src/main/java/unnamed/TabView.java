/*
 * Tab strip docked at the bottom of the canvas. It keeps Tab records, draws a large icon for the
 * current tab, small icons for the rest and the current title below, and opens the chosen tab's
 * screen through MainCanvas. Key and pointer input change currentTab and arm two countdowns that
 * onUpdate decrements each frame. When pauseTimer runs out the current tab opens, and when
 * redrawDelay runs out the tab's screen is repainted behind the strip. clampScroll, addTab and
 * drags set targetScrollX, and onUpdate moves the drawn position scrollX2 toward it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TabView extends Screen2 {

	static {
		CalraRel.classLoaded("qn");
	}

	private StringList tabs = new StringList();

	/**
	 * Idle frames after a tab switch or a drag before the current tab is opened automatically.
	 */
	public static int tabPauseFrames = 20;
	
	/**
	 * The index held before the last openTab or getFocusedSprite change; revertTab returns to it.
	 */
	public int previousTab = 0;
	public int currentTab = 0;

	private int tabTop, pauseTimer = 0, redrawDelay = 0;
	private boolean redrawPending = false;
	/**
	 * scrollX2 is the drawn x of the first tab slot. targetScrollX is the x it is moving toward.
	 */
	private int scrollX2, targetScrollX;
	/**
	 * tabWidth is one slot per tab, the width of a large icon. tabOffset centres a small icon in
	 * that slot, e.g. (32-24)/2=4.
	 */
	private int tabWidth, tabOffset;

	/**
	 * Ignores w and h and docks the strip to the bottom. Example: canvas height 320, iconWidth 32
	 * and text height 16 give offsetY 320-32-16-15=257, height 63 and tabTop 262.
	 */
	public void onResize(int w, int h) {
		offsetX = 0;
		offsetY = MainCanvas.canvasHeight - MainCanvas.iconWidth - TextLayout.cacheLarge.getHeight() - 15;
		width = MainCanvas.canvasWidth;
		height = MainCanvas.iconWidth + TextLayout.cacheLarge.getHeight() + 15;
		tabTop = offsetY + 5;
	}

	public TabView(int x, int y, int width, int height) {
		this.offsetX = x;
		this.offsetY = y;
		this.width = width;
		this.height = height;
		tabTop = y + 5;
		tabWidth = MainCanvas.iconWidth;
		tabOffset = (MainCanvas.iconWidth - MainCanvas.smallIconWidth)/2;
	}

	/**
	 * title becomes the Tab's name, the key for openTab and removeTab, and menuItem becomes its
	 * drawn title. The new tab goes before the first tab whose order is not smaller, e.g. orders
	 * 1,3,5 plus 4 gives index 2. Negative orders are appended.
	 */
	public void addTab(Screen2 screen, String title, String menuItem, int xOffsetLarge, int xOffsetSmall,
			int order) {
		int i = 0;
		if (tabs.count() == 0 || order < 0) {
			tabs.add(new Tab(this, screen, title, menuItem, xOffsetLarge, xOffsetSmall, order));
		} else {
			while (i < tabs.count() && order > ((Tab) tabs.get(i)).order)
				i++;
			tabs.insert(new Tab(this, screen, title, menuItem, xOffsetLarge, xOffsetSmall, order), i);
		}
		screen.setListener(this);
		// Centres the strip for the new count. Example: width 240 with three 32-pixel slots gives
		// (240-96)/2=72. The value is negative once the tabs overflow.
		targetScrollX = (width - tabs.count() * tabWidth) / 2;
	}

	/**
	 * Removes the last tab with this name. currentTab moves down when it pointed at or past the
	 * removed slot, but never below 0.
	 */
	public void removeTab(String title) {
		for (int i = tabs.count() - 1; i >= 0; i--) {
			if (((Tab) tabs.get(i)).name.equals(title)) {
				tabs.removeAt(i);
				if (currentTab >= i && currentTab > 0)
					currentTab--;
				return;
			}
		}
		targetScrollX = (width - tabs.count() * tabWidth) / 2;
	}

	protected void onUpdate() {
		// With graphicEffect the scroll covers half the remaining distance per frame and snaps
		// within one pixel, so 0 to 72 goes 36, 54, 63, 67, 69, 70, 71, 72. Without it, it jumps
		// at once.
		if (scrollX2 != targetScrollX) {
			if (MainCanvas.graphicEffect) {
				if (targetScrollX - scrollX2 < -1 || targetScrollX - scrollX2 > 1)
					scrollX2 += (targetScrollX - scrollX2) / 2;
				else
					scrollX2 = targetScrollX;
			} else {
				scrollX2 = targetScrollX;
			}
			markDirty();
		}

		if (pauseTimer > 0) {
			pauseTimer--;
			if (pauseTimer == 0) {
				// Feeds keycode -5, which handleKey treats as opening the current tab.
				handleKey(-5);
			}
		}

		if (redrawDelay > 0) {
			redrawDelay--;
			if (redrawDelay == 0) {
				// Makes the next paint draw the current tab's screen underneath the strip first.
				redrawPending = true;
				markDirty();
			}
		}

		((Tab) tabs.get(currentTab)).screen.tick();
	}

	protected void paintContent(Graphics g) {
		if (tabs.count() == 0) {
			return;
		}
		Tab t = (Tab) tabs.get(currentTab);

		// draw hidden things first

		if (redrawPending) {
			t.screen.paint(g);
			redrawPending = false;
		}

		g.setColor(0x000000);
		g.fillRect(offsetX, offsetY, width, height);

		// Each icon is clipped to its slot while the sheet is shifted left by its column index.
		// Example: slot x 44, sideX 2 and smallIconWidth 24 draw the sheet at 44-48=-4, so only
		// column 2 shows.
		for (int i = 0; i < tabs.count(); i++) {
			Tab otherTab = (Tab) tabs.get(i);
			if (i != currentTab) {
				g.setClip(scrollX2 + i * tabWidth + tabOffset, offsetY, MainCanvas.smallIconWidth, height);
				g.drawImage(MainCanvas.mediumIcons,
						scrollX2 + i * tabWidth + tabOffset - otherTab.sideX * MainCanvas.smallIconWidth, tabTop
								+ tabOffset, 0);
			} else {
				g.setClip(scrollX2 + i * tabWidth, offsetY, MainCanvas.iconWidth, height);
				g.drawImage(MainCanvas.bigIcons, scrollX2 + i * tabWidth - otherTab.dropX * MainCanvas.iconWidth,
						tabTop, 0);
				// Six lines on the same row under the current icon, each 2 pixels shorter per side
				// and brighter than the one before. Drawing them over each other gives an
				// underline that brightens toward its centre.
				g.setColor(0x555500);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 3, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 3, offsetY + 3 + MainCanvas.iconWidth + 3);
				g.setColor(0x777700);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 5, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 5, offsetY + 3 + MainCanvas.iconWidth + 3);
				g.setColor(0x999900);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 7, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 7, offsetY + 3 + MainCanvas.iconWidth + 3);
				g.setColor(0xbbbb00);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 9, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 9, offsetY + 3 + MainCanvas.iconWidth + 3);
				g.setColor(0xdddd00);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 11, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 11, offsetY + 3 + MainCanvas.iconWidth + 3);
				g.setColor(0xffff00);
				g.drawLine(scrollX2 + i * tabWidth - 1 + 13, offsetY + 3 + MainCanvas.iconWidth + 3, scrollX2 + i
						* tabWidth - 2 + MainCanvas.iconWidth + 2 - 13, offsetY + 3 + MainCanvas.iconWidth + 3);
			}
		}

		// restore original clip and paint text. then, frame.
		g.setClip(0, 0, MainCanvas.canvasWidth, MainCanvas.canvasHeight);
		TextLayout.cacheLarge.setColor(0xffffff);
		// A positive order is prefixed to the title, e.g. order 3 and Inbox show as "3. Inbox".
		if (t.order > 0)
			TextLayout.cacheLarge.drawString(g, t.order + ". " + t.title, offsetX + width / 2, offsetY + height
					- TextLayout.cacheLarge.getHeight() - 5, 1);
		else
			TextLayout.cacheLarge.drawString(g, t.title, offsetX + width / 2, offsetY + height
					- TextLayout.cacheLarge.getHeight() - 5, 1);

		MainCanvas.drawFrame(g, 10, offsetX - 10, offsetY - 1, width + 20, height, 1);
	}

 	/**
 	 * When all tabs fit, the strip is centred. Otherwise the current tab is kept at least 30
 	 * pixels from either edge, with at most a 10-pixel gap before the first tab and a 10-pixel
 	 * right margin for the last. Example: width 240, ten 32-pixel tabs and currentTab 9 give
 	 * 240-10-(288+32)=-90.
 	 */
 	private void clampScroll()
	{
		if (tabs.count() * tabWidth < width)
		{
			// center the tabs
			targetScrollX = (width - tabs.count() * tabWidth) / 2;
			markDirty();
		}
		else
		{
			if (targetScrollX + currentTab * tabWidth <= 30)
			{
				// scroll to make current tab visible
				targetScrollX = 30 - currentTab * tabWidth;
				if (targetScrollX >= 10)
				{
					targetScrollX = 10;
				}

			}
			else if (targetScrollX + currentTab * tabWidth + MainCanvas.iconWidth >= width - 30)
			{
				// scroll to make current tab visible
				targetScrollX = width - 30 - (currentTab * tabWidth + MainCanvas.iconWidth);
				if (currentTab == tabs.count() - 1 && targetScrollX + currentTab * tabWidth + MainCanvas.iconWidth <= width - 10)
				{
					// scroll to make current tab visible
					targetScrollX = width - 10 - (currentTab * tabWidth + MainCanvas.iconWidth);
				}
			}
		}
	}

	/**
	 * With softKeysMapped, -1 and -2 become -3 and -4 and step between tabs. -4 steps right and -3
	 * left, wrapping: with 4 tabs, left from 0 gives (0+4-1)%4=3. Each step arms the idle pause
	 * and a 5-frame redraw delay.
	 */
	public void handleKey(int keyCode) {
		// mask keycodes if necessary
		if (MainCanvas.softKeysMapped) {
			if (keyCode == -1) {
				keyCode = -3;
			}
			else if (keyCode == -2) {
				keyCode = -4;
			}
		}

		if (keyCode == -4) {
			currentTab = (currentTab + 1) % tabs.count();
			pauseTimer = tabPauseFrames;
			redrawDelay = 5;
		} else if (keyCode == -3) {
			currentTab = (currentTab + tabs.count() - 1) % tabs.count();
			pauseTimer = tabPauseFrames;
			redrawDelay = 5;
		} else if (keyCode == -11 || keyCode == -7) {
			MainCanvas.showBackMenu();
		} else if (keyCode == -5 || keyCode == -6 || keyCode == -1 || keyCode == -2) {
			openCurrentTab();
			if (keyCode == -1 || keyCode == -2) {
				MainCanvas.keyPressState = 1;
				MainCanvas.lastKey = keyCode;
				MainCanvas.getCurrentScreen().handleKey(keyCode);
			}
		} else if (keyCode >= '0' && keyCode <= '9') {
			openHotkeyTab(keyCode - '0');
		}

		clampScroll();

		markDirty();
	}

	private void openCurrentTab() {
		openTab(((Tab) tabs.get(currentTab)).name);
	}

	private void clearPending() {
	}

	public void handleKeyAction(int keyCode) {
		handleKey(keyCode);
	}

	protected void paintSoftKeys(Graphics g) {
		// do not paint softkeys
	}

	/**
	 * A tap on the current icon opens it like key -5. A tap on another slot only selects it, e.g.
	 * x 100, scrollX2 8 and tabWidth 32 give 92/32=2. A tap outside the strip opens the current
	 * tab and forwards the tap to the resulting screen.
	 */
	public void handlePointerDown(int screenX, int screenY) {
		if (screenY >= offsetY && screenY <= offsetY + height) {
			if (screenY <= tabTop + MainCanvas.iconWidth) {
				if (screenX > scrollX2 + currentTab * tabWidth && screenX < scrollX2 + currentTab * tabWidth + MainCanvas.iconWidth) {
					handleKey(-5);
				}
				else if (screenX >= scrollX2 && screenX < scrollX2 + tabs.count() * tabWidth)
				{
					currentTab = (screenX - scrollX2) / tabWidth;
					clampScroll();
					redrawDelay = 5;
				}
			}
			markDirty();
		} else {
			openCurrentTab();
			MainCanvas.getCurrentScreen().handlePointerDown(screenX, screenY);
		}
	}

	/**
	 * Drags scroll only when the tabs overflow. A rightward drag stops the first tab 10 pixels in,
	 * and a leftward drag stops the last tab 10 pixels from the right edge. The pause is then
	 * restarted so the tab opens after the drag.
	 */
	protected void dragHorizontal(int screenDX)
	{
		super.dragHorizontal(screenDX);
		if (tabs.count() * tabWidth < width)
		{
			return;
		}

		targetScrollX += screenDX;

		if (screenDX > 0)
		{
			if (targetScrollX >= 10)
			{
				targetScrollX = 10;
			}
		}
		else
		{
			if (targetScrollX + tabs.count() * tabWidth <= width - 10)
			{
				targetScrollX = width - 10 - tabs.count() * tabWidth;
			}
		}
		pauseTimer = tabPauseFrames;
	}

	public void show() {
		super.show();
		MainCanvas.tabsVisible = true;
		clampScroll();
	}

	public void hide() {
		super.hide();
		MainCanvas.tabsVisible = false;
	}

	/**
	 * Moves currentTab to the tab showing MainCanvas's current screen and saves the old index.
	 * With no match, both indices stay unchanged.
	 */
	public void getFocusedSprite() {
		if (tabs != null && tabs.count() != 0) {
			for (int i = 0; i < tabs.count(); i++) {
				if (((Tab) tabs.get(i)).screen == MainCanvas.getCurrentScreen()) {
					previousTab = currentTab;
					currentTab = i;
					return;
				}
			}
		}
	}

	/**
	 * Searches from the end, so with duplicate names the last one wins. An unknown name leaves
	 * everything unchanged.
	 */
	public void openTab(String name) {
		// from last to first
		for (int i = tabs.count() - 1; i >= 0; i--) {
			Tab tab = (Tab) tabs.get(i);
			if (tab.name.equals(name)) {
				MainCanvas.openScreen(tab.screen, false);
				previousTab = currentTab;
				currentTab = i;
				clearPending();
				return;
			}
		}
	}

	/**
	 * A digit outside the hotkeys array, or any other failure while opening, is caught and a
	 * message is shown instead.
	 */
	public void openHotkeyTab(int hotkey) {
		try
		{
			openTab(MainCanvas.hotkeys[hotkey]);
		}
		catch (Throwable t)
		{
			MainCanvas.showMessage("Tab Hotkey ko hop le");
		}
	}

	/**
	 * Resets an out-of-range currentTab and previousTab to 0, then reopens the current tab. With
	 * unique names, openTab then sets previousTab equal to currentTab.
	 */
	public void rotateDots() {
		if (currentTab > tabs.count() - 1 || currentTab < 0) {
			previousTab = 0;
			currentTab = 0;
		}
		openTab(((Tab) tabs.get(currentTab)).name);
	}

	/**
	 * Empties and releases the tab list and resets both indices to 0.
	 */
	public void dispose2() {
		tabs.clear();
		tabs = null;
		previousTab = 0;
		currentTab = 0;
	}

	public void goBack() {
		revertTab();
	}

	public void revertTab() {
		currentTab = previousTab;
		rotateDots();
	}

	/**
	 * Repeats the class-load call and restores the default 20-frame pause.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("qn");
		tabPauseFrames = 20;
	}

	/**
	 * With a pause of 0, handleKey and drags never arm pauseTimer, so tabs are not opened
	 * automatically.
	 */
	public static void staticSuperCleaningRoutine() {
		tabPauseFrames = 0;
	}

}
