/*
 * Opens the post-me dialog, where OK runs PostMeConfirmAction and cancel runs the shared cancel
 * action, then limits the shared input to 140 characters.
 */
package unnamed;

import calrarel.CalraRel;

class PostMePromptAction
implements Task {
    static {
        CalraRel.classLoaded("mg");
    }

    PostMePromptAction() {
    }

    @Override
    public void run() {
        String[] options = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        Task[] actions = new Task[]{new PostMeConfirmAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().postMeTitle, options, actions, 4);
        // The limit is set after showDialog, on the same input that the confirm action later
        // reads.
        MainCanvas.input.setMaxLength(140);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mg");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
