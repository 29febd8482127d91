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


    public void execute() {
        if ((MainCanvas.selectedItem.getSelectedValue() != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()) != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()).length() > 0)) {
            MainCanvas.clearInput();
            MainCanvas.sendAltTo(MainCanvas.selectedItem.getSelectedValue());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
