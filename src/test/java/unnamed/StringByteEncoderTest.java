package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringByteEncoderTest {
	/* The server unmasks the login password with the session key it sent: text[j] = out[offset+j+1] ^ K(offset+j). */
	private static String unmask(byte[] key, byte[] out) throws Exception {
		int offset = key[0];
		byte[] text = new byte[out[0]];
		for (int j = 0; j < text.length; j++) {
			int i = offset + j;
			byte k = i + 1 < key.length ? key[i + 1] : 0x11;
			text[j] = (byte) (out[i + 1] ^ k);
		}
		return new String(text, "UTF-8");
	}

	@Test
	public void passwordMaskedWithOffsetKeyUnmasksWithTheSameKey() throws Exception {
		byte[] key = { 2, 7, 9, 13, 21, 33 };
		byte[] out = StringByteEncoder.encode(key, "mật khẩu");
		assertEquals("mật khẩu".getBytes("UTF-8").length, out[0]);
		assertEquals("mật khẩu", unmask(key, out));
	}

	@Test
	public void keyShorterThanTextPadsWithTheDefaultByte() throws Exception {
		byte[] out = StringByteEncoder.encode(new byte[] { 0 }, "ab");
		assertEquals(3, out.length);
		assertEquals('a' ^ 0x11, out[1]);
		assertEquals("ab", unmask(new byte[] { 0 }, out));
	}
}
