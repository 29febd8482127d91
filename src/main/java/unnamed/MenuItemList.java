/*
 * Popup menu of MenuItem entries drawn as numbered rows, one of which is selected. Keys and
 * pointer presses pick a row and arm activationTimer. update counts the timer down each tick and
 * runs the selected item's action when it reaches 1, then closes the parent's menus unless the
 * item is marked not enabled. layout sizes the menu from its labels and sets a target position,
 * which animate (switched on by the constructor) slides toward.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MenuItemList extends Item2 {

	public int selectedIndex;
	public StringList items;
	/**
	 * Zero when idle. Any positive value delays activation until update brings it down to 1, and
	 * also draws the selected label one pixel lower.
	 */
	private int activationTimer = 0;

	/**
	 * Set by a press, so that only a release that follows a press can arm activation.
	 */
	private boolean pressed = false;

	static {
		CalraRel.classLoaded("co");
	}

	public MenuItemList() {
		animating = true;
	}

	@Override
	public String getTypeName() {
		return "olaMenu";
	}

	@Override
	public void paint(Graphics g) {
		if (items == null || items.count() <= 0)
			return;
		MainCanvas.fillGradient(g, posX + 1, posY + 1, width - 2, height - 2,
				50, 70);
		MainCanvas.drawFrame(g, 0, posX, posY, width, height, 1);
		TextLayout.cacheSmall.reset();
		TextLayout.cacheLarge.reset();
		int y;
		int x;
		for (int i = 0; i < items.count(); i++) {
			x = posX + 10 + 14 + 1;
			// Rows are spaced by the small font height plus 5, matching the row arithmetic in
			// layout and in the pointer handlers.
			y = posY + 5 + (i * (TextLayout.cacheSmall.getHeight() + 5));
			if (i == selectedIndex) {
				MainCanvas.fillBox(g, posX + 1, y - 2, width - 2, TextLayout.cacheLarge.getHeight() + 4);
				MainCanvas.drawFrame(g, MainCanvas.colors[20], posX + 2, y - 1,
						width - 4, TextLayout.cacheLarge.getHeight() + 2, 1);
				MainCanvas.drawFrame(g, MainCanvas.colors[60], posX + 1, y - 2,
						width - 2, TextLayout.cacheLarge.getHeight() + 4, 1);
				TextLayout.cacheLarge.setColor(0xffffff);
				if (activationTimer > 0) {
					TextLayout.cacheLarge.drawString(g, ((MenuItem) items.get(i)).label, x, y + 1, 0);
				} else {
					TextLayout.cacheLarge.drawString(g, ((MenuItem) items.get(i)).label, x, y, 0);
				}
				// Items whose enabled flag is false get a ">" marker at the right edge.
				if(((MenuItem)items.get(i)).enabled == false) {
					TextLayout.cacheLarge.drawString(g, ">", posX + width - 4, y, 2);
				}
				TextLayout.cacheLarge.drawString(g, (i + 1) + ".", posX + 5 - 3
						+ TextLayout.cacheLarge.getHeight() / 2, y, 1);
			} else {
				TextLayout.cacheSmall.setColor(0);
				TextLayout.cacheSmall.drawString(g, ((MenuItem) items.get(i)).label, x, y, 0);
				if(((MenuItem)items.get(i)).enabled == false) {
					TextLayout.cacheSmall.drawString(g, ">", posX + width - 4, y, 2);
				}
				TextLayout.cacheSmall.setColor(0);
				TextLayout.cacheSmall.drawString(g, String.valueOf(i + 1), posX + 5 - 3
						+ TextLayout.cacheSmall.getHeight() / 2, y, 1);
				MainCanvas.drawFrame(g, MainCanvas.colors[50], posX + 5 - 3, y - 1,
						TextLayout.cacheSmall.getHeight(), TextLayout.cacheSmall.getHeight() + 1, 1);
			}
		}
	}

	@Override
	public void update() {
		if(activationTimer > 0)
			activationTimer--;
		// Arming with 3 means the action runs on the second update afterwards: 3 becomes 2, then
		// 1.
		if (activationTimer == 1) {
			if (items == null)
				return;
			MenuItem it = (MenuItem) items.get(selectedIndex);
			if (items != null && it != null) {
				if (it.action != null) {
					it.action.run();
				}
				// Only enabled items close the menus; an item that is not enabled runs its action
				// and leaves them open.
				if(it.enabled) {
					if (parent != null) {
						parent.closeMenus();
					}
				}
			}
		}
	}

	public void addCommand2(MenuItem cmd) {
		if (items == null) {
			items = new StringList();
		}
		items.add(cmd);
	}

	private void armActivation() {
		activationTimer = 3;
	}

	public void handleKey(int key) {
		try {
			// Up and down wrap around: with 4 items, key -1 at index 0 gives (0 + 4 - 1) % 4 = 3.
			// An empty or null list throws here, and the catch closes the menus.
			if (key == -1) {
				selectedIndex = (selectedIndex + items.count() - 1)
						% items.count();
			}
			else if (key == -2) {
				selectedIndex = (selectedIndex + 1) % items.count();
			} else if (key == -4) {
				// Key -4 activates only items whose enabled flag is false.
				if(!((MenuItem)items.get(selectedIndex)).enabled) {
					armActivation();
				}
			} else if (key == -3) {
				if (parent != null) {
					parent.closeMenu();
				}
			}
			else if (key == -5
					|| key == -6) {
				armActivation();
			} else if (key - 48 > 0
					&& key - 48 <= items.count()) {
				selectedIndex = key - 48 - 1;
				armActivation();
			}
		} catch (Throwable t) {
			if (parent != null) {
				parent.closeMenus();
			}
		}
	}

	public void dispatchKey(int key) {
		// Keys -1 and -2 repaint at once through MainCanvas.redraw after moving the selection.
		if (key == -1 || key == -2) {
			handleKey(key);
			MainCanvas.redraw();
		} else {
			super.dispatchKey(key);
		}
	}

	@Override
	public void dispose() {
		selectedIndex = 0;
		if (items != null) {
			items.clear();
		}
		items = null;
		super.dispose();
	}

	public void layout(int ofsScreenX, int offX, int yTop, int offY, int rightMargin) {
		if(items == null || items.count() <= 0)
			return;
		selectedIndex = 0;
		// Height is 5 pixels of top padding plus one row of font height + 5 per item. Three items
		// with a 12-pixel font give 5 + (5 + 12) * 3 = 56.
		height = 5 + (5 + TextLayout.cacheSmall.getHeight()) * items.count();
		width = 0;
		for (int i = 0; i < items.count(); i++) {
			int w = TextLayout.cacheSmall.stringWidth(((MenuItem)items.get(i)).label);
			if(((MenuItem)items.get(i)).enabled == false)
				w += TextLayout.cacheSmall.stringWidth(" >");
			if (w > width) {
				width = w;
			}
		}
		// A negative yTop places the menu above the bottom bar of the current screen, raised
		// further by rightMargin + 1. Either way, the checks below keep it between the top of the
		// screen and the bar.
		if (yTop < 0) {
			int newTop = MainCanvas.getCurrentScreen().height
					- Screen2.barHeight - height - rightMargin - 1;
			targetY = newTop;
		} else {
			targetY = yTop;
		}
		if (targetY + height > MainCanvas.screenHeight - Screen2.barHeight) {
			targetY = MainCanvas.screenHeight - Screen2.barHeight - height;
		}
		if (targetY < 0) {
			targetY = 0;
		}
		// Starting offY and offX away from the target lets animate slide the menu into place.
		posY = targetY - offY;
		// Adds room for the row numbers drawn left of the labels, and for margins.
		width += 20 + 14;
		targetX = ofsScreenX;
		// If the widened menu would pass the right edge, the target moves left so its right edge
		// ends 3 pixels from the screen edge.
		if(ofsScreenX + width > MainCanvas.screenWidth)
			targetX += (MainCanvas.screenWidth - ofsScreenX - width - 3);
		posX = targetX - offX - width;
	}

	public void pointerPressed(int px, int py) {
		try {
			pressed = true;
			if (px >= posX && px <= posX + width && py >= posY
					&& py <= posY + height) { // inside the menu
				// The row under the press is selected and the timer is set to Integer.MAX_VALUE,
				// which holds activation until the release.
				selectedIndex = (py - posY) / (5 + TextLayout.cacheSmall.getHeight());
				activationTimer = Integer.MAX_VALUE;
				if (parent != null) {
					parent.markDirtyAfterInput();
				}
			} else { // outside the menu; close
				if (parent != null) {
					parent.closeMenu();
				}
			}
		} catch (Throwable t) {
			if (parent != null) {
				parent.closeMenus();
			}
		}
	}

	public void pointerReleased(int px, int py) {
		if (!pressed)
			return;
		pressed = false;
		if (px >= posX && px <= posX + width && py >= posY
				&& py <= posY + height) { // inside the menu
			// Releasing on the same row sets the timer to 2, so the next update brings it to 1 and
			// runs the action. Releasing elsewhere leaves the held value in place.
			if (selectedIndex == (py - posY) / (5 + TextLayout.cacheSmall.getHeight())) {
				activationTimer = 2;
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("co");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
