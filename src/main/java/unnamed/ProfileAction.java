/*
 * A deferred task that marks the canvas busy and then asks the server session to download the key
 * of the cache entry given at construction.
 */
package unnamed;

import calrarel.CalraRel;

class ProfileAction
    implements Task
{

    static
    {
        CalraRel.classLoaded("bz");
    }

    ProfileAction(BuddyListScreen screen, CacheEntry profile)
    {
        owner = screen;
        this.profile = profile;
    }

    public void run()
    {
        MainCanvas.setBusy(true);
        ServerSession.getInstance().sendDownloadRequest(profile.key);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final BuddyListScreen owner;
    private final CacheEntry profile;
}
