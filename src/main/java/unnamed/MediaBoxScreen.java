/*
 * A paged list of cached media entries. The second constructor fills the model with hidden, closed
 * categories, one per entry. Opening the left screen or positioning the cursor copies the selected
 * item's tag and numeric name into CaptureScreen statics. It then rebuilds the per-selection menu,
 * whose buttons each hold an action bound to this screen. The action objects later read the same
 * selection and CaptureScreen values.
 */
package unnamed;

import calrarel.CalraRel;

public class MediaBoxScreen
extends PagedListScreen {
    private MenuItem selectButton;
    private MenuItem softKeyButton;
    private MenuItem refreshButton;
    private MenuItem helpButton;
    private MenuItem deleteButton;
    private MenuItem setAvatarButton;
    private MenuItem forwardButton;
    private MenuItem optionButton;
    /**
     * Shared by all instances. It is created in the static initialiser and staticClinitSuperClone,
     * and set to null by staticSuperCleaningRoutine, so buildMenu adds null if it runs between
     * cleaning and re-initialising.
     */
    public static MenuItem postMeButton;

    static {
        CalraRel.classLoaded("mf");
        postMeButton = new MenuItem(Strings.getInstance().postMeMenuLabel, new PostMePromptAction());
    }

    /**
     * This constructor skips buildButtons, so every button field stays null and only the cursor is
     * set.
     */
    public MediaBoxScreen() {
        this.cursor = 4;
    }

    public MediaBoxScreen(CacheEntry[] entries) {
        this.buildButtons();
        this.screenModel.setMode(1);
        // A null entries array throws NullPointerException here, and an empty one yields no
        // categories.
        ContactGroup[] groups = new ContactGroup[entries.length];
        for (int i = 0; i < groups.length; ++i) {
            groups[i] = new ContactGroup();
            // The label and sort key are extraLong as decimal text: extraLong 42 gives "42" for
            // both, while the entry's label becomes the second name.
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

    /**
     * Creates each button with an action bound to this screen. The options button starts disabled,
     * and the trailing items are refresh, options and help, in that order.
     */
    private void buildButtons() {
        this.forwardButton = new MenuItem(Strings.getInstance().forwardLabel, new ForwardMediaAction(this));
        this.selectButton = new MenuItem(Strings.getInstance().selectLabel, new SelectMediaAction(this));
        this.softKeyButton = new MenuItem(Strings.getInstance().softKeyLabel, new MapSoftKeyAction(this));
        this.helpButton = new MenuItem(Strings.getInstance().helpLabel, new MediaBoxHelpAction(this));
        this.refreshButton = new MenuItem(Strings.getInstance().refreshTitle, new RefreshFolderAction(this));
        this.deleteButton = new MenuItem(Strings.getInstance().deleteLabel, new DeleteMediaAction(this));
        this.setAvatarButton = new MenuItem(Strings.getInstance().setAvatarLabel, new SetAvatarAction(this));
        this.optionButton = new MenuItem(Strings.getInstance().optionLabel, new MediaBoxOptionAction(this));
        this.optionButton.enabled = false;
        this.trailingItems = new StringList();
        this.trailingItems.add(this.refreshButton);
        this.trailingItems.add(this.optionButton);
        this.trailingItems.add(this.helpButton);
    }

    private void buildMenu() {
        // The cast needs a CacheEntry selection, and with nothing selected the kind check below
        // throws NullPointerException.
        CacheEntry selected = (CacheEntry)this.screenModel.getSelectedItem();
        // The list object is created once and then cleared and refilled, so anything holding it
        // sees the new contents.
        if (this.items == null) {
            this.items = new StringList();
        } else {
            this.items.clear();
        }
        this.items.add(this.selectButton);
        this.items.add(postMeButton);
        this.items.add(this.forwardButton);
        this.items.add(MenuScreen2.sendBySmsButton);
        this.items.add(this.softKeyButton);
        // Set avatar appears only for kind 1, between soft key and delete: kind 1 yields seven
        // items, any other kind six.
        if (selected.kind == 1) {
            this.items.add(this.setAvatarButton);
        }
        this.items.add(this.deleteButton);
    }

    /**
     * Centres horizontally at the selected row's y. Through positionCursor, this also rebuilds the
     * menu and opens the right screen.
     */
    @Override
    protected void centerCursor() {
        this.positionCursor(this.width / 2, this.menuContainer.getSelectedY());
    }

    @Override
    protected void openLeftScreen(int x, int y) {
        // For a selected item rather than a folder, its tag and parsed name are published to
        // CaptureScreen and the menu is rebuilt before the superclass opens the screen.
        if (!this.screenModel.isFolderSelected()) {
            CaptureScreen.fileName = this.screenModel.getSelectedItem().getTag();
            try {
                // A name that is not a decimal long, such as "abc", leaves timestamp at 0.
                CaptureScreen.timestamp = Long.parseLong(this.screenModel.getSelectedItem().getName());
            }
            catch (Throwable e) {
                CaptureScreen.timestamp = 0L;
            }
            this.buildMenu();
        }
        // The cursor is reset to 4 whether or not a folder was selected.
        this.cursor = 4;
        super.openLeftScreen(x, y);
    }

    @Override
    protected void positionCursor(int x, int y) {
        // Unlike openLeftScreen, there is no folder check here, so a folder selection also
        // rebuilds the menu and reaches the cast in buildMenu.
        CaptureScreen.fileName = this.screenModel.getSelectedItem().getTag();
        try {
            CaptureScreen.timestamp = Long.parseLong(this.screenModel.getSelectedItem().getName());
        }
        catch (Throwable e) {
            CaptureScreen.timestamp = 0L;
        }
        this.buildMenu();
        // Overlay and items now share one list object, so a later buildMenu changes what the
        // overlay shows.
        this.overlayItems = this.items;
        super.openRightScreen(x, y);
    }

    /**
     * Refreshes every contact before handing the array to the superclass. A null array throws
     * before anything is added.
     */
    public void addItems(String title, ContactInfo[] contacts) {
        for (int i = 0; i < contacts.length; ++i) {
            contacts[i].refresh();
        }
        super.addItems(title, contacts);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mf");
        postMeButton = new MenuItem(Strings.getInstance().postMeMenuLabel, new PostMePromptAction());
    }

    // Releases static state.
    public static void staticSuperCleaningRoutine() {
        postMeButton = null;
    }
}
