package unnamed;

import calrarel.CalraRel;

class SearchAction implements Task {
    final GameEventHandler owner;

    private final String keyword;

    SearchAction(GameEventHandler owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    public void run() {
        ServerSession.getInstance().fetch(this.keyword);
        MainCanvas.hideMenu();
    }

    static {
        // Initialization passes "wp" to CalraRel.classLoaded, and staticClinitSuperClone repeats
        // it.
        calrarel.CalraRel.classLoaded("wp");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
