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
		public int status = 2;
		public String statusText;
		public byte[] avatar;
		Session session;
		public final Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		public final Map<String, String> aliases = new LinkedHashMap<String, String>();
		final List<Message> offline = new ArrayList<Message>();
		/** media offered to this account (cmd 39), newest last: the media box's Inbox */
		final List<String> inbox = new ArrayList<String>();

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

	/** A group (chat room list entry): its members are the accounts that joined it. */
	static class Group {
		final long id;
		final String name;
		final String note;
		final List<String> members = new ArrayList<String>();

		Group(long id, String name, String note) {
			this.id = id;
			this.name = name;
			this.note = note;
		}
	}

	final Map<Long, Group> groupsById = new LinkedHashMap<Long, Group>();

	/** Makes a group the groups list (C:81) offers; returns its id. */
	public synchronized long addGroup(String name, String note) {
		Group g = new Group(1000 + groupsById.size(), name, note);
		groupsById.put(g.id, g);
		return g.id;
	}

	/** The members of a group, as the server keeps them. */
	public synchronized List<String> groupMembers(long id) {
		return new ArrayList<String>(groupsById.get(id).members);
	}

	/** A conference (multi-user chat): members who accepted, and nicks invited but not answered yet. */
	static class Conference {
		final long id;
		final List<String> members = new ArrayList<String>();
		final List<String> invited = new ArrayList<String>();

		Conference(long id) {
			this.id = id;
		}
	}

	final Map<Long, Conference> conferences = new LinkedHashMap<Long, Conference>();

	/** The members of a conference, as the server keeps them (null: no such conference). */
	public synchronized List<String> conferenceMembers(long id) {
		Conference c = conferences.get(id);
		return c == null ? null : new ArrayList<String>(c.members);
	}

	static final int CHUNK = 4096;

	/** A ME (micro-blog) post: what an account posted with C:106. */
	public static class Post {
		public final long id;
		public final String author;
		public final String text;
		public final String media;
		public final long time;

		Post(long id, String author, String text, String media, long time) {
			this.id = id;
			this.author = author;
			this.text = text;
			this.media = media;
			this.time = time;
		}
	}

	/** ME posts, oldest first; each page of C:103 gives the newest PAGE of them before its mark. */
	final List<Post> posts = new ArrayList<Post>();
	static final int PAGE = 10;
	/** ME follows: who follows which nicks and #topics (C:104/C:105). */
	final Map<String, java.util.Set<String>> following = new LinkedHashMap<String, java.util.Set<String>>();
	/** Pages this server holds for the NEWS reader (C:116), by address: {title, text}; text null = a category. */
	final Map<String, String[]> pages = new LinkedHashMap<String, String[]>();

	{
		addPage("news", "Tin tuc", null);
		addPage("news/ola", "Ola ME 3.16 ra mat", "Ola ME 3.16 co giao dien moi.\nBan co the doc tin, viet ME va chat voi ban be.");
		addPage("news/weather", "Thoi tiet Ha Noi", "Ha Noi hom nay troi nang, 30 do.\nNgay mai co mua rao.");
		addPage("news/sport", "The thao", "Doi tuyen thang 2-0.\nTran tiep theo vao thu Bay.");
		addPage("faq", "Hoi dap Ola", "Ola la gi? Ola la chuong trinh chat tren dien thoai.\nLam sao de doi mat khau? Vao Tai khoan > Doi mat khau.");
		addPage("ola/help/2010/05/113", "Huong dan Ola ME", "Ola ME: viet tin ngan de ban be doc.\nNhan 5 de cap nhat, 0 de ve trang nha.");
		addPage("ola/help/2010/03/bc", "Huong dan chu de", "Chu de bat dau bang #.\nTham gia de doc tin cua chu de.");
		addPage("ola/help/2010/07/olaken2", "Huong dan Ken", "Ken la tien trong Ola.\nDung Ken de mua VIP va qua tang.");
		addPage("ola/help/2010/07/daptrung", "Huong dan dap trung", "Dap trung de nhan qua.\nMoi ngay duoc dap mot lan.");
	}

	/** The service menu sent at login (S:97 {30}), entries "type:plan:value label[|sms text#field|kind]" joined by "^". */
	public String serviceMenu = "wap:Portal:http://127.0.0.1/wap Ola Portal^rss:Tin:news Tin tuc^call:CSKH:19001234 Cham soc khach hang^sms:FREE:8731 Xem tu vi|TUVI#Ngay sinh|1";
	/** The title of the service menu (S:97 {28}). */
	public String serviceTitle = "Dich vu";

	/** An Ola shop item or an item of the free game/application store. */
	public static class Ware {
		public final long id;
		public final String category;
		public final String name;
		/** shop: price in Ken; store: the detail text */
		public final long price;
		public final String text;
		public final byte[] image;
		public final String url;

		Ware(long id, String category, String name, long price, String text, byte[] image, String url) {
			this.id = id;
			this.category = category;
			this.name = name;
			this.price = price;
			this.text = text;
			this.image = image;
			this.url = url;
		}
	}

	/** Ken each account holds. Nothing here credits it: a purchase is paid only from a balance someone put there. */
	public final Map<String, Long> ken = new LinkedHashMap<String, Long>();

	/** The Ken this account holds (none: 0). */
	long kenOf(String login) {
		return ken.containsKey(login) ? ken.get(login) : 0;
	}
	/** Ola shop catalogue (cmd 37/40/46) and what each account owns (asset storage, cmd 47/43). */
	public final List<Ware> shop = new ArrayList<Ware>();
	public final Map<String, List<Ware>> owned = new LinkedHashMap<String, List<Ware>>();
	/** Owned items worn (equipped, cmd 45), as "login id"; an item sells back (cmd 43) at half its price. */
	public final List<String> worn = new ArrayList<String>();
	/** Free games and applications (cmd 100/101/102). */
	public final List<Ware> store = new ArrayList<Ware>();
	/** Ken one egg of the egg game costs (cmd 68), and the prizes the next paid breaks give ({title, code}). */
	public long eggPrice = 1000;
	public final List<String[]> eggPrizes = new ArrayList<String[]>();
	/** Requests the stand-in received for paid things it refused (e.g. "46 alice 3"), for looking at. */
	public final List<String> refused = new ArrayList<String>();
	/** VIP packs sold for Ken (cmd 124/125), each {days, Ken price}. */
	public final List<long[]> vipPacks = new ArrayList<long[]>();
	{
		vipPacks.add(new long[] { 30, 30000 });
		vipPacks.add(new long[] { 90, 80000 });
	}
	/** VIP each account holds (cmd 125): {symbol, expiry time}. */
	public final Map<String, long[]> vip = new LinkedHashMap<String, long[]>();

	public synchronized Ware addShopItem(String category, String name, long price) {
		Ware w = new Ware(nextId++, category, name, price, null, null, null);
		shop.add(w);
		return w;
	}

	public synchronized Ware addStoreItem(String category, String name, String text, byte[] image, String url) {
		Ware w = new Ware(nextId++, category, name, 0, text, image, url);
		store.add(w);
		return w;
	}

	static List<String> categories(List<Ware> wares) {
		List<String> c = new ArrayList<String>();
		for (Ware w : wares) {
			if (!c.contains(w.category)) {
				c.add(w.category);
			}
		}
		return c;
	}

	static List<Ware> inCategory(List<Ware> wares, String category) {
		List<Ware> out = new ArrayList<Ware>();
		for (Ware w : wares) {
			if (w.category.equals(category)) {
				out.add(w);
			}
		}
		return out;
	}

	static Ware byId(List<Ware> wares, long id) {
		for (Ware w : wares) {
			if (w.id == id) {
				return w;
			}
		}
		return null;
	}

	/** category id on the wire: its position + 1 */
	static String categoryById(List<Ware> wares, long id) {
		List<String> c = categories(wares);
		return id >= 1 && id <= c.size() ? c.get((int) id - 1) : null;
	}

	/** Adds or replaces a page the NEWS reader can fetch by its address. */
	public synchronized void addPage(String url, String title, String text) {
		pages.put(url, new String[] { title, text });
	}

	/** The ME posts this server holds, oldest first. */
	public synchronized List<Post> posts() {
		return new ArrayList<Post>(posts);
	}

	/** The nicks and #topics an account follows. */
	public synchronized java.util.Set<String> following(String login) {
		java.util.Set<String> f = following.get(login);
		if (f == null) {
			f = new java.util.LinkedHashSet<String>();
			following.put(login, f);
		}
		return f;
	}

	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<String, Media> media = new LinkedHashMap<String, Media>();
	/** messages sent to phone numbers (C:14 to a number), as {number, text}: what the phone network would deliver */
	public final List<String[]> phoneMessages = new ArrayList<String[]>();
	final Random random = new Random();
	ServerSocket socket;
	long nextId = 1;
	/** the Yahoo! stand-in whose tokens cmd 89 hands out (null: none running) */
	public YahooServer yahoo;
	/** the number drawn on the last captcha image sent (S:1), as a person reads it off the screen */
	public volatile String lastCaptcha;
	/** a new client version announced in S:96 (null: none); mandatory makes the client update or stop */
	public volatile String updateUrl, updateTitle, updateUrl2;
	public volatile boolean updateMandatory;

	/** Cuts the network connection of the client logged in as login (as a lost radio link would). */
	public synchronized void cutConnection(String login) throws IOException {
		Account a = accounts.get(login.toLowerCase());
		if (a != null && a.session != null) {
			a.session.sock.close();
		}
	}

	/** A message from one account (or the service account "ola") to another: S:14 now, or kept for S:6. */
	public synchronized void deliver(String from, String to, String text) {
		Account b = accounts.get(to.toLowerCase());
		if (b.online()) {
			b.session.send(new Pkt(14).add(7, from).add(8, text));
		} else {
			b.offline.add(new Message(from, text, System.currentTimeMillis()));
		}
	}

	/** S:95 sends the next client to this IPv4 address (then null again); redirected counts them */
	public volatile String redirectTo;
	public volatile int redirected;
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

	/** Makes the handler of one accepted connection. */
	interface Handler {
		Runnable connect(Socket sock);
	}

	/**
	 * Listens on this machine (port 0 picks a free port) and runs each accepted connection's
	 * handler on a daemon thread; the accepting thread is a daemon too.
	 */
	static ServerSocket listen(int port, final Handler handler) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						Thread c = new Thread(handler.connect(server.accept()));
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
		return server;
	}

	/** Starts accepting clients on a daemon thread; port 0 picks a free port. Returns the port. */
	public int start(int port) throws IOException {
		socket = listen(port, new Handler() {
			public Runnable connect(Socket sock) {
				return new Session(sock);
			}
		});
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

		/** A refused in-session request: S:0 with a code whose handler only shows a notice (4, 11, or the command's number; 6 also ends a transfer). */
		void refuse(int code, String text) {
			send(new Pkt(0).addByte(0, code).add(8, text));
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
				if (redirectTo != null) {
					// S:95 {42 IPv4}: the client is to log in at that server instead (once)
					String[] parts = redirectTo.split("\\.");
					byte[] ip = new byte[4];
					for (int i = 0; i < 4; i++) {
						ip[i] = (byte) Integer.parseInt(parts[i]);
					}
					redirectTo = null;
					redirected++;
					send(new Pkt(95).add(42, ip));
					break;
				}
				send(new Pkt(95));
				break;
			case 96:
			case 151:
				login = p.str(2) == null ? null : p.str(2).toLowerCase();
				key = newKey();
				Pkt hello = new Pkt(p.type).add(11, key).addLong(215, System.currentTimeMillis());
				if (p.type == 96 && updateUrl != null) {
					// a new client version: 30 its address, 28 its name, 29 a second address, 12 mandatory
					hello.add(30, updateUrl).addByte(12, updateMandatory ? 1 : 0);
					if (updateTitle != null) {
						hello.add(28, updateTitle);
					}
					if (updateUrl2 != null) {
						hello.add(29, updateUrl2);
					}
				}
				send(hello);
				break;
			case 97:
			case 152:
				login(p);
				break;
			case 1:
				captchaKey = newKey();
				captcha = String.valueOf(1000 + random.nextInt(9000));
				lastCaptcha = captcha;
				send(new Pkt(1).add(11, captchaKey).add(1, captchaImage(captcha)));
				break;
			case 2:
				register(p);
				break;
			case 42:
				send(new Pkt(42));
				break;
			case 67:
				// the media box (the client's sendStop; S:67 goes to its folder list): folders of this account
				if (loggedIn) {
					mediaBox(me());
				}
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
				if (serviceMenu != null) {
					list.add(28, serviceTitle).add(30, serviceMenu);
				}
				long[] held = vip.get(a.login);
				long now = System.currentTimeMillis();
				if (held != null && held[1] > now) {
					list.addLong(9, held[1] - now); // the VIP's time left: the client's VIP flag and its days banner
				}
				send(list);
				send(new Pkt(70).addLong(48, System.currentTimeMillis())); // egg game session mark, returned with cmd 68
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
					if (b == null && p.type == 14 && id.matches("\\+?[0-9]{8,}")) {
						phoneMessages.add(new String[] { id, text });
					} else if (b == null) {
						refuse(11, "Non-existing nick: " + id);
					} else if (p.type == 39) {
						Media m = media.get(p.str(24));
						if (m != null) {
							b.inbox.add(m.location);
						}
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
					refuse(15, "Non-existing nick");
				} else if (a.groupOf(id) != null) {
					refuse(15, "Duplicated nick");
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
					refuse(18, "Can not delete a not-empty group");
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
					a.password = unmask(key, p.get(46));
					send(new Pkt(25));
				}
				break;
			}
			case 11: {
				String nick = p.str(7);
				Account b = nick == null ? a : accounts.get(nick.toLowerCase());
				if (b == null) {
					refuse(11, "Non-existing nick");
					break;
				}
				Pkt r = new Pkt(11);
				if (nick != null) {
					r.add(7, b.login);
				}
				r.add(22, b.fullName);
				if (b.phone != null) {
					r.add(4, b.phone);
				}
				if (b.birthday != 0) {
					r.addLong(58, b.birthday);
				}
				if (b.avatar != null) {
					r.add(23, b.avatar);
				}
				send(r);
				break;
			}
			case 12: {
				if (p.get(22) != null) {
					a.fullName = p.str(22);
				}
				if (p.get(4) != null) {
					a.phone = p.str(4);
				}
				if (p.get(58) != null) {
					a.birthday = p.num(58, 0);
				}
				if (p.get(23) != null) {
					a.avatar = p.get(23).length > 1 ? p.get(23) : null;
				} else if (p.get(24) != null && media.get(p.str(24)) != null) {
					a.avatar = media.get(p.str(24)).data;
				}
				send(new Pkt(12));
				break;
			}
			case 54:
				a.aliases.put(p.str(7).toLowerCase(), p.str(22));
				break;
			case 23:
				mediaPage(p, a);
				break;
			case 24: // the media box's Delete (15: the item's id; no answer): out of this account's Inbox, or its own upload out of Sent
				for (Media m : new ArrayList<Media>(media.values())) {
					if (m.location.endsWith("/" + p.num(15, 0)) && !a.inbox.remove(m.location) && m.owner.equals(a.login)) {
						media.remove(m.location);
					}
				}
				break;
			case 113:
				upload(p, a);
				break;
			case 114:
			case 93:
			case 94:
				download(p);
				break;
			case 106:
				// each post gets its own time: "More" pages by the time of the oldest one shown
				long t = posts.isEmpty() ? System.currentTimeMillis() : Math.max(System.currentTimeMillis(), posts.get(posts.size() - 1).time + 1);
				posts.add(new Post(nextId++, a.login, p.str(8), p.str(24), t));
				break;
			case 103:
				send(mePage(a, p.str(7), p.num(72, 0)));
				break;
			case 104: {
				// follow (no 66) / stop following, or ask a nick with a message to let one follow (66 = 1)
				String name = p.str(7).toLowerCase();
				java.util.Set<String> f = following(a.login);
				if (p.get(66) == null) {
					f.add(name);
					send(new Pkt(105).add(7, name).addByte(66, 0));
				} else if (f.remove(name) || p.str(8) == null) {
					send(new Pkt(105).add(7, name).addByte(66, 1));
				} else {
					Account b = accounts.get(name);
					if (b != null && b.online()) {
						b.session.send(new Pkt(104).add(7, a.login).add(8, p.str(8)));
					}
				}
				break;
			}
			case 105: {
				// accepts the follow request of that nick
				String name = p.str(7).toLowerCase();
				following(name).add(a.login);
				Account b = accounts.get(name);
				if (b != null && b.online()) {
					b.session.send(new Pkt(105).add(7, a.login).addByte(66, 0));
				}
				break;
			}
			case 116:
				page(p.str(30));
				break;
			case 123: { // give Ken 17 to nick 7 (43: the giver's password, masked with the session key); paid from the giver's Ken
				String to = p.str(7) == null ? "" : p.str(7).toLowerCase();
				long amount = p.num(17, 0);
				long balance = kenOf(a.login);
				Account b = accounts.get(to);
				boolean known = a.password.equals(unmask(key, p.get(43)));
				if (b == null || amount <= 0 || !known || balance < amount) {
					refused.add("123 " + a.login + " " + to + " " + amount);
					send(new Pkt(0).addByte(0, known ? 39 : 7)); // 7: wrong password
					break;
				}
				ken.put(a.login, balance - amount);
				ken.put(b.login, kenOf(b.login) + amount);
				send(new Pkt(123));
				if (b.online()) {
					b.session.send(new Pkt(123).add(7, a.login).addLong(17, amount));
				}
				break;
			}
			case 68: { // break an egg: paid from the player's Ken, else S:0 code 39; S:68 {33 prize, 47 code, 48 mark}
				long balance = kenOf(a.login);
				if (balance < eggPrice) {
					refused.add("68 " + a.login);
					send(new Pkt(0).addByte(0, 39));
					break;
				}
				ken.put(a.login, balance - eggPrice);
				Pkt r = new Pkt(68);
				if (!eggPrizes.isEmpty()) {
					String[] prize = eggPrizes.remove(0);
					r.add(33, prize[0]).add(47, prize[1]);
				}
				send(r.addLong(48, p.num(48, 0)));
				break;
			}
			case 37: { // shop categories: 207 name, 200 id, 205 item count
				Pkt r = new Pkt(37);
				List<String> cats = categories(shop);
				for (int i = 0; i < cats.size(); i++) {
					r.add(207, cats.get(i)).addLong(200, i + 1).addInt(205, inCategory(shop, cats.get(i)).size());
				}
				send(r);
				break;
			}
			case 40: { // one shop category: 200 id; per item 15 id, 27 name, 16 price, 205 count
				long id = p.num(200, 0);
				Pkt r = new Pkt(40).addLong(200, id);
				String cat = categoryById(shop, id);
				if (cat != null) {
					for (Ware w : inCategory(shop, cat)) {
						r.addLong(15, w.id).add(27, w.name).addLong(16, w.price).addInt(205, 1);
					}
				}
				send(r);
				break;
			}
			case 46: { // buy item 15 (for nick 7): paid from the buyer's Ken, else S:0 code 39 "not enough money"
				Ware w = byId(shop, p.num(15, 0));
				String to = p.str(7) == null ? a.login : p.str(7).toLowerCase();
				long balance = kenOf(a.login);
				if (w == null || balance < w.price || !accounts.containsKey(to)) {
					refused.add("46 " + a.login + " " + p.num(15, 0));
					send(new Pkt(0).addByte(0, 39));
					break;
				}
				ken.put(a.login, balance - w.price);
				if (!owned.containsKey(to)) {
					owned.put(to, new ArrayList<Ware>());
				}
				owned.get(to).add(w);
				if (p.str(7) != null) {
					send(new Pkt(46).add(7, to));
				} else {
					send(new Pkt(46).addLong(200, categories(shop).indexOf(w.category) + 1).add(207, w.category).addLong(15, w.id).add(27, w.name).addLong(18, w.price / 2));
				}
				break;
			}
			case 124: { // VIP packs: S:124 {8 "days:ken;days:ken"}
				StringBuilder table = new StringBuilder();
				for (long[] v : vipPacks) {
					table.append(table.length() > 0 ? ";" : "").append(v[0]).append(':').append(v[1]);
				}
				send(new Pkt(124).add(8, table.toString()));
				break;
			}
			case 125: { // VIP pack of 205 days, symbol 45 (0: the one held), for nick 7 (none: oneself): paid from the buyer's Ken, else S:0 code 39
				String to = p.str(7) == null ? a.login : p.str(7).toLowerCase();
				Account b = accounts.get(to);
				long days = p.num(205, 0);
				long[] pack = null;
				for (long[] v : vipPacks) {
					if (v[0] == days) {
						pack = v;
					}
				}
				long balance = kenOf(a.login);
				if (b == null || pack == null || balance < pack[1]) {
					refused.add("125 " + a.login + " " + to + " " + days);
					send(new Pkt(0).addByte(0, 39));
					break;
				}
				ken.put(a.login, balance - pack[1]);
				long now = System.currentTimeMillis();
				long[] held = vip.get(to);
				long from = held != null && held[1] > now ? held[1] : now;
				long symbol = p.num(45, 0) > 0 ? p.num(45, 0) : held != null ? held[0] : 1;
				long[] got = { symbol, from + days * 86400000L };
				vip.put(to, got);
				// S:125 {7, 45 symbol, 9 time left, 59 expiry}: 7 the buyer himself, or to the receiver the giver
				Pkt r = new Pkt(125).add(7, a.login).addByte(45, (int) symbol).addLong(9, got[1] - now).addLong(59, got[1]);
				if (b == a) {
					send(r);
					break;
				}
				if (b.online()) {
					b.session.send(r);
				}
				// S:74 {7 receiver, 45 / 9 the giver's own VIP when he holds one}: "<receiver> got your VIP"
				long[] mine = vip.get(a.login);
				Pkt n = new Pkt(74).add(7, b.login);
				if (mine != null && mine[1] > now) {
					n.addByte(45, (int) mine[0]).addLong(9, mine[1] - now);
				}
				send(n);
				break;
			}
			case 47: { // asset storage: per category 200 id, 207 name, then its items 15 id, 27 name, 205 count, 18 resale price, 12 when worn
				Pkt r = new Pkt(47);
				List<Ware> mine = owned.containsKey(a.login) ? owned.get(a.login) : new ArrayList<Ware>();
				List<String> cats = categories(mine);
				for (String c : cats) {
					r.addLong(200, categories(shop).indexOf(c) + 1).add(207, c);
					for (Ware w : inCategory(mine, c)) {
						r.addLong(15, w.id).add(27, w.name).addInt(205, 1).addLong(18, w.price / 2);
						if (worn.contains(a.login + " " + w.id)) {
							r.addByte(12, 1);
						}
					}
				}
				send(r);
				break;
			}
			case 43: { // sell owned item 15 back (no Ken paid out by the stand-in)
				List<Ware> mine = owned.get(a.login);
				if (mine != null) {
					mine.remove(byId(mine, p.num(15, 0)));
				}
				worn.remove(a.login + " " + p.num(15, 0));
				send(new Pkt(43));
				break;
			}
			case 45: { // equip (12: 1) or take off (12: 0) owned item 15
				worn.remove(a.login + " " + p.num(15, 0));
				if (p.num(12, 0) == 1) {
					worn.add(a.login + " " + p.num(15, 0));
				}
				send(new Pkt(45));
				break;
			}
			case 100: { // store categories: 207 name, 200 id, 205 count
				Pkt r = new Pkt(100);
				List<String> cats = categories(store);
				for (int i = 0; i < cats.size(); i++) {
					r.add(207, cats.get(i)).addLong(200, i + 1).addInt(205, inCategory(store, cats.get(i)).size());
				}
				send(r);
				break;
			}
			case 101: { // one store category 200 (page 204): per item 28 name, 65 id
				long id = p.num(200, 0);
				Pkt r = new Pkt(101).addLong(200, id);
				String cat = categoryById(store, id);
				if (cat != null) {
					for (Ware w : inCategory(store, cat)) {
						r.add(28, w.name).addLong(65, w.id);
					}
				}
				send(r);
				break;
			}
			case 102: { // store item 65: 28 title, 29 text, 23 picture, 30 "wap:<id>:<url> Download"
				Ware w = byId(store, p.num(65, 0));
				if (w == null) {
					refuse(4, "No such item");
					break;
				}
				Pkt r = new Pkt(102).add(28, w.name).add(29, w.text);
				if (w.image != null) {
					r.add(23, w.image);
				}
				if (w.url != null) {
					r.add(30, "wap:" + w.id + ":" + w.url + " Download");
				}
				send(r);
				break;
			}
			case 26:
			case 27: {
				// start a conference (26) or invite more to one (27): S:26 {25} to its starter, S:27 {7 inviter, 25} to each invitee online
				Conference c;
				if (p.type == 26) {
					c = new Conference(5000 + conferences.size());
					c.members.add(a.login);
					conferences.put(c.id, c);
					send(new Pkt(26).addLong(25, c.id));
				} else {
					c = conferences.get(p.num(25, -1));
				}
				if (c == null || !c.members.contains(a.login)) {
					refuse(4, "Conference not found");
					break;
				}
				for (String id : p.all(7)) {
					Account b = accounts.get(id.toLowerCase());
					if (b != null && b.online() && !c.members.contains(b.login)) {
						c.invited.add(b.login);
						b.session.send(new Pkt(27).add(7, a.login).addLong(25, c.id));
					}
				}
				break;
			}
			case 28:
			case 29: {
				// accept (28) or deny (29) an invitation: the members hear "accepted" (S:30) or "left/denied" (S:28)
				Conference c = conferences.get(p.num(25, -1));
				if (c == null || !c.invited.remove(a.login)) {
					break;
				}
				if (p.type == 28) {
					c.members.add(a.login);
				}
				for (String m : c.members) {
					Account b = accounts.get(m);
					if (b != a && b != null && b.online()) {
						b.session.send(new Pkt(p.type == 28 ? 30 : 28).add(7, a.login).addLong(25, c.id));
					}
				}
				break;
			}
			case 30: {
				// leave a conference: the others hear it (S:28)
				Conference c = conferences.get(p.num(25, -1));
				if (c != null && c.members.remove(a.login)) {
					for (String m : c.members) {
						Account b = accounts.get(m);
						if (b != null && b.online()) {
							b.session.send(new Pkt(28).add(7, a.login).addLong(25, c.id));
						}
					}
				}
				break;
			}
			case 31: {
				// a conference line: to the other members online
				Conference c = conferences.get(p.num(25, -1));
				if (c != null && c.members.contains(a.login)) {
					for (String m : c.members) {
						Account b = accounts.get(m);
						if (b != a && b != null && b.online()) {
							b.session.send(new Pkt(31).add(7, a.login).add(8, p.str(8)).addLong(25, c.id));
						}
					}
				}
				break;
			}
			case 81: {
				// the groups list: id, name, note
				Pkt r = new Pkt(81);
				for (Group g : groupsById.values()) {
					r.addLong(100, g.id).add(101, g.name).add(104, g.note).addByte(107, g.members.contains(a.login) ? 1 : 0);
				}
				send(r);
				break;
			}
			case 85: {
				// open a group: its members, and the opener, who is in the room while it is open (the client opens no empty room)
				Group g = groupsById.get(p.num(100, -1));
				if (g != null) {
					Pkt r = new Pkt(85).addLong(100, g.id);
					List<String> in = new ArrayList<String>(g.members);
					if (!in.contains(a.login)) {
						in.add(a.login);
					}
					for (String m : in) {
						Account b = accounts.get(m);
						r.add(7, m).add(22, b != null ? b.fullName : m);
					}
					send(r);
				}
				break;
			}
			case 61:
			case 62: {
				// join / leave a group; the members online hear of it (S:84 joined)
				Group g = groupsById.get(p.num(100, -1));
				if (g == null) {
					error("Group not found");
				} else if (p.type == 61 && !g.members.contains(a.login)) {
					g.members.add(a.login);
					for (String m : g.members) {
						Account b = accounts.get(m);
						if (b != null && b.online()) {
							b.session.send(new Pkt(84).addLong(100, g.id).add(7, a.login).add(22, a.fullName));
						}
					}
				} else if (p.type == 62) {
					g.members.remove(a.login);
				}
				break;
			}
			case 87: {
				// a line to a group: relayed to its other members online
				Group g = groupsById.get(p.num(100, -1));
				if (g != null && g.members.contains(a.login)) {
					for (String m : g.members) {
						Account b = accounts.get(m);
						if (b != null && b != a && b.online()) {
							b.session.send(new Pkt(87).add(7, a.login).add(8, p.str(8)).addLong(100, g.id));
						}
					}
				}
				break;
			}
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

		/**
		 * S:103, a ME page: no name = the own timeline (own posts, followed nicks' and #topics' posts), a nick =
		 * that nick's posts, "#topic" = posts naming it; 66 = 0 followed, 1 not; newest first; mark (72, "More") =
		 * the time of the oldest message shown: only older ones.
		 */
		Pkt mePage(Account a, String name, long mark) {
			String n = name == null ? null : name.toLowerCase();
			java.util.Set<String> f = following(a.login);
			Pkt r = new Pkt(103);
			if (n != null) {
				r.add(7, n).addByte(66, f.contains(n) ? 0 : 1);
			}
			int count = 0;
			for (int i = posts.size() - 1; i >= 0 && count < PAGE; i--) {
				Post m = posts.get(i);
				if (mark != 0 && m.time >= mark) {
					continue;
				}
				boolean shown;
				if (n == null) {
					shown = m.author.equals(a.login) || f.contains(m.author);
					for (String t : f) {
						shown |= t.startsWith("#") && m.text != null && m.text.toLowerCase().contains(t);
					}
				} else if (n.startsWith("#")) {
					shown = m.text != null && m.text.toLowerCase().contains(n);
				} else {
					shown = m.author.equals(n);
				}
				if (shown) {
					r.add(67, m.author).add(8, m.text == null ? "" : m.text).addLong(9, m.time).addLong(72, m.id);
					if (m.media != null) {
						r.add(24, m.media);
					}
					count++;
				}
			}
			return r;
		}

		/**
		 * C:116 {30 address}: a page this server holds -> S:117 {8 title and text lines}; a category (or none = the
		 * home) -> S:116 {31 [0], then 29 title and 30 address of each page directly under it}.
		 */
		void page(String url) {
			String u = url == null ? "" : url;
			String[] page = pages.get(u);
			if (page != null && page[1] != null) {
				send(new Pkt(117).add(8, page[0] + "\n" + page[1]));
				return;
			}
			String prefix = u.length() == 0 ? "" : u + "/";
			Pkt r = new Pkt(116).addByte(31, 0);
			int count = 0;
			for (Map.Entry<String, String[]> e : pages.entrySet()) {
				String k = e.getKey();
				if (k.startsWith(prefix) && k.length() > prefix.length() && k.indexOf('/', prefix.length()) < 0) {
					r.add(29, e.getValue()[0]).add(30, k);
					count++;
				}
			}
			if (count == 0) {
				refuse(4, "Page not found: " + u);
				return;
			}
			send(r);
		}

		/** The media box's folders: 1 Inbox (offered to a), 2 Sent (uploaded by a). S:67 {207 name, 200 id, 69 kind, 205 count}. */
		void mediaBox(Account a) {
			send(new Pkt(67).add(207, "Inbox").addLong(200, 1).addByte(69, 9).addInt(205, a.inbox.size())
					.add(207, "Sent").addLong(200, 2).addByte(69, 10).addInt(205, folder(a, 2).size()));
		}

		List<Media> folder(Account a, long id) {
			List<Media> list = new ArrayList<Media>();
			if (id == 1) {
				for (String location : a.inbox) {
					if (media.get(location) != null) {
						list.add(media.get(location));
					}
				}
			} else {
				for (Media m : media.values()) {
					if (m.owner.equals(a.login)) {
						list.add(m);
					}
				}
			}
			return list;
		}

		/** One page (10 items) of a folder: C:23 {200 folder, 204 rows shown so far} -> S:23 {200 folder, per item 7 owner, 24, 15 id, 37 size}. */
		void mediaPage(Pkt p, Account a) {
			long id = p.num(200, 1);
			int shown = (int) p.num(204, 0); // PagedListScreen's More row counts them
			List<Media> list = folder(a, id);
			Pkt r = new Pkt(23).addLong(200, id);
			for (int i = shown; i < list.size() && i < shown + 10; i++) {
				Media m = list.get(i);
				r.add(7, m.owner).add(24, m.location).addLong(15, Long.parseLong(m.location.substring(m.location.lastIndexOf('/') + 1))).addInt(37, m.data.length);
			}
			// no rows: the client's S:23 takes none (a null page), so code 9, which only closes its wait box
			send(r.get(7) == null ? new Pkt(0).addByte(0, 9) : r);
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
			// the client reads a flag from the 7th character (CacheEntry.code; '3' would mean a secure download): '0' plain
			Media m = new Media("/" + kind + "/1000/" + a.login + "/" + id, a.login, upload.toByteArray());
			media.put(m.location, m);
			upload = null;
			send(new Pkt(113).addInt(212, 1).add(24, m.location).addInt(37, m.data.length).addLong(9, System.currentTimeMillis()).addLong(15, id));
		}

		void download(Pkt p) {
			Ware item = null;
			if (p.get(214) == null) {
				String name = p.str(24) != null ? p.str(24) : p.str(7);
				download = media.get(name);
				if (p.type == 93) {
					// a shop item's picture (item 15): its name on a card, sent with its price (16) and resale price (18)
					item = byId(shop, p.num(15, 0));
					download = item == null ? null : new Media(item.name, "", captchaImage(item.name));
				}
				if (download == null && p.type == 94) {
					Account b = accounts.get(name == null ? "" : name.toLowerCase());
					if (b != null && b.avatar != null) {
						download = new Media(name, b.login, b.avatar);
					}
				}
				if (download == null) {
					refuse(6, "File not found"); // 6: the client also ends its transfer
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
				if (item != null) {
					r.addLong(16, item.price).addLong(18, item.price / 2);
				}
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
			} else if (args[i].equals("--group")) {
				String[] gn = args[i + 1].split(":", 2);
				server.addGroup(gn[0], gn[1]);
			} else if (args[i].equals("--shop-item")) {
				String[] cnp = args[i + 1].split(":", 3);
				server.addShopItem(cnp[0], cnp[1], Long.parseLong(cnp[2]));
			} else if (args[i].equals("--store-item")) {
				String[] cntu = args[i + 1].split(":", 4);
				server.addStoreItem(cntu[0], cntu[1], cntu[2], captchaImage(cntu[1]), cntu[3]);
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
