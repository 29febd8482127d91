package unnamed;

class ExitAction implements Task {
    
    static {
        calrarel.CalraRel.classLoaded("fr");
    }
    
    public void run() {
        MainCanvas.logoutLocal();
        FileManager.getInstance().sendStop();
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fr");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
