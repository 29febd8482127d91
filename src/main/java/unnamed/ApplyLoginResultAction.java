package unnamed;

import calrarel.CalraRel;

class ApplyLoginResultAction implements Task {
    final GameEventHandler owner;

    private final CacheEntry data;

    ApplyLoginResultAction(GameEventHandler owner, CacheEntry data) {
        this.owner = owner;
        this.data = data;
    }

    public void run() {
        // Only entries of kind 1 overwrite CaptureScreen's static name, timestamp and path. Other
        // kinds leave those values as they were and still run every step that follows.
        if (this.data.kind == 1) {
            CaptureScreen.fileName = this.data.key;
            CaptureScreen.timestamp = this.data.timestamp;
            CaptureScreen.pathName = this.data.pathName;
        }
        MainCanvas.hideMenu();
        MainCanvas.setConnected(true);
        AppConfig.vibrateOn = true;
        ServerSession.getInstance().sendDownloadRequest(this.data.key);
        // Appending the count to an empty StringBuffer turns it into its text form, so a count of
        // 7 becomes "7".
        MenuScreen2.title2 = new StringBuffer().append("")
                .append(this.data.count).toString();
    }

    static {
        calrarel.CalraRel.classLoaded("ws");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ws");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
