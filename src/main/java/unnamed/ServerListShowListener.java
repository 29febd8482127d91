/*
 * Task that fills the screen's overlay menu with AppConfig's help and exit items, then opens it
 * with openRightScreen at x 13 and y -1.
 */
package unnamed;

import calrarel.CalraRel;

class ServerListShowListener implements Task
{
    final ServerListScreen screen;

    ServerListShowListener(ServerListScreen screen)
    {
        this.screen = screen;
    }

    public void run()
    {
        screen.clearOverlayItems();
        screen.addOverlayItem(AppConfig.getHelpCommand());
        screen.addOverlayItem(AppConfig.getExitCommand());
        screen.openRightScreen(13, -1);
    }

    static 
    {
        CalraRel.classLoaded("mz");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("mz"); }
    public static void staticSuperCleaningRoutine () {}
}
