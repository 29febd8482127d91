package unnamed;

import calrarel.CalraRel;

class mn
implements Task {
    final mf owner;

    static {
        CalraRel.classLoaded("mn");
    }

    mn(mf owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        MainCanvas.setBusy(true);
        CacheEntry entry = (CacheEntry)this.owner.menu.getSelectedEntry();
        AppConfig.vibrateOn = true;
        ServerSession.getInstance().sendDownloadRequest(entry.key);
        if (entry.kind == 9) {
            CaptureScreen.selectedUser = entry.key;
            CaptureScreen.selectedId = entry.numericId;
            MenuScreen2.title2 = this.owner.menu.getSelectedItem().getName();
        } else if (entry.kind != 10 && entry.kind != 12 && entry.kind != 11) {
            CaptureScreen.selectedUser = entry.key;
            CaptureScreen.selectedId = entry.numericId;
            MediaPlayerForm.lastUrl = entry.key;
            MenuScreen2.title2 = this.owner.menu.getSelectedItem().getName();
        } else {
            CaptureScreen.selectedUser = entry.key;
            CaptureScreen.selectedId = entry.numericId;
            MediaPlayerForm.lastUrl = entry.key;
            MenuScreen2.title2 = this.owner.menu.getSelectedItem().getName();
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mn");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
