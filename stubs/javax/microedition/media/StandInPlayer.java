/*
 * Stand-in for a phone's camera, microphone and media codecs, which MicroEmulator 2.0.4 does not
 * have; Manager (the stand-in next to this file) hands it what the emulator cannot do.
 * - capture://image, capture://video, capture://audio, capture://audio_video: a capture player.
 *   Its VideoControl (image, video, audio_video) shows a drawn, moving frame in an Item and
 *   getSnapshot() draws a frame and encodes it ("encoding=png|jpeg|bmp|gif&width=..&height=..",
 *   default png 640x480). Its RecordControl (video, audio, audio_video) writes what was recorded to
 *   the stream the program hands it, on commit(): audio as AMR ("#!AMR\n" and one NO_DATA frame per
 *   20 ms: there is no microphone, so silence) when amr is asked for, else as an 8 kHz WAV holding
 *   a quiet 440 Hz tone; video as the frames shown while recording, one JPEG per 500 ms (motion
 *   JPEG; other video encodings, such as video/3gpp, are refused as a device would).
 * - Media of a type the emulator cannot play (amr, 3gpp, ...): a player that runs for the media's
 *   length (AMR frames x 20 ms, JPEG frames x 500 ms, else 8000 bytes a second), shows the frames
 *   of a video, and ends with endOfMedia.
 */
package javax.microedition.media;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VideoControl;

final class StandInPlayer implements Player, Runnable {
	private static final int TICK_MS = 100;
	private static final int VIDEO_FRAME_MS = 500;
	private static final int[] AMR_FRAME_BYTES = { 13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1 };

	private final String contentType;
	private final boolean capture;
	private long duration = TIME_UNKNOWN;
	private int state = UNREALIZED;
	private final Vector listeners = new Vector();
	private long mediaTime;
	private long startedAt;
	private Thread clock;
	private Video video;
	private Record record;
	private byte[] data;
	private int[] frameStarts = new int[0];

	private StandInPlayer(String contentType, boolean capture) {
		this.contentType = contentType;
		this.capture = capture;
	}

	static StandInPlayer capture(String locator) throws MediaException {
		String device = locator.substring("capture://".length());
		String encoding = null;
		int q = device.indexOf('?');
		if (q >= 0) {
			encoding = param(device.substring(q + 1), "encoding");
			device = device.substring(0, q);
		}
		boolean image = device.equals("image"), audio = device.equals("audio");
		if (!image && !audio && !device.equals("video") && !device.equals("audio_video"))
			throw new MediaException("No capture device " + device);
		String type;
		if (image)
			type = "image/png";
		else if (audio)
			type = encoding != null && encoding.endsWith("amr") ? "audio/amr" : "audio/x-wav";
		else
			type = "video/x-mjpeg";
		if (encoding != null && !image && !encoding.endsWith("amr") && !encoding.endsWith("wav")
				&& !encoding.equals("pcm") && !encoding.endsWith("mjpeg"))
			throw new MediaException("Encoding not supported: " + encoding);
		StandInPlayer player = new StandInPlayer(type, true);
		if (!audio)
			player.video = player.new Video();
		if (!image)
			player.record = player.new Record();
		return player;
	}

