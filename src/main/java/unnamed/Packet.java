package unnamed;

import calrarel.CalraRel;

/*
 * A decoded OLA server packet: its type and its entries in wire order (each code:u8 | length:u32 | value,
 * the encoding Packet2.toBytes() writes). An index is a position in payloads. Range searches look at the
 * entries after start and before end; an end below 0 means up to the last entry. Strings are UTF-8,
 * an int is 4 bytes and a long 8 bytes, big-endian.
 */
public class Packet {

    public int type;
    public Payload[] payloads;

    static {
        CalraRel.classLoaded("vd");
    }

    public Packet() {
        this.type = 0;
        this.payloads = null;
    }

    private int size() {
        return this.payloads == null ? 0 : this.payloads.length;
    }

    private static String toText(byte[] value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(value, "UTF-8");
        }
        catch (Throwable e) {
            return new String(value);
        }
    }

    private boolean inRange(int i, int start, int end) {
        return i > start && (end < 0 || i < end);
    }

    public byte[] getBytes(short code) {
        return this.getBytesAt(this.firstIndex(code, 0));
    }

    public String getString(short code) {
        return toText(this.getBytes(code));
    }

    public boolean getBoolean(short code) {
        byte[] value = this.getBytes(code);
        return value != null && value.length > 0 && value[0] != 0;
    }

    public int getCount(short code) {
        return this.countIn(code, -1, -1);
    }

    public int countIn(short code, int start, int end) {
        int n = 0;
        for (int i = 0; i < this.size(); ++i) {
            if (this.inRange(i, start, end) && this.payloads[i].code == code) {
                ++n;
            }
        }
        return n;
    }

    public int firstIndex(short code, int from) {
        return this.nextIndex(code, from - 1);
    }

    public int nextIndex(short code, int idx) {
        return this.indexIn(code, idx, -1);
    }

    public int indexIn(short code, int start, int end) {
        for (int i = 0; i < this.size(); ++i) {
            if (this.inRange(i, start, end) && this.payloads[i].code == code) {
                return i;
            }
        }
        return -1;
    }

    public byte[] getBytesAt(int idx) {
        if (idx < 0 || idx >= this.size()) {
            return null;
        }
        return this.payloads[idx].payload;
    }

    public String getStringAt(int idx) {
        return toText(this.getBytesAt(idx));
    }

    public byte getByteAt(int idx, short def) {
        byte[] value = this.getBytesAt(idx);
        if (value == null || value.length == 0) {
            return (byte)def;
        }
        return value[0];
    }

    public int getIntAt(int idx, int def) {
        byte[] value = this.getBytesAt(idx);
        if (value == null || value.length == 0) {
            return def;
        }
        return PhoneUtils.bytesToInt(value);
    }

    public long getLongAt(int idx, long def) {
        byte[] value = this.getBytesAt(idx);
        if (value == null || value.length == 0) {
            return def;
        }
        return PhoneUtils.bytesToLong(value);
    }

    public String getStringIn(short code, int start, int end) {
        return this.getStringAt(this.indexIn(code, start, end));
    }

    public byte getByteIn(short code, int start, int end, short def) {
        return this.getByteAt(this.indexIn(code, start, end), def);
    }

    public int getIntIn(short code, int start, int end, int def) {
        return this.getIntAt(this.indexIn(code, start, end), def);
    }

    public long getLongIn(short code, int start, int end, long def) {
        return this.getLongAt(this.indexIn(code, start, end), def);
    }

    /* Puts an entry in front of all others, where a parser that starts at the first entry of this code finds it. */
    public void setBytes(short code, byte[] value) {
        Payload entry = new Payload();
        entry.code = code;
        entry.payload = value;
        Payload[] grown = new Payload[this.size() + 1];
        grown[0] = entry;
        if (this.size() > 0) {
            System.arraycopy(this.payloads, 0, grown, 1, this.payloads.length);
        }
        this.payloads = grown;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
