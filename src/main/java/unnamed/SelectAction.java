package unnamed;

import calrarel.CalraRel;

class SelectAction
implements Task {
    final ServerSession owner;
    final String location;
    final boolean selection;
    final boolean secure;

    static {
        CalraRel.classLoaded("uy");
    }

    SelectAction(ServerSession owner, String location, boolean selection, boolean secure) {
        this.owner = owner;
        this.location = location;
        this.selection = selection;
        this.secure = secure;
    }

    public void run() {
        this.owner.clearDownloadState();
        this.owner.clearUploadState();
        this.owner.requestDownload(this.location, this.secure, this.selection);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
