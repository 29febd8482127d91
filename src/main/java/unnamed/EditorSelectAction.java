/*
 * Inserts the code of the selected smiley at the input caret, then tears down the panel as
 * EditorCancelAction does.
 */
package unnamed;

import calrarel.CalraRel;

class EditorSelectAction implements Task {
    
    final OpenEditorAction owner;
    
    static {
        CalraRel.classLoaded("ln");
    }
    
    EditorSelectAction(OpenEditorAction owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.input.insertAtCaret(SmileyIcons.smileyCodes[MenuScreen.getCallback(owner.owner).selectedIndex]);
        // Moves the caret past the inserted text so typing continues after it; caret 4 and a code
        // of length 2 give 6.
        MainCanvas.input.caret += SmileyIcons.smileyCodes[MenuScreen.getCallback(owner.owner).selectedIndex].length();
        owner.owner.deselectAll();
        MainCanvas.input.setFocused(true);
        owner.owner.keyMode = 0;
        MenuScreen.getCallback(owner.owner).setEnabled(false);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ln");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
