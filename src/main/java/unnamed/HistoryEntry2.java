package unnamed;

import calrarel.CalraRel;

/* One entry of ServerSession's conversation history (cmd 103): the key it opened and its time mark. */
public class HistoryEntry2 {

    public String text;
    public long stamp;

    static {
        CalraRel.classLoaded("vj");
    }

    public HistoryEntry2() {
        this.text = null;
        this.stamp = 0L;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
