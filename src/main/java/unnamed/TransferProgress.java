package unnamed;

import calrarel.CalraRel;

/* Progress of the current upload or download in percent, set from NetworkClient.sendFourInts. */
public class TransferProgress {

    public static int percent;

    static {
        CalraRel.classLoaded("vk");
        percent = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vk");
        percent = 0;
    }

    public static void staticSuperCleaningRoutine() {
        percent = 0;
    }
}
