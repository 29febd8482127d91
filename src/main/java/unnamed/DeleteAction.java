/*
 * Task behind deleteCmd. It asks whether to send the photo to the current chat contact, showing
 * the contact's name and the size from getSizeKb. Yes runs ConfirmDeleteAction2 and no runs
 * MainCanvas.cancelAction. After showing the question, it stops, closes and forgets any camera
 * player still held in CaptureScreen.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteAction
        implements
        Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("ip");
    }

    DeleteAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        final String labels2[] =
                new String[] {
                Strings.getInstance().yesLabel,
                Strings.getInstance().noLabel};
        final Task actions2[] = new
                                  Task[] {new ConfirmDeleteAction2(this),
                                  MainCanvas.cancelAction};
        // For a 150000-byte photo, the text ends with the contact name followed by " (146KB)?".
        MainCanvas.showDialog( (Strings.getInstance().sendImageQuestion+(" ")+MainCanvas.currentChat.contact.getName()+
               " (") +
             String.valueOf(CaptureScreen.
                            getSizeKb(this.owner)) + "KB)" + "?", labels2,
             actions2, 1);
        if (CaptureScreen.getPlayer() != null)
        {
            // stop and deallocate errors are ignored; close and the clearing of the statics run
            // after them regardless.
            try {
                CaptureScreen.getPlayer().stop();
                CaptureScreen.getPlayer().
                        deallocate();
            } catch (Throwable _t) {
            }

            CaptureScreen.getPlayer().close();
            CaptureScreen.setPlayer(null);
            CaptureScreen.setVideoControl(
                    null);
            System.gc();
        }
    }

    /**
     * Lets ConfirmDeleteAction2 reach the screen it must return from.
     */
    static CaptureScreen getOwner(final
                                  DeleteAction action) {
        CaptureScreen output;
        output = action.owner;
        return output;
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "ip";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
