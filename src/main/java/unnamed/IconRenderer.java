package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Draws the icons whose ids lie outside SmileyIcons' built-in range -24..0:
 * the VIP symbols (set 0, ids 1..VIP_COUNT) that a contact carries as its level
 * and that the VIP dialogs (menu types 15 and 21) offer in their picker.
 * Lazy singleton.
 */
public class IconRenderer {

	private static IconRenderer instance;

	/** Number of VIP symbols. */
	private static final int VIP_COUNT = 12;

	/** Side of one icon in pixels. */
	private static final int ICON_SIZE = 14;

	private static final int[] VIP_COLORS = { 0xE02020, 0xF08000, 0xE0C000, 0x40B040, 0x20A0A0, 0x2060E0,
			0x8040D0, 0xD040A0, 0x806040, 0x808080, 0x202020, 0xC0A060 };

	static {
		CalraRel.classLoaded("IconRenderer");
	}

	private IconRenderer() {
	}

	public static IconRenderer getInstance() {
		if (instance == null) {
			instance = new IconRenderer();
		}
		return instance;
	}

	/** Height of the icons of a set. */
	public int getSize(int set) {
		return ICON_SIZE;
	}

	/** The icon ids of a set (set 0: the VIP symbols). */
	public int[] getIconIds(int set) {
		if (set != 0) {
			return null;
		}
		int[] ids = new int[VIP_COUNT];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i + 1;
		}
		return ids;
	}

	/** Horizontal room the icon takes in a line of text. */
	public int getAdvance(int id) {
		if (id < 1 || id > VIP_COUNT) {
			return 0;
		}
		return ICON_SIZE;
	}

	/** Draws the icon at (x, y) with a Graphics anchor; unknown ids draw nothing. */
	public void drawIcon(Graphics g, int id, int x, int y, int anchor) {
		if (id < 1 || id > VIP_COUNT) {
			return;
		}
		int size = ICON_SIZE;
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= size / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= size;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= size / 2;
		} else if ((anchor & (Graphics.BOTTOM | Graphics.BASELINE)) != 0) {
			y -= size;
		}
		int color = g.getColor();
		int half = size / 2;
		// a diamond in the symbol's colour with a light core and the symbol number
		g.setColor(VIP_COLORS[id - 1]);
		g.fillTriangle(x + half, y, x + size, y + half, x, y + half);
		g.fillTriangle(x, y + half, x + size, y + half, x + half, y + size);
		g.setColor(0xFFFFFF);
		g.drawLine(x + half, y, x + size, y + half);
		g.drawLine(x + half, y, x, y + half);
		g.fillRect(x + half - 1, y + half - 1, 3, 3);
		g.setColor(0x000000);
		g.drawLine(x + size, y + half, x + half, y + size);
		g.drawLine(x, y + half, x + half, y + size);
		g.setColor(color);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("IconRenderer");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
