package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * Group jobs (jobs.md C7) from the program's start: alice logs in; the chat server stand-in keeps
 * the groups, their members and relays their lines.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GroupChatJobsTest {
	static long teaId;
	static ChatPeer bobby;

	static void shot(String n) throws Exception {
		Thread.sleep(300);
		Emulator.screenshot("/tmp/jc/g_" + n + ".png");
	}

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bobby:secret2" });
		teaId = Emulator.server.addGroup("Tea room", "tea lovers");
		Emulator.server.addGroup("Football", "fans");
		bobby = new ChatPeer("bobby", "secret2");
		bobby.send(new server.ChatServer.Pkt(61).addLong(100, teaId));
		Emulator.startProgram();
		ChatJobsTest.login("alice", "secret1");
		Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.FIRE);
		assertTrue(MainCanvas.getCurrentScreen() instanceof MainMenuScreen2);
	}

	/* C7: main menu, Group, the groups list: C:81 -> S:81 -> the groups tab lists the stand-in's groups. */
	@Test
	public void c7GroupsList() throws Exception {
		ChatJobsTest.openBuddyList();
		Emulator.press(Emulator.SOFT1);
		shot("menu");
		Emulator.press('2');
		shot("sub");
		Emulator.press('1');
		Emulator.waitFor("the groups list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MainMenuScreen3;
			}
		}, 5000);
		shot("groups");
		ContactGroup[] groups = MainCanvas.contactView.getScreenModel().allItems;
		assertEquals(2, groups.length);
		assertEquals("Tea room", ((LabeledItem) groups[0]).getCaption());
		assertEquals(teaId, ((LabeledItem) groups[0]).getStamp());
	}

	/* C7: open a group (C:85 -> its members), join it (C:61, a group chat opens), chat in it (C:87 both ways). */
	@Test
	public void c7bOpenJoinAndChat() throws Exception {
		final LabeledItem tea = (LabeledItem) MainCanvas.contactView.getScreenModel().allItems[0];
		Emulator.press(Emulator.FIRE); // open the selected group
		Emulator.waitFor("the group's members", new Emulator.Condition() {
			public boolean holds() {
				return tea.getChildren() != null && tea.getChildren().length == 1;
			}
		}, 5000);
		shot("members");
		assertEquals("bobby", ((ContactInfo) tea.getChildren()[0]).getIdent());
		ChatJobsTest.menu(Strings.getInstance().broadcastLabel); // join
		shot("joinDialog");
		Emulator.press(Emulator.FIRE); // OK
		Emulator.waitFor("alice in the group", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.groupMembers(teaId).contains("alice");
			}
		}, 5000);
		bobby.await(84, 7, "alice", 5000);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
		ChatJobsTest.typeAndSend("hello tea room");
		server.ChatServer.Pkt got = bobby.await(87, 8, "hello tea room", 5000);
		assertEquals("alice", got.str(7));
		bobby.send(new server.ChatServer.Pkt(87).addLong(100, teaId).add(8, "welcome alice"));
		ChatJobsTest.waitText("bobby's line in the group chat", "welcome alice");
		shot("groupchat");
	}

	/* C6: bobby starts a conference inviting alice (C:26 -> S:27); alice accepts in the dialog (C:28, conference chat opens, bobby gets S:30); lines go both ways (C:31 -> S:31). */
	@Test
	public void c6Conference() throws Exception {
		bobby.send(new server.ChatServer.Pkt(26).add(7, "alice"));
		final long confId = bobby.await(26, 25, null, 5000).num(25, -1);
		Emulator.waitFor("the invitation dialog", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		shot("invite");
		Emulator.press(Emulator.FIRE); // OK
		bobby.await(30, 7, "alice", 5000);
		assertTrue(Emulator.server.conferenceMembers(confId).contains("alice"));
		Emulator.waitFor("the conference chat", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.currentChat != null && MainCanvas.currentChat.contact.confId == confId;
			}
		}, 5000);
		shot("confchat");
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
		ChatJobsTest.typeAndSend("hi conference");
		assertEquals("alice", bobby.await(31, 8, "hi conference", 5000).str(7));
		bobby.send(new server.ChatServer.Pkt(31).addLong(25, confId).add(8, "glad you came"));
		ChatJobsTest.waitText("bobby's conference line", "glad you came");
		shot("conference");
	}
}
