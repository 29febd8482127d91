/*
 * Opens the smiley panel for the owner screen. It is created and added as a sprite only on first
 * use and reused later; each run re-enables it, installs new cancel and select actions, moves
 * focus to it and sets keyMode 4, which both actions reset to 0.
 */
package unnamed;

import calrarel.CalraRel;

class OpenEditorAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("ll");
    }
    
    OpenEditorAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MenuScreen.getCallback(owner) == null) {
            MenuScreen.setCallback(owner, new SmileyPanel());
            owner.addSprite(MenuScreen.getCallback(owner));
        }
        MenuScreen.getCallback(owner).setEnabled(true);
        MenuScreen.getCallback(owner).cancelAction = new EditorCancelAction(this);
        MenuScreen.getCallback(owner).okAction = new EditorSelectAction(this);
        owner.deselectAll();
        MenuScreen.getCallback(owner).setFocused(true);
        owner.keyMode = 4;
    }
    
    static MenuScreen getOwner(OpenEditorAction action) {
        return action.owner;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ll");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
