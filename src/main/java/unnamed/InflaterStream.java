/*
 * One stream class that serves several roles, picked by mode. In mode 2 it decodes a DEFLATE
 * stream fed through setInput into a circular output window, and it blocks on engine.await when
 * input runs out. In mode -1 it buffers another stream in 1024-byte chunks, and in mode 3 it
 * passes bytes through and reads numbers as 7-bit groups. In mode 1 it hands the caller's buffer
 * to the Engine and waits for it to be filled. In any other mode it reads a bounded table entry
 * set up by openEntry. Fields such as counter, limit, ioBuffer and windowSize mean different
 * things in each mode.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class InflaterStream extends InputStream implements DataInput {
	/**
	 * These hold the base match length for length codes 257 to 285 (indexed by code minus 257) and
	 * the base distance for distance codes 0 to 29.
	 */
	public static int[] lengthBase;
	public static int[] distBase;
	public Engine engine;
	public boolean finished;
	// mode: 3 raw stream, 2 inflater, 1 fed by the engine, -1 buffered stream, otherwise a table entry
	public int mode, inPos, inEnd, outPos, bytesRead, bitBuf, bitCount, phase, lastBlock, limit, distance, counter, windowSize;
	public InputStream source;
	public DataInputStream dataIn;
	public byte[] ioBuffer, buffer;
	public short[] litLenTree;
	public short[] distTree;
	public byte[] codeLengths;
	public Object[] objects;
	public int[] ints;
	public Hashtable table;
	public InflaterStream next;
	public boolean stopped;
	public long startTime;

	static {
		CalraRel.classLoaded("Code");
		lengthBase = new int[29];
		distBase = new int[30];
	}

	public InflaterStream() {
	}

	public InflaterStream(byte[] window) {
		mode = 2;
		// Phase 6 matches no case, so the first decode pass reads a block header straight away.
		// Phases 0, 1 and 2 are the stored, fixed and dynamic block types, 3, 4 and 5 resume those
		// blocks, and 7 marks the end.
		phase = 6;
		// Each internal node takes two slots: at most 287 nodes for 288 symbols gives 574 slots,
		// and 31 nodes for 32 distance codes gives 62.
		litLenTree = new short[574];
		distTree = new short[62];
		codeLengths = new byte[288];
		buffer = window;
		windowSize = window.length;
		if (distBase[0] == 0) {
			distBase[0] = 1;
			distBase[1] = 2;
			int i1;
			// This yields 1, 2, 3, 4, 5, 7, 9, 13, 17, 25 and so on, up to (1 << 14) + (1 << 13) +
			// 1 = 24577 at index 29.
			for (i1 = 1; i1 < 29; i1++)
				distBase[i1 + 1] = (1 << (i1 >> 1)) + (1 << (i1 - 1 >> 1)) + 1;
			// Lengths step by 1 up to 10, then by 2, 4, 8, 16 and 32 for each group of four codes
			// (11, 13, 15, 17, 19, 23, ...). Code 285 is overwritten with 258.
			int base = 3;
			for (i1 = 0; i1 < 28; i1++) {
				lengthBase[i1] = base;
				base += i1 < 8 ? 1 : 1 << (i1 - 4 >> 2);
			}
			lengthBase[28] = 258;
		}
	}

	/**
	 * In mode -1, counter is the number of bytes held in ioBuffer and limit is the next read
	 * position. Both start at 0, so the first read fills the buffer.
	 */
	public InflaterStream(InputStream stream) {
		mode = -1;
		source = stream;
		ioBuffer = new byte[1024];
	}

	public InflaterStream(InputStream stream, int unused) {
		mode = 3;
		source = stream;
	}

	public InflaterStream(Object[] objs, int[] values) {
		mode = 1;
		buffer = new byte[1];
		objects = objs;
		ints = values;
		ints[46] = 0;
		table = (Hashtable) objs[9];
		objs[9] = null;
	}

	public InflaterStream(int unused) {
		this(new byte[32768]);
	}

	/**
	 * This completes a mode-1 read: the waiting loop sees ioBuffer null and returns size, while a
	 * size of 0 makes that read start over. notifyAll wakes threads waiting on this object.
	 */
	public final synchronized void setSize(int size) {
		windowSize = size;
		ioBuffer = null;
		notifyAll();
	}

	public final void attach(Engine owner, int size) {
		engine = owner;
		limit = size;
	}

	public final void detachEngine() {
		engine = null;
	}

	/**
	 * Call this on the list head. Removing the head unlinks it and returns the rest as the new
	 * head. Removing any other node returns this head, and a node not in the list leaves it
	 * unchanged.
	 */
	public final InflaterStream removeChild(InflaterStream child) {
		if (child != this) {
			InflaterStream node = this;
			while (node.next != null) {
				if (node.next == child) {
					node.next = child.next;
					child.next = null;
					break;
				}
				node = node.next;
			}
		} else {
			InflaterStream rest = next;
			next = null;
			return rest;
		}
		return this;
	}

	public final Hashtable takeTable(boolean clear) {
		Hashtable result = table;
		if (clear)
			table = null;
		return result;
	}

	public final void setInput(byte[] data, int offset, int length) {
		ioBuffer = data;
		inPos = offset;
		inEnd = offset + length;
	}

	private int nextInputByte() throws IOException {
		while (inPos >= inEnd)
			engine.await(true);
		bytesRead++;
		return ioBuffer[inPos++] & 0xFF;
	}
	
	private int readBits(int bits) throws IOException {
		int val = 0;
		for (int i = 0; i < bits; i++) {
			if (bitCount == 0) {
				bitBuf = nextInputByte();
				bitCount = 8;
			}
			val |= (bitBuf & 1) << i;
			bitBuf >>>= 1;
			bitCount--;
		}
		return val;
	}

	/**
	 * Repeat counts: 16 copies the previous length 3 to 6 times (2 extra bits), 17 writes 3 to 10
	 * zeros (3 bits), and 18 writes 11 to 138 zeros (7 bits).
	 */
	private byte[] readCodeLengths(short[] tree, int count)
			throws IOException {
		byte[] lengths = new byte[count];
		int n = 0;
		while (n < count) {
			int b;
			if ((b = decodeSymbol(tree)) < 16)
				lengths[n++] = (byte) b;
			else {
				// 16 repeats the previous length, 17 and 18 repeat zero
				int p = readBits(b == 18 ? 7 : b - 14) + 3;
				if (b == 18)
					p += 8;
				byte val;
				if (b > 16)
					val = 0;
				else
					val = lengths[n - 1];
				while (p-- > 0)
					lengths[n++] = val;
			}
		}
		return lengths;
	}

	// Builds a binary decoding tree; leaves hold the symbol with the top bit set.
	private static void buildTree(byte[] lengths, int count,
			short[] tree) {
		for (int n = 0; n < tree.length; n++)
			tree[n] = (short) 0;
		short free = 2;
		// Codes are assigned shortest length first, ties in symbol order, each one more than the
		// last and shifted left at every new length; length-0 symbols get no code. Lengths A=1,
		// B=2, C=2 give codes 0, 10 and 11, so tree[0]=A, tree[1]=2, tree[2]=B and tree[3]=C.
		int code = 0;
		for (int bit = 1; bit <= 16; bit++) {
			for (short n = 0; n < count; n++) {
				if (lengths[n] == bit) {
					int pos = 0;
					for (int b = bit - 1; b >= 0; b--) {
						if ((code & 1 << b) != 0)
							pos++;
						if (b == 0)
							break;
						if (tree[pos] == 0) {
							tree[pos] = free;
							pos = free;
							free += 2;
						} else
							pos = tree[pos];
					}
					tree[pos] = (short) (n | 0x8000);
					code++;
				}
			}
			code <<= 1;
		}
	}

	/**
	 * Each input bit picks the left or right slot of the current pair. A negative value marks a
	 * leaf, and masking with 4095 strips the leaf flag.
	 */
	private int decodeSymbol(short[] tree) throws IOException {
		short node = 0;
		while (node >= 0) {
			if (bitCount == 0) {
				bitBuf = nextInputByte();
				bitCount = 8;
			}
			node = tree[node + (bitBuf & 1)];
			bitBuf >>>= 1;
			bitCount--;
		}
		return node & 4095;
	}

	/**
	 * Copying one byte at a time lets a match overlap its own output, and the source index wraps
	 * at the window end. A true result means the limit was reached, with counter holding the bytes
	 * still owed.
	 */
	private boolean copyMatch() {
		while (counter-- > 0) {
			buffer[outPos++] = buffer[distance++];
			if (distance == windowSize)
				distance = 0;
			if (limit == outPos)
				return true;
		}
		return false;
	}

	/**
	 * A match left unfinished by the previous call is completed first. Returns true when the limit
	 * is reached mid-block, and false at end-of-block symbol 256.
	 */
	private boolean decodeSymbols() throws IOException {
		if (counter > 0 && copyMatch())
			return true;
		int b;
		while ((b = decodeSymbol(litLenTree)) != 256) {
			if (b > 256) {
				// Example: symbol 266 gives index 9, base 13, and (9 >> 2) - 1 = 1 extra bit, so
				// 13 or 14 bytes. Distance code 5 gives base 7 plus 1 extra bit.
				int bits = b - 257;
				counter = lengthBase[bits];
				if (bits > 7 && bits != 28)
					counter += readBits((bits >> 2) - 1);
				b = decodeSymbol(distTree);
				distance = distBase[b];
				if (b > 3)
					distance += readBits((b >> 1) - 1);
				// This turns the distance into a window index; with outPos 3 and distance 7 in a
				// 32768-byte window, the index wraps to 32764.
				distance = outPos - distance;
				if (distance < 0)
					distance = windowSize + distance;
				if (copyMatch())
					return true;
			} else
				buffer[outPos++] = (byte) b;
			if (limit == outPos)
				return true;
		}
		return false;
	}

	private int readRawByte() throws IOException {
		int b;
		if ((b = source.read()) == -1)
			throw new EOFException();
		return b;
	}

	// Reads a big-endian value stored in 7-bit groups.
	private int readVarInt() throws IOException {
		// Bytes 0x81 0x05 give (1 << 7) | 5 = 133. A clear top bit ends the value, and end of
		// stream throws EOFException.
		int b;
		b = readRawByte();
		int value = b & 127;
		while ((b & 128) != 0) {
			value = value << 7;
			b = readRawByte();
			value |= b & 127;
		}
		return value;
	}

	public final int read() throws IOException {
		if (mode != 3) {
			if (mode != 2) {
				if (mode != 1) {
					if (mode != -1) {
						int b;
						if ((b = dataIn.read()) < 0)
							return -1;
						counter++;
						return b;
					}
					if (limit == counter) {
						counter = source.read(ioBuffer);
						if (counter < 0)
							return -1;
						limit = 0;
					}
					return ioBuffer[limit++] & 255;
				}
				if (read(buffer, 0, 1) < 0)
					return -1;
				return buffer[0] & 255;
			}
			if (read(null, 0, 1) <= 0)
				return -1;
			return buffer[outPos - 1] & 255;
		}
		return source.read();
	}

	public final byte readByte() throws IOException {
		return (byte) readRawByte();
	}

	public final char readChar() throws IOException {
		return (char) readVarInt();
	}

	public final short readShort() throws IOException {
		return (short) readVarInt();
	}

	public final int readInt() throws IOException {
		if (mode != 3) {
			if (counter + 4 > limit)
				return -1;
			counter += 4;
			return dataIn.readInt();
		}
		return readVarInt();
	}

	public final int readUnsignedShort() throws IOException {
		return readVarInt();
	}

	public final int readUnsignedByte() throws IOException {
		return readRawByte();
	}

	public final boolean readBoolean() throws IOException {
		if (readRawByte() != 0)
			return true;
		return false;
	}

	public final int readSafeShort() throws IOException {
		if (counter + 2 > limit)
			return -1;
		counter += 2;
		return dataIn.readShort();
	}

	/**
	 * Mode 3 has no long encoding and always returns -1. rethrow lets an IOException escape even
	 * though it is not declared.
	 */
	public final long readLong() {
		try {
			if (mode != 3) {
				if (counter + 8 > limit)
					return -1L;
				counter += 8;
				return dataIn.readLong();
			}
			return -1L;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public final int skipBytes(int n) throws IOException {
		return (int) skip(n);
	}

	public final void readFully(byte[] dest) throws IOException {
		readFully(dest, 0, dest.length);
	}

	/**
	 * A zero-byte read also counts as the end, so a finished mode-2 stream, which returns 0, ends
	 * in EOFException.
	 */
	public final void readFully(byte[] dest, int offset, int length)
			throws IOException {
		while (length > 0) {
			int count = read(dest, offset, length);
			if (count <= 0)
				throw new EOFException();
			offset += count;
			length -= count;
		}
	}

	public final String readUTF() {
		return null;
	}

	public final String readLine() throws IOException {
		StringBuffer line = new StringBuffer();
		int b;
		while ((b = read()) >= 0 && b != '\n') {
			if (b != '\r')
				line.append((char) b);
		}
		if (b < 0 && line.length() == 0)
			return null;
		return line.toString();
	}

	public final float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt());
	}

	public final double readDouble() throws IOException {
		return Double.longBitsToDouble(readLong());
	}

	/**
	 * Modes 2, 3 and -1 call InputStream.close, which does nothing. Mode 1 hands the stream back
	 * to the engine, and the bounded mode closes its DataInputStream.
	 */
	public final void close() {
		try {
			if (mode != 3) {
				if (mode != 2) {
					if (mode != 1) {
						if (mode != -1) {
							dataIn.close();
							dataIn = null;
							return;
						}
						super.close();
						return;
					}
					Engine.releaseStream(this, false);
					return;
				}
				super.close();
				return;
			}
			super.close();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public final boolean isReleased() {
		if (objects == null)
			return true;
		return false;
	}

	public final boolean isEngineFinished() {
		return engine.finished;
	}

	public final boolean isFlagSet() {
		if(ints[46] != 0)
			return true;
		return false;
	}

	public final void clearRefs() {
		objects = null;
		ints = null;
	}

	public final void setFlag() {
		ints[46] = 1;
	}

	public final void interrupt(int val) {
		stopped = true;
		distance = val;
	}

	public final void markFinished() {
		finished = true;
	}

	public final void advancePhase(int delta) {
		phase += delta;
	}

	public final void markStartTime() {
		startTime = System.currentTimeMillis();
	}

	public final int elapsedMillis() {
		return (int) (System.currentTimeMillis() - startTime);
	}

	public final int read(byte[] dest, int offset, int length)
			throws IOException {
		if (mode != 3) {
			if (mode != 2) {
				if (mode != 1) {
					if (mode != -1) {
						if (limit == counter && length > 0)
							return -1;
						int count = dataIn.read(dest, offset, Math.min(
								length, limit - counter));
						counter += count;
						return count;
					}
					if (dest == null)
						throw new NullPointerException();
					if (offset < 0 || length < 0
							|| offset + length > dest.length)
						throw new IndexOutOfBoundsException();
					if (length == 0)
						return 0;
					boolean flag = false;
					if (limit == counter) {
						int b;
						if ((b = read()) < 0)
							return -1;
						dest[offset++] = (byte) b;
						length--;
						flag = true;
					}
					int count;
					if ((count = Math.min(counter - limit, length)) > 0) {
						System.arraycopy(ioBuffer, limit, dest, offset, count);
						limit += count;
					}
					return (flag ? 1 : 0) + count;
				}
				// wait until the engine has filled the buffer or stopped the stream
				outPos = offset;
				// While waiting, outPos, windowSize and ioBuffer describe the caller's target.
				// Each pass wakes the engine, then waits up to 1000 ms before checking again.
				windowSize = length;
				ioBuffer = dest;
				Engine.register(this);
				do {
					Engine current;
					if ((current = engine) != null)
						current.wake(this);
					if (stopped) {
						if (finished)
							return -1;
						throw new IOException();
					}
					if (ioBuffer == null) {
						if (windowSize == 0)
							return read(dest, offset, length);
						return windowSize;
					}
					Engine.waitOn(this, 1000);
				} while (true);
			}
			bytesRead = 0;
			// Output never wraps within one call: with a 32768-byte window, outPos 32760 and a
			// length of 100, only 8 bytes are decoded, and the next call starts at 0.
			if (outPos == windowSize)
				outPos = 0;
			int available = windowSize - outPos;
			int val;
			if (length < available)
				val = length;
			else
				val = available;
			limit = outPos + val;
			int start = outPos;
			// Decoding stops at the limit or when input has run out at the start of a step. The
			// phase is kept, so the next call resumes there.
			label0: while (limit != outPos && inPos < inEnd) {
				switch (phase) {
				case 0:
					// stored block: skip the length and its complement, then copy raw bytes
					bitCount = 0;
					counter = readBits(16);
					readBits(16);
					phase = 3;
				case 3:
					while (counter > 0) {
						counter--;
						buffer[outPos++] = (byte) nextInputByte();
						if (limit == outPos)
							break label0;
					}
					break;
				case 1:
					// fixed Huffman codes
					int n;
					for (n = 0; n < 144; n++)
						codeLengths[n] = (byte) 8;
					for (; n < 256; n++)
						codeLengths[n] = (byte) 9;
					for (; n < 280; n++)
						codeLengths[n] = (byte) 7;
					for (; n < 288; n++)
						codeLengths[n] = (byte) 8;
					buildTree(codeLengths, 288, litLenTree);
					for (n = 0; n < 32; n++)
						codeLengths[n] = (byte) 5;
					buildTree(codeLengths, 32, distTree);
					phase = 4;
				case 4:
					if (!decodeSymbols())
						break;
					break label0;
				case 2:
					// dynamic Huffman codes
					int litCount = readBits(5) + 257;
					int distCount = readBits(5) + 1;
					int carry = readBits(4) + 4;
					// Code-length lengths arrive in the order 16, 17, 18, 0, 8, 7, 9, 6, 10, 5 and
					// so on. Slots past the transmitted count get length 0.
					for (int index = 0; index < 19; index++) {
						int slot;
						if (index < 3)
							slot = index + 16;
						else if (index == 3)
							slot = 0;
						else if ((index & 1) == 1)
							slot = 7 - (index - 5 >>> 1);
						else
							slot = 8 + (index - 4 >>> 1);
						codeLengths[slot] = index < carry ? (byte) readBits(3) : (byte) 0;
					}
					short[] codeTree = new short[36];
					buildTree(codeLengths, 19, codeTree);
					buildTree(readCodeLengths(codeTree, litCount), litCount, litLenTree);
					buildTree(readCodeLengths(codeTree, distCount), distCount, distTree);
					phase = 5;
				case 5:
					if (!decodeSymbols())
						break;
					break label0;
				case 7:
					return 0;
				}
				if (lastBlock == 1) {
					phase = 7;
					break;
				} else {
					lastBlock = readBits(1);
					phase = readBits(2);
				}
			}
			// dest is null when called from read(), so the bytes stay only in the window.
			if (dest != null)
				System.arraycopy(buffer, start, dest, offset, outPos - start);
			return outPos - start;
		}
		return super.read(dest, offset, length);
	}


	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Code");
		lengthBase = new int[29];
		distBase = new int[30];
	}

	public static void staticSuperCleaningRoutine() {
		lengthBase = null;
		distBase = null;
	}

	/**
	 * Positions dataIn at entry index of Engine.loadTable's data and sets limit to that entry's
	 * size. The layout is a short giving bytes to skip, an entry count, six-byte records of a
	 * short and an int size, then the entry bodies in order. For index 1 of entries sized 10, 20
	 * and 30, tmp becomes 18 + 10 - 12 = 16, which skips the last record and entry 0's body, and
	 * limit becomes 20. The top bit of index is ignored.
	 */
	public static InflaterStream openEntry(int index) throws IOException {
		InflaterStream stream = new InflaterStream();
		int count = index & 32767;
		stream.dataIn = new DataInputStream(new ByteArrayInputStream(Engine.loadTable()));
		Engine.skipFully(stream.dataIn, stream.dataIn.readShort());
		int tmp = stream.dataIn.readShort() * 6;
		int t = -6;
		for (int i = 0; i < count; i++) {
			stream.dataIn.readShort();
			tmp += stream.dataIn.readInt();
			t += -6;
		}
		tmp += t;
		stream.dataIn.readShort();
		stream.limit = stream.dataIn.readInt();
		Engine.skipFully(stream.dataIn, tmp);
		return stream;
	}

	public final int readTracked() throws IOException {
		if (counter == limit)
			return -1;
		counter++;
		return dataIn.readUnsignedByte();
	}

	public final int skipTracked(int n) throws IOException {
		int limited = Math.min(n, limit - counter);
		Engine.skipFully(dataIn, limited);
		counter += limited;
		return limited;
	}

	// Lets a checked exception pass through methods that do not declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Never returns normally; the RuntimeException return type only lets callers write throw
		// rethrow(t).
		throw (T) thrown;
	}
}
