/*
 * Reads a response stream in one of two formats chosen by mode, and writes what it reads to the
 * shared ConnectionBase.output. Every write first takes ConnectionBase.lock and checks finished,
 * so nothing is written once the reader has finished. With mode -1 the stream is a sequence of
 * tagged elements reported through states 21 to 27. Otherwise the body is copied raw in chunks
 * through states 4 to 7. Only the constructor that takes a user sets mode to -1; the others leave
 * it at 0 and so select the raw format.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;
import java.util.Vector;

import calrarel.CalraRel;

public class ResponseReader2 extends StreamBase
{
	static
	{
		CalraRel.classLoaded("yr");
	}

	/**
	 * Reads the response. With a mode of -1 the stream is parsed as a sequence of tagged
	 * elements; otherwise the header is followed by raw data.
	 *
	 * @param reader the stream to process
	 */
	public final void readResponse(DataInputStream reader)
		throws IOException
	{
		// Both formats need a leading version byte of 1 followed by a header.
		if (mode == -1)
		{
			Stack namespaces = new Stack();
			if (reader.readByte() != 1)
			{
				error(0, "Unsupported encoding");
				return;
			}

			readHeader(reader);
			if (finished)
			{
				return;
			}

			int element;
			do
			{
				String localName = null;
				String[] namespaceList = null;
				// The first switch reads the element's payload before the lock is taken. Code 2
				// carries a name plus pairs of strings, codes 3 and 6 carry only a name, and the
				// other codes carry nothing.
				element = reader.readByte();
				switch (element)
				{
					case 2:
						{
							localName = reader.readUTF();

							int namespaceCount;
							// The short counts pairs, so 3 gives 6 strings; zero or a negative
							// value leaves namespaceList null.
							if ((namespaceCount = 2 * reader.readShort()) > 0)
							{
								namespaceList = new String[namespaceCount];
								for (int i = 0; i < namespaceCount; ++i)
								{
									namespaceList[i] = reader.readUTF();
								}
							}
							break;
						}
					case 3:
					case 6:
						localName = reader.readUTF();
						break;
				}

				ConnectionBase.lock.acquire();
				if (finished)
				{
					ConnectionBase.lock.release();
					return;
				}

				switch (element)
				{
					case 1:
						changeState(22);
						break;
					case 2:
						// The name is pushed so that a later code 4 can close this element; code 4
						// expects an open element still on the stack.
						namespaces.push(localName);
						ConnectionBase.output.writeInt(ConnectionBase.output.addString(localName));
						int namespaceIndex;
						if (namespaceList != null)
						{
							ConnectionBase.output.writeCount(namespaceList.length);
							for (int i = 0; i < namespaceList.length; ++i)
							{
								ConnectionBase.output.writeString(namespaceList[i]);
							}

							// With no namespace strings the index written is 0.
							namespaceIndex = ConnectionBase.currentIndex();
						}
						else
						{
							namespaceIndex = 0;
						}

						ConnectionBase.output.writeInt(namespaceIndex);
						changeState(23);
						break;
					case 3:
						ConnectionBase.output.writeInt(ConnectionBase.output.addString(localName));
						changeState(24);
						break;
					case 4:
						ConnectionBase.output.writeInt(ConnectionBase.output.addString((String) namespaces.pop()));
						changeState(25);
						break;
					case 5:
						changeState(26);
						break;
					case 6:
						ConnectionBase.output.writeInt(ConnectionBase.output.addString(localName));
						changeState(27);
						break;
					// An unknown code such as 9 writes "Protocol error (9)" and ends like code 6.
					default:
						ConnectionBase.output.writeInt(ConnectionBase.output.addString("Protocol error (" + element + ")"));
						changeState(27);
						// Setting element to 6 makes the loop condition stop after this message.
						element = 6;
						break;
				}
			}
			while (!finished && element != 5 && element != 6);
		}
		else
		{
			if (reader.readByte() != 1)
			{
				error(0, "Unsupported encoding");
				return;
			}

			readHeader(reader);
			if (finished)
			{
				return;
			}

			// One byte after the header is skipped before the raw data.
			reader.read();
			readLoop(reader);
		}
	}

	/**
	 * Reports a reading error unless the reader has already finished.
	 *
	 * @param code    this implementation ignores this parameter
	 * @param message an optional message text; a default text is used when <code>null</code>
	 */
	public void error(int code, String message)
	{
		// The code argument is ignored. The two branches differ only in the final state: 27 for
		// the tagged format and 7 for the raw one.
		if (mode == -1)
		{
			String errorMessage = message;
			StreamBase closing = this;

			ConnectionBase.lock.acquire();
			if (closing.finished)
			{
				ConnectionBase.lock.release();
				return;
			}

			ConnectionBase.output.writeInt(ConnectionBase.output.addString(errorMessage != null ? errorMessage : "Unspecified error"));
			ConnectionBase.output.writeStatus(0);
			closing.changeState(27);
		}
		else
		{
			String errorMessage = message;
			StreamBase closing = this;

			ConnectionBase.lock.acquire();
			if (closing.finished)
			{
				ConnectionBase.lock.release();
				return;
			}

			ConnectionBase.output.writeInt(ConnectionBase.output.addString(errorMessage != null ? errorMessage : "Unspecified error"));
			ConnectionBase.output.writeStatus(0);
			closing.changeState(7);
		}
	}

	/**
	 * -1 selects the tagged element format; any other value selects the raw format.
	 */
	public int mode;

	public ResponseReader2(String url, int connection, int timeout, String source, boolean tolerant, String user)
	{
		super(url, connection, timeout, source, tolerant, 1);
		mode = -1;
	}

	/**
	 * Reads the remaining response as raw data in chunks.
	 *
	 * @param reader the stream to process
	 */
	public void readLoop(DataInputStream reader)
		throws IOException
	{
		// The data is copied in chunks of up to 10240 bytes, each chunk written and signalled with
		// state 5.
		byte[] nextBuffer = new byte[10240];
		int bytesRead = 0;
		while (!finished)
		{
			try
			{
				bytesRead = reader.read(nextBuffer);
			}
			catch (EOFException exception)
			{
				// End of stream is handled the same way as a read of -1.
				bytesRead = -1;
			}

			ConnectionBase.lock.acquire();
			if (finished)
			{
				ConnectionBase.lock.release();
				return;
			}

			// A read that returns nothing ends the body with state 6 instead of writing an empty
			// chunk.
			if (bytesRead <= 0)
			{
				changeState(6);
				return;
			}

			ConnectionBase.output.writeInt(ConnectionBase.output.addBytes(nextBuffer, 0, bytesRead));
			changeState(5);
		}
	}

	public ResponseReader2(String url, int connectTimeout, int readTimeout, String orientation, boolean clean)
	{
		// Unlike the user-taking constructor, this one passes 0 as the last base argument and
		// leaves mode at 0.
		super(url, connectTimeout, readTimeout, orientation, clean, 0);
	}

	public ResponseReader2(String url, int connectTimeout, String orientation)
	{
		super(url, connectTimeout, orientation, null, true, 0);
	}

	/**
	 * Passes the arguments on to the base implementation and then updates the state
	 * unless the reader has already finished.
	 */
	public void finish(int value, String message, Vector options)
	{
		if (mode == -1)
		{
			Vector cause = options;
			String message1 = message;
			int value1 = value;
			StreamBase closing = this;
			// The state change after the base call is skipped if the base call left the reader
			// finished.
			super.finish(value1, message1, cause);
			if (!closing.finished)
			{
				closing.changeState(21);
			}
		}
		else
		{
			Vector cause = options;
			String message1 = message;
			int value1 = value;
			StreamBase closing = this;
			super.finish(value1, message1, cause);
			if (!closing.finished)
			{
				closing.changeState(4);
			}
		}
	}

	public final InputStream wrap(InputStream reader)
	{
		if (mode != -1)
		{
			return super.wrap(reader);
		}
		else
		{
			// The tagged format is decoded through a DecodingStream; the raw format uses the base
			// class wrapper.
			return new DecodingStream(reader);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("yr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
