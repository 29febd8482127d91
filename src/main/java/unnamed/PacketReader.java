package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import calrarel.CalraRel;

/*
 * Reads OLA frames from the socket, the counterpart of PacketWriter.write(Packet2, short):
 *   frame = type:u16 BE | bodyLength:u32 BE | body,   body = entry*,   entry = code:u8 | length:u32 BE | value
 */
public class PacketReader {

    private DataInputStream in;

    static {
        CalraRel.classLoaded("vg");
    }

    public PacketReader(InputStream input) {
        this.in = new DataInputStream(input);
    }

    /* Blocks for one frame; null when the stream has ended before a new frame. */
    public Packet read() throws IOException {
        DataInputStream input = this.in;
        if (input == null) {
            return null;
        }
        int type;
        try {
            type = input.readUnsignedShort();
        }
        catch (EOFException e) {
            return null;
        }
        int length = input.readInt();
        if (length < 0) {
            throw new IOException("frame length " + length);
        }
        byte[] body = new byte[length];
        input.readFully(body);
        Packet packet = new Packet();
        packet.type = type;
        packet.payloads = parseEntries(body);
        return packet;
    }

    private static Payload[] parseEntries(byte[] body) throws IOException {
        int count = 0;
        int pos = 0;
        while (pos < body.length) {
            if (body.length - pos < 5) {
                throw new IOException("cut entry");
            }
            int length = PhoneUtils.combineFourBytes(body[pos + 1], body[pos + 2], body[pos + 3], body[pos + 4]);
            if (length < 0 || length > body.length - pos - 5) {
                throw new IOException("entry length " + length);
            }
            pos += 5 + length;
            ++count;
        }
        Payload[] entries = new Payload[count];
        DataInputStream data = new DataInputStream(new ByteArrayInputStream(body));
        for (int i = 0; i < count; ++i) {
            entries[i] = new Payload();
            entries[i].code = (short)data.readUnsignedByte();
            entries[i].payload = new byte[data.readInt()];
            data.readFully(entries[i].payload);
        }
        return entries;
    }

    public void close() {
        try {
            if (this.in != null) {
                this.in.close();
            }
        }
        catch (Throwable e) {
            // empty catch block
        }
        this.in = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
