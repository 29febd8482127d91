package unnamed;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import server.ChatServer.Pkt;

/*
 * Test helper: the other side of a chat, a plain socket client of the chat server stand-in that
 * logs in with the client's handshake (95, 96, 97) and keeps every packet the server sends it.
 */
public class ChatPeer {
	final Socket sock;
	final DataInputStream in;
	final List<Pkt> received = new ArrayList<Pkt>();
	final String nick;

	public ChatPeer(String nick, String password) throws Exception {
		this.nick = nick;
		sock = new Socket("127.0.0.1", 1236);
		in = new DataInputStream(sock.getInputStream());
		send(new Pkt(95).add(2, nick));
		Pkt.read(in);
		send(new Pkt(96).add(2, nick));
		byte[] key = Pkt.read(in).get(11);
		send(new Pkt(97).add(2, nick).add(43, StringByteEncoder.encode(key, password)).addByte(12, 2));
		Pkt list = Pkt.read(in);
		if (list.type != 97) {
			throw new AssertionError(nick + " could not log in: S:" + list.type);
		}
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Pkt p = Pkt.read(in);
						synchronized (received) {
							received.add(p);
							received.notifyAll();
						}
					}
				} catch (Exception e) {
					// closed
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public synchronized void send(Pkt p) throws Exception {
		p.write(sock.getOutputStream());
	}

	/* Waits for a packet of the type whose field code holds value (value null: any). */
	public Pkt await(int type, int code, String value, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		synchronized (received) {
			while (true) {
				for (int i = 0; i < received.size(); i++) {
					Pkt p = received.get(i);
					if (p.type == type && (value == null || p.all(code).contains(value))) {
						received.remove(i);
						return p;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					throw new AssertionError(nick + " got no S:" + type + " with " + code + "=" + value + "; got " + types());
				}
				received.wait(left);
			}
		}
	}

	String types() {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < received.size(); i++) {
			b.append(received.get(i).type).append(' ');
		}
		return b.toString();
	}

	public void close() throws Exception {
		sock.close();
	}
}
