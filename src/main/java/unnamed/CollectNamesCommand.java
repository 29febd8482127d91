package unnamed;

import calrarel.CalraRel;

class CollectNamesCommand implements Task {
    final ShowInfoCommand owner;

    static {
        CalraRel.classLoaded("hx");
    }

    CollectNamesCommand(final ShowInfoCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if ((MainCanvas.inputField.getText() != null) && (MainCanvas.inputField.getText().length() > 0) && (this.owner.screen.screenModel.groups != null) && (this.owner.screen.screenModel.groups.length > 0)) {
            final ObjectList nameList = new ObjectList();
            for (int i = 0; i < this.owner.screen.screenModel.groups.length; ++i) {
                final ContactGroup grp = (ContactGroup)this.owner.screen.screenModel.groups[i];
                if ((grp.getChildren() != null) && (grp.getChildren().length > 0)) {
                    for (int j = 0; j < grp.getChildren().length; ++j) {
                        if (grp.getChildren()[j].getName().length() > 3) {
                            nameList.add(grp.getChildren()[j].getName());
                        }
                    }
                }
            }
            final String[] nameArray = new String[nameList.count()];
            for (int i = 0; i < nameArray.length; ++i) {
                nameArray[i] = (String)nameList.get(i);
            }
            ServerSession.getInstance().sendSms(nameArray, MainCanvas.inputField.getText(), this.owner.screen.ownerId);
        }
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hx");
    }

    public static void staticSuperCleaningRoutine() {}
}
