package unnamed;

import calrarel.CalraRel;

public class mf
extends PagedListScreen {
    private MenuItem deleteButton;
    private MenuItem serverButton;
    private MenuItem createButton;
    private MenuItem connectButton;
    private MenuItem helpButton;
    private MenuItem aboutButton;
    private MenuItem enterButton;
    private MenuItem exitButton;
    public static MenuItem instance;

    static {
        CalraRel.classLoaded("mf");
        instance = new MenuItem(Strings.getInstance().postMeMenuLabel, new mg());
    }

    public mf() {
        this.cursor = 4;
    }

    public mf(CacheEntry[] entries) {
        this.buildButtons();
        this.screenModel.setMode(1);
        ContactGroup[] groups = new ContactGroup[entries.length];
        for (int i = 0; i < groups.length; ++i) {
            groups[i] = new ContactGroup();
            groups[i].label = String.valueOf(entries[i].extraLong);
            groups[i].setSortKey(String.valueOf(entries[i].extraLong));
            groups[i].setName2(entries[i].label);
            groups[i].iconPath = Strings.getInstance().groupLabel;
            groups[i].selectable = false;
            groups[i].setClosed(true);
            groups[i].sortOnlineFirst = false;
            groups[i].visible = false;
        }
        this.screenModel.setCategories(groups);
    }

    private void buildButtons() {
        this.enterButton = new MenuItem(Strings.getInstance().forwardLabel, new ml(this));
        this.deleteButton = new MenuItem(Strings.getInstance().selectLabel, new mn(this));
        this.serverButton = new MenuItem(Strings.getInstance().softKeyLabel, new mo(this));
        this.connectButton = new MenuItem(Strings.getInstance().helpLabel, new mp(this));
        this.createButton = new MenuItem(Strings.getInstance().refreshTitle, new mq(this));
        this.helpButton = new MenuItem(Strings.getInstance().deleteLabel, new mr(this));
        this.aboutButton = new MenuItem(Strings.getInstance().setAvatarLabel, new mi(this));
        this.exitButton = new MenuItem(Strings.getInstance().optionLabel, new mj(this));
        this.exitButton.enabled = false;
        this.trailingItems = new StringList();
        this.trailingItems.add(this.createButton);
        this.trailingItems.add(this.exitButton);
        this.trailingItems.add(this.connectButton);
    }

    private void buildMenu() {
        CacheEntry selected = (CacheEntry)this.screenModel.getSelectedItem();
        if (this.items == null) {
            this.items = new StringList();
        } else {
            this.items.clear();
        }
        this.items.add(this.deleteButton);
        this.items.add(instance);
        this.items.add(this.enterButton);
        this.items.add(MenuScreen2.buttonB);
        this.items.add(this.serverButton);
        if (selected.kind == 1) {
            this.items.add(this.aboutButton);
        }
        this.items.add(this.helpButton);
    }

    @Override
    protected void centerCursor() {
        this.positionCursor(this.width / 2, this.menuContainer.getSelectedY());
    }

    @Override
    protected void openLeftScreen(int x, int y) {
        if (!this.screenModel.isFolderSelected()) {
            CaptureScreen.fileName = this.screenModel.getSelectedItem().getTag();
            try {
                CaptureScreen.timestamp = Long.parseLong(this.screenModel.getSelectedItem().getName());
            }
            catch (Throwable e) {
                CaptureScreen.timestamp = 0L;
            }
            this.buildMenu();
        }
        this.cursor = 4;
        super.openLeftScreen(x, y);
    }

    @Override
    protected void positionCursor(int x, int y) {
        CaptureScreen.fileName = this.screenModel.getSelectedItem().getTag();
        try {
            CaptureScreen.timestamp = Long.parseLong(this.screenModel.getSelectedItem().getName());
        }
        catch (Throwable e) {
            CaptureScreen.timestamp = 0L;
        }
        this.buildMenu();
        this.overlayItems = this.items;
        super.openRightScreen(x, y);
    }

    public void addItems(String title, ContactInfo[] contacts) {
        for (int i = 0; i < contacts.length; ++i) {
            contacts[i].refresh();
        }
        super.addItems(title, contacts);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mf");
        instance = new MenuItem(Strings.getInstance().postMeMenuLabel, new mg());
    }

    // Releases static state.
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
