/*
 * Stand-in for the phone's SMS service behind WMA's "sms://" connections. MicroEmulator 2.0.4 only
 * declares WMA: its own org.microemu.cldc.sms.Connection opens nothing (open returns null), so no
 * program could send a message. This one takes the place of the phone's SMS centre: every message
 * sent is printed on the emulator's console and kept in the outbox, where the other side (the
 * operator, a test) reads it. Incoming messages are not emulated.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {
	/** messages sent, oldest first, each as "sms://number|text" */
	public static final Vector outbox = new Vector();

	private String address;
	private boolean closed;

	public javax.microedition.io.Connection open(String name) throws IOException {
		Connection c = new Connection();
		c.address = name;
		return c;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String to) {
		if (MessageConnection.BINARY_MESSAGE.equals(type)) {
			return new Binary(to);
		}
		return new Text(to);
	}

	public int numberOfSegments(Message m) {
		if (m instanceof TextMessage) {
			String t = ((TextMessage) m).getPayloadText();
			return t == null ? 1 : Math.max(1, (t.length() + 159) / 160);
		}
		byte[] d = ((BinaryMessage) m).getPayloadData();
		return d == null ? 1 : Math.max(1, (d.length + 139) / 140);
	}

	public Message receive() throws IOException, InterruptedIOException {
		throw new InterruptedIOException("the SMS stand-in receives no messages");
	}

	public void send(Message m) throws IOException, InterruptedIOException {
		if (closed) {
			throw new IOException("connection closed");
		}
		if (m == null || m.getAddress() == null) {
			throw new IllegalArgumentException("no address");
		}
		String body = m instanceof TextMessage ? ((TextMessage) m).getPayloadText() : new String(((BinaryMessage) m).getPayloadData(), "ISO-8859-1");
		String entry = m.getAddress() + "|" + body;
		System.out.println("SMS sent: " + entry);
		synchronized (outbox) {
			outbox.addElement(entry);
			outbox.notifyAll();
		}
	}

	public void setMessageListener(MessageListener l) throws IOException {
	}

	public void close() throws IOException {
		closed = true;
	}

	static class Base implements Message {
		String address;
		Date date = new Date();

		Base(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String a) {
			address = a;
		}

		public Date getTimestamp() {
			return date;
		}
	}

	static class Text extends Base implements TextMessage {
		String text;

		Text(String address) {
			super(address);
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String t) {
			text = t;
		}
	}

	static class Binary extends Base implements BinaryMessage {
		byte[] data;

		Binary(String address) {
			super(address);
		}

		public byte[] getPayloadData() {
			return data;
		}

		public void setPayloadData(byte[] d) {
			data = d;
		}
	}
}
