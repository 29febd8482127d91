package unnamed;

import calrarel.CalraRel;

// Media item / media link: a cached photo, video or sound, or a wap link.
// Its address is a server media name ("?P....x...": the 2nd char gives the
// kind, the 7th char the flag code) or any other text (a link).
public class CacheEntry extends ContactInfo {
    public String key = null;
    public byte kind = 0;
    public char code = 0;
    public String url = null;
    public boolean cached = false;
    public byte[] data = null;
    public int size = 0;
    public String location = null;
    public boolean permanent = false;
    public int recordId = 0;
    public long mediaId = 0L;
    public Long extraLong = null;
    public long offset = 0L;
    public String pathName = null;
    public long kenAmount = 0L;
    public long lastSeen = 0L;
    public boolean pinned = false;
    public int softKey = 0;

    static {
        CalraRel.classLoaded("CacheEntry");
    }

    public CacheEntry() {
    }

    // Takes a media address: keeps it as the key and derives kind, code and link.
    public void setDescription(String address) {
        key = address;
        url = null;
        code = 0;
        if (address != null && address.length() > 1) {
            char type = address.charAt(1);
            if (type == 'P') {
                kind = 1;
            } else if (type == 'V') {
                kind = 2;
            } else if (type == 'S') {
                kind = 3;
            } else {
                kind = 0;
            }
            if (address.length() > 6) {
                code = address.charAt(6);
            }
        } else {
            kind = 0;
        }
        if (kind == 0) {
            url = address;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(byte[] data) {
        this.data = data;
        if (data != null) {
            size = data.length; // the cache cuts its padded record to this size (MediaRecordCache.loadMedia)
        }
    }

    public void setPath(String location) {
        this.location = location;
    }

    // Its own row kind: not a contact, so the online-only filter and the
    // contact drawing of the list leave it alone.
    public int getKind() {
        return 4;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CacheEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
