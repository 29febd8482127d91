package unnamed;

import calrarel.CalraRel;

public abstract class GridBase {
	protected BoardCanvas canvas;

	static {
		CalraRel.classLoaded("a");
	}

	final void keyPressed(int key) {
		if (canvas == null)
			return;
		canvas.inputReceived = true;
		pressKey(key);
	}

	public abstract void pressKey(int key);

	public abstract void init();

	final void pointerPressed(int x, int y) {
		if (canvas == null || !canvas.isReady())
			return;
		canvas.inputReceived = true;
		pointerDown(x, y);
	}

	public abstract void pointerDown(int x, int y);

	final void pointerReleased(int x, int y) {
		if (canvas == null || !canvas.isReady())
			return;
		pointerUp(x, y);
	}

	public abstract void pointerUp(int x, int y);

	final void scrollHorizontal(int delta) {
		if (canvas == null || !canvas.isReady())
			return;
		canvas.scrollX(-delta);
	}

	final void scrollVertical(int delta) {
		if (canvas == null || !canvas.isReady())
			return;
		canvas.handleKey(-delta);
	}
	public BoardCanvas getCanvas() {
		return canvas;
	}

	public void setCanvas(BoardCanvas board) {
		canvas = board;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("a");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
