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


    public void execute() {
        if ((MainCanvas.selectedItem.getSelectedValue() != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()) != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()).length() > 0)) {
            MainCanvas.clearInput();
            MainCanvas.sendDefaultTo(MainCanvas.selectedItem.getSelectedValue());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
