package unnamed;

import calrarel.CalraRel;

class StatusAction
implements Task {
    final ChatView owner;
    final ChatText item;

    static {
        CalraRel.classLoaded("v");
    }

    StatusAction(ChatView owner, ChatText item) {
        this.owner = owner;
        this.item = item;
    }

    public void run() {
        String text = "";
        for (int i = 0; i < this.item.lines.length; ++i) {
            text = text + this.item.lines[i];
        }
        MainCanvas.clipboard = text.trim();
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("v");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
