package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class OpenUrlThenExit implements Task {
    final GameEventHandler owner;

    private final String url;

    OpenUrlThenExit(GameEventHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public void run() {
        try {
            // If platformRequest throws, for example ConnectionNotFoundException for a URL the
            // device cannot handle, notifyDestroyed is skipped. The Throwable is swallowed, so the
            // app keeps running silently.
            OlaMEMIDlet.instance.platformRequest(this.url);
            OlaMEMIDlet.instance.notifyDestroyed();
        } catch (Throwable e) {
        }
    }

    static {
        calrarel.CalraRel.classLoaded("wi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