	static StandInPlayer media(byte[] data, String type) {
		StandInPlayer player = new StandInPlayer(type, false);
		player.data = data;
		Vector starts = new Vector();
		for (int i = 0; i + 2 < data.length; i++)
			if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xFF) == 0xD8 && (data[i + 2] & 0xFF) == 0xFF
					&& (i > 0 || starts.isEmpty()))
				starts.addElement(new Integer(i));
		if (!starts.isEmpty() && ((Integer) starts.elementAt(0)).intValue() == 0) {
			player.frameStarts = new int[starts.size()];
			for (int i = 0; i < starts.size(); i++)
				player.frameStarts[i] = ((Integer) starts.elementAt(i)).intValue();
		}
		long ms;
		if (startsWith(data, "#!AMR\n")) {
			int frames = 0;
			for (int i = 6; i < data.length; i += AMR_FRAME_BYTES[(data[i] >> 3) & 15])
				frames++;
			ms = frames * 20L;
		} else if (player.frameStarts.length > 0)
			ms = player.frameStarts.length * (long) VIDEO_FRAME_MS;
		else
			ms = data.length / 8L;
		player.duration = Math.max(ms, 100L) * 1000L;
		if (type.startsWith("video") || player.frameStarts.length > 0)
			player.video = player.new Video();
		return player;
	}

	static String guessType(byte[] data) {
		if (startsWith(data, "RIFF"))
			return "audio/x-wav";
		if (startsWith(data, "MThd"))
			return "audio/midi";
		if (startsWith(data, "#!AMR"))
			return "audio/amr";
		if (startsWith(data, ".snd"))
			return "audio/basic";
		if (data.length > 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8)
			return "video/x-mjpeg";
		if (startsWith(data, "ID3") || (data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xE0) == 0xE0))
			return "audio/mpeg";
		return "application/octet-stream";
	}

	private static boolean startsWith(byte[] data, String prefix) {
		if (data.length < prefix.length())
			return false;
		for (int i = 0; i < prefix.length(); i++)
			if (data[i] != prefix.charAt(i))
				return false;
		return true;
	}

	private static String param(String params, String name) {
		int at = ("&" + params).indexOf("&" + name + "=");
		if (at < 0)
			return null;
		int end = params.indexOf('&', at);
		return params.substring(at + name.length() + 1, end < 0 ? params.length() : end);
	}

	// The picture the stand-in camera sees: a sky with a sun moving across, over a moving field.
	static int[] frame(int w, int h, long ms) {
		int[] px = new int[w * h];
		int horizon = h * 2 / 3, r = Math.max(3, Math.min(w, h) / 8);
		int sunX = (int) ((ms / 40) % (w + 4 * r)) - 2 * r, sunY = h / 3, shift = (int) (ms / 50);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int c;
				if (y < horizon) {
					int b = 255 - 100 * y / horizon;
					c = (b * 3 / 5 << 16) | (b * 4 / 5 << 8) | b;
				} else
					c = (40 << 16) | ((((x + shift) / 16 + y / 16) & 1) == 0 ? 110 : 160) << 8 | 40;
				int dx = x - sunX, dy = y - sunY;
				if (dx * dx + dy * dy <= r * r)
					c = 0xFFD700;
				px[y * w + x] = c;
			}
		return px;
	}

	static byte[] encode(int w, int h, long ms, String format) throws IOException {
		BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, w, h, frame(w, h, ms), 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!ImageIO.write(picture, format, out))
			throw new IOException("No encoder for " + format);
		return out.toByteArray();
	}

	private long position() {
		long t = mediaTime;
		if (state == STARTED)
			t += (System.currentTimeMillis() - startedAt) * 1000L;
		return duration == TIME_UNKNOWN ? t : Math.min(t, duration);
	}

	private void fire(String event, Object eventData) {
		Vector copy;
		synchronized (listeners) {
			copy = (Vector) listeners.clone();
		}
		for (int i = 0; i < copy.size(); i++)
			((PlayerListener) copy.elementAt(i)).playerUpdate(this, event, eventData);
	}

	private void checkOpen() {
		if (state == CLOSED)
			throw new IllegalStateException("Player is closed");
	}

	public synchronized void realize() throws MediaException {
		checkOpen();
		if (state == UNREALIZED)
			state = REALIZED;
	}

	public synchronized void prefetch() throws MediaException {
		realize();
		if (state == REALIZED)
			state = PREFETCHED;
	}

	public void start() throws MediaException {
		long at;
		synchronized (this) {
			prefetch();
			if (state == STARTED)
				return;
			if (duration != TIME_UNKNOWN && mediaTime >= duration)
				mediaTime = 0;
			state = STARTED;
			startedAt = System.currentTimeMillis();
			if (record != null)
				record.lastTick = startedAt;
			clock = new Thread(this);
			clock.start();
			at = mediaTime;
		}
		fire(PlayerListener.STARTED, new Long(at));
	}

	public void stop() throws MediaException {
		long at;
		synchronized (this) {
			checkOpen();
			if (state != STARTED)
				return;
			mediaTime = position();
			state = PREFETCHED;
			clock = null;
			notifyAll();
			at = mediaTime;
		}
		fire(PlayerListener.STOPPED, new Long(at));
	}

	public void deallocate() {
		try {
			stop();
		} catch (MediaException e) {
		}
		synchronized (this) {
			if (state == PREFETCHED)
				state = REALIZED;
		}
	}

	public void close() {
		synchronized (this) {
			if (state == CLOSED)
				return;
			mediaTime = position();
			state = CLOSED;
			clock = null;
			notifyAll();
		}
		if (record != null)
			record.stopRecord();
		fire(PlayerListener.CLOSED, null);
	}

	public void run() {
		Thread me = Thread.currentThread();
		while (true) {
			boolean ended = false;
			synchronized (this) {
				try {
					wait(TICK_MS);
				} catch (InterruptedException e) {
					return;
				}
				if (clock != me || state != STARTED)
					return;
				if (duration != TIME_UNKNOWN && position() >= duration) {
					mediaTime = duration;
					state = PREFETCHED;
					clock = null;
					ended = true;
				}
			}
			if (video != null)
				video.repaint();
			if (ended) {
				fire(PlayerListener.END_OF_MEDIA, new Long(duration));
				return;
			}
			if (record != null)
				record.tick();
		}
	}

	public synchronized long setMediaTime(long now) throws MediaException {
		checkOpen();
		if (state == UNREALIZED)
			throw new IllegalStateException("Player is not realized");
		if (now < 0)
			now = 0;
		if (duration != TIME_UNKNOWN && now > duration)
			now = duration;
		mediaTime = now;
		startedAt = System.currentTimeMillis();
		return now;
	}

	public synchronized long getMediaTime() {
		return position();
	}

	public synchronized int getState() {
		return state;
	}

	public long getDuration() {
		return duration;
	}

	public String getContentType() {
		return contentType;
	}

	public void setLoopCount(int count) {
	}

	public void addPlayerListener(PlayerListener listener) {
		if (listener != null)
			synchronized (listeners) {
				listeners.addElement(listener);
			}
	}

	public void removePlayerListener(PlayerListener listener) {
		synchronized (listeners) {
			listeners.removeElement(listener);
		}
	}

	public Control[] getControls() {
		Vector all = new Vector();
		if (video != null)
			all.addElement(video);
		if (record != null)
			all.addElement(record);
		Control[] controls = new Control[all.size()];
		all.copyInto(controls);
		return controls;
	}

	public Control getControl(String type) {
		if (type.endsWith("VideoControl") || type.endsWith("GUIControl"))
			return video;
		if (type.endsWith("RecordControl"))
			return record;
		return null;
	}

	final class Video implements VideoControl {
		int width = 176, height = 144;
		boolean visible = true;
		View view;
		private int shownFrame = -1;
		private Image shown;

		public Object initDisplayMode(int mode, Object arg) {
			if (mode != USE_GUI_PRIMITIVE || (arg != null && !arg.equals("javax.microedition.lcdui.Item")))
				throw new IllegalArgumentException("Only USE_GUI_PRIMITIVE with an Item is supported");
			if (view == null)
				view = new View(this);
			return view;
		}

		public int getDisplayWidth() {
			return width;
		}

		public int getDisplayHeight() {
			return height;
		}

		public void setDisplayLocation(int x, int y) {
			// an Item is placed by its Form (JSR-135: ignored in USE_GUI_PRIMITIVE mode)
		}

		public void setDisplayFullScreen(boolean fullScreenMode) throws MediaException {
			if (fullScreenMode)
				throw new MediaException("Full screen is not supported for an Item");
		}

		public void setDisplaySize(int w, int h) throws MediaException {
			if (w < 1 || h < 1)
				throw new IllegalArgumentException();
			width = w;
			height = h;
			if (view != null)
				view.resized();
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
			repaint();
		}

		public byte[] getSnapshot(String imageType) throws MediaException {
			if (!capture)
				throw new MediaException("Snapshots come from the camera only");
			String format = "png";
			int w = 640, h = 480;
			if (imageType != null) {
				String encoding = param(imageType, "encoding");
				if (encoding == null && imageType.indexOf('=') < 0)
					encoding = imageType;
				if (encoding != null)
					format = encoding.startsWith("image/") ? encoding.substring(6) : encoding;
				try {
					if (param(imageType, "width") != null)
						w = Integer.parseInt(param(imageType, "width"));
					if (param(imageType, "height") != null)
						h = Integer.parseInt(param(imageType, "height"));
				} catch (NumberFormatException e) {
					throw new MediaException("Bad snapshot size: " + imageType);
				}
			}
			try {
				return encode(w, h, getMediaTime() / 1000, format);
			} catch (Throwable t) {
				throw new MediaException("Unsupported snapshot type: " + imageType);
			}
		}

		void repaint() {
			if (view != null)
				view.update();
		}

		// the frame of a played motion-JPEG video at the given time, or null to draw the camera's picture
		Image frameAt(long ms) {
			if (frameStarts.length == 0)
				return null;
			int index = (int) Math.min(frameStarts.length - 1, ms / VIDEO_FRAME_MS);
			if (index != shownFrame) {
				int end = index + 1 < frameStarts.length ? frameStarts[index + 1] : data.length;
				try {
					shown = Image.createImage(data, frameStarts[index], end - frameStarts[index]);
				} catch (Throwable t) {
					shown = null;
				}
				shownFrame = index;
			}
			return shown;
		}
	}

	final class View extends CustomItem {
		private final Video video;

		View(Video video) {
			super(null);
			this.video = video;
		}

		protected int getMinContentWidth() {
			return video.width;
		}

		protected int getMinContentHeight() {
			return video.height;
		}

		protected int getPrefContentWidth(int height) {
			return video.width;
		}

		protected int getPrefContentHeight(int width) {
			return video.height;
		}

		protected void paint(Graphics g, int w, int h) {
			if (!video.visible)
				return;
			long ms = getMediaTime() / 1000;
			Image picture = capture ? null : video.frameAt(ms);
			if (picture != null) {
				g.setColor(0);
				g.fillRect(0, 0, w, h);
				g.drawImage(picture, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
			} else
				g.drawRGB(frame(w, h, ms), 0, w, 0, 0, w, h, false);
			g.setColor(0xFFFFFF);
			long s = ms / 1000;
			g.drawString((capture ? "camera " : "") + s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60, 2, 2,
					Graphics.TOP | Graphics.LEFT);
			if (record != null && record.recording) {
				g.setColor(0xFF0000);
				g.fillArc(w - 12, 4, 8, 8, 0, 360);
			}
		}

		void update() {
			repaint();
		}

		void resized() {
			invalidate();
		}
	}

	final class Record implements RecordControl {
		private OutputStream stream;
		private int limit = Integer.MAX_VALUE;
		boolean recording;
		long lastTick;
		private long recordedMs, nextFrameMs;
		private final ByteArrayOutputStream frames = new ByteArrayOutputStream();

		public void setRecordStream(OutputStream stream) {
			if (stream == null)
				throw new IllegalArgumentException();
			this.stream = stream;
		}

		public int setRecordSizeLimit(int size) throws MediaException {
			if (size <= 0)
				throw new IllegalArgumentException();
			limit = size;
			return size;
		}

		public synchronized void startRecord() {
			if (stream == null)
				throw new IllegalStateException("No record stream");
			recording = true;
			lastTick = System.currentTimeMillis();
		}

		public synchronized void stopRecord() {
			if (recording && getState() == STARTED)
				tick();
			recording = false;
		}

		// called by the player's clock while it is started
		synchronized void tick() {
			if (!recording)
				return;
			long now = System.currentTimeMillis();
			recordedMs += now - lastTick;
			lastTick = now;
			while (video != null && nextFrameMs <= recordedMs) {
				try {
					byte[] jpeg = encode(video.width, video.height, nextFrameMs, "jpeg");
					if (frames.size() + jpeg.length <= limit)
						frames.write(jpeg);
				} catch (IOException e) {
				}
				nextFrameMs += VIDEO_FRAME_MS;
			}
		}

		public synchronized void commit() throws IOException {
			stopRecord();
			byte[] bytes;
			if (video != null)
				bytes = frames.toByteArray();
			else if (contentType.equals("audio/amr")) {
				bytes = new byte[(int) Math.min(limit, 6 + recordedMs / 20)];
				System.arraycopy("#!AMR\n".getBytes(), 0, bytes, 0, Math.min(6, bytes.length));
				for (int i = 6; i < bytes.length; i++)
					bytes[i] = 0x7C;
			} else
				bytes = wav((int) Math.max(0, Math.min(limit - 44L, recordedMs * 8)));
			stream.write(bytes);
			stream.flush();
			recordedMs = 0;
			nextFrameMs = 0;
			frames.reset();
		}

		private byte[] wav(int samples) {
			byte[] b = new byte[44 + samples];
			String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
			int[] at = { 0, 8, 12, 36 };
			for (int t = 0; t < 4; t++)
				for (int i = 0; i < 4; i++)
					b[at[t] + i] = (byte) tags[t].charAt(i);
			le(b, 4, 36 + samples, 4);
			le(b, 16, 16, 4);
			le(b, 20, 1, 2);
			le(b, 22, 1, 2);
			le(b, 24, 8000, 4);
			le(b, 28, 8000, 4);
			le(b, 32, 1, 2);
			le(b, 34, 8, 2);
			le(b, 40, samples, 4);
			for (int i = 0; i < samples; i++)
				b[44 + i] = (byte) (128 + (int) (24 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
			return b;
		}

		private void le(byte[] b, int at, int value, int bytes) {
			for (int i = 0; i < bytes; i++)
				b[at + i] = (byte) (value >> (8 * i));
		}
	}
}
