/*
 * Command listener for the forward form built by MediaPlayerForm. Select with a non-empty number
 * shows a sending alert and sends an SMS that carries the receiver number, the current userId and
 * the entry key, with a success task and an error task that show the outcome. An empty number
 * shows an error alert and returns to the form, and any other command goes straight back to the
 * player form.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

class UrlInputListener implements CommandListener {
    final MediaPlayerForm owner;
    private final TextField inputField;
    private final Form form;

    UrlInputListener(MediaPlayerForm owner, TextField inputField, Form form) {
        this.owner = owner;
        this.inputField = inputField;
        this.form = form;
    }

    public void commandAction(Command command, Displayable displayable) {
        // When previewCommandAction returns true, nothing here runs.
        if(!CalraRel.previewCommandAction(this, command, displayable)) {
            if(command.getLabel().equals(Strings.getInstance().selectLabel)) {
                String number = this.inputField.getString();
                // Only emptiness is checked here; the field's PHONENUMBER constraint limits what
                // can be typed.
                if(number != null && number.length() > 0) {
                    Alert sendingAlert = new Alert(Strings.getInstance().noticeTitle);
                    sendingAlert.setString(Strings.getInstance().sendingText);
                    sendingAlert.setType(AlertType.INFO);
                    // -2 is Alert.FOREVER, so the alert stays on screen until the success or error
                    // task replaces it.
                    sendingAlert.setTimeout(-2);
                    OlaMEMIDlet.display.setCurrent(sendingAlert);
                    // The fields are joined with spaces; for example, number 123, userId 55 and
                    // key 9 give "olam 39 4 123 7 55 24 9".
                    MainCanvas.sendSmsWithErrorHandler("olam 39 4 " + number + " 7 " + MainCanvas.userId + " 24 " + MediaPlayerForm.getEntry(this.owner).key, String.valueOf(8231), new SendSuccessAlertAction(this), new SendErrorAlertAction(this, this.form));
                } else {
                    Alert errorAlert = new Alert(Strings.getInstance().noticeTitle);
                    errorAlert.setString(Strings.getInstance().enterReceiverPhoneError);
                    errorAlert.setType(AlertType.ERROR);
                    // The alert returns to the same form so the number can be corrected.
                    OlaMEMIDlet.display.setCurrent(errorAlert, this.form);
                }
            } else {
                // Any command not labelled selectLabel, such as Close, returns to the player form
                // without sending.
                OlaMEMIDlet.display.setCurrent(this.owner);
            }

        }
    }

    static {
        CalraRel.classLoaded("oe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oe");
    }

    public static void staticSuperCleaningRoutine() {}
}
