/*
 * Non-interactive item showing an optional centred title above grey, centred lines of text wrapped
 * to a fixed width, framed when focused. Its height is worked out from the line count whenever the
 * text or lines are set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextBoxItem extends Item2 {
	private String title;
	private String[] lines;

	static {
		CalraRel.classLoaded("cp");
	}

	/**
	 * With null text, no lines are set and height stays 0 until setText or setLines is called.
	 */
	public TextBoxItem(String title, String text, int width) {
		this.title = title;
		this.width = width;
		if (text != null) {
			wrapText(text);
		}
	}

	private void wrapText(String text) {		
		lines = TextLayout.wrapLines(text, width, TextLayout.cacheSmall);
		// Height always reserves the title line: 3 lines with a 12-pixel small font and a 14-pixel
		// medium font give 3 * 16 + 14 + 4 = 66.
		height = lines.length * (TextLayout.cacheSmall.getHeight() + 4) + TextLayout.cacheMedium.getHeight() + 4;
	}

	public void setText(String text) {
		wrapText(text);
	}

	public void setLines(String[] lines) {
		this.lines = lines;
		height = lines.length * (TextLayout.cacheSmall.getHeight() + 4) + TextLayout.cacheMedium.getHeight() + 4;
	}

	@Override
	public void paint(Graphics graphics) {
		int y = posY;
		// Without a title, the lines start at posY, so the space reserved for the title ends up
		// below them.
		if (title != null && title.length() > 0) {
			TextLayout.cacheMedium.setColor(0);
			TextLayout.cacheMedium.setSize(1);
			TextLayout.cacheMedium.drawString(graphics, title, posX + width / 2, posY, 1);
			y = posY + TextLayout.cacheMedium.getHeight() + 4;
		}
		if (lines != null && lines.length > 0) {
			TextLayout.cacheSmall.setColor(0x888888);
			for (int i = 0; i < lines.length; i++) {
				TextLayout.cacheSmall.drawString(graphics, lines[i], posX + width / 2, y + i * (TextLayout.cacheSmall.getHeight() + 4), 1);
			}
		}
		if (isFocused()) {
			MainCanvas.drawFrame(graphics, MainCanvas.colors[40], posX, posY - 2, width,
					height, 1);
		}
	}

	@Override
	public String getTypeName() {
		return "olaTextBox";
	}

	@Override
	public void handleKey(int key) {
		// ignore
	}

	@Override
	public void pointerPressed(int px, int py) {
		// ignore
	}

	@Override
	public void pointerReleased(int px, int py) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cp");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
