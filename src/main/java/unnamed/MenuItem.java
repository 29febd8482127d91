/*
 * Holds a menu entry's label and Task, plus a count (starts 0) and an enabled flag (starts true);
 * loading reports "cu".
 */
package unnamed;

import calrarel.CalraRel;

public class MenuItem {
	public String label = "";
	public Task action = null;
	public int count = 0;
	public boolean enabled = true;

	static {
		CalraRel.classLoaded("cu");
	}

	public MenuItem(String l, Task ac) {
		label = l;
		action = ac;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
