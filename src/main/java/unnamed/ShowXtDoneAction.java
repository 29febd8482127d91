package unnamed;

import calrarel.CalraRel;

class ShowXtDoneAction implements Task {
    final ShowXtAction owner;

    static {
        CalraRel.classLoaded("pr");
    }
    
    ShowXtDoneAction(ShowXtAction owner) {
        this.owner = owner;
    }

    public void execute() {
        MainCanvas.clearNotice();
        MainCanvas.showInfo(Strings.getInstance().xtDoneMessage);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pr");
    }

    public static void staticSuperCleaningRoutine() {}
}
