package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class OpenUrlThenExitSecond implements Task {
    final GameEventHandler owner;

    private final String url;

    OpenUrlThenExitSecond(GameEventHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public void run() {
        try {
            // The catch below takes every Throwable. When the request fails, the exit step never
            // runs and the failure is not reported.
            OlaMEMIDlet.instance.platformRequest(this.url);
            OlaMEMIDlet.instance.notifyDestroyed();
        } catch (final Throwable exception) {
        }
    }

    static {
        calrarel.CalraRel.classLoaded("xe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xe");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
