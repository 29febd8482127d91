package unnamed;

import calrarel.CalraRel;

class ConfirmNamesCommand implements Task {
    final ShowDetailsCommand owner;
    private final ContactGroup category;

    static {
        CalraRel.classLoaded("hv");
    }

    ConfirmNamesCommand(final ShowDetailsCommand owner, final ContactGroup category) {
        this.owner = owner;
        this.category = category;
    }

    public void run() {
        if ((MainCanvas.input.getText() != null) && (MainCanvas.input.getText().length() > 0) && (this.category.getChildren() != null) && (this.category.getChildren().length > 0)) {
            final String[] list = new String[this.category.getChildren().length];
            for (int i = 0; i < list.length; ++i) {
                list[i] = this.category.getChildren()[i].getName();
            }
            ServerSession.getInstance().sendSms(list, MainCanvas.input.getText(), this.owner.screen.mode);
        }
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hv");
    }

    public static void staticSuperCleaningRoutine() {}
}
