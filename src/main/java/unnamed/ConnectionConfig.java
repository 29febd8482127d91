package unnamed;

import calrarel.CalraRel;

/*
 * Connection constants (also read as ServerConfig). The defaults point at this machine. The OLA server
 * list that MediaRecordCache keeps in record store "cached_media_314" (record 1: length:u32 BE, then the
 * UTF-8 text "host1|host2|...") replaces `addresses` when present, and is how the program is pointed
 * elsewhere; a server redirect (type 95 field 42) is stored there too.
 */
public interface ConnectionConfig {

    /* OLA server hosts, tried in order on port 1236 */
    String[] addresses = {"127.0.0.1"};

    /* Yahoo (YMSG) pager hosts on port 5050, until the server sends its own list (type 90 field 84) */
    String[] fallbackHostList = {"127.0.0.1"};

    /* Sent as field 86 of cmd 96 when not null */
    String handshakeExtra = null;

    static void staticClinitSuperClone() {
        CalraRel.classLoaded("ut");
    }

    static void staticSuperCleaningRoutine() {
    }
}
