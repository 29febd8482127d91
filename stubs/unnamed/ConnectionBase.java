/*
 * Stand-in for the Browser program's missing ConnectionBase (not in the tree, not recoverable
 * from its callers): the engine state that MemoryTuning, WorkerThread and ResponseReader2 read and
 * write. `output` collects what a reader writes (a table of strings and byte blocks, and the
 * records written in order); `lock` is the engine lock a reader takes before it writes, released
 * by StreamBase.changeState.
 */
package unnamed;

import java.util.Vector;

public class ConnectionBase {
	public static long memoryBudget;
	public static boolean tinyHeap;
	public static Output output = new Output();
	public static Lock lock = new Lock();

	public int[] settings;
	public StreamBase source;
	public String host;
	public int port, timeout;

	public ConnectionBase(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k, int l,
			int m, int n, int o, int p, int q, int r, int s) {
		settings = new int[] { a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s };
	}

	public static StreamBase getSource(ConnectionBase c) {
		return c.source;
	}

	public static String getHost(ConnectionBase c) {
		return c.host;
	}

	public static int getPort(ConnectionBase c) {
		return c.port;
	}

	public static int getTimeout(ConnectionBase c) {
		return c.timeout;
	}

	/* The position in the output: the number of records written so far. */
	public static int currentIndex() {
		return output.records.size();
	}

	public static class Output {
		/* strings and byte blocks, by the index addString/addBytes return */
		public final Vector table = new Vector();
		/* what was written, in order: Integer for ints, counts and states, String for strings */
		public final Vector records = new Vector();

		public synchronized int addString(String s) {
			table.addElement(s);
			return table.size() - 1;
		}

		public synchronized int addBytes(byte[] data, int offset, int length) {
			byte[] copy = new byte[length];
			System.arraycopy(data, offset, copy, 0, length);
			table.addElement(copy);
			return table.size() - 1;
		}

		public synchronized void writeInt(int value) {
			records.addElement(new Integer(value));
		}

		public synchronized void writeCount(int count) {
			records.addElement(new Integer(count));
		}

		public synchronized void writeString(String s) {
			records.addElement(s);
		}

		public synchronized void writeStatus(int status) {
			records.addElement(new Integer(status));
		}
	}

	/* A lock one thread holds at a time; the holder may take it again. */
	public static class Lock {
		private Thread owner;
		private int depth;

		public synchronized void acquire() {
			Thread me = Thread.currentThread();
			while (owner != null && owner != me) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
			owner = me;
			depth++;
		}

		public synchronized void release() {
			if (owner != Thread.currentThread())
				return;
			if (--depth == 0) {
				owner = null;
				notifyAll();
			}
		}
	}
}
