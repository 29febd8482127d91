package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class ExitAppAction implements Task {
    final GameEventHandler owner;

    ExitAppAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        OlaMEMIDlet.instance.notifyDestroyed();
    }

    static {
        // Initialization passes "xa" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("xa");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
