/*
 * Task that opens one of AppConfig's root items, picked by the index fixed at construction, on the
 * main canvas instance with true.
 */
package unnamed;

import calrarel.CalraRel;

class SelectOptionAction implements Task {
    final BuildServerListAction parent;
    private final int index;

    SelectOptionAction(BuildServerListAction parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    public void run() {
        // The index must lie within rootItems; it is not checked here, so an out-of-range value
        // throws on the array access.
        MainCanvas.openItem(AppConfig.rootItems[this.index], MainCanvas.getInstance(), true);
    }

    static {
        CalraRel.classLoaded("qg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qg");
    }

    public static void staticSuperCleaningRoutine() {}
}
