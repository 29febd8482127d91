package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeNoException;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.BindException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.util.MemoryRecordStoreManager;

import server.ChatServer;
import server.YahooServer;

public class YahooChannelTest {

	/* Records what the client's code tells its NetworkClient listener. */
	static class Listener implements InvocationHandler {
		final List<Object[]> calls = new ArrayList<Object[]>();

		public synchronized Object invoke(Object proxy, Method m, Object[] args) {
			Object[] call = new Object[(args == null ? 0 : args.length) + 1];
			call[0] = m.getName();
			if (args != null) {
				System.arraycopy(args, 0, call, 1, args.length);
			}
			calls.add(call);
			notifyAll();
			Class<?> r = m.getReturnType();
			if (m.getDeclaringClass() == Object.class) {
				return m.getName().equals("equals") ? (Object) (proxy == args[0]) : m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "listener";
			}
			if (r == boolean.class) {
				return Boolean.FALSE;
			}
			if (r == short.class) {
				return (short) 0;
			}
			if (r == byte.class) {
				return (byte) 0;
			}
			if (r == long.class) {
				return 0L;
			}
			if (r == int.class) {
				return 0;
			}
			return null;
		}

		/* Waits for a call of the method whose argument number arg (from 1) is the given value. */
		synchronized Object[] await(String method, int arg, Object value) throws InterruptedException {
			long end = System.currentTimeMillis() + 15000;
			for (int seen = 0;;) {
				for (; seen < calls.size(); seen++) {
					Object[] c = calls.get(seen);
					if (c[0].equals(method) && arg < c.length && value.equals(c[arg])) {
						return c;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				wait(left);
			}
		}
	}

	ChatServer ola;
	Socket peer;

	/* Outside the emulator: record stores in memory, every permission granted. */
	@BeforeClass
	public static void emulator() {
		if (MIDletBridge.getMicroEmulator() != null) {
			return;
		}
		final MemoryRecordStoreManager rms = new MemoryRecordStoreManager();
		MicroEmulator emulator = (MicroEmulator) Proxy.newProxyInstance(MicroEmulator.class.getClassLoader(), new Class<?>[] { MicroEmulator.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getName().equals("getRecordStoreManager")) {
					return rms;
				}
				if (m.getName().equals("checkPermission")) {
					return 1;
				}
				return m.getReturnType() == boolean.class ? (Object) Boolean.FALSE : null;
			}
		});
		rms.init(emulator);
		MIDletBridge.setMicroEmulator(emulator);
	}

	@After
	public void tearDown() throws IOException {
		ServerSession.getInstance().disconnectPush((byte) 1);
		if (peer != null) {
			peer.close();
		}
		if (ola != null) {
			ola.stop();
			ola.yahoo.stop();
		}
	}

	/* Yahoo login as the client does it (cmd 90, YMSG AUTH, cmd 89 tokens, AUTHRESP) gives the Yahoo! list; a message goes out and one comes in. */
	@Test
	public void yahooLoginGivesListAndChatWorks() throws Exception {
		ChatServer server = new ChatServer();
		server.addAccount("olauser", "olapw");
		server.yahoo = new YahooServer();
		server.yahoo.addAccount("alice", "alicepw");
		server.yahoo.addAccount("bob", "bobpw");
		try {
			server.start(1236); // the ports the client uses
			ola = server;
			server.yahoo.start(5050);
		} catch (BindException e) {
			assumeNoException("port 1236 or 5050 in use", e);
		}

		// bob, the other Yahoo account, is logged in on a plain YMSG socket
		peer = new Socket("127.0.0.1", 5050);
		peer.setSoTimeout(15000);
		DataInputStream peerIn = new DataInputStream(peer.getInputStream());
		new YahooServer.YPkt(87, 0).add("1", "bob").write(peer.getOutputStream());
		String challenge = YahooServer.YPkt.read(peerIn).get("94");
		String[] tokens = ola.yahoo.authorize("bob", "bobpw", challenge);
		new YahooServer.YPkt(84, 0).add("0", "bob").add("277", tokens[0]).add("278", tokens[1]).add("307", tokens[2]).write(peer.getOutputStream());
		while (YahooServer.YPkt.read(peerIn).service != 18) {
			// list and presence, up to the end of the login
		}

		Listener calls = new Listener();
		ServerSession session = ServerSession.getInstance();
		session.setListener((NetworkClient) Proxy.newProxyInstance(NetworkClient.class.getClassLoader(), new Class<?>[] { NetworkClient.class }, calls));
		session.login("olauser", "olapw", (short) 2, (byte) 0);
		assertNotNull("OLA login", calls.await("sendUnitsWithData", 4, Short.valueOf((short) 0)));

		session.setAccount("alice", "wrongpw", (short) 2);
		assertNotNull("wrong Yahoo password: error 7", calls.await("sendStringIntString", 2, Integer.valueOf(7)));

		session.setAccount("alice", "alicepw", (short) 2);
		Object[] list = calls.await("sendUnitsWithData", 4, Short.valueOf((short) 1)); // channel 1: Yahoo
		assertNotNull("Yahoo! list", list);
		ContactGroup[] groups = (ContactGroup[]) list[1];
		assertEquals(1, groups.length);
		assertEquals("Friends", groups[0].getName2());
		ContactInfo bob = (ContactInfo) groups[0].getChildren()[0];
		assertEquals("bob", bob.getIdent());
		assertEquals(2, bob.getStatus()); // online

		session.sendSms(new String[] { "bob" }, "hello bob", (short) 1);
		YahooServer.YPkt in;
		while ((in = YahooServer.YPkt.read(peerIn)).service != 6) {
			// alice's presence
		}
		assertEquals("alice", in.get("5"));
		assertEquals("hello bob", in.get("14"));

		new YahooServer.YPkt(6, 0x5A55AA56L).add("1", "bob").add("5", "alice").add("14", "hi alice").write(peer.getOutputStream());
		Object[] card = calls.await("sendCard", 2, Short.valueOf((short) 1));
		assertNotNull("incoming Yahoo message", card);
		ChatEntry entry = (ChatEntry) card[1];
		assertEquals("bob", entry.getSenderId());
		assertEquals("hi alice", entry.getMessage());
	}
}
