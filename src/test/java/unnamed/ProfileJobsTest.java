package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/* A buddy's profile, the own profile and the password, from the program's start, against the chat server stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		Emulator.server.addBuddy("alice", "Friends", "bob");
		Emulator.server.accounts.get("bob").fullName = "Bob Builder";
		Emulator.server.accounts.get("bob").phone = "0912345678";
		Emulator.startProgram();
		ContactJobsTest.logIn("alice", "secret1");
	}

	static void waitScreen(String what, final Class c) throws Exception {
		Emulator.waitFor(what, new Emulator.Condition() {
			public boolean holds() {
				return c.isInstance(MainCanvas.getCurrentScreen());
			}
		}, 5000);
	}

	/* The buddy list's menu > Account: its submenu. */
	static void accountMenu() throws Exception {
		MainCanvas.showMainMenu();
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1);
		Emulator.press('6');
		Thread.sleep(300);
	}

	/* A buddy's profile (buddy menu -> cmd 11 -> S:11): a read-only card with the buddy's name and phone. */
	@Test
	public void t1_buddyProfile() throws Exception {
		ContactJobsTest.select("bob");
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press('7');
		waitScreen("the profile card", AccountScreen2.class);
		Thread.sleep(500);
		AccountScreen2 card = (AccountScreen2) MainCanvas.getCurrentScreen();
		assertEquals("Bob Builder", card.getNameField().getText());
		assertEquals("0912345678", card.getPasswordField().getText());
		assertFalse("read-only", card.getNameField().editable);
		Emulator.press(Emulator.SOFT2);
		Thread.sleep(300);
	}

	/* Own profile (Account submenu -> cmd 11 -> editable card), change the full name, Update (cmd 12 -> S:12). */
	@Test
	public void t2_ownProfile() throws Exception {
		accountMenu();
		Emulator.press('3');
		waitScreen("the own profile", AccountScreen2.class);
		Thread.sleep(500);
		AccountScreen2 card = (AccountScreen2) MainCanvas.getCurrentScreen();
		assertTrue("editable", card.getNameField().editable);
		assertEquals("alice", card.getNameField().getText());
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("Alice Smith", "OK");
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		Emulator.press('1');
		Emulator.waitFor("the new name at the stand-in", new Emulator.Condition() {
			public boolean holds() {
				return "Alice Smith".equals(Emulator.server.accounts.get("alice").fullName);
			}
		}, 5000);
		ContactJobsTest.waitDialog(Strings.getInstance().updateProfileSuccessText); // S:12's notice
		ContactJobsTest.closeDialog();
	}

	static void passwordDialog(String old, String neu, String again) throws Exception {
		String[] texts = { old, neu, again };
		for (int i = 0; i < 3; i++) {
			Emulator.press(Emulator.FIRE);
			Emulator.typeAndChoose(texts[i], "OK");
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}

	/* Change password (Account submenu, dialog old/new/retype): a mismatch is refused locally; then cmd 25 -> S:25. */
	@Test
	public void t3_changePassword() throws Exception {
		MainCanvas.showMainMenu();
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1);
		Emulator.press('6');
		Emulator.press('4');
		Thread.sleep(300);
		passwordDialog("secret1", "newpass1", "newpass2");
		ContactJobsTest.waitDialog(Strings.getInstance().passwordMismatchError);
		assertEquals("secret1", Emulator.server.accounts.get("alice").password);
		ContactJobsTest.closeDialog();
		Emulator.press(-11);
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1);
		Emulator.press('6');
		Emulator.press('4');
		Thread.sleep(300);
		passwordDialog("secret1", "newpass1", "newpass1");
		Emulator.waitFor("the new password at the stand-in", new Emulator.Condition() {
			public boolean holds() {
				return "newpass1".equals(Emulator.server.accounts.get("alice").password);
			}
		}, 5000);
		Thread.sleep(500);
		assertEquals("newpass1", SettingsStore.values[2]);
	}

	/* Account > View photo with no photo set: the refusal is a notice, and alice stays logged in. */
	@Test
	public void t4_noPhoto() throws Exception {
		accountMenu();
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().viewPhotoLabel);
		JobSteps.waitForDialog("the refusal");
		Emulator.press(Emulator.FIRE);
		Thread.sleep(500);
		assertFalse(MainCanvas.getCurrentScreen() instanceof AccountScreen);
		assertTrue(Emulator.server.accounts.get("alice").online());
	}

	/* Account > View photo (cmd 94): the own photo in the picture viewer, with the rows of its own-photo mode. */
	@Test
	public void t5_ownPhotoViewer() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		Emulator.server.accounts.get("alice").avatar = png.toByteArray();
		accountMenu();
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().viewPhotoLabel);
		waitScreen("the photo viewer", MenuScreen2.class);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		String actions = "";
		StringList rows = MainCanvas.getCurrentScreen().mainItems;
		for (int i = 0; i < rows.count(); i++) {
			actions += rows.get(i) == null ? "" : ((MenuItem) rows.get(i)).action.getClass().getSimpleName() + " ";
		}
		assertTrue(actions, actions.indexOf("InviteTask") >= 0 && actions.indexOf("RefreshPictureAction") >= 0);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE); // Exit
		Thread.sleep(500);
		assertTrue(MainCanvas.getCurrentScreen() instanceof MainMenuScreen2);
		assertNull(JobSteps.dialogText(), MainCanvas.openDialog);
		Emulator.press(Emulator.SOFT1);
		assertTrue("the menu opens", MainCanvas.getCurrentScreen().screenMode != 0);
	}
}
