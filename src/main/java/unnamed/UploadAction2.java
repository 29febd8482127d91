package unnamed;

import calrarel.CalraRel;

class UploadAction2
implements Task {
    final ServerSession owner;
    final boolean lazy;
    final byte[] data;
    final short mediaType;
    final boolean secure;

    static {
        CalraRel.classLoaded("va");
    }

    UploadAction2(ServerSession owner, boolean lazy, byte[] data, short mediaType, boolean secure) {
        this.owner = owner;
        this.lazy = lazy;
        this.data = data;
        this.mediaType = mediaType;
        this.secure = secure;
    }

    public void run() {
        this.owner.clearDownloadState();
        this.owner.clearUploadState();
        this.owner.startUpload(this.data, this.mediaType, this.secure, this.lazy);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("va");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
