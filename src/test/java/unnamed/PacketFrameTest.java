package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PacketFrameTest {
	/* A frame written by PacketWriter reads back through PacketReader into the same packet, entries in order. */
	@Test
	public void frameWrittenByPacketWriterReadsBackThroughPacketReader() throws Exception {
		Packet2 sent = new Packet2();
		sent.add((short) 7, "alice");
		sent.add((short) 8, "xin chào");
		sent.add((short) 12, (byte) 2);
		sent.add((short) 37, 4096);
		sent.add((short) 200, 1234567890123L);
		sent.add((short) 7, "bob");
		sent.add((short) 22, (String) null);
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		new PacketWriter(wire).write(sent, (short) 14);

		PacketReader reader = new PacketReader(new ByteArrayInputStream(wire.toByteArray()));
		Packet got = reader.read();

		assertEquals(14, got.type);
		assertEquals(6, got.payloads.length);
		byte[] body = sent.toBytes();
		assertEquals(wire.size(), 6 + body.length);
		assertEquals("alice", got.getString((short) 7));
		assertEquals("xin chào", got.getStringIn((short) 8, 0, -1));
		assertEquals(2, got.getByteAt(got.firstIndex((short) 12, 0), (short) 0));
		assertEquals(4096, got.getIntIn((short) 37, 0, -1, 0));
		assertEquals(1234567890123L, got.getLongAt(got.firstIndex((short) 200, 0), 0L));
		assertEquals(2, got.getCount((short) 7));
		assertEquals("bob", got.getStringAt(got.nextIndex((short) 7, 0)));
		assertArrayEquals("bob".getBytes("UTF-8"), got.payloads[5].payload);
		assertNull(reader.read());
	}
}
