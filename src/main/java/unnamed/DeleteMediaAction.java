/*
 * Asks for confirmation before a media item is deleted, using a yes/no dialog.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteMediaAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mr");
    }

    DeleteMediaAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String[] options = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        // Actions match options by index: yes runs DeleteMediaConfirmAction, and no runs the
        // shared cancel action.
        Task[] actions = new Task[]{new DeleteMediaConfirmAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().deleteMediaQuestion, options, actions, 1);
    }

    /**
     * Static accessor that lets DeleteMediaConfirmAction reach the media screen through this
     * action's owner field.
     */
    static MediaBoxScreen getOwner(DeleteMediaAction action) {
        return action.owner;
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mr");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
