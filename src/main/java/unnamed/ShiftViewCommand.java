package unnamed;

import calrarel.CalraRel;

class ShiftViewCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ig");
    }

    ShiftViewCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.menuContainer.moveBy(-5);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ig");
    }

    public static void staticSuperCleaningRoutine() {}
}
