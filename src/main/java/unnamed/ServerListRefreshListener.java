/*
 * Task behind ServerListScreen's view-detail item. It calls the screen's centerCursor, which sends
 * a notify-flag request for the selected item.
 */
package unnamed;

import calrarel.CalraRel;

class ServerListRefreshListener implements Task
{
    final ServerListScreen screen;

    ServerListRefreshListener(ServerListScreen screen)
    {
        this.screen = screen;
    }

    public void run()
    {
        screen.centerCursor();
    }

    static 
    {
        CalraRel.classLoaded("my");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("my"); }
    public static void staticSuperCleaningRoutine () {}
}
