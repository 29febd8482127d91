package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class OpenUrlThenExitAlt implements Task {
    final GameEventHandler owner;

    private final String url;

    OpenUrlThenExitAlt(GameEventHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public void run() {
        try {
            // Any Throwable from either call is caught and dropped. A refused URL therefore leaves
            // the MIDlet alive with no message shown.
            OlaMEMIDlet.instance.platformRequest(this.url);
            OlaMEMIDlet.instance.notifyDestroyed();
        } catch (Throwable e) {
        }
    }

    static {
        calrarel.CalraRel.classLoaded("wt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
