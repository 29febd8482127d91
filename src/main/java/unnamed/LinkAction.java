/*
 * A deferred task that opens the address taken from a contact's sub-status in one of three ways,
 * chosen by the mode fixed at construction.
 */
package unnamed;

import calrarel.CalraRel;

class LinkAction
    implements Task
{

    static
    {
        CalraRel.classLoaded("by");
    }

    LinkAction(BuddyListScreen screen, int i, String s)
    {
        owner = screen;
        mode = i;
        addr = s;
    }

    public void run()
    {
        switch(mode)
        {
        case 1: // '\001'
	        try {
				MainCanvas.showWaiting();
				// strip the "rss://" prefix
				ServerSession.getInstance().sendOpenUrl(addr.substring(6));
			} catch (Throwable t) {
			}
            break;
        case 2: // '\002'
	         MainCanvas.openUrl(addr);
             break;
        default:
        	 MainCanvas.openUrl("http://" + addr);
        	 break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("by");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final BuddyListScreen owner;
    private final int mode;
    private final String addr;
}
