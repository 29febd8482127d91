/*
 * Error task for the forward SMS: it shows an error alert with sendFailText and then returns to
 * the phone-number form that UrlInputListener passed in, so the user can try the number again.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;

import calrarel.CalraRel;

class SendErrorAlertAction implements Task {
    final UrlInputListener owner;
    private final Form form;

    SendErrorAlertAction(UrlInputListener owner, Form form) {
        this.owner = owner;
        this.form = form;
    }

    public void run() {
        Alert alert = new Alert(Strings.getInstance().noticeTitle);
        alert.setString(Strings.getInstance().sendFailText);
        alert.setType(AlertType.ERROR);
        // setCurrent with two arguments shows the alert and switches to the form once the alert is
        // dismissed.
        OlaMEMIDlet.display.setCurrent(alert, this.form);
    }

    static {
        CalraRel.classLoaded("og");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("og");
    }

    public static void staticSuperCleaningRoutine() {}
}
