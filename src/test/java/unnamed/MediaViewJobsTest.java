package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.Socket;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;

import server.ChatServer.Pkt;

/* A photo from the phone memory, the picture viewer, the media box, media to a phone number and media links in messages, from the program's start. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MediaViewJobsTest extends MediaFlow {
	@BeforeClass
	public static void login() throws Exception {
		start();
	}

	/* The phone's memory (MicroEmulator's JSR-75 file system, first root "c"), left without the files the tests put there. */
	static final java.io.File root = new java.io.File(System.getProperty("user.home"), ".microemulator/filesystem/c");

	@AfterClass
	public static void removeFiles() {
		java.io.File[] files = root.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().startsWith("ola_")) {
				files[i].delete();
			}
		}
	}

	@Test
	public void t1_openPhotoFromPhoneMemory() throws Exception {
		// a picture in the phone's memory
		root.mkdirs();
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(100, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = picture.createGraphics();
		g.setColor(java.awt.Color.BLUE);
		g.fillRect(0, 0, 100, 80);
		g.dispose();
		javax.imageio.ImageIO.write(picture, "png", new java.io.File(root, "ola_d03.png"));
		mediaMenu('4');
		assertTrue(Emulator.current() instanceof javax.microedition.lcdui.List);
		javax.microedition.lcdui.List files = (javax.microedition.lcdui.List) Emulator.current();
		int at = -1;
		for (int i = 0; i < files.size(); i++) {
			if (files.getString(i).equals("ola_d03.png")) {
				at = i;
			}
		}
		assertTrue("ola_d03.png not listed", at >= 0);
		files.setSelectedIndex(at, true);
		Emulator.displayAccess().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, files);
		Emulator.waitFor("the photo screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof CaptureScreen && Emulator.current() instanceof MainCanvas;
			}
		}, 5000);
		Thread.sleep(500);
		assertEquals(100, CaptureScreen.image.getWidth());
		// Options ▶ Save to phone: a new file in the same memory holds the photo's bytes
		java.io.File[] before = root.listFiles();
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		step('6', 300, "photooptions");
		step('1', 500, "savedtophone");
		java.io.File saved = null;
		java.io.File[] after = root.listFiles();
		for (int i = 0; i < after.length; i++) {
			if (after[i].getName().startsWith("ola_") && after[i].getName().endsWith(".jpg") && !java.util.Arrays.asList(before).contains(after[i])) {
				saved = after[i];
			}
		}
		assertNotNull("no file saved to the phone", saved);
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File(root, "ola_d03.png").toPath()), java.nio.file.Files.readAllBytes(saved.toPath())));
		photoBackToChat();
	}

	@Test
	public void t2_receivePhotoAndView() throws Exception {
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = picture.createGraphics();
		g.setColor(java.awt.Color.RED);
		g.fillRect(0, 0, 120, 90);
		g.setColor(java.awt.Color.YELLOW);
		g.fillOval(30, 15, 60, 60);
		g.dispose();
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(picture, "png", png);
		bobSends(png.toByteArray(), 9, "/P/");
		waitForScreen("the picture viewer", MenuScreen2.class, 10000);
		Thread.sleep(500);
		assertEquals(120, CaptureScreen.image.getWidth());
		// Refresh > Give: the photo goes on to a chatting buddy, picked in the dialog (cmd 39)
		Emulator.press(Emulator.SOFT1);
		Emulator.press('1');
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().forwardLabel);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Pkt offer = bobReads(39, 5000);
		assertEquals("alice", offer.str(7));
		assertEquals(CaptureScreen.fileName, offer.str(24));
		Emulator.press(Emulator.FIRE);
		// Exit, the viewer menu's last item, goes back to the chat window
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
	}

	@Test
	public void t3_sendPhotoToPhoneNumber() throws Exception {
		mediaMenu('1');
		Emulator.choose(Emulator.current(), Strings.getInstance().captureLabel);
		Emulator.waitFor("the photo", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof CaptureScreen && CaptureScreen.image != null;
			}
		}, 5000);
		Thread.sleep(500);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		step('3', 300, "savequestion"); // Save -> "Do you want to save?"
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("123", Strings.getInstance().okLabel); // too short: refused
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		Emulator.press('3');
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("0912345678", Strings.getInstance().okLabel);
		Emulator.waitFor("the message to the phone", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.phoneMessages.size() > 0;
			}
		}, 10000);
		Thread.sleep(300);
		String[] sms = (String[]) Emulator.server.phoneMessages.get(0);
		assertEquals("0912345678", sms[0]);
		assertTrue(sms[1], sms[1].indexOf("/P/1000/alice/") >= 0);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1); // Back, the photo menu's last item: the chat window again
		Thread.sleep(300);
		Emulator.press('7');
		Thread.sleep(300);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
	}

	@Test
	public void t4_openMediaInMessage() throws Exception {
		byte[] amr = new byte[6 + 25];
		System.arraycopy("#!AMR\n".getBytes("ISO-8859-1"), 0, amr, 0, 6);
		for (int i = 6; i < amr.length; i++) {
			amr[i] = 0x7C;
		}
		String location = bobUploads(amr, 13);
		new Pkt(14).add(7, "alice").add(8, "listen #\u001b" + location + "#").write(bobSocket.getOutputStream());
		Thread.sleep(1000);
		step(Emulator.UP, 300, "up");
		step(Emulator.FIRE, 500, "rowmenu");
		Emulator.press(Emulator.FIRE); // "Open Voice"
		waitForPlayer();
		assertTrue(labels(Emulator.current()).indexOf("[" + Strings.getInstance().playLabel + "]") >= 0);
		Emulator.choose(Emulator.current(), Strings.getInstance().backLabel);
	}
	@Test
	public void t5_mediaBox() throws Exception {
		mediaMenu('5');
		waitForScreen("the media box", MediaBoxScreen.class, 5000);
		step(Emulator.FIRE, 800, "inbox"); // open Inbox: what bob sent (cmd 23 -> S:23)
		Emulator.press(Emulator.DOWN);
		Thread.sleep(200);
		step(Emulator.SOFT1, 300, "itemmenu");
		// the photo bob offered in t2_receivePhotoAndView is in the Inbox
		assertTrue(CaptureScreen.fileName, CaptureScreen.fileName.startsWith("/P/1000/bob/"));
		CaptureScreen.image = null;
		Emulator.press('1'); // Select: view it (cmd 114)
		Emulator.waitFor("the picture viewer", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MenuScreen2 && CaptureScreen.image != null;
			}
		}, 10000);
		// the viewer's Exit goes back to the media box, and its Option > Close back to the chat window
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		assertTrue(MainCanvas.getCurrentScreen() instanceof MediaBoxScreen);
		// a photo's Set Avatar: cmd 12 with the photo's address makes it alice's avatar
		assertNull(Emulator.server.accounts.get("alice").avatar);
		step(Emulator.FIRE, 300, "itemrows");
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().setAvatarLabel);
		Emulator.waitFor("bob's photo as alice's avatar", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.accounts.get("alice").avatar != null;
			}
		}, 5000);
		ContactJobsTest.waitDialog(Strings.getInstance().updateProfileSuccessText);
		Emulator.press(Emulator.FIRE);
		// Delete > "delete this media?" > Yes: cmd 24 takes it out of alice's Inbox
		step(Emulator.SOFT1, 300, "itemmenu");
		JobSteps.row(MainCanvas.getCurrentScreen().mainItems, Strings.getInstance().deleteLabel);
		step(Emulator.FIRE, 500, "yes");
		closeMediaBox();
		// reopened, the Inbox is empty: the wait box closes and the folder has no rows
		mediaMenu('5');
		waitForScreen("the media box", MediaBoxScreen.class, 5000);
		step(Emulator.FIRE, 1000, "inbox");
		assertNull(MainCanvas.openDialog);
		assertNull(MainCanvas.packetList.screenModel.findCategory("1").getChildren());
		closeMediaBox();
	}

	/* The media box's Option > Close: back to the chat window. */
	static void closeMediaBox() throws Exception {
		Emulator.press(Emulator.SOFT1);
		JobSteps.row(MainCanvas.getCurrentScreen().mainItems, Strings.getInstance().optionLabel);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().closeLabel);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
	}
}
