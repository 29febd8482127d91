package unnamed;

import calrarel.CalraRel;

/*
 * Receives the resource blob that the chunked download of cmd 115 completes, with the server's resource
 * version (login field 218). Taking it makes the version current: AppConfig.colCount goes back in cmd 97
 * field 218, so the server stops offering the same version.
 */
public class ByteSink {

    public static byte[] data;

    static {
        CalraRel.classLoaded("vl");
        data = null;
    }

    public static void write(int version, byte[] bytes) {
        data = bytes;
        AppConfig.colCount = version;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vl");
        data = null;
    }

    public static void staticSuperCleaningRoutine() {
        data = null;
    }
}
