package unnamed;

import calrarel.CalraRel;

// Tab box of the egg game, added to the tab view after login; the text comes
// from the login reply (key 217).
public class GameBox extends Screen2 {
    public String info;

    static {
        CalraRel.classLoaded("GameBox");
    }

    public GameBox(String info) {
        this.info = info;
        this.title = Strings.getInstance().eggGameLabel;
    }

    public void onResize(int width, int height) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("GameBox");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
