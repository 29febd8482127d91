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
        if ((MainCanvas.input.getText() != null) && (MainCanvas.input.getText().length() > 0) && (this.owner.screen.screenModel.allItems != null) && (this.owner.screen.screenModel.allItems.length > 0)) {
            final StringList nameList = new StringList();
            for (int i = 0; i < this.owner.screen.screenModel.allItems.length; ++i) {
                final ContactGroup grp = this.owner.screen.screenModel.allItems[i];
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
            ServerSession.getInstance().sendSms(nameArray, MainCanvas.input.getText(), this.owner.screen.mode);
        }
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hx");
    }

    public static void staticSuperCleaningRoutine() {}
}
