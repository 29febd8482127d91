/*
 * Plain holder of a name, an expiry, a timestamp, a count and flags, with public fields and no
 * behaviour.
 */
package unnamed;

import calrarel.CalraRel;

public class ServerRecord {
    public String name;
    public long expiry;
    public long timestamp;
    public int count;
    public short flags;

    static {
        CalraRel.classLoaded("p");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {}
}
