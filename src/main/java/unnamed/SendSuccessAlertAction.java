/*
 * Success task for the forward SMS: it shows an info alert with sendSuccessText and then returns
 * to the media player form rather than to the phone-number form.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import calrarel.CalraRel;

class SendSuccessAlertAction implements Task {
    final UrlInputListener owner;

    SendSuccessAlertAction(UrlInputListener owner) {
        this.owner = owner;
    }

    public void run() {
        Alert alert = new Alert(Strings.getInstance().noticeTitle);
        alert.setString(Strings.getInstance().sendSuccessText);
        alert.setType(AlertType.INFO);
        // this.owner.owner is the MediaPlayerForm that created the UrlInputListener.
        OlaMEMIDlet.display.setCurrent(alert, this.owner.owner);
    }

    static {
        CalraRel.classLoaded("of");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("of");
    }

    public static void staticSuperCleaningRoutine() {}
}
