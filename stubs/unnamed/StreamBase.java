/*
 * Stand-in for the Browser program's missing StreamBase (not in the tree, not recoverable from
 * its callers): a request whose response a subclass (ResponseReader2) reads. process() sends the
 * url to host:port and hands the answer to readResponse; readHeader reads the header fields
 * (a short count, then name and value as UTF); changeState records the reader's state and
 * releases the engine lock that the reader took before writing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public abstract class StreamBase {
	public boolean finished;
	public String url, option, option2;
	public int connectTimeout, readTimeout, kind, state, status;
	public boolean clean;
	public String message;
	public Vector options;
	public Hashtable headers = new Hashtable();

	public StreamBase(String url, int connectTimeout, int readTimeout, String option, boolean clean, int kind) {
		this.url = url;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.option = option;
		this.clean = clean;
		this.kind = kind;
	}

	public StreamBase(String url, int connectTimeout, String option, String option2, boolean clean, int kind) {
		this.url = url;
		this.connectTimeout = connectTimeout;
		this.option = option;
		this.option2 = option2;
		this.clean = clean;
		this.kind = kind;
	}

	public abstract void readResponse(DataInputStream in) throws IOException;

	public abstract void error(int code, String message);

	public void readHeader(DataInputStream in) throws IOException {
		for (int n = in.readShort(); n > 0; n--)
			headers.put(in.readUTF(), in.readUTF());
	}

	public void changeState(int state) {
		this.state = state;
		ConnectionBase.lock.release();
	}

	public void finish(int status, String message, Vector options) {
		this.status = status;
		this.message = message;
		this.options = options;
	}

	public InputStream wrap(InputStream in) {
		return in;
	}

	public void process(String host, int port, int timeout) {
		StreamConnection connection = null;
		try {
			connection = (StreamConnection) Connector.open("socket://" + host + ":" + port, Connector.READ_WRITE, true);
			DataOutputStream request = connection.openDataOutputStream();
			request.writeUTF(url);
			request.flush();
			readResponse(new DataInputStream(wrap(connection.openInputStream())));
		} catch (IOException e) {
			error(0, e.getMessage());
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (IOException e) {
			}
		}
	}
}
