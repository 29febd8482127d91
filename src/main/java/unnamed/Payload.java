package unnamed;

import calrarel.CalraRel;

/* One entry of a server packet: its code and its value bytes (code:u8 | length:u32 | value on the wire). */
public class Payload {

    public short code;
    public byte[] payload;

    static {
        CalraRel.classLoaded("ve");
    }

    public Payload() {
        this.code = 0;
        this.payload = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ve");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
