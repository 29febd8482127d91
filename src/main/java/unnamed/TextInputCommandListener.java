/*
 * Handles the commands of a native text box opened from a media player form, telling them apart by
 * comparing labels with the localized strings. Back returns to the form. Send posts non-empty text
 * with the key of the form's entry, and copy stores non-empty text in the shared clipboard. Paste
 * fills the box from the clipboard, with smileys replaced. A command whose label matches none of
 * these is ignored.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

class TextInputCommandListener implements CommandListener {
    final MediaPlayerForm previousScreen;
    private final TextBox textBox;

    static { CalraRel.classLoaded("oh"); }
    TextInputCommandListener(final MediaPlayerForm _canvas, final TextBox _textbox) {
        previousScreen = _canvas;
        textBox = _textbox;
    }

    public void commandAction(final Command _command, final Displayable _displayable) {
        // A true result from the preview hook ends handling here, before any label is compared.
        if (CalraRel.previewCommandAction(this, _command, _displayable)) return;
        if (_command.getLabel().equals(Strings.getInstance().backLabel)) {
            OlaMEMIDlet.display.setCurrent(previousScreen);
        } else if (_command.getLabel().equals(Strings.getInstance().sendLabel)) {
            final String s = textBox.getString();
            if (s != null && s.length() > 0) {
                final Alert at = new Alert(Strings.getInstance().noticeTitle);
                at.setString(Strings.getInstance().sendSuccessText);
                at.setType(AlertType.INFO);
                // The info alert is shown first, and the form follows once the alert is dismissed.
                // The text is sent after the display switch.
                OlaMEMIDlet.display.setCurrent(at, previousScreen);
                ServerSession.getInstance().sendPair(s, MediaPlayerForm.getEntry(previousScreen).key);
            } else {
                final Alert at = new Alert(Strings.getInstance().noticeTitle);
                at.setString(Strings.getInstance().emptyMeMessageError);
                at.setType(AlertType.ERROR);
                // Empty text shows an error alert that returns to the text box, so the typed state
                // is kept.
                OlaMEMIDlet.display.setCurrent(at, textBox);
            }
        } else if (_command.getLabel().equals(Strings.getInstance().copyLabel)) {
            final String s = textBox.getString();
            if (s != null && s.length() > 0) {
                // Empty text leaves the previous clipboard contents unchanged.
                MainCanvas.clipboard = s;
            }
        } else if (_command.getLabel().equals(Strings.getInstance().pasteLabel) && MainCanvas.clipboard != null && MainCanvas.clipboard.length() > 0) {
            // Clipboard text longer than the box allows is smiley-replaced and then cut to
            // getMaxSize characters. The length test uses the raw clipboard text.
            if (MainCanvas.clipboard.length() > textBox.getMaxSize()) {
                final String s = ChatUtil.replaceSmileys(MainCanvas.clipboard).substring(0, textBox.getMaxSize());
                textBox.setString(s);
            } else {
                textBox.setString(ChatUtil.replaceSmileys(MainCanvas.clipboard));
            }
        }
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("oh"); }

    public static void staticSuperCleaningRoutine() {
    }
}
