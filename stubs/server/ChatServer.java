/*
 * Stand-in for the OLA chat server, which cannot be had. It listens on this machine and speaks the
 * client's own protocol as its PacketReader/PacketWriter frame it:
 *   frame = type:u16 | bodyLength:u32 | body,  body = entry*,  entry = code:u8 | length:u32 | value.
 * It keeps its own state in memory: accounts (registered through the client), buddy lists per
 * account, presence, messages relayed between connected clients or kept for the next login, and
 * uploaded media that other clients download.
 *
 * It also starts the Yahoo! (YMSG) stand-in, YahooServer, for the client's second channel: cmd 90 gets
 * the YMSG host list (this machine), cmd 89 the login tokens for a Yahoo account of that stand-in.
 *
 * Start: java -cp target/classes server.ChatServer [--port 1236] [--account name:password]...
 *          [--ymsg-port 5050] [--yahoo-account id:password]...
 */
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ChatServer {
	/** One decoded frame: a type and its ordered entries. */
	public static class Pkt {
		public final int type;
		public final List<Integer> codes = new ArrayList<Integer>();
		public final List<byte[]> values = new ArrayList<byte[]>();

		public Pkt(int type) {
			this.type = type;
		}

		public Pkt add(int code, byte[] value) {
			codes.add(code);
			values.add(value);
			return this;
		}

		public Pkt add(int code, String value) {
			return add(code, value.getBytes(StandardCharsets.UTF_8));
		}

		public Pkt addByte(int code, int value) {
			return add(code, new byte[] { (byte) value });
		}

		public Pkt addShort(int code, int value) {
			return add(code, new byte[] { (byte) (value >> 8), (byte) value });
		}

		public Pkt addInt(int code, int value) {
			return add(code, new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value });
		}

		public Pkt addLong(int code, long value) {
			byte[] b = new byte[8];
			for (int i = 0; i < 8; i++) {
				b[i] = (byte) (value >> (56 - 8 * i));
			}
			return add(code, b);
		}

		public byte[] get(int code) {
			int i = codes.indexOf(code);
			return i < 0 ? null : values.get(i);
		}

		public String str(int code) {
			byte[] b = get(code);
			return b == null ? null : new String(b, StandardCharsets.UTF_8);
		}

		public List<String> all(int code) {
			List<String> out = new ArrayList<String>();
			for (int i = 0; i < codes.size(); i++) {
				if (codes.get(i) == code) {
					out.add(new String(values.get(i), StandardCharsets.UTF_8));
				}
			}
			return out;
		}

		public long num(int code, long dflt) {
			byte[] b = get(code);
			if (b == null || b.length == 0) {
				return dflt;
			}
			long v = 0;
			for (int i = 0; i < b.length; i++) {
				v = (v << 8) | (b[i] & 0xFF);
			}
			return v;
		}

		public static Pkt read(DataInputStream in) throws IOException {
			Pkt p = new Pkt(in.readUnsignedShort());
			byte[] body = new byte[in.readInt()];
			in.readFully(body);
			int i = 0;
			while (i + 5 <= body.length) {
				int code = body[i] & 0xFF;
				int len = ((body[i + 1] & 0xFF) << 24) | ((body[i + 2] & 0xFF) << 16) | ((body[i + 3] & 0xFF) << 8) | (body[i + 4] & 0xFF);
				byte[] v = new byte[len];
				System.arraycopy(body, i + 5, v, 0, len);
				p.add(code, v);
				i += 5 + len;
			}
			return p;
		}

		public void write(OutputStream os) throws IOException {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(body);
			for (int i = 0; i < codes.size(); i++) {
				b.writeByte(codes.get(i));
				b.writeInt(values.get(i).length);
				b.write(values.get(i));
			}
			DataOutputStream out = new DataOutputStream(os);
			out.writeShort(type);
			out.writeInt(body.size());
			body.writeTo(out);
			out.flush();
		}
	}

	static class Message {
		final String from;
		final String text;
		final long time;

		Message(String from, String text, long time) {
			this.from = from;
			this.text = text;
			this.time = time;
		}
	}

	public static class Account {
		public final String login;
		public String password;
		public String fullName;
		public String phone;
		public long birthday;
		int status = 2;
		String statusText;
		byte[] avatar;
		Session session;
		public final Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		final Map<String, String> aliases = new LinkedHashMap<String, String>();
		final List<Message> offline = new ArrayList<Message>();

		Account(String login, String password) {
			this.login = login;
			this.password = password;
			this.fullName = login;
			groups.put("Friends", new ArrayList<String>());
		}

		public boolean online() {
			return session != null && session.loggedIn;
		}

		boolean visible() {
			return online() && status != 1;
		}

		String groupOf(String buddy) {
			for (Map.Entry<String, List<String>> g : groups.entrySet()) {
				if (g.getValue().contains(buddy)) {
					return g.getKey();
				}
			}
			return null;
		}
	}

	static class Media {
		final String location;
		final String owner;
		final byte[] data;

		Media(String location, String owner, byte[] data) {
			this.location = location;
			this.owner = owner;
			this.data = data;
		}
	}

	static final int CHUNK = 4096;

	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<String, Media> media = new LinkedHashMap<String, Media>();
	final Random random = new Random();
	ServerSocket socket;
	long nextId = 1;
	/** the Yahoo! stand-in whose tokens cmd 89 hands out (null: none running) */
	public YahooServer yahoo;
	/** the YMSG hosts sent in S:90 field 84; the client connects to them on port 5050 */
	String yahooHosts = "127.0.0.1";

	public synchronized Account addAccount(String login, String password) {
		Account a = new Account(login.toLowerCase(), password);
		accounts.put(a.login, a);
		return a;
	}

	/** Puts buddy into owner's buddy list group (made if missing), as an accepted add would. */
	public synchronized void addBuddy(String owner, String group, String buddy) {
		Account a = accounts.get(owner.toLowerCase());
		if (!a.groups.containsKey(group)) {
			a.groups.put(group, new ArrayList<String>());
		}
		a.groups.get(group).add(buddy.toLowerCase());
	}

	/** Starts accepting clients on a daemon thread; port 0 picks a free port. Returns the port. */
	public int start(int port) throws IOException {
		socket = new ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!socket.isClosed()) {
					try {
						final Session s = new Session(socket.accept());
						Thread c = new Thread(s);
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	/** One client connection. */
	class Session implements Runnable {
		final Socket sock;
		OutputStream out;
		String login;
		byte[] key;
		byte[] captchaKey;
		String captcha;
		boolean loggedIn;
		ByteArrayOutputStream upload;
		int uploadTotal;
		int uploadType;
		Media download;

		Session(Socket sock) {
			this.sock = sock;
		}

		public void run() {
			try {
				out = sock.getOutputStream();
				DataInputStream in = new DataInputStream(sock.getInputStream());
				while (true) {
					Pkt p = Pkt.read(in);
					synchronized (ChatServer.this) {
						handle(p);
					}
				}
			} catch (IOException e) {
				// connection closed
			} finally {
				synchronized (ChatServer.this) {
					logout();
				}
				try {
					sock.close();
				} catch (IOException e) {
				}
			}
		}

		void send(Pkt p) {
			try {
				synchronized (this) {
					p.write(out);
				}
			} catch (IOException e) {
				// the reader thread notices the closed socket
			}
		}

		void error(String text) {
			send(new Pkt(0).addByte(0, 0).add(8, text));
		}

		Account me() {
			return login == null ? null : accounts.get(login);
		}

		byte[] newKey() {
			byte[] k = new byte[9];
			random.nextBytes(k);
			k[0] = (byte) random.nextInt(3);
			return k;
		}

		void handle(Pkt p) {
			switch (p.type) {
			case 95:
				send(new Pkt(95));
				break;
			case 96:
			case 151:
				login = p.str(2) == null ? null : p.str(2).toLowerCase();
				key = newKey();
				send(new Pkt(p.type).add(11, key).addLong(215, System.currentTimeMillis()));
				break;
			case 97:
			case 152:
				login(p);
				break;
			case 1:
				captchaKey = newKey();
				captcha = String.valueOf(1000 + random.nextInt(9000));
				send(new Pkt(1).add(11, captchaKey).add(1, captchaImage(captcha)));
				break;
			case 2:
				register(p);
				break;
			case 42:
				send(new Pkt(42));
				break;
			case 67:
				logout();
				break;
			case 90:
				send(new Pkt(90).add(84, yahooHosts));
				break;
			case 89:
				yahooLogin(p);
				break;
			default:
				if (loggedIn) {
					handleSession(p);
				}
			}
		}

		void login(Pkt p) {
			Account a = accounts.get(p.str(2) == null ? "" : p.str(2).toLowerCase());
			String password = key == null ? null : unmask(key, p.get(43));
			if (a == null || !a.password.equals(password)) {
				send(new Pkt(0).addByte(0, 7));
				return;
			}
			if (a.session != null && a.session != this) {
				a.session.send(new Pkt(2));
				a.session.loggedIn = false;
			}
			login = a.login;
			a.session = this;
			loggedIn = true;
			a.status = (int) p.num(12, 2);
			if (p.type == 152) {
				send(new Pkt(152));
			} else {
				Pkt list = new Pkt(97);
				appendGroups(list, a);
				send(list);
				if (!a.offline.isEmpty()) {
					Pkt batch = new Pkt(6);
					for (Message m : a.offline) {
						batch.add(7, m.from).add(8, m.text).addLong(9, m.time);
					}
					a.offline.clear();
					send(batch);
				}
			}
			announce(a);
		}

		/**
		 * Yahoo login, OLA side: C:89 {2 Yahoo id, 43 Yahoo password masked with this session's key, 78, 73 the
		 * challenge YahooServer gave, 53} -> S:89 {77, 76, 84} the tokens the client sends in AUTHRESP as 277,
		 * 278, 307; wrong id or password: 77 "7"; no Yahoo stand-in: 77 "30".
		 */
		void yahooLogin(Pkt p) {
			if (yahoo == null) {
				send(new Pkt(89).add(77, "30"));
				return;
			}
			String[] tokens = yahoo.authorize(p.str(2), key == null ? null : unmask(key, p.get(43)), p.str(73));
			if (tokens == null) {
				send(new Pkt(89).add(77, "7"));
				return;
			}
			send(new Pkt(89).add(77, tokens[0]).add(76, tokens[1]).add(84, tokens[2]));
		}

		void appendGroups(Pkt list, Account a) {
			for (Map.Entry<String, List<String>> g : a.groups.entrySet()) {
				list.add(21, g.getKey()).addByte(20, 0);
				for (String id : g.getValue()) {
					appendBuddy(list, a, id);
				}
			}
		}

		void appendBuddy(Pkt list, Account a, String id) {
			Account b = accounts.get(id);
			String alias = a.aliases.get(id);
			list.add(7, id).add(22, alias != null ? alias : b != null ? b.fullName : id);
			if (b != null && b.visible()) {
				list.addByte(12, 2);
			}
			if (b != null && b.statusText != null) {
				list.add(13, b.statusText);
			}
		}

		void register(Pkt p) {
			String nick = p.str(2);
			String answer = p.str(5);
			if (captcha == null || !captcha.equals(answer)) {
				error("Wrong verification number");
			} else if (nick == null || accounts.containsKey(nick.toLowerCase())) {
				error("Duplicated nick");
			} else {
				Account a = addAccount(nick, unmask(captchaKey, p.get(43)));
				if (p.str(22) != null) {
					a.fullName = p.str(22);
				}
				a.phone = p.str(4);
				a.birthday = p.num(58, 0);
				captcha = null;
				error("Register success: " + a.login);
			}
		}

		void logout() {
			Account a = me();
			if (a != null && a.session == this) {
				loggedIn = false;
				a.session = null;
				announce(a);
			}
			loggedIn = false;
		}

		void handleSession(Pkt p) {
			Account a = me();
			switch (p.type) {
			case 14:
			case 39: {
				List<String> to = p.all(7);
				String text = p.type == 14 ? p.str(8) : null;
				for (String id : to) {
					Account b = accounts.get(id.toLowerCase());
					if (b == null) {
						error("Non-existing nick: " + id);
					} else if (p.type == 39) {
						Media m = media.get(p.str(24));
						if (m != null && b.online()) {
							b.session.send(new Pkt(39).add(7, a.login).add(24, m.location).addInt(37, m.data.length).addLong(9, System.currentTimeMillis()));
						}
					} else if (b.online()) {
						b.session.send(new Pkt(14).add(7, a.login).add(8, text));
					} else {
						b.offline.add(new Message(a.login, text, System.currentTimeMillis()));
					}
				}
				break;
			}
			case 15: {
				String id = p.str(7).toLowerCase();
				String group = p.str(21);
				if (!accounts.containsKey(id)) {
					error("Non-existing nick");
				} else if (a.groupOf(id) != null) {
					error("Duplicated nick");
				} else {
					if (!a.groups.containsKey(group)) {
						a.groups.put(group, new ArrayList<String>());
					}
					a.groups.get(group).add(id);
					Pkt r = new Pkt(15);
					appendBuddy(r, a, id);
					send(r.add(21, group));
				}
				break;
			}
			case 16: {
				String id = p.str(7).toLowerCase();
				String group = a.groupOf(id);
				if (group != null) {
					a.groups.get(group).remove(id);
				}
				send(new Pkt(16).add(7, id));
				break;
			}
			case 17:
				if (!a.groups.containsKey(p.str(21))) {
					a.groups.put(p.str(21), new ArrayList<String>());
				}
				send(new Pkt(17).add(21, p.str(21)));
				break;
			case 18: {
				List<String> members = a.groups.get(p.str(21));
				if (members != null && !members.isEmpty()) {
					error("Can not delete a not-empty group");
				} else {
					a.groups.remove(p.str(21));
					send(new Pkt(18).add(21, p.str(21)));
				}
				break;
			}
			case 19: {
				String id = p.str(7).toLowerCase();
				String from = a.groupOf(id);
				if (from != null && a.groups.containsKey(p.str(21))) {
					a.groups.get(from).remove(id);
					a.groups.get(p.str(21)).add(id);
				}
				send(new Pkt(19).add(7, id).add(21, p.str(21)));
				break;
			}
			case 20: {
				List<String> members = a.groups.remove(p.str(21));
				if (members != null) {
					a.groups.put(p.str(26), members);
				}
				send(new Pkt(20).add(21, p.str(21)).add(26, p.str(26)));
				break;
			}
			case 21:
				a.status = (int) p.num(12, a.status);
				a.statusText = p.str(13);
				announce(a);
				break;
			case 25: {
				String old = unmask(key, p.get(43));
				if (!a.password.equals(old)) {
					send(new Pkt(0).addByte(0, 7));
				} else {
					a.password = p.str(46);
					send(new Pkt(25));
				}
				break;
			}
			case 54:
				a.aliases.put(p.str(7).toLowerCase(), p.str(22));
				break;
			case 113:
				upload(p, a);
				break;
			case 114:
			case 93:
			case 94:
				download(p);
				break;
			case 109: {
				Account b = accounts.get(p.str(7).toLowerCase());
				if (b != null && b.online()) {
					b.session.send(new Pkt(109).add(7, a.login).add(209, p.get(209)));
				}
				break;
			}
			default:
				break;
			}
		}

		void upload(Pkt p, Account a) {
			if (p.get(213) != null) {
				uploadTotal = (int) p.num(37, 0);
				uploadType = (int) p.num(68, 9);
				upload = new ByteArrayOutputStream();
				send(new Pkt(113).addShort(214, 0));
				return;
			}
			if (upload == null) {
				return;
			}
			byte[] data = p.get(23);
			upload.write(data, 0, data.length);
			if (upload.size() < uploadTotal) {
				send(new Pkt(113).addShort(214, (int) p.num(214, 0) + 1));
				return;
			}
			char kind = uploadType == 10 ? 'V' : uploadType == 13 ? 'S' : 'P';
			long id = nextId++;
			Media m = new Media("/" + kind + "/" + a.login + "/" + id, a.login, upload.toByteArray());
			media.put(m.location, m);
			upload = null;
			send(new Pkt(113).addInt(212, 1).add(24, m.location).addInt(37, m.data.length).addLong(9, System.currentTimeMillis()).addLong(15, id));
		}

		void download(Pkt p) {
			if (p.get(214) == null) {
				String name = p.str(24) != null ? p.str(24) : p.str(7);
				download = media.get(name);
				if (download == null && p.type == 94) {
					Account b = accounts.get(name == null ? "" : name.toLowerCase());
					if (b != null && b.avatar != null) {
						download = new Media(name, b.login, b.avatar);
					}
				}
				if (download == null) {
					error("File not found");
					return;
				}
			}
			if (download == null) {
				return;
			}
			int seq = (int) p.num(214, 0);
			int total = Math.max(1, (download.data.length + CHUNK - 1) / CHUNK);
			int from = seq * CHUNK;
			int len = Math.max(0, Math.min(CHUNK, download.data.length - from));
			byte[] chunk = new byte[len];
			System.arraycopy(download.data, from, chunk, 0, len);
			Pkt r = new Pkt(p.type).addShort(214, seq);
			if (seq == 0) {
				r.addShort(213, total).addInt(37, download.data.length).add(24, download.location).add(7, download.owner);
			}
			send(r.add(23, chunk));
		}
	}

	/** Tells every online account that lists this one of its presence. */
	void announce(Account a) {
		for (Account b : accounts.values()) {
			if (b != a && b.online() && b.groupOf(a.login) != null) {
				Pkt p = new Pkt(21).add(7, a.login);
				if (a.visible()) {
					p.addByte(12, 2);
				}
				if (a.statusText != null) {
					p.add(13, a.statusText);
				}
				b.session.send(p);
			}
		}
	}

	/** Reverses the client's StringByteEncoder masking with the key this server handed out. */
	static String unmask(byte[] key, byte[] masked) {
		if (key == null || masked == null || masked.length == 0) {
			return null;
		}
		int offset = key[0];
		int len = masked[0] & 0xFF;
		byte[] text = new byte[len];
		for (int j = 0; j < len && offset + j + 1 < masked.length; j++) {
			int i = offset + j;
			byte k = i + 1 < key.length ? key[i + 1] : 0x11;
			text[j] = (byte) (masked[i + 1] ^ k);
		}
		return new String(text, StandardCharsets.UTF_8);
	}

	static byte[] captchaImage(String text) {
		try {
			BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 80, 30);
			g.setColor(Color.BLACK);
			g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
			g.drawString(text, 10, 22);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (Throwable e) {
			return new byte[0];
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		ChatServer server = new ChatServer();
		int port = 1236;
		int ymsgPort = 5050;
		server.yahoo = new YahooServer();
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--account")) {
				String[] np = args[i + 1].split(":", 2);
				server.addAccount(np[0], np[1]);
			} else if (args[i].equals("--ymsg-port")) {
				ymsgPort = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--yahoo-account")) {
				String[] np = args[i + 1].split(":", 2);
				server.yahoo.addAccount(np[0], np[1]);
			}
		}
		System.out.println("OLA chat server stand-in listening on 127.0.0.1:" + server.start(port));
		System.out.println("Yahoo! (YMSG) stand-in listening on 127.0.0.1:" + server.yahoo.start(ymsgPort));
		Thread.currentThread().join();
	}
}
