package unnamed;

import calrarel.CalraRel;

class ThirdChoiceConfirmAction
        implements Task {
    final ThirdChoiceMenuAction owner;

    static {
        CalraRel.classLoaded("wb");
    }

    ThirdChoiceConfirmAction(ThirdChoiceMenuAction owner) {
        this.owner = owner;
    }


    public void run() {
        if ((MainCanvas.input.getText() != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()) != null)
                && (TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.sendOtherTo(MainCanvas.input.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
