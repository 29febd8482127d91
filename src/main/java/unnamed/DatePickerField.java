/*
 * Edits a day-month-year date held as three digit strings, with a movable cursor, drawn as a
 * framed field and driven by keys or a pointer. Digit keys overwrite the character under the
 * cursor and move the cursor on. fieldIndex and charIndex track the cursor across fields whose
 * widths come from fieldLengths. Leaving a field, changing focus, setDate and a picker result all
 * pass through clampDate, which pulls each part into its min/max range. Activating the field opens
 * a Form with a DateField, built on first use, and commandAction copies the chosen date back into
 * dateParts before returning the display to MainCanvas.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class DatePickerField extends Item2 implements CommandListener {
	/**
	 * Filled by the static initializer and by staticClinitSuperClone. handleKey indexes it with
	 * key - 48, so it must hold ten entries.
	 */
	private static char[] digits;
	/**
	 * Current value as day, month and year. Day and month hold two characters and the year four,
	 * matching fieldLengths, because the cursor indexes characters directly.
	 */
	private String[] dateParts = { "28", "11", "1989" };
	/**
	 * Per-field bounds used by clampDate. Each field is checked on its own, so any month accepts
	 * days up to 31.
	 */
	private String[] minParts = { "01", "01", "1900" };
	private String[] maxParts = { "31", "12", "2008" };
	private int[] fieldLengths = { 2, 2, 4 };
	/**
	 * Cursor position: fieldIndex selects the part (0 to 2) and charIndex the character within it,
	 * kept below fieldLengths[fieldIndex].
	 */
	private int fieldIndex = 0;
	private int charIndex = 0;
	public String label = "";
	/**
	 * Recomputed on every focused paint; holds the cursor's x offset from posX.
	 */
	private int cursorOffset = 0;
	private Form form = null;
	private DateField dateField = null;
	public boolean editable = true;

	static {
		CalraRel.classLoaded("cl");
		DatePickerField.digits = new char[] { 0x30, 0x31, 0x32, 0x33, 0x34,
				0x35, 0x36, 0x37, 0x38, 0x39 };
	}

	public boolean isAtFirstField() {
		if (fieldIndex == 0 && charIndex == 0) {
			return true;
		}
		return false;
	}

	/**
	 * True only on the last year digit, position (2, 3).
	 */
	public boolean isAtEnd() {
		if (fieldIndex == 2 && charIndex == 3) {
			return true;
		}
		return false;
	}

	public DatePickerField(String caption, int x, int y) {
		this.label = caption;
		posX = x;
		posY = y;
		// Sized from a sample string wider than the rendered date text, leaving a margin around
		// the centred value.
		width = TextLayout.cacheSmall.stringWidth("000 - 00 - 00000");
		height = TextLayout.cacheSmall.getHeight() + 6;
	}

	/**
	 * Day and month are zero-padded to two characters, so the fifth of March gives "05" and "03".
	 * When showYear is false the year becomes "XXXX", which clampDate leaves alone because it
	 * fails to parse.
	 */
	public void setDate(long date, boolean showYear) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(date));
		String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		if (day.length() == 1) {
			day = "0" + day;
		}
		dateParts[0] = day;
		String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
		if (month.length() == 1) {
			month = "0" + month;
		}
		dateParts[1] = month;
		if (showYear)
			dateParts[2] = String.valueOf(cal.get(Calendar.YEAR));
		else
			dateParts[2] = "XXXX";
		clampDate();
	}

	@Override
	public void paint(Graphics g) {
		// paint glow
		if (isFocused()) {
			// The glow grows by half a small-font line when a caption is shown and starts that
			// same half line above posY, so it also surrounds the label drawn above the box.
			int heightGlow = height;
			if (label != null && label.length() > 0) {
				heightGlow += TextLayout.cacheSmall.getHeight() / 2;
			}
			final int extra = 3;
			// With the default colorIndex of 70, 2 * 70 / 3 picks colors[46], a different palette
			// entry from the focused fill at colors[70].
			g.setColor(MainCanvas.colors[2 * colorIndex / 3]);
			g.fillRect(posX - extra, posY - TextLayout.cacheSmall.getHeight() / 2,
					width + 2 * extra, heightGlow + extra);
			MainCanvas.drawShadowFrame(g, colorIndex, posX - extra, posY
					- TextLayout.cacheSmall.getHeight() / 2, width + 2 * extra,
					heightGlow + extra, 0);
			g.setColor(0xffffff);
		}

		// paint caption
		if (label != null && label.length() > 0) {
			TextLayout.cacheMedium.setColor(0);
			if (isFocused()) {
				TextLayout.cacheMedium.setSize(1);
				TextLayout.cacheMedium.drawString(g, label, posX, posY
						- TextLayout.cacheSmall.getHeight(), 0);
				TextLayout.cacheMedium.reset();
			} else {
				TextLayout.cacheMedium.drawString(g, label, posX, posY
						- TextLayout.cacheSmall.getHeight(), 0);
			}
		}
		// paint background
		if (isFocused()) {
			g.setColor(MainCanvas.colors[colorIndex]);
			g.fillRect(posX + 1, posY + 1, width - 2, height - 2);
			MainCanvas.drawFrame(g, 2 * colorIndex / 3, posX, posY, width,
					height, 1);
		} else {
			g.setColor(MainCanvas.colors[2 * colorIndex / 3]);
			g.fillRect(posX + 1, posY + 1, width - 2, height - 2);
			MainCanvas.drawFrame(g, colorIndex, posX, posY, width, height, 1);
		}

		// paint labels
		TextLayout.cacheSmall.setColor(0);
		TextLayout.cacheSmall.drawString(g, dateParts[0] + " - " + dateParts[1] + " - "
				+ dateParts[2], width / 2 + posX, posY + (height - TextLayout.cacheSmall.getHeight()) / 2, 1);

		// paint selected char
		if (isFocused()) {
			// The cursor x is the width of the parts and separators before the current field, plus
			// the prefix of the current part, plus the centring margin. For fieldIndex 1 and
			// charIndex 1 with the initial date, that is width("28") + width(" - ") + width("1") +
			// (width - textWidth) / 2.
			cursorOffset = 0;
			for (int i = 0; i < fieldIndex; i++) {
				cursorOffset += TextLayout.cacheSmall.stringWidth(dateParts[i]);
				cursorOffset += TextLayout.cacheSmall.stringWidth(" - ");
			}
			if (charIndex > 0) {
				cursorOffset += TextLayout.cacheSmall.stringWidth(dateParts[fieldIndex]
						.substring(0, charIndex));
			}
			cursorOffset += (width - TextLayout.cacheSmall.stringWidth(dateParts[0] + " - "
					+ dateParts[1] + " - " + dateParts[2])) / 2;
			g.setColor(0);
			// A black box the width of the current character is drawn behind it, then the
			// character is redrawn in white with the large font cache to highlight it.
			g.fillRect(posX + cursorOffset - 1, posY
					+ (height - TextLayout.cacheSmall.getHeight()) / 2, TextLayout.cacheSmall.charWidth(dateParts[fieldIndex]
					.charAt(charIndex)) + 1, TextLayout.cacheSmall.getHeight());
			TextLayout.cacheLarge.setColor(0xffffff);
			TextLayout.cacheLarge.drawString(g, dateParts[fieldIndex].charAt(charIndex) + "", posX
					+ cursorOffset, posY + (height - TextLayout.cacheSmall.getHeight()) / 2, 0);
		}
	}

	@Override
	public String getTypeName() {
		return "dateField";
	}

	@Override
	public void handleKey(int key) {
		// Navigation keys move the cursor even when editable is false; only digit entry and key -5
		// are blocked.
		if (key == -4) {
			nextField();
			parent.markDirtyAfterInput();
		} else if (key == -3) {
			previousField();
			parent.markDirtyAfterInput();
		} else if (key >= 48 && key <= 57) {
			if (!editable)
				return;
			// The digit overwrites one character with no range check, and clamping waits until the
			// cursor leaves the field. Typing 4 then 0 on day "28" shows "48", then "40", which
			// becomes "31" on moving to the month.
			char[] chars = dateParts[fieldIndex].toCharArray();
			chars[charIndex] = digits[key - 48];
			dateParts[fieldIndex] = new String(chars);
			nextField();
			parent.markDirtyAfterInput();
		} else if (key == -5) {
			if (!editable)
				return;
			showPicker();
		}
	}

	/**
	 * Stepping back from the first character of a field jumps to the first character of the
	 * previous field, not its last, and wraps from the day to the year. Any other move just steps
	 * one character left.
	 */
	private void previousField() {
		if (charIndex == 0) {
			if (fieldIndex > 0) {
				fieldIndex--;
			} else {
				fieldIndex = 2;
			}
			charIndex = 0;
			this.clampDate();
		} else {
			charIndex--;
		}
	}

	/**
	 * An out-of-range part is replaced by the bound's string, so day "00" becomes "01" and year
	 * "2050" becomes "2008". A part that fails to parse, such as "XXXX", is skipped by the catch.
	 */
	private void clampDate() {
		for (int i = 0; i < 3; i++) {
			try {
				if (Integer.parseInt(dateParts[i]) < Integer
						.parseInt(minParts[i])) {
					dateParts[i] = String.valueOf(minParts[i]);
				}
				if (Integer.parseInt(dateParts[i]) > Integer
						.parseInt(maxParts[i])) {
					dateParts[i] = String.valueOf(maxParts[i]);
				}
			} catch (Throwable t) {
				// ignore
			}
		}
	}

	/**
	 * Advancing past the last character of a field moves to the first character of the next field
	 * and wraps from the year back to the day. The date is clamped only at that field change.
	 */
	private void nextField() {
		if (charIndex == fieldLengths[fieldIndex] - 1) {
			if (fieldIndex < 2) {
				fieldIndex++;
			} else {
				fieldIndex = 0;
			}
			charIndex = 0;
			this.clampDate();
		} else {
			charIndex++;
		}
	}

	@Override
	public void setFocused(boolean isFocused) {
		super.setFocused(isFocused);
		// Clamping on both gaining and losing focus settles any partly typed, out-of-range part.
		this.clampDate();
	}

	@Override
	public void pointerPressed(int px, int py) {
		if (!editable)
			return;
		showPicker();
	}

	@Override
	public void pointerReleased(int px, int py) {
	}

	/**
	 * The Form and its DateField are built once and reused until dispose clears them. This item is
	 * the form's command listener, so the choice comes back through commandAction.
	 */
	private void showPicker() {
		if (form == null) {
			form = new Form(Strings.getInstance().olaTitle);
			dateField = new DateField(Strings.getInstance().olaTitle, DateField.DATE);
			form.append(dateField);
			form.addCommand(new Command(Strings.getInstance().okLabel, Command.OK, 1));
			form.addCommand(new Command(Strings.getInstance().cancelLabel, Command.BACK, 1));
			form.setCommandListener(this);
		}
		OlaMEMIDlet.display.setCurrent(form);
	}

	/**
	 * All three parts must parse as integers; a "XXXX" year makes Integer.parseInt throw
	 * NumberFormatException. Fields not set here, such as the time of day, keep the values from
	 * Calendar.getInstance().
	 */
	public long getDateMillis() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[0]));
		cal.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
		cal.set(Calendar.YEAR, Integer.parseInt(dateParts[2]));
		return cal.getTime().getTime();
	}

	@Override
	public void commandAction(Command c, Displayable d) {
		// When previewCommandAction returns true, the command is not handled here. Otherwise
		// Cancel is recognised by its label text, and any other command is treated as OK.
		if (!CalraRel.previewCommandAction(this, c, d)) {
			if (c.getLabel().equals(Strings.getInstance().cancelLabel)) {
				OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				parent.markDirty();
			} else {
				// A null date from the DateField leaves dateParts unchanged. Otherwise day and
				// month are padded to two characters and small years get leading zeros.
				if (dateField.getDate() != null) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(dateField.getDate());
					int day = cal.get(Calendar.DAY_OF_MONTH);
					int month = cal.get(Calendar.MONTH) + 1;
					int year = cal.get(Calendar.YEAR);
					dateParts[0] = String.valueOf(day);
					if (day < 10)
						dateParts[0] = "0" + dateParts[0];
					dateParts[1] = String.valueOf(month);
					if (month < 10)
						dateParts[1] = "0" + dateParts[1];
					dateParts[2] = String.valueOf(year);
					if (year < 10)
						dateParts[2] = "000" + dateParts[2];
					else if (year < 99)
						dateParts[2] = "00" + dateParts[2];
					else if (year < 999)
						dateParts[2] = "0" + dateParts[2];
				}
				OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				// The picked date is pulled into the min/max bounds, so a year after 2008 shows as
				// 2008.
				clampDate();
				parent.markDirty();
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Dropping the form and field makes the next showPicker build them again.
		if (form != null) {
			form = null;
		}
		if (dateField != null) {
			dateField = null;
		}
	}

	public void resetDate(boolean showYear) {
		// copy, so that editing the date leaves the lower bounds intact
		dateParts = new String[] { minParts[0], minParts[1], minParts[2] };
		// Without a year, the placeholder "XXXX" replaces the copied minimum year.
		if (!showYear) {
			dateParts[2] = "XXXX";
		}
	}

	/**
	 * Repeats the static initializer's work: the classLoaded call and filling digits.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cl");
		DatePickerField.digits = new char[] { 0x30, 0x31, 0x32, 0x33, 0x34,
				0x35, 0x36, 0x37, 0x38, 0x39 };
	}

	public static void staticSuperCleaningRoutine() {
	}

}
