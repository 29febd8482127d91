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


    public void execute() {
        if ((MainCanvas.selectedItem.getSelectedValue() != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()) != null)
                && (TextLayout.trimSpaces(MainCanvas.selectedItem.getSelectedValue()).length() > 0)) {
            MainCanvas.clearInput();
            MainCanvas.sendOtherTo(MainCanvas.selectedItem.getSelectedValue());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
