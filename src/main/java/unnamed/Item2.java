/*
 * Base for positioned on-screen items. It holds bounds, focus, enablement, a parent Screen2, an
 * optional clip rectangle, a command list and a slide animation toward targetX/targetY. Subclasses
 * supply painting and key and pointer handling, while callers go through dispatchKey and
 * paintWithClip. setFocused and animate ask the parent to repaint through markDirty.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Item2 {
	public int posX;
	public int posY;
	public int width;
	public int height;
	private boolean enabled = true;
	private boolean focused = false;
	public boolean visible = true;
	protected Screen2 parent;
	private boolean clipEnabled = false;
	private int clipX;
	private int clipY;
	private int clipW;
	private int clipH;
	public boolean animating = false;
	public int targetX;
	public int targetY;

	/**
	 * Palette index into MainCanvas.colors that subclasses use for fills and frames. They also use
	 * 2 * colorIndex / 3, which is 46 with this default.
	 */
	public int colorIndex = 70;

	public StringList commands = null;
	public boolean dirty = false;
	/** painted even when outside the screen's height (Screen2.paintSprites) */
	public boolean alwaysPaint = false;
	protected ToggleListener listener;

	static {
		CalraRel.classLoaded("cn");
	}

	/**
	 * After a clipped paint, the clip is reset to the full screen rather than to whatever clip was
	 * set before.
	 */
	public void paintWithClip(Graphics graphics) {
		if (clipEnabled) {
			graphics.setClip(clipX, clipY, clipW, clipH);
		}
		paint(graphics);
		if (clipEnabled) {
			graphics.setClip(0, 0, MainCanvas.screenWidth,MainCanvas.screenHeight);
		}
	}

	/**
	 * Stores the rectangle only; paintWithClip applies it just when clipEnabled is set.
	 */
	public void setClip(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	public abstract String getTypeName();

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public int getPosX() {
		return posX;
	}

	public void setPosX(int x) {
		posX = x;
	}

	public int getPosY() {
		return posY;
	}

	public void setPosY(int y) {
		posY = y;
	}

	public void addCommand2(MenuItem item) {
		if (commands == null) {
			commands = new StringList();
		}
		commands.add(item);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	public void dispose() {
		if (commands != null) {
			commands.clear();
			commands = null;
		}
	}

	public boolean isFocused() {
		return focused;
	}

	/**
	 * A disabled item ignores focus changes and keeps its previous focus state.
	 */
	public void setFocused(boolean value) {
		if (!enabled)
			return;
		focused = value;
		if (parent != null)
			parent.markDirty();
	}

	public abstract void paint(Graphics graphics);

	public abstract void handleKey(int key);

	public void dispatchKey(int key) {
		handleKey(key);
	}

	public void keyReleased(int key) {
	}

	public abstract void pointerPressed(int px, int py);

	public abstract void pointerReleased(int px, int py);

	public void pointerMoved(int px) {
	}

	public void dragHorizontal(int dx) {
	}

	public Screen2 getParent() {
		return parent;
	}

	public void setParent(Screen2 p) {
		parent = p;
	}

	public void setListener(ToggleListener l) {
		listener = l;
	}

	/**
	 * With smoothMovement, each call halves the remaining distance and snaps when within one
	 * pixel, so a gap of 10 closes by 5, 2, 1, 1 and then a snap. Without it, the item jumps at
	 * once. Either way the parent is marked dirty on each call while the item is away from its
	 * target.
	 */
	public void animate() {
		if (animating) {
			if (posX != targetX || posY != targetY) {
				if (MainCanvas.smoothMovement) {
					if (targetX - posX >= -1 && targetX - posX <= 1)
						posX = targetX;
					else
						posX += (targetX - posX) / 2;
					// The vertical check snaps only at a gap of exactly one; a gap of zero falls
					// through to a zero half-step.
					if (targetY - posY == -1 || targetY - posY == 1)
						posY = targetY;
					else
						posY += (targetY - posY) / 2;
				} else {
					posX = targetX;
					posY = targetY;
				}
				parent.markDirty();
			}
		}
	}

	public void update() {

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
