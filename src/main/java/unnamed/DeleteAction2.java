package unnamed;

import calrarel.CalraRel;

class DeleteAction2
implements Task {
    final ServerSession owner;
    final String token;

    static {
        CalraRel.classLoaded("vb");
    }

    DeleteAction2(ServerSession owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showWaiting();
        Message2 rd = new Message2((short)49);
        rd.text = this.token;
        this.owner.requests.addElement(rd);
        this.owner.notifyWorker(true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
