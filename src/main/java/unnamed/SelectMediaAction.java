/*
 * Requests a download of the selected cache entry by key, with the busy flag on and vibration
 * enabled. It then records the entry's key, media id and name in CaptureScreen and MenuScreen2
 * statics, and for most kinds in MediaPlayerForm too.
 */
package unnamed;

import calrarel.CalraRel;

class SelectMediaAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mn");
    }

    SelectMediaAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.setBusy(true);
        // This throws ClassCastException if the selection is not a CacheEntry, and
        // NullPointerException below if nothing is selected.
        CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
        // The vibrate flag is set true on every selection and is not reset here.
        AppConfig.vibrateOn = true;
        ServerSession.getInstance().sendDownloadRequest(entry.key);
        // Kind 9 stores the key, id and name but leaves MediaPlayerForm.lastUrl unchanged. Every
        // other kind also sets lastUrl, and the branch for kinds 10, 11 and 12 does the same as
        // the rest.
        if (entry.kind == 9) {
            CaptureScreen.fileName = entry.key;
            CaptureScreen.timestamp = entry.mediaId;
            MenuScreen2.title2 = this.owner.screenModel.getSelectedItem().getName();
        } else if (entry.kind != 10 && entry.kind != 12 && entry.kind != 11) {
            CaptureScreen.fileName = entry.key;
            CaptureScreen.timestamp = entry.mediaId;
            MediaPlayerForm.lastUrl = entry.key;
            MenuScreen2.title2 = this.owner.screenModel.getSelectedItem().getName();
        } else {
            CaptureScreen.fileName = entry.key;
            CaptureScreen.timestamp = entry.mediaId;
            MediaPlayerForm.lastUrl = entry.key;
            MenuScreen2.title2 = this.owner.screenModel.getSelectedItem().getName();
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
