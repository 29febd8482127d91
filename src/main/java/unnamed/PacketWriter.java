package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import calrarel.CalraRel;

/*
 * Writes frames to a socket. OLA (the counterpart of PacketReader):
 *   frame = type:u16 BE | bodyLength:u32 BE | body,   body = Packet2.toBytes()
 * YMSG (secondary channel, read by YmsgReader), the 20-byte Yahoo header before the key/value payload:
 *   "YMSG" | version:u16 | vendor:u16 (0) | payloadLength:u16 | service:u16 | status:u32 | sessionId:u32
 */
public class PacketWriter {

    private DataOutputStream out;

    static {
        CalraRel.classLoaded("vh");
    }

    public PacketWriter(OutputStream output) {
        this.out = new DataOutputStream(output);
    }

    public synchronized void write(Packet2 packet, short type) throws IOException {
        byte[] body = packet.toBytes();
        this.out.writeShort(type);
        this.out.writeInt(body.length);
        this.out.write(body, 0, body.length);
        this.out.flush();
    }

    public synchronized void write(Packet2 packet, int service, long status, long sessionId) throws IOException {
        byte[] body = packet.toBytes();
        this.out.write(new byte[]{'Y', 'M', 'S', 'G'}, 0, 4);
        this.out.writeShort(16);
        this.out.writeShort(0);
        this.out.writeShort(body.length);
        this.out.writeShort(service);
        this.out.writeInt((int)status);
        this.out.writeInt((int)sessionId);
        this.out.write(body, 0, body.length);
        this.out.flush();
    }

    public void close() {
        try {
            if (this.out != null) {
                this.out.close();
            }
        }
        catch (Throwable e) {
            // empty catch block
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
