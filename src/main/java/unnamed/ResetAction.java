/*
 * Task behind doneCmd: it replaces the screen's overlay items with a save-to-phone entry plus the
 * help and exit commands from AppConfig, then calls openRightScreen(13, -1).
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction
        implements Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("io");
    }

    ResetAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        owner.clearOverlayItems();
        // The anonymous item closes the menus and saves the shared imageData as a jpg on the
        // phone, reading the bytes when it is chosen rather than now.
        owner.addOverlayItem(new MenuItem(Strings.getInstance().saveToPhoneLabel, new Task() {
            public void run() {
                owner.closeMenus();
                MainCanvas.saveToPhone(CaptureScreen.imageData, "jpg");
            }
        }));
        owner.addOverlayItem(
                AppConfig.
                getHelpCommand());
        owner.addOverlayItem(
                AppConfig.
                getExitCommand());
        owner.openRightScreen(13,
                              -1);
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "io";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
