package unnamed;

import calrarel.CalraRel;

class mv
implements Task {
    final ms owner;

    static {
        CalraRel.classLoaded("mv");
    }

    mv(ms owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendGetContacts();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
