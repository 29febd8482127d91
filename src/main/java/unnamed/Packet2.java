package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import calrarel.CalraRel;

/*
 * An outgoing packet being built. Entries keep the order they are added in. An OLA packet has entries
 * with a numeric code, written by toBytes() as code:u8 | length:u32 BE | value (the body of an OLA frame,
 * and the form BuddyListStore keeps in its record store). A packet with stringKeys set is a YMSG packet
 * for the secondary channel: its entries are key/value strings, written as key 0xC0 0x80 value 0xC0 0x80.
 */
public class Packet2 {

    public boolean stringKeys;
    private Vector keys;
    private Vector values;

    static {
        CalraRel.classLoaded("vc");
    }

    public Packet2() {
        this.stringKeys = false;
        this.keys = new Vector();
        this.values = new Vector();
    }

    private static byte[] utf8(String s) {
        try {
            return s.getBytes("UTF-8");
        }
        catch (Throwable e) {
            return s.getBytes();
        }
    }

    /* A null value adds no entry. */
    public void add(short code, byte[] value) {
        if (value == null) {
            return;
        }
        this.keys.addElement(new Short(code));
        this.values.addElement(value);
    }

    /* A null text adds no entry. */
    public void add(short code, String value) {
        if (value == null) {
            return;
        }
        this.add(code, utf8(value));
    }

    public void add(short code, byte value) {
        this.add(code, new byte[]{value});
    }

    public void add(short code, int value) {
        this.add(code, PhoneUtils.intToBytes(value));
    }

    public void add(short code, long value) {
        this.add(code, PhoneUtils.longToBytes(value));
    }

    /* YMSG key/value; a null value is sent empty, and a key may repeat. */
    public void add(String key, String value) {
        this.keys.addElement(key);
        this.values.addElement(value == null ? new byte[0] : utf8(value));
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < this.keys.size(); ++i) {
            Object key = this.keys.elementAt(i);
            byte[] value = (byte[])this.values.elementAt(i);
            if (key instanceof String) {
                byte[] name = utf8((String)key);
                out.write(name, 0, name.length);
                out.write(0xC0);
                out.write(0x80);
                out.write(value, 0, value.length);
                out.write(0xC0);
                out.write(0x80);
            } else {
                out.write(((Short)key).shortValue() & 0xFF);
                byte[] length = PhoneUtils.intToBytes(value.length);
                out.write(length, 0, length.length);
                out.write(value, 0, value.length);
            }
        }
        return out.toByteArray();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
