/*
 * Passes the softKey value of the owner's selected cache entry to MainCanvas.mapSoftKey.
 */
package unnamed;

import calrarel.CalraRel;

class MapSoftKeyAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mo");
    }

    MapSoftKeyAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Throws ClassCastException if the selection is not a CacheEntry, and NullPointerException
        // if nothing is selected.
        MainCanvas.mapSoftKey(((CacheEntry)this.owner.screenModel.getSelectedItem()).softKey);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mo");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
