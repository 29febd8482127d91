/*
 * Pairs a public text label with an int value; loading the class passes "cv" to
 * CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public class LabelValue {
	public String label = "";
	public int value = 0;

	static {
		CalraRel.classLoaded("cv");
	}

	public LabelValue(String s, int v) {
		label = s;
		value = v;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
