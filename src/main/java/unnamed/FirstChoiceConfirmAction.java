package unnamed;

import calrarel.CalraRel;

class FirstChoiceConfirmAction
        implements Task {
    final FirstChoiceMenuAction owner;

    static {
        CalraRel.classLoaded("vv");
    }

    FirstChoiceConfirmAction(FirstChoiceMenuAction owner) {
        this.owner = owner;
    }


    public void run() {
        if ((MainCanvas.input.getText() != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()) != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.sendDefaultTo(MainCanvas.input.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
