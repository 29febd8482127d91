/*
 * Opens the first AppConfig.rootItems entry on the MainCanvas instance, passing true.
 */
package unnamed;

import calrarel.CalraRel;

class OpenFirstItemAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pk");
    }
    
    OpenFirstItemAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Needs at least one root item. An empty array throws ArrayIndexOutOfBoundsException.
        MainCanvas.openItem(AppConfig.rootItems[0], MainCanvas.getInstance(), true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pk");
    }

    public static void staticSuperCleaningRoutine() {}
}
