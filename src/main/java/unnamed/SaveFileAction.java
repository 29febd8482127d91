package unnamed;

import calrarel.CalraRel;

class SaveFileAction
        implements
        Action {

    final MenuAction owner;

    static {
        CalraRel.classLoaded("im");
    }

    SaveFileAction(final MenuAction aOwner) {
        this.owner = aOwner;
    }

    public void execute() {
        if (StringUtil.
            trimSpaces(MainCanvas.inputBox.getText()) != null &&
            StringUtil.trimSpaces(MainCanvas.inputBox.getText()).
            length() > 0) {
            FileManager.getInstance().sendPair(MainCanvas.
                    inputBox.getText(), CaptureScreen.fileName);
            MainCanvas.recordFileSent(MainCanvas.inputBox.getText(),
                 CaptureScreen.fileName);
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Texts.getInstance().fileSentText);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "im";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
