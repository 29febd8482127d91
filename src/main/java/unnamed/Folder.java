/*
 * Data holder for a labelled array of ServerRecord items plus a long updatedAt value; it has no
 * behaviour beyond the class-load report.
 */
package unnamed;

import calrarel.CalraRel;

public class Folder {
    public ServerRecord[] items;
    public String label;
    public long updatedAt;

    static {
        CalraRel.classLoaded("o");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    public static void staticSuperCleaningRoutine() {}
}
