package unnamed;

import calrarel.CalraRel;

class RenameAction
implements Task {
    final ServerSession owner;
    final String location;

    static {
        CalraRel.classLoaded("uw");
    }

    RenameAction(ServerSession owner, String location) {
        this.owner = owner;
        this.location = location;
    }

    public void run() {
        this.owner.clearDownloadState();
        this.owner.clearUploadState();
        this.owner.sendDownloadRequest(this.location);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
