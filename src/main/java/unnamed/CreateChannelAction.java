/*
 * Task that checks a group name typed into the shared input field and sends a creation request by
 * SMS if it passes. A missing leading '#' is added; the name must then be longer than five
 * characters and hold only letters, digits, '.' and '_'. Any failure shows a hint or an error
 * instead.
 */
package unnamed;

import calrarel.CalraRel;

class CreateChannelAction implements Task {
    final ShowMenuAction parent;

    CreateChannelAction(ShowMenuAction parent) {
        this.parent = parent;
    }

    public void run() {
        String s = MainCanvas.input.getText();
        // Null or empty text falls through to the enter-name hint.
        if (s != null && s.length() > 0) {
            if (s.charAt(0) != '#') {
                s = '#' + s;
            }
            // The length includes the '#': "abcd" becomes "#abcd" (5) and gets the hint, while
            // "abcde" becomes "#abcde" (6) and goes on to the character check.
            if (s.length() > 5) {
                int len = s.length();
                // only letters, digits, '.' and '_' may follow the leading '#'
                for (int i = 1; i < len; i++) {
                    if (((s.charAt(i) < 'a' || s.charAt(i) > 'z') &&
                            (s.charAt(i) < 'A' || s.charAt(i) > 'Z') &&
                            (s.charAt(i) < '0' || s.charAt(i) > '9')) &&
                            s.charAt(i) != '.' && s.charAt(i) != '_') {
                        MainCanvas.showMessage(Strings.getInstance().invalidGroupNameError, 5);
                        return;
                    }
                }
                MainCanvas.closeDialog();
                // A second call closes one more dialog level before sending.
                MainCanvas.closeDialog();
                // The message is "ME " plus the checked name, and ShowResultAction is passed as
                // the follow-up task.
                MainCanvas.sendSms("ME " + s, String.valueOf(8731), new ShowResultAction(this));
            } else {
                MainCanvas.showMessage(Strings.getInstance().enterGroupNameHint, 5);
            }
        } else {
            MainCanvas.showMessage(Strings.getInstance().enterGroupNameHint, 5);
        }
    }

    static {
        CalraRel.classLoaded("qb");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qb");
    }

    public static void staticSuperCleaningRoutine() {}
}
