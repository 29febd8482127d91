/*
 * Base for handlers that route key, pointer and scroll events to a ChessView canvas and a
 * BoardModel. The final entry points ignore events while no canvas is set, and pointer and scroll
 * events also while it is not ready. Presses set canvas.inputReceived before calling the subclass
 * hook.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class GridBase {
	protected ChessView canvas;

	/** the game's model */
	protected BoardModel board;

	static {
		CalraRel.classLoaded("a");
	}

	/**
	 * Keys, unlike pointer events, are passed on even before the canvas is ready.
	 */
	final void keyPressed(int key) {
		if (canvas == null)
			return;
		canvas.inputReceived = true;
		handleKey(key);
	}

	public abstract void handleKey(int key);

	public abstract void activate();

	final void pointerPressed(int x, int y) {
		if (canvas == null || !canvas.isReady())
			return;
		canvas.inputReceived = true;
		onPointerPressed(x, y);
	}

	public abstract void onPointerPressed(int x, int y);

	final void pointerReleased(int x, int y) {
		if (canvas == null || !canvas.isReady())
			return;
		onPointerReleased(x, y);
	}

	public abstract void onPointerReleased(int x, int y);

	final void scrollHorizontal(int delta) {
		if (canvas == null || !canvas.isReady())
			return;
		canvas.scrollX(-delta);
	}

	final void scrollVertical(int delta) {
		if (canvas == null || !canvas.isReady())
			return;
		// Vertical scrolls go through the canvas key handler and are negated like horizontal ones.
		canvas.handleKey(-delta);
	}
	public ChessView getCanvas() {
		return canvas;
	}

	public void setCanvas(ChessView board) {
		canvas = board;
	}

	public void onPointerMoved(int delta) {
	}

	public void onKeyReleased(int key) {
	}

	public BoardModel getSource() {
		return board;
	}

	public void setSource(BoardModel model) {
		board = model;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("a");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
