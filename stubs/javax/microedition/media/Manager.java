/*
 * Stand-in for MicroEmulator 2.0.4's javax.microedition.media.Manager (it shadows that class: this
 * build's classes come before the emulator's jar on the classpath). MicroEmulator's Manager returns
 * null for every locator (no camera, no microphone) and null for any type but wav/basic/mpeg/midi.
 * This one hands wav, basic, mpeg and midi to MicroEmulator's own players exactly as its Manager
 * does; "capture://image|video|audio|audio_video" get the stand-in capture device, and a type that
 * MicroEmulator cannot play (amr, 3gpp, ...), or a sound that finds no audio line, gets a stand-in
 * player that runs for the length of the media and ends with endOfMedia (see StandInPlayer).
 */
package javax.microedition.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;
import org.microemu.midp.media.audio.PCTone;

public final class Manager {
	public static final String TONE_DEVICE_LOCATOR = "device://tone";

	private static PCTone pcTone;

	public static String[] getSupportedContentTypes(String protocol) {
		if (protocol != null && protocol.equals("capture"))
			return new String[] { "image/png", "image/jpeg", "audio/amr", "audio/x-wav", "video/x-mjpeg" };
		return new String[] { "audio/x-wav", "audio/basic", "audio/mpeg", "audio/midi", "audio/amr", "video/3gpp" };
	}

	public static String[] getSupportedProtocols(String contentType) {
		return new String[] { "capture" };
	}

	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (locator == null)
			throw new IllegalArgumentException();
		if (locator.startsWith("capture://"))
			return added(StandInPlayer.capture(locator));
		throw new MediaException("Cannot create a player for " + locator);
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (stream == null)
			throw new IllegalArgumentException();
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = stream.read(chunk)) > 0)
			all.write(chunk, 0, n);
		byte[] data = all.toByteArray();
		if (type == null)
			type = StandInPlayer.guessType(data);
		try {
			if (type.equals("audio/x-wav") || type.equals("audio/basic") || type.equals("audio/mpeg")) {
				SampledAudioPlayer player = new SampledAudioPlayer();
				if (player.open(new ByteArrayInputStream(data), type))
					return added(player);
			} else if (type.equals("audio/midi")) {
				MidiAudioPlayer player = new MidiAudioPlayer();
				if (player.open(new ByteArrayInputStream(data), type))
					return added(player);
			}
		} catch (Throwable noAudioLine) {
		}
		return added(StandInPlayer.media(data, type));
	}

	private static Player added(Player player) {
		MIDletBridge.addMediaPlayer(player);
		return player;
	}

	public static synchronized void playTone(int note, int duration, int volume) throws MediaException {
		if (pcTone == null)
			pcTone = new PCTone();
		pcTone.play(note, duration, volume);
	}
}
