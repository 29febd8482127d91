/*
 * Record for one TabView entry. It holds the screen to open, a name used for lookups, a title
 * drawn under the icons, column indexes into the large and small icon sheets, and a sort order.
 */
package unnamed;

import calrarel.CalraRel;

class Tab {
	public Screen2 screen = null;
	public String name = "", title = "";
	public int dropX, sideX, order;
	final TabView owner;

	static {
		CalraRel.classLoaded("qo");
	}

	public Tab(TabView owner, Screen2 screen, String name, String title, int xOffsetLarge, int xOffsetSmall,
			int order) {
		this.owner = owner;
		this.screen = screen;
		this.name = name;
		this.title = title;
		this.dropX = xOffsetLarge;
		this.sideX = xOffsetSmall;
		this.order = order;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("qo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
