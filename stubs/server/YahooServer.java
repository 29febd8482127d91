/*
 * Stand-in for Yahoo!'s pager servers (the YMSG service on port 5050), which cannot be had. The client's
 * second connection (ServerSession's YMSG commands 153-161, read by ResponseReader) logs in to it; it
 * listens on this machine only and speaks YMSG as the client's PacketWriter/YmsgReader frame it:
 *   header  = "YMSG" | version:u16 | vendor:u16 | payloadLength:u16 | service:u16 | status:u32 | sessionId:u32
 *   payload = (key 0xC0 0x80 value 0xC0 0x80)*      (ASCII keys, UTF-8 values, keys may repeat)
 * Login as the client does it: AUTH(87) {1:id} -> 87 {1, 13, 94:challenge}; the client then asks the OLA
 * server (ChatServer, cmd 89) for its tokens, which ChatServer gets from authorize() here, and sends
 * AUTHRESP(84) {0/1:id, 277, 278, 307:tokens}. On success: the buddy list as LIST_15 (241) parts (65 group,
 * 7 buddy), the buddies' presence (240), then PING (18), which the client takes as the end of the login,
 * then the messages kept while the account was away (6 with status 5). Wrong tokens: 84 status -1 {66:13}.
 * It keeps its own state in memory: Yahoo accounts with passwords, buddy lists (by default every account
 * of the stand-in lists every other one in "Friends"), presence (4/3 available/invisible, 197 visibility,
 * 198 status text), messages (6) relayed between logged-in accounts or kept for the next login, and the
 * 190 probe a chat window sends to see whether the buddy is there.
 * The client takes key 5 of an incoming message as the sender and key 4 as the recipient (ResponseReader
 * handleMessages), so that is how the relayed messages carry them.
 *
 * Started by ChatServer.main (--ymsg-port, --yahoo-account), which also gives the tokens (authorize).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import server.ChatServer.Message;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class YahooServer {
	static final int SERVICE_ISAWAY = 3;
	static final int SERVICE_ISBACK = 4;
	static final int SERVICE_LOGOFF = 2;
	static final int SERVICE_MESSAGE = 6;
	static final int SERVICE_PING = 18;
	static final int SERVICE_AUTHRESP = 84;
	static final int SERVICE_AUTH = 87;
	static final int SERVICE_KEEPALIVE = 138;
	static final int SERVICE_PROBE = 190;
	static final int SERVICE_VISIBILITY = 197;
	static final int SERVICE_STATUS_UPDATE = 198;
	static final int SERVICE_STATUS_15 = 240;
	static final int SERVICE_LIST_15 = 241;

	/** header status values */
	static final long STATUS_AVAILABLE = 0;
	static final long STATUS_INVISIBLE = 12;
	static final long STATUS_CUSTOM = 99;
	static final long STATUS_OFFLINE_BATCH = 5;
	static final long STATUS_ERROR = -1;

	/** A payload is at most 65535 bytes (u16 length); lists are cut into parts below this. */
	static final int MAX_PAYLOAD = 60000;

	/** One YMSG packet: header fields and the ordered key/value pairs. */
	public static class YPkt {
		public final int service;
		public long status;
		public long sessionId;
		public final List<String> keys = new ArrayList<String>();
		public final List<String> values = new ArrayList<String>();

		public YPkt(int service, long status) {
			this.service = service;
			this.status = status;
		}

		public YPkt add(String key, String value) {
			keys.add(key);
			values.add(value == null ? "" : value);
			return this;
		}

		public String get(String key) {
			int i = keys.indexOf(key);
			return i < 0 ? null : values.get(i);
		}

		public List<String> all(String key) {
			List<String> out = new ArrayList<String>();
			for (int i = 0; i < keys.size(); i++) {
				if (keys.get(i).equals(key)) {
					out.add(values.get(i));
				}
			}
			return out;
		}

		byte[] payload() {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int i = 0; i < keys.size(); i++) {
				byte[] k = keys.get(i).getBytes(StandardCharsets.UTF_8);
				byte[] v = values.get(i).getBytes(StandardCharsets.UTF_8);
				b.write(k, 0, k.length);
				b.write(0xC0);
				b.write(0x80);
				b.write(v, 0, v.length);
				b.write(0xC0);
				b.write(0x80);
			}
			return b.toByteArray();
		}

		/** Reads one packet; null at the end of the stream. */
		public static YPkt read(DataInputStream in) throws IOException {
			byte[] magic = new byte[4];
			try {
				magic[0] = in.readByte();
			} catch (EOFException e) {
				return null;
			}
			in.readFully(magic, 1, 3);
			if (!new String(magic, StandardCharsets.ISO_8859_1).equals("YMSG")) {
				throw new IOException("not a YMSG header");
			}
			in.readUnsignedShort(); // version
			in.readUnsignedShort(); // vendor
			int length = in.readUnsignedShort();
			YPkt p = new YPkt(in.readUnsignedShort(), 0);
			p.status = in.readInt();
			p.sessionId = in.readInt() & 0xFFFFFFFFL;
			byte[] payload = new byte[length];
			in.readFully(payload);
			List<String> parts = new ArrayList<String>();
			int start = 0;
			for (int i = 0; i + 1 < payload.length; i++) {
				if ((payload[i] & 0xFF) == 0xC0 && (payload[i + 1] & 0xFF) == 0x80) {
					parts.add(new String(payload, start, i - start, StandardCharsets.UTF_8));
					start = i + 2;
					i++;
				}
			}
			for (int i = 0; i + 1 < parts.size(); i += 2) {
				p.add(parts.get(i), parts.get(i + 1));
			}
			return p;
		}

		public void write(OutputStream os) throws IOException {
			byte[] body = payload();
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(frame);
			out.writeBytes("YMSG");
			out.writeShort(16);
			out.writeShort(0);
			out.writeShort(body.length);
			out.writeShort(service);
			out.writeInt((int) status);
			out.writeInt((int) sessionId);
			out.write(body);
			frame.writeTo(os);
			os.flush();
		}
	}

	static class Account {
		final String id;
		String password;
		/** 0 available, 12 invisible, 99 custom (statusText) */
		long status = STATUS_AVAILABLE;
		/** cleared by service 197 key 13 = 2 */
		boolean visible = true;
		String statusText;
		Conn conn;
		final Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		final List<Message> offline = new ArrayList<Message>();

		Account(String id, String password) {
			this.id = id;
			this.password = password;
			groups.put("Friends", new ArrayList<String>());
		}

		boolean online() {
			return conn != null && conn.loggedIn;
		}

		boolean seen() {
			return online() && visible && status != STATUS_INVISIBLE;
		}

		boolean lists(String buddy) {
			for (List<String> g : groups.values()) {
				if (g.contains(buddy)) {
					return true;
				}
			}
			return false;
		}
	}

	/** The tokens handed out for one challenge, checked when AUTHRESP comes. */
	static class Ticket {
		final String id;
		final String y;
		final String t;
		final String hash;

		Ticket(String id, String y, String t, String hash) {
			this.id = id;
			this.y = y;
			this.t = t;
			this.hash = hash;
		}
	}

	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<String, Ticket> tickets = new HashMap<String, Ticket>();
	final Random random = new Random();
	ServerSocket socket;

	/** Keeps a message from one account for another, as one sent while that one was away. */
	public synchronized void keep(String from, String id, String text) {
		accounts.get(id.toLowerCase()).offline.add(new Message(from.toLowerCase(), text, System.currentTimeMillis()));
	}

	/** The messages kept for an account ("from: text"), sent to it while it was away. */
	public synchronized List<String> keptFor(String id) {
		List<String> out = new ArrayList<String>();
		for (Message m : accounts.get(id.toLowerCase()).offline) {
			out.add(m.from + ": " + m.text);
		}
		return out;
	}

	/** Adds an account; it and every account already here list each other in "Friends". */
	public synchronized Account addAccount(String id, String password) {
		Account a = new Account(id.toLowerCase(), password);
		for (Account b : accounts.values()) {
			b.groups.get("Friends").add(a.id);
			a.groups.get("Friends").add(b.id);
		}
		accounts.put(a.id, a);
		return a;
	}

	/**
	 * The tokens the OLA server hands the client (its S:89 fields 77, 76, 84) for a login whose AUTH got this
	 * challenge, or null when the id or password is wrong or the challenge was not given to that id.
	 */
	public synchronized String[] authorize(String id, String password, String challenge) {
		Account a = id == null ? null : accounts.get(id.toLowerCase());
		if (a == null || password == null || !a.password.equals(password) || challenge == null) {
			return null;
		}
		Conn c = null;
		for (Conn x : conns) {
			if (challenge.equals(x.challenge) && a.id.equals(x.id)) {
				c = x;
			}
		}
		if (c == null) {
			return null;
		}
		String y = "v=1&n=" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36) + "&l=" + a.id;
		String t = "z=" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
		Ticket k = new Ticket(a.id, y, t, md5(t + challenge));
		tickets.put(challenge, k);
		return new String[] { k.y, k.t, k.hash };
	}

	final List<Conn> conns = new ArrayList<Conn>();

	/** Starts accepting clients on a daemon thread, on this machine only; port 0 picks a free port. Returns the port. */
	public int start(int port) throws IOException {
		socket = ChatServer.listen(port, new ChatServer.Handler() {
			public Runnable connect(Socket sock) {
				return new Conn(sock);
			}
		});
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		if (socket != null) {
			socket.close();
		}
		synchronized (this) {
			for (Conn c : new ArrayList<Conn>(conns)) {
				c.close();
			}
		}
	}

	/** One client connection. */
	class Conn implements Runnable {
		final Socket sock;
		final long sessionId;
		OutputStream out;
		String id;
		String challenge;
		boolean loggedIn;

		Conn(Socket sock) {
			this.sock = sock;
			this.sessionId = 1 + random.nextInt(Integer.MAX_VALUE - 1);
		}

		public void run() {
			synchronized (YahooServer.this) {
				conns.add(this);
			}
			try {
				out = sock.getOutputStream();
				DataInputStream in = new DataInputStream(sock.getInputStream());
				YPkt p;
				while ((p = YPkt.read(in)) != null) {
					synchronized (YahooServer.this) {
						handle(p);
					}
				}
			} catch (IOException e) {
				// connection closed or garbage
			} finally {
				synchronized (YahooServer.this) {
					conns.remove(this);
					logoff();
				}
				close();
			}
		}

		void close() {
			try {
				sock.close();
			} catch (IOException e) {
			}
		}

		void send(YPkt p) {
			p.sessionId = sessionId;
			try {
				synchronized (this) {
					p.write(out);
				}
			} catch (IOException e) {
				// the reader thread notices the closed socket
			}
		}

		Account me() {
			return loggedIn ? accounts.get(id) : null;
		}

		void handle(YPkt p) {
			if (p.service == SERVICE_AUTH) {
				auth(p);
				return;
			}
			if (p.service == SERVICE_AUTHRESP) {
				authResp(p);
				return;
			}
			Account a = me();
			if (a == null) {
				return;
			}
			switch (p.service) {
			case SERVICE_ISBACK:
			case SERVICE_ISAWAY:
				a.status = parse(p.get("10"), a.status);
				if (a.status != STATUS_CUSTOM) {
					a.statusText = null;
				}
				announce(a);
				break;
			case SERVICE_VISIBILITY:
				a.visible = !"2".equals(p.get("13"));
				announce(a);
				break;
			case SERVICE_STATUS_UPDATE:
				a.status = parse(p.get("10"), a.status);
				String text = p.get("19");
				a.statusText = a.status == STATUS_CUSTOM && text != null && text.length() > 0 ? text : null;
				announce(a);
				break;
			case SERVICE_MESSAGE:
				message(a, p.get("5"), p.get("14"));
				break;
			case SERVICE_PROBE: {
				Account b = p.get("5") == null ? null : accounts.get(p.get("5").toLowerCase());
				if (b != null && b.online()) {
					send(new YPkt(SERVICE_PROBE, 1).add("4", b.id).add("5", a.id).add("20", String.valueOf(b.seen() ? b.status : STATUS_INVISIBLE)));
				}
				break;
			}
			default:
				// keep-alive (138) and the rest need no answer
				break;
			}
		}

		void auth(YPkt p) {
			String who = p.get("1");
			if (who == null || loggedIn) {
				return;
			}
			id = who.toLowerCase();
			challenge = Long.toString(random.nextLong() & Long.MAX_VALUE, 36) + "." + Long.toString(System.currentTimeMillis(), 36);
			send(new YPkt(SERVICE_AUTH, 1).add("1", who).add("94", challenge).add("13", "2"));
		}

		void authResp(YPkt p) {
			Ticket k = challenge == null ? null : tickets.remove(challenge);
			String who = p.get("0") != null ? p.get("0") : p.get("1");
			Account a = id == null ? null : accounts.get(id);
			if (k == null || a == null || who == null || !id.equals(who.toLowerCase()) || !k.id.equals(id)
					|| !k.y.equals(p.get("277")) || !k.t.equals(p.get("278")) || !k.hash.equals(p.get("307"))) {
				send(new YPkt(SERVICE_AUTHRESP, STATUS_ERROR).add("66", "13"));
				return;
			}
			challenge = null;
			if (a.conn != null && a.conn != this) {
				// logged in from somewhere else: the old connection is logged off
				Conn old = a.conn;
				old.loggedIn = false;
				old.send(new YPkt(SERVICE_LOGOFF, STATUS_ERROR));
				old.close();
			}
			a.conn = this;
			loggedIn = true;
			a.status = p.status == STATUS_INVISIBLE ? STATUS_INVISIBLE : STATUS_AVAILABLE;
			a.statusText = null;
			a.visible = true;
			sendList(a);
			YPkt presence = new YPkt(SERVICE_STATUS_15, 0);
			for (List<String> g : a.groups.values()) {
				for (String b : g) {
					Account bb = accounts.get(b);
					if (bb != null && bb.seen()) {
						appendPresence(presence, bb);
					}
				}
			}
			if (!presence.keys.isEmpty()) {
				send(presence);
			}
			send(new YPkt(SERVICE_PING, 0).add("143", "60").add("144", "13"));
			if (!a.offline.isEmpty()) {
				YPkt batch = new YPkt(SERVICE_MESSAGE, STATUS_OFFLINE_BATCH);
				for (Message m : a.offline) {
					batch.add("31", "6").add("32", "6").add("4", a.id).add("5", m.from).add("15", String.valueOf(m.time / 1000)).add("14", m.text);
				}
				a.offline.clear();
				send(batch);
			}
			announce(a);
		}

		/** The list in LIST_15 parts: per group 65:name, per buddy 7:id with its 301/300 markers. */
		void sendList(Account a) {
			YPkt part = new YPkt(SERVICE_LIST_15, 0);
			for (Map.Entry<String, List<String>> g : a.groups.entrySet()) {
				YPkt group = new YPkt(SERVICE_LIST_15, 0);
				group.add("302", "318").add("300", "318").add("65", g.getKey()).add("302", "319");
				for (String b : g.getValue()) {
					group.add("300", "319").add("7", b).add("301", "319");
				}
				group.add("303", "319").add("301", "318").add("303", "318");
				if (!part.keys.isEmpty() && part.payload().length + group.payload().length > MAX_PAYLOAD) {
					send(part);
					part = new YPkt(SERVICE_LIST_15, 0);
				}
				part.keys.addAll(group.keys);
				part.values.addAll(group.values);
			}
			send(part);
		}

		void logoff() {
			Account a = id == null ? null : accounts.get(id);
			if (loggedIn && a != null && a.conn == this) {
				a.conn = null;
				loggedIn = false;
				announce(a);
			}
			loggedIn = false;
		}
	}

	static long parse(String s, long dflt) {
		try {
			return Long.parseLong(s);
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	/** 7:id, 10:status, 19:text when it has one (every buddy its own 10: the client looks the next one up). */
	static void appendPresence(YPkt p, Account b) {
		p.add("7", b.id).add("10", String.valueOf(b.status));
		if (b.statusText != null) {
			p.add("19", b.statusText);
		}
		p.add("13", "1");
	}

	/** Relays a message to a logged-in account (key 5 the sender, as the client reads it) or keeps it. */
	void message(Account from, String to, String text) {
		Account b = to == null ? null : accounts.get(to.toLowerCase());
		if (b == null || text == null) {
			return;
		}
		if (b.online()) {
			b.conn.send(new YPkt(SERVICE_MESSAGE, 1).add("5", from.id).add("4", b.id).add("14", text).add("97", "1"));
		} else {
			b.offline.add(new Message(from.id, text, System.currentTimeMillis()));
		}
	}

	/** Tells every logged-in account that lists this one of its presence: 240 when it can be seen, else 2. */
	void announce(Account a) {
		for (Account b : accounts.values()) {
			if (b != a && b.online() && b.lists(a.id)) {
				YPkt p;
				if (a.seen()) {
					p = new YPkt(SERVICE_STATUS_15, 0);
					appendPresence(p, a);
				} else {
					p = new YPkt(SERVICE_LOGOFF, 0).add("7", a.id);
				}
				b.conn.send(p);
			}
		}
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder h = new StringBuilder();
			for (byte x : d) {
				h.append(Integer.toHexString((x & 0xFF) | 0x100).substring(1));
			}
			return h.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
