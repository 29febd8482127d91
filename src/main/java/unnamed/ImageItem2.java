/*
 * Shows an image at a fixed position, or a framed placeholder box with text when there is none. It
 * can also draw a caption above and a white popup box behind. Selecting it with key -5, or
 * pressing the pointer inside its bounds, opens link through MainCanvas.openUrl when link is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class ImageItem2 extends Item2 {
	public Image image;

	public boolean popupVisible = false;

	/**
	 * Not changed by this class; paint draws the popup box in this rectangle while popupVisible is
	 * true.
	 */
	public int boxX = 0;
	public int boxY = 0;
	public int boxW = 0;
	public int boxH = 0;

	public String link = null;
	public String caption = null;

	/**
	 * Resolved once per instance, when the instance is constructed.
	 */
	private String placeholder = Strings.getInstance().photoBoxEmptyText;

	/**
	 * Side of the square used when no image is given: 96 pixels after the static initializer, 0
	 * after staticSuperCleaningRoutine.
	 */
	public static int defaultSize;

	static {
		CalraRel.classLoaded("cm");
		ImageItem2.defaultSize = 0x60;
	}

	@Override
	public void dispose() {
		image = null;
	}

	public ImageItem2(Image img, int x, int y) {
		this(img, x, y, false, null);
	}

	/**
	 * The size follows the image; without one, the item becomes a defaultSize square.
	 */
	public ImageItem2(Image img, int x, int y, boolean visible, String link) {
		this.link = link;
		this.visible = visible;
		image = img;
		if (image != null) {
			width = img.getWidth();
			height = img.getHeight();
		} else {
			width = defaultSize;
			height = defaultSize;
		}
		posX = x;
		posY = y;
	}

	@Override
	public void paint(Graphics graphics) {
		if (popupVisible) {
			setClip(boxX, boxY + 2, boxW, boxH - 4);
			graphics.setColor(0xffffff);
			graphics.fillRect(boxX, boxY, boxW, boxH);
			MainCanvas.drawFrame(graphics, 0, boxX + 1, boxY + 1, boxW - 3,
					boxH - 2);
			MainCanvas.drawFrame(graphics, 0, boxX, boxY, boxW - 1, boxH);
		}
		if (caption != null) {
			TextLayout.cacheMedium.setColor(0);
			TextLayout.cacheMedium.setSize(1);
			// The caption is centred over the item, one medium-font line plus 2 pixels above posY.
			TextLayout.cacheMedium.drawString(graphics, caption, posX + width / 2, posY
					- TextLayout.cacheMedium.getHeight() - 2, 1);
			TextLayout.cacheMedium.reset();
		}
		if (image != null) {
			graphics.drawImage(image, posX, posY, 0);
		} else {
			graphics.setColor(0xffffff);
			graphics.fillRect(posX + 1, posY + 1, width - 2, height - 2);
			MainCanvas.drawFrame(graphics, 0, posX, posY, width, height, 1);
			TextLayout.cacheSmall.setColor(0);
			TextLayout.cacheSmall.drawString(graphics, placeholder, posX + width / 2, posY
					+ (height - TextLayout.cacheSmall.getHeight()) / 2, 1);
		}
		if (isFocused()) {
			MainCanvas.drawShadowFrame(graphics, colorIndex, posX + 1, posY + 1,
					width - 2, height - 2, 0);
		}
	}

	@Override
	public String getTypeName() {
		return "imageItem";
	}

	private void activate() {
		if (link != null) {
			MainCanvas.openUrl(link);
		}
	}

	@Override
	public void handleKey(int key) {
		if (key == -5) {
			activate();
		}
	}

	@Override
	public void pointerPressed(int px, int py) {
		// The hit test includes the right and bottom edges, so a press at posX + width still
		// counts.
		if (px >= posX && px <= posX + width) {
			if (py >= posY && py <= posY + height) {
				activate();
			}
		}
	}

	@Override
	public void pointerReleased(int px, int py) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cm");
		ImageItem2.defaultSize = 0x60;
	}

	public static void staticSuperCleaningRoutine() {
		ImageItem2.defaultSize = 0;
	}

}
