/*
 * Sends an avatar request for a selected entry of kind 1, with the waiting indicator shown. Any
 * other kind gets a message instead.
 */
package unnamed;

import calrarel.CalraRel;

class SetAvatarAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mi");
    }

    SetAvatarAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (((CacheEntry)this.owner.screenModel.getSelectedItem()).kind == 1) {
            MainCanvas.showWaiting();
            // The file name is the selection's tag, stored in CaptureScreen by MediaBoxScreen when
            // its menu opened. It matches the checked entry only if the selection is unchanged
            // since then.
            ServerSession.getInstance().sendText(CaptureScreen.fileName, (short)0);
        } else {
            MainCanvas.showMessage(Strings.getInstance().signalUnavailableMessage);
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mi");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
