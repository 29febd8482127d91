package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads YMSG packets from the Yahoo secondary channel, the frames PacketWriter.write(Packet2, int, long, long) writes:
 * "YMSG" | version:u16 | vendor:u16 | payloadLength:u16 | service:u16 | status:u32 | sessionId:u32 | payload,
 * payload = (key 0xC0 0x80 value 0xC0 0x80)*.
 * Like ResponseReader, which uses it, this class has no obfuscated original name.
 */
public class YmsgReader {

	private DataInputStream in;

	public YmsgReader(InputStream is) {
		this.in = new DataInputStream(is);
	}

	/**
	 * Blocks for one packet
	 * @return the packet, or null when the stream has ended
	 */
	public YmsgPacket read() throws IOException {
		DataInputStream input = this.in;
		if (input == null)
			return null;
		byte[] magic = new byte[4];
		try {
			magic[0] = input.readByte();
		} catch (EOFException e) {
			return null;
		}
		input.readFully(magic, 1, 3);
		if (magic[0] != 'Y' || magic[1] != 'M' || magic[2] != 'S' || magic[3] != 'G')
			throw new IOException("not a YMSG header");
		input.readUnsignedShort(); // version
		input.readUnsignedShort(); // vendor
		int length = input.readUnsignedShort();
		YmsgPacket packet = new YmsgPacket();
		packet.type = input.readUnsignedShort();
		packet.status = input.readInt();
		packet.sessionId = input.readInt() & 0xFFFFFFFFL;
		byte[] payload = new byte[length];
		input.readFully(payload);

		Vector parts = new Vector();
		int start = 0;
		for (int i = 0; i + 1 < payload.length; ++i) {
			if ((payload[i] & 0xFF) == 0xC0 && (payload[i + 1] & 0xFF) == 0x80) {
				parts.addElement(text(payload, start, i - start));
				start = i + 2;
				++i;
			}
		}
		if (start < payload.length)
			parts.addElement(text(payload, start, payload.length - start));
		packet.fields = new String[parts.size()];
		parts.copyInto(packet.fields);
		return packet;
	}

	private static String text(byte[] b, int off, int len) {
		try {
			return new String(b, off, len, "UTF-8");
		} catch (Throwable e) {
			return new String(b, off, len);
		}
	}

	public void close() {
		try {
			if (this.in != null)
				this.in.close();
		} catch (Throwable e) {
		}
		this.in = null;
	}
}
