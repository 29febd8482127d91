/*
 * Stand-in for the Browser program's missing Engine (not in the tree, not recoverable from its
 * callers). Its thread serves the InflaterStreams that wait for data as InflaterStream expects:
 * a reader registers its stream (register) and waits on it (waitOn); the thread copies the next
 * bytes of the stream's source (objects[0], an InputStream, in this stand-in) into the reader's
 * buffer and wakes it (setSize), or marks the end (markFinished + interrupt). An inflater that
 * has used up its input waits in await() until more is given to it (setInput, then wake).
 * loadTable() reads the packed resource table, the resource "/engine.table".
 */
package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Engine extends Thread {
	public static Engine blank;
	public static Engine template;
	private static final Vector waiting = new Vector();
	private static byte[] table;

	public boolean finished;
	public int[] settings;

	public Engine(int a, int b, int c, int d, int e) {
		settings = new int[] { a, b, c, d, e };
	}

	public Engine(Engine template) {
		settings = template != null ? template.settings : new int[5];
		setDaemon(true);
	}

	public void run() {
		while (!finished) {
			InflaterStream stream = null;
			synchronized (waiting) {
				if (waiting.isEmpty()) {
					try {
						waiting.wait(1000);
					} catch (InterruptedException e) {
						break;
					}
					continue;
				}
				stream = (InflaterStream) waiting.elementAt(0);
				waiting.removeElementAt(0);
			}
			feed(stream);
		}
		synchronized (this) {
			finished = true;
			notifyAll();
		}
	}

	private void feed(InflaterStream stream) {
		Object[] objects = stream.objects;
		if (objects == null || stream.ioBuffer == null)
			return;
		try {
			int n = ((InputStream) objects[0]).read(stream.ioBuffer, stream.outPos, stream.windowSize);
			if (n < 0) {
				stream.markFinished();
				stream.interrupt(0);
				synchronized (stream) {
					stream.notifyAll();
				}
			} else
				stream.setSize(n);
		} catch (IOException e) {
			stream.interrupt(-1);
			synchronized (stream) {
				stream.notifyAll();
			}
		}
	}

	public static void register(InflaterStream stream) {
		synchronized (waiting) {
			if (!waiting.contains(stream))
				waiting.addElement(stream);
			waiting.notifyAll();
		}
	}

	public void wake(InflaterStream stream) {
		synchronized (waiting) {
			waiting.notifyAll();
		}
		synchronized (this) {
			notifyAll();
		}
	}

	public void await(boolean block) throws IOException {
		synchronized (this) {
			if (finished)
				throw new EOFException();
			if (block) {
				try {
					wait(1000);
				} catch (InterruptedException e) {
					throw new IOException("interrupted");
				}
			}
		}
	}

	public static void releaseStream(InflaterStream stream, boolean cancelled) {
		synchronized (waiting) {
			waiting.removeElement(stream);
		}
		if (cancelled)
			stream.interrupt(-1);
		Object[] objects = stream.objects;
		if (objects != null && objects[0] instanceof InputStream) {
			try {
				((InputStream) objects[0]).close();
			} catch (IOException e) {
			}
		}
		stream.clearRefs();
	}

	public static void waitOn(Object monitor, int timeoutMs) {
		synchronized (monitor) {
			try {
				monitor.wait(timeoutMs);
			} catch (InterruptedException e) {
			}
		}
	}

	public static synchronized byte[] loadTable() throws IOException {
		if (table == null) {
			InputStream in = Engine.class.getResourceAsStream("/engine.table");
			if (in == null)
				throw new IOException("No resource table");
			java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
				all.write(buf, 0, n);
			in.close();
			table = all.toByteArray();
		}
		return table;
	}

	public static void skipFully(DataInputStream in, int n) throws IOException {
		while (n > 0) {
			int skipped = in.skipBytes(n);
			if (skipped <= 0) {
				if (in.read() < 0)
					throw new EOFException();
				skipped = 1;
			}
			n -= skipped;
		}
	}
}
