package unnamed;

import calrarel.CalraRel;

class OwnerAction implements Task {
    final MediaList owner;

    static {
        CalraRel.classLoaded("ce");
    }

    OwnerAction(MediaList owner) {
        this.owner = owner;
    }

    public void run() {
        if (((ContactInfo) MediaList.itemsOf(owner).getSelectedItem()).getProvider() == 1) {
            MainCanvas.secondaryScreen.getMenuContainer().showScreen(MediaList.itemsOf(owner).getSelectedItem(), true);
        } else {
            MainCanvas.primaryScreen.getMenuContainer().showScreen(MediaList.itemsOf(owner).getSelectedItem(), true);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {}
}
