package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/* Games and applications, from a logged-in buddy list. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {
	static ChatPeer bob;
	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", png);
		Emulator.server.addStoreItem("Games", "Caro", "Caro 40x40 for two", png.toByteArray(), "http://127.0.0.1/caro.jad");
		Emulator.server.addStoreItem("Games", "Chess", "Chess", null, "http://127.0.0.1/chess.jad");
		Emulator.server.addStoreItem("Apps", "Dict", "Dictionary", null, "http://127.0.0.1/dict.jad");
		Emulator.server.addBuddy("alice", "Friends", "bob");
		bob = new ChatPeer("bob", "secret2");
		Emulator.startProgram();
		JobSteps.login("alice", "secret1");
		JobSteps.buddyList();
	}

	static String names(ServerListScreen list) {
		StringBuffer sb = new StringBuffer();
		MenuItem2[] v = list.screenModel.visibleItems;
		for (int i = 0; i < v.length; i++) {
			sb.append(i > 0 ? ", " : "").append(v[i] instanceof ContactGroup ? ((ContactGroup) v[i]).getName2() : v[i].getTitle());
		}
		return sb.toString();
	}

	static String bytes(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			sb.append(i > 0 ? " " : "").append(b[i]);
		}
		return sb.toString();
	}

	@Test
	public void t1_acceptingBobsCaroInviteStartsTheBoard() throws Exception {
		JobSteps.openChat("bob");
		bob.send(new server.ChatServer.Pkt(109).add(7, "alice").add(209, new byte[] { 2, 1 })); // bob invites alice to Caro
		Emulator.waitFor("bob's invitation in the chat", new Emulator.Condition() {
			public boolean holds() {
				return GameCanvas.getChatScreen(MainCanvas.currentChat).hasPendingAlert;
			}
		}, 5000);
		Emulator.press(Emulator.SOFT1);
		JobSteps.row(MainCanvas.getCurrentScreen().mainItems, Strings.getInstance().acceptLabel);
		assertEquals("Caro accepted", "2 2", bytes(bob.await(109, 7, "alice", 5000).get(209)));
		Emulator.waitFor("the Caro board in the chat", new Emulator.Condition() {
			public boolean holds() {
				return GameCanvas.getChatScreen(MainCanvas.currentChat).pendingCommand != null;
			}
		}, 5000);
		// bob quits (sub 3): the chat is free for alice's invitation
		bob.send(new server.ChatServer.Pkt(109).add(7, "alice").add(209, new byte[] { 2, 3 }));
		Emulator.waitFor("the board gone", new Emulator.Condition() {
			public boolean holds() {
				return GameCanvas.getChatScreen(MainCanvas.currentChat).pendingCommand == null;
			}
		}, 5000);
	}

	@Test
	public void t2_caroInviteInAChatReachesThePeer() throws Exception {
		JobSteps.openChat("bob");
		Emulator.press(Emulator.SOFT1);
		JobSteps.row(MainCanvas.getCurrentScreen().mainItems, Strings.getInstance().playGameLabel);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().gameNames[2]); // Caro (cmd 109)
		server.ChatServer.Pkt invite = bob.await(109, 7, "alice", 5000);
		byte[] game = invite.get(209);
		assertEquals("Caro", 2, game[0]);
		assertEquals("invite", 1, game[1]);
		// bob answers through the server: the answer reaches alice's chat
		bob.send(new server.ChatServer.Pkt(109).add(7, "alice").add(209, new byte[] { 2, 2 }));
		Thread.sleep(1500);
		Emulator.waitFor("the Caro board in the chat", new Emulator.Condition() {
			public boolean holds() {
				return GameCanvas.getChatScreen(MainCanvas.currentChat).pendingCommand != null;
			}
		}, 5000);
		final BoardModel board = GameCanvas.getChatScreen(MainCanvas.currentChat).pendingCommand.getSource();
		Emulator.press(Emulator.FIRE); // a stone where the cursor is
		server.ChatServer.Pkt move = bob.await(109, 7, "alice", 5000);
		byte[] m = move.get(209);
		assertEquals("Caro move to a cell", "2 9 0 21 0 21", bytes(m));
		assertTrue("own stone", board.cells[21][21][0] != 0);
		// bob's move comes back through the server
		bob.send(new server.ChatServer.Pkt(109).add(7, "alice").add(209, new byte[] { 2, 9, 0, 22, 0, 21 }));
		Emulator.waitFor("bob's stone", new Emulator.Condition() {
			public boolean holds() {
				return board.cells[22][21][0] != 0 && board.cells[22][21][0] != board.cells[21][21][0];
			}
		}, 5000);
	}

	@Test
	public void t3_storeCategoriesItemsDetailAndDownload() throws Exception {
		MainCanvas.closeDialog();
		JobSteps.buddyList();
		// main menu > 1 (functions) > its 7th item: the game and application store (LogoutAction, cmd 100)
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		for (int i = 0; i < 6; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the store's categories", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof ServerListScreen && MainCanvas.openDialog == null;
			}
		}, 8000);
		final ServerListScreen list = (ServerListScreen) MainCanvas.getCurrentScreen();
		Emulator.waitFor("categories Games and Apps", new Emulator.Condition() {
			public boolean holds() {
				return names(list).equals("Games, Apps");
			}
		}, 5000);
		Emulator.press(Emulator.FIRE); // open "Games" (cmd 101)
		Emulator.waitFor("the category's items", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog == null && names(list).equals("Games, Caro, Chess, Apps");
			}
		}, 8000);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // item "Caro" (cmd 102)
		Emulator.waitFor("the item's page", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.current() instanceof Form;
			}
		}, 8000);
		Form f = (Form) Emulator.current();
		assertEquals("Caro", f.getTitle());
		assertTrue(f.get(0) instanceof ImageItem);
		assertEquals("Caro 40x40 for two", ((StringItem) f.get(1)).getText());
		Emulator.choose(f, "Download");
		Emulator.waitFor("the download link handed to the phone's browser", new Emulator.Condition() {
			public boolean holds() {
				return "http://127.0.0.1/caro.jad".equals(MainCanvas.lastUrl);
			}
		}, 5000);
	}
}
