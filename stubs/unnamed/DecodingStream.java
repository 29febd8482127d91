/*
 * Stand-in for the Browser program's missing DecodingStream (not in the tree): the stream
 * ResponseReader2 reads its markup through; this one hands the bytes on unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DecodingStream extends InputStream {
	private final InputStream in;

	public DecodingStream(InputStream in) {
		this.in = in;
	}

	public int read() throws IOException {
		return in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return in.read(b, off, len);
	}

	public void close() throws IOException {
		in.close();
	}
}
