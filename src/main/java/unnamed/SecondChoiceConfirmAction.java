package unnamed;

import calrarel.CalraRel;

class SecondChoiceConfirmAction
        implements Task {
    final SecondChoiceMenuAction owner;

    static {
        CalraRel.classLoaded("vy");
    }

    SecondChoiceConfirmAction(SecondChoiceMenuAction owner) {
        this.owner = owner;
    }


    public void run() {
        if ((MainCanvas.input.getText() != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()) != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.sendAltTo(MainCanvas.input.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
