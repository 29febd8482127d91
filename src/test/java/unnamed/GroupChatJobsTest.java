package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * Group jobs from the program's start: alice logs in; the chat server stand-in keeps
 * the groups, their members and relays their lines.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GroupChatJobsTest {
	static long teaId;
	static ChatPeer bobby;
	static ChatPeer carol;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bobby:secret2", "carol:secret3" });
		Emulator.server.addBuddy("alice", "Friends", "bobby");
		Emulator.server.addBuddy("alice", "Friends", "carol");
		carol = new ChatPeer("carol", "secret3");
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

	/* Main menu, Group, the groups list: C:81 -> S:81 -> the groups tab lists the stand-in's groups. */
	@Test
	public void t4_groupsList() throws Exception {
		ChatJobsTest.openBuddyList();
		Emulator.press(Emulator.SOFT1);
		Emulator.press('2');
		Emulator.press('1');
		Emulator.waitFor("the groups list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MainMenuScreen3;
			}
		}, 5000);
		ContactGroup[] groups = MainCanvas.contactView.getScreenModel().allItems;
		assertEquals(2, groups.length);
		assertEquals("Tea room", ((LabeledItem) groups[0]).getCaption());
		assertEquals(teaId, ((LabeledItem) groups[0]).getStamp());
	}

	/* Open a group (C:85 -> its members), join it (C:61, a group chat opens), chat in it (C:87 both ways). */
	@Test
	public void t5_openJoinAndChat() throws Exception {
		final LabeledItem tea = (LabeledItem) MainCanvas.contactView.getScreenModel().allItems[0];
		Emulator.press(Emulator.FIRE); // open the selected group
		Emulator.waitFor("the group's members", new Emulator.Condition() {
			public boolean holds() {
				return tea.getChildren() != null && tea.getChildren().length == 2; // bobby, and alice who opened it
			}
		}, 5000);
		assertEquals("bobby", ((ContactInfo) tea.getChildren()[0]).getIdent());
		ChatJobsTest.menu(Strings.getInstance().broadcastLabel); // join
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
	}

	/* Bobby starts a conference inviting alice (C:26 -> S:27); alice accepts in the dialog (C:28, conference chat opens, bobby gets S:30); lines go both ways (C:31 -> S:31). */
	@Test
	public void t2_conference() throws Exception {
		bobby.send(new server.ChatServer.Pkt(26).add(7, "alice"));
		final long confId = bobby.await(26, 25, null, 5000).num(25, -1);
		Emulator.waitFor("the invitation dialog", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		Emulator.press(Emulator.FIRE); // OK
		bobby.await(30, 7, "alice", 5000);
		assertTrue(Emulator.server.conferenceMembers(confId).contains("alice"));
		Emulator.waitFor("the conference chat", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.currentChat != null && MainCanvas.currentChat.contact.confId == confId;
			}
		}, 5000);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
		ChatJobsTest.typeAndSend("hi conference");
		assertEquals("alice", bobby.await(31, 8, "hi conference", 5000).str(7));
		bobby.send(new server.ChatServer.Pkt(31).addLong(25, confId).add(8, "glad you came"));
		ChatJobsTest.waitText("bobby's conference line", "glad you came");
	}

	/* Chooses the row with this label in the left menu of the screen shown (rows past the ninth by moving down to them). */
	static void leftMenu(String label) throws Exception {
		Emulator.press(Emulator.SOFT1);
		StringList rows = MainCanvas.getCurrentScreen().mainItems;
		for (int i = 0; i < rows.count(); i++) {
			if (label.equals(((MenuItem) rows.get(i)).label)) {
				for (int j = 0; j < i; j++) {
					Emulator.press(Emulator.DOWN);
				}
				Emulator.press(Emulator.FIRE);
				return;
			}
		}
		throw new AssertionError("no row " + label + " in the left menu");
	}

	/* The chat window's Invite: the buddy list in invite mode. */
	static void inviteMode() throws Exception {
		leftMenu(Strings.getInstance().inviteLabel);
		Emulator.waitFor("the buddy list in invite mode", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() != null && MainCanvas.getCurrentScreen() == MainCanvas.inviteScreen;
			}
		}, 3000);
	}

	/* In a chat with bobby, Invite; carol marked (FIRE) on the buddy list in invite mode, Invite: a conference starts (C:26), bobby and carol get its invitation (S:27); alice's conference window tells whom she invited. */
	@Test
	public void t1_inviteToConference() throws Exception {
		ChatJobsTest.openBuddyList();
		ChatJobsTest.selectBuddy("bobby");
		Emulator.press(Emulator.FIRE); // context menu
		Emulator.press(Emulator.FIRE); // chat
		assertEquals("bobby", MainCanvas.currentChat.contact.getName());
		inviteMode();
		for (int i = 0; i < 6 && !"carol".equals(MainCanvas.inviteScreen.getScreenModel().getSelectedItem().getName()); i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE); // mark carol
		leftMenu(Strings.getInstance().inviteLabel);
		final long confId = carol.await(27, 7, "alice", 5000).num(25, -1);
		assertEquals(confId, bobby.await(27, 7, "alice", 5000).num(25, -1));
		Emulator.waitFor("alice's conference window", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.currentChat != null && MainCanvas.currentChat.contact.confId == confId;
			}
		}, 5000);
		ChatJobsTest.waitText("whom alice invited", Strings.getInstance().justInviteText + " carol " + Strings.getInstance().toConferenceText);
		assertTrue(MainCanvas.getCurrentScreen() == MainCanvas.currentChat);
		assertTrue(ChatJobsTest.chatText().indexOf(Strings.getInstance().justInviteText + " bobby") >= 0);
	}

	/* In bobby's conference: Invite more with no buddy marked says "You should mark some buddies to invite conference"; with carol marked she gets the invitation (C:27 -> S:27) and the window tells it; Stop invite goes back to the chat. */
	@Test
	public void t3_inviteMore() throws Exception {
		final long confId = MainCanvas.currentChat.contact.confId;
		inviteMode();
		leftMenu(Strings.getInstance().inviteMoreLabel);
		JobSteps.waitForDialog("the no-mark message");
		assertEquals(Strings.getInstance().markBuddiesToInviteError, JobSteps.norm(JobSteps.dialogText()));
		Emulator.press(Emulator.FIRE); // OK
		for (int i = 0; i < 6 && !"carol".equals(MainCanvas.inviteScreen.getScreenModel().getSelectedItem().getName()); i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE); // mark carol
		leftMenu(Strings.getInstance().inviteMoreLabel);
		assertEquals(confId, carol.await(27, 7, "alice", 5000).num(25, -1));
		assertNull("the Sending box closed once the invitations went", MainCanvas.openDialog);
		leftMenu(Strings.getInstance().stopInviteLabel);
		assertTrue(MainCanvas.getCurrentScreen() == MainCanvas.currentChat);
		ChatJobsTest.waitText("whom alice invited", Strings.getInstance().justInviteText + " carol " + Strings.getInstance().toConferenceText);
		ChatJobsTest.openBuddyList();
		assertTrue(MainCanvas.getCurrentScreen() == MainCanvas.primaryScreen);
	}
}
