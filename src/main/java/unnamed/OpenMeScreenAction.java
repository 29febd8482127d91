package unnamed;

class OpenMeScreenAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("ga");
    }
    
    OpenMeScreenAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MainCanvas.meSession == null) {
            MainCanvas.openSession(MainCanvas.currentKey, true, (short)1, null);
            MainCanvas.meSession.setFlag(MainCanvas.meFlag, 0);
            MainCanvas.screenManager.showNamed("meScreen");
        }
        else {
            MainCanvas.screenManager.showNamed("meScreen");
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ga");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
