package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.Deflater;

import org.junit.Test;

public class InflaterStreamTest {

	private static byte[] deflate(byte[] data, int level) {
		Deflater deflater = new Deflater(level, true);
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!deflater.finished())
			out.write(buf, 0, deflater.deflate(buf));
		deflater.end();
		return out.toByteArray();
	}

	private static byte[] inflate(byte[] packed, int size) throws IOException {
		InflaterStream in = new InflaterStream(32768);
		in.setInput(packed, 0, packed.length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1000];
		while (out.size() < size) {
			int n = in.read(buf, 0, buf.length);
			if (n <= 0)
				break;
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static int firstBlockType(byte[] packed) {
		return (packed[0] >> 1) & 3;
	}

	@Test
	public void inflatesStoredBlocks() throws IOException {
		byte[] data = new byte[70000];
		new Random(1).nextBytes(data);
		byte[] packed = deflate(data, Deflater.NO_COMPRESSION);
		assertEquals(0, firstBlockType(packed));
		assertArrayEquals(data, inflate(packed, data.length));
	}

	@Test
	public void inflatesFixedHuffmanBlock() throws IOException {
		byte[] data = "OLA ME browser, browser, browser: inflate me".getBytes("UTF-8");
		byte[] packed = deflate(data, Deflater.BEST_COMPRESSION);
		assertEquals(1, firstBlockType(packed));
		assertArrayEquals(data, inflate(packed, data.length));
	}

	@Test
	public void inflatesDynamicHuffmanBlocksAcrossTheWindow() throws IOException {
		String[] words = { "chat ", "buddy ", "photo ", "olala ", "message ", "room ", "\n" };
		Random random = new Random(2);
		StringBuffer text = new StringBuffer();
		while (text.length() < 100000)
			text.append(words[random.nextInt(words.length)]);
		byte[] data = text.toString().getBytes("UTF-8");
		byte[] packed = deflate(data, Deflater.DEFAULT_COMPRESSION);
		assertEquals(2, firstBlockType(packed));
		assertArrayEquals(data, inflate(packed, data.length));
	}
}
