/*
 * Shows a text-entry dialog labelled meMessageBySmsLabel with Send and No buttons. Send runs
 * PromptSendAction.
 */
package unnamed;

import calrarel.CalraRel;

class PromptMessageAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pn");
    }
    
    PromptMessageAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().sendLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new PromptSendAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().meMessageBySmsLabel, labels, actions, 4);
        // The input is made visible and capped at 140 characters after showDialog, so both
        // settings apply to the dialog just opened.
        MainCanvas.input.visible = true;
        MainCanvas.input.setMaxLength(140);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pn");
    }

    public static void staticSuperCleaningRoutine() {}
}
