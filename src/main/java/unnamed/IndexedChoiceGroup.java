/*
 * A ChoiceGroup that keeps the choice type given to its constructor, so getChoiceType can return
 * it.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;

import calrarel.CalraRel;

public class IndexedChoiceGroup extends ChoiceGroup {

	private int choiceType;

	static {
		CalraRel.classLoaded("aa");
	}
	
	public IndexedChoiceGroup(String label, int type) {
		super(label, type);
		// Set once here and never changed afterwards.
		choiceType = type;
	}
	
	public int getChoiceType() {
		return choiceType;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
