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

    public void execute() {
        if (((ContactInfo) MediaList.itemsOf(owner).getSelectedItem()).getProvider() == 1) {
            MainCanvas.groupsScreen.getList().openItem(MediaList.itemsOf(owner).getSelectedItem(), true);
        } else {
            MainCanvas.contactsScreen.getList().openItem(MediaList.itemsOf(owner).getSelectedItem(), true);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {}
}
