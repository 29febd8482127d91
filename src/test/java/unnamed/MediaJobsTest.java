package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.Socket;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;

import server.ChatServer.Pkt;

/* Capture, record, send, receive and play, from the program's start, against the chat server stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MediaJobsTest extends MediaFlow {
	@BeforeClass
	public static void login() throws Exception {
		start();
	}

	@Test
	public void t1_capturePhotoAndSend() throws Exception {
		mediaMenu('1');
		Emulator.choose(Emulator.current(), Strings.getInstance().captureLabel);
		Thread.sleep(1500);
		step(Emulator.SOFT1, 500, "capturemenu");
		step('1', 500, "sendq");
		Emulator.press(Emulator.FIRE);
		Pkt offer = bobReads(39, 15000);
		assertEquals("alice", offer.str(7));
		System.out.println("offer " + offer.str(24) + " " + offer.num(37, -1));
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE); // OK on "Send success"
	}

	@Test
	public void t2_recordAudioAndSend() throws Exception {
		mediaMenu('2');
		assertTrue(Emulator.current() instanceof AudioRecordForm);
		recordASecond();
		System.out.println("recorder commands " + labels(Emulator.current()));
		// Play, then Stop playback: the recording stops playing
		Emulator.choose(Emulator.current(), Strings.getInstance().playLabel);
		waitForCommand(Strings.getInstance().stopPlaybackLabel, 5000);
		Emulator.choose(Emulator.current(), Strings.getInstance().stopPlaybackLabel);
		assertTrue("the playback stopped", ((AudioRecordForm) Emulator.current()).getPlayer().getState() != javax.microedition.media.Player.STARTED);
		Emulator.choose(Emulator.current(), Strings.getInstance().okLabel);
		Pkt offer = bobReads(39, 15000);
		assertEquals("alice", offer.str(7));
		assertTrue(offer.str(24), offer.str(24).startsWith("/S/"));
		System.out.println("offer " + offer.str(24) + " " + offer.num(37, -1));
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
	}

	@Test
	public void t4_receiveAudioDownloadAndPlay() throws Exception {
		byte[] amr = new byte[6 + 50];
		System.arraycopy("#!AMR\n".getBytes("ISO-8859-1"), 0, amr, 0, 6);
		for (int i = 6; i < amr.length; i++) {
			amr[i] = 0x7C; // NO_DATA frame: 20 ms each, one second in all
		}
		bobOffers(bobUploads(amr, 13));
		Thread.sleep(500);
		Emulator.press(Emulator.FIRE);
		waitForPlayer();
		System.out.println("player commands " + labels(Emulator.current()));
		playsASecond();
		assertEquals(-1, labels(Emulator.current()).indexOf("[" + Strings.getInstance().stopLabel + "]"));
		System.out.println("player commands at the end " + labels(Emulator.current()));
		Emulator.choose(Emulator.current(), Strings.getInstance().backLabel);
		assertTrue(Emulator.current() instanceof MainCanvas);
	}

	@Test
	public void t3_recordVideoAndSend() throws Exception {
		mediaMenu('3');
		assertTrue(Emulator.current() instanceof VideoPlayerForm);
		recordASecond();
		System.out.println("video recorder commands " + labels(Emulator.current()));
		Emulator.choose(Emulator.current(), Strings.getInstance().okLabel);
		Pkt offer = bobReads(39, 15000);
		assertEquals("alice", offer.str(7));
		assertTrue(offer.str(24), offer.str(24).startsWith("/V/"));
		// bob downloads it (cmd 114): the frames the recorder kept, as JPEG pictures
		new Pkt(114).add(24, offer.str(24)).write(bobSocket.getOutputStream());
		Pkt first = bobReads(114, 5000);
		byte[] data = first.get(23);
		assertEquals(0xFF, data[0] & 0xFF);
		assertEquals(0xD8, data[1] & 0xFF);
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
	}

	@Test
	public void t5_receiveVideoAndPlay() throws Exception {
		// two JPEG frames (motion JPEG, what the recorder stand-in keeps): one second of video
		java.io.ByteArrayOutputStream video = new java.io.ByteArrayOutputStream();
		for (int f = 0; f < 2; f++) {
			java.awt.image.BufferedImage frame = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
			frame.setRGB(f * 10, 10, 0xFFFFFF);
			javax.imageio.ImageIO.write(frame, "jpeg", video);
		}
		bobSends(video.toByteArray(), 10, "/V/");
		waitForPlayer();
		playsASecond();
		Emulator.choose(Emulator.current(), Strings.getInstance().backLabel);
		assertTrue(Emulator.current() instanceof MainCanvas);
	}
}
