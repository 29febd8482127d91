/*
 * Closes the smiley panel opened by OpenEditorAction without inserting anything: it deselects menu
 * items, focuses the input, resets keyMode to 0 and disables the panel.
 */
package unnamed;

import calrarel.CalraRel;

class EditorCancelAction implements Task {
    
    final OpenEditorAction owner;
    
    static {
        CalraRel.classLoaded("lm");
    }
    
    EditorCancelAction(OpenEditorAction owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.owner.deselectAll();
        MainCanvas.input.setFocused(true);
        owner.owner.keyMode = 0;
        MenuScreen.getCallback(owner.owner).setEnabled(false);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lm");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
