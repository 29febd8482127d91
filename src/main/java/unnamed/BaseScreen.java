/*
 * Builds the menu items for a list screen and decides which ones appear in the main menu and in
 * the overlay submenus, based on the screen's mode and the selected list entry. The constructor
 * wraps a FilteredItemList model in a BuddyListScreen sprite that spans the screen above the
 * bottom bar. getFocusedSprite creates the per-instance MenuItems, each bound to a Task that keeps
 * a reference to this screen. layoutCommands fills the main menu and records in y0..y5 the top
 * edge of particular rows, which ListMenuAction, SecondListMenuAction and StartGameAction2 read to
 * anchor their submenus. Several items are static and shared by every instance:
 * staticSuperCleaningRoutine nulls them and staticClinitSuperClone rebuilds the class-load set.
 */
package unnamed;

public class BaseScreen extends Screen2 {

    /**
     * Shared by every BaseScreen. exitCommand, logoutCommand, networkCommand, bookmarkCommand,
     * searchCommand and helpCommand are built when the class loads, with actions that hold no
     * screen reference.
     */
    public static MenuItem exitCommand;

    public static MenuItem logoutCommand;

    public static MenuItem startCommand;

    public static MenuItem optionsCommand;

    public static MenuItem networkCommand;

    public static MenuItem bookmarkCommand;

    public static MenuItem searchCommand;

    public static MenuItem helpCommand;

    /**
     * Model behind menuContainer. Its selected item, category and mode decide which overlay items
     * addSoftKeys and addMenuCommands offer.
     */
    protected FilteredItemList screenModel;

    protected BuddyListScreen menuContainer;

    protected MenuItem friendAddCommand;

    protected MenuItem removeBuddyCommand;

    protected MenuItem inviteCommand;

    protected MenuItem resetCommand;

    protected MenuItem showHelpCommand;

    protected MenuItem listSavesCommand;

    protected MenuItem shiftViewCommand;

    protected MenuItem renameCommand;

    protected MenuItem logoutServerCommand;

    protected MenuItem saveStatsCommand;

    protected MenuItem logoutCommandAlt;

    protected MenuItem resumeGameCommand;

    protected MenuItem registerCommand;

    protected MenuItem saveGameCommand;

    protected MenuItem addContactCommand;

    protected MenuItem setNickCommand;

    protected MenuItem setOnlineCommand;

    protected MenuItem setOfflineCommand;

    protected MenuItem showNoteCommand;

    protected MenuItem showPlayersCommand;

    protected MenuItem removePlayerCommand;

    /**
     * Tested against 0 and 1. Mode 0 shows the contact-editing and account items and forwards
     * title changes to MainCanvas.titleListener. Mode 1 adds playSecondCommand to the main menu
     * and gives resetCommand the show label.
     */
    protected short mode;

    protected MenuItem readCommand;

    protected MenuItem levelInfoCommand;

    protected MenuItem resetSelectionCommand;

    protected MenuItem clearSelectionCommand;

    protected MenuItem returnToMenuCommand;

    protected MenuItem showDetailsCommand;

    protected MenuItem showInfoCommand;

    protected MenuItem newGameCommand;

    protected MenuItem clearCommand;

    protected MenuItem playFirstCommand;

    protected MenuItem playSecondCommand;

    protected MenuItem continueCommand;

    protected MenuItem connectCommand;

    public static MenuItem mailCommand;

    public static MenuItem contactsCommand;

    public static MenuItem settingsCommand;

    public static MenuItem browserCommand;

    public static MenuItem backCommand;

    public static MenuItem selectCommand;

    private MenuItem firstListCommand;

    private MenuItem secondListCommand;

    protected int lastRow;

    /**
     * Height of one main-menu row: the small font height plus 5 pixels. layoutCommands uses it to
     * turn row counts into y positions.
     */
    protected int rowHeight;

    /**
     * Top edge of particular main-menu rows, set by layoutCommands and -1 before it runs: y0 is
     * the whole menu, y1 continueCommand, y2 playFirstCommand, y3 startCommand, y4
     * playSecondCommand and y5 saveGameCommand.
     */
    protected int y1, y0, y2, y3, y4, y5;

    static {
        calrarel.CalraRel.classLoaded("fq");
        exitCommand = new MenuItem(Strings.getInstance().storeLabel, new ExitAction());
        logoutCommand = new MenuItem(Strings.getInstance().freeGameLabel, new LogoutAction());
        networkCommand = new MenuItem(Strings.getInstance().viewPhotoLabel, new ExitCommand());
        bookmarkCommand = new MenuItem(Strings.getInstance().openAssetStorageLabel, new DisconnectCommand());
        searchCommand = new MenuItem(Strings.getInstance().extendVipLabel, new ResetMenuCommand());
        helpCommand = new MenuItem(Strings.getInstance().giftVipDayLabel, new PromptInputCommand());
    }

    /**
     * Keeps the list sprite full width, with its height set to the new height minus the bottom bar
     * plus one pixel, the same formula the constructor uses.
     */
    public void onResize(final int n, final int n2) {
        this.menuContainer.width = n;
        this.menuContainer.height = n2 - Screen2.barHeight + 1;
    }

    /**
     * The list sprite starts at the inherited width and height. It is bound to the model, added as
     * a child sprite and given focus.
     */
    public BaseScreen() {
        this.mode = 0;
        this.lastRow = -1;
        this.rowHeight = TextLayout.cacheSmall.getHeight() + 5;
        this.y1 = -1;
        this.y0 = -1;
        this.y2 = -1;
        this.y3 = -1;
        this.y4 = -1;
        this.y5 = -1;
        // A null here is meaningful. showMainMenu creates listSavesCommand and showHelpCommand on
        // first use, and layoutCommands skips playFirstCommand and playSecondCommand unless
        // getFocusedSprite has created them.
        this.showHelpCommand = null;
        this.listSavesCommand = null;
        this.playFirstCommand = null;
        this.playSecondCommand = null;
        this.keyMode = 1;
        this.screenModel = new FilteredItemList();
        this.menuContainer = new BuddyListScreen(0, 0, this.width, this.height - Screen2.barHeight + 1);
        this.menuContainer.setModel(this.screenModel);
        this.addSprite(this.menuContainer);
        this.menuContainer.setFocused(true);
    }

    /**
     * Creates the items this screen uses, binding each action to this screen. The items whose
     * enabled flag is cleared include every item whose action opens a submenu: startCommand,
     * connectCommand, and playFirstCommand or playSecondCommand when there are several entries.
     */
    protected void getFocusedSprite() {
        // These static items are reassigned on every call, so their actions point at the
        // BaseScreen that last ran this method.
        BaseScreen.optionsCommand = new MenuItem(Strings.getInstance().optionLabel, new OpenOptionsCommand(this));
        BaseScreen.backCommand = new MenuItem(Strings.getInstance().aboutOlaLabel, new ShowCreditsCommand(this));
        BaseScreen.startCommand = new MenuItem(Strings.getInstance().buyVipKenLabel, new StartGameAction2(this));
        BaseScreen.startCommand.enabled = false;
        this.connectCommand = new MenuItem(Strings.getInstance().moreLabel, new ContinueAction(this));
        this.connectCommand.enabled = false;
        // One root item gets a direct-launch entry labelled with that item. Two or more get a
        // submenu entry labelled with AppConfig.sessionToken, or utilitiesLabel when that is null.
        // A null or empty array leaves playFirstCommand as it was, which is null after the
        // constructor.
        if (AppConfig.rootItems != null) {
            if (AppConfig.rootItems.length == 1) {
                this.playFirstCommand = new MenuItem(AppConfig.rootItems[0].getLabel(), new PlayFirstItemAction(this));
            } else if (AppConfig.rootItems.length > 1) {
                this.playFirstCommand = new MenuItem((AppConfig.sessionToken == null) ? Strings.getInstance().utilitiesLabel : AppConfig.sessionToken, new ListMenuAction(this));
                this.playFirstCommand.enabled = false;
            }
        }
        // Same rule for AppConfig.menuItems, with AppConfig.dialogTitle as the submenu label.
        if (AppConfig.menuItems != null) {
            if (AppConfig.menuItems.length == 1) {
                this.playSecondCommand = new MenuItem(AppConfig.menuItems[0].getLabel(), new PlaySecondItemAction(this));
            } else if (AppConfig.menuItems.length > 1) {
                this.playSecondCommand = new MenuItem((AppConfig.dialogTitle == null) ? Strings.getInstance().utilitiesLabel : AppConfig.dialogTitle, new SecondListMenuAction(this));
                this.playSecondCommand.enabled = false;
            }
        }
        BaseScreen.mailCommand = new MenuItem(Strings.getInstance().olaMeLabel, new OpenMeScreenAction(this));
        BaseScreen.settingsCommand = new MenuItem(Strings.getInstance().settingsLabel, new RefreshAction(this));
        BaseScreen.contactsCommand = new MenuItem(Strings.getInstance().newsLabel, new OpenBrowserAction(this));
        BaseScreen.browserCommand = new MenuItem(Strings.getInstance().yahooTitle, new OpenYahooListAction(this));
        this.clearCommand = new MenuItem(Strings.getInstance().utilitiesLabel, new GameMenuCommand(this));
        this.clearCommand.enabled = false;
        this.firstListCommand = new MenuItem(Strings.getInstance().chatRoomTitle, new LoginCommand(this));
        this.secondListCommand = new MenuItem(Strings.getInstance().olaTitle, new ShowMenuCommand(this));
        this.continueCommand = new MenuItem(Strings.getInstance().groupLabel, new ContinueCommand(this));
        this.continueCommand.enabled = false;
        this.friendAddCommand = new MenuItem(Strings.getInstance().addGroupLabel, new FriendAddCommand(this));
        this.saveStatsCommand = new MenuItem(Strings.getInstance().giveLabel, new SaveStatsCommand(this));
        this.logoutCommandAlt = new MenuItem(Strings.getInstance().viewPhotoLabel, new LogoutCommand(this));
        this.removeBuddyCommand = new MenuItem(Strings.getInstance().deleteLabel, new RemoveBuddyCommand(this));
        this.inviteCommand = new MenuItem(Strings.getInstance().addNickLabel, new InviteCommand(this));
        this.resetCommand = new MenuItem(Strings.getInstance().resetLabel, new ResetCommand(this));
        this.resetCommand.enabled = false;
        this.newGameCommand = new MenuItem(Strings.getInstance().newGameLabel, new NewGameCommand(this));
        this.newGameCommand.enabled = false;
        this.renameCommand = new MenuItem(Strings.getInstance().moveRenameLabel, new RenameCommand(this));
        this.logoutServerCommand = new MenuItem(Strings.getInstance().editProfileLabel, new LogoutServerCommand(this));
        this.resumeGameCommand = new MenuItem(Strings.getInstance().accountLabel, new ResumeGameCommand(this));
        this.resumeGameCommand.enabled = false;
        this.saveGameCommand = new MenuItem(Strings.getInstance().actionsLabel, new SaveGameCommand(this));
        this.saveGameCommand.enabled = false;
        this.registerCommand = new MenuItem(Strings.getInstance().profilePasswordLabel, new RegisterCommand(this));
        this.addContactCommand = new MenuItem(Strings.getInstance().addNickLabel, new AddContactCommand(this));
        this.setNickCommand = new MenuItem(Strings.getInstance().statusMessageLabel, new SetNickCommand(this));
        this.showNoteCommand = new MenuItem(Strings.getInstance().statusMessageHashLabel, new ShowNoteCommand(this));
        this.setOnlineCommand = new MenuItem(Strings.getInstance().invisibleStatusLabel, new SetStatusOnlineCommand(this));
        this.setOfflineCommand = new MenuItem(Strings.getInstance().availableStatusLabel, new SetStatusOfflineCommand(this));
        this.readCommand = new MenuItem(Strings.getInstance().chatLabel, new ReadCommand(this));
        this.showPlayersCommand = new MenuItem(Strings.getInstance().viewMeLabel, new ShowPlayersCommand(this));
        this.removePlayerCommand = new MenuItem(Strings.getInstance().viewProfileLabel, new RemovePlayerCommand(this));
        this.levelInfoCommand = new MenuItem(Strings.getInstance().changeAliasLabel, new LevelInfoCommand(this));
        this.resetSelectionCommand = new MenuItem(Strings.getInstance().onlineOnlyLabel, new ResetSelectionCommand(this));
        this.clearSelectionCommand = new MenuItem(Strings.getInstance().showAllLabel, new ClearSelectionCommand(this));
        this.returnToMenuCommand = new MenuItem(Strings.getInstance().returnToMenuLabel, new ReturnToMenuCommand(this));
        this.showDetailsCommand = new MenuItem(Strings.getInstance().chatToGroupTitle, new ShowDetailsCommand(this));
        this.showInfoCommand = new MenuItem(Strings.getInstance().chatToAllLabel, new ShowInfoCommand(this));
    }

    /**
     * Rebinds four items to different actions under the same labels. Menus built after this call
     * get the new objects, but an array that already holds the old MenuItem, such as the one set
     * by bindMenuCommands, keeps the old action.
     */
    protected void rotateDots() {
        this.readCommand = new MenuItem(Strings.getInstance().chatLabel, new ReloadCommand(this));
        this.showPlayersCommand = new MenuItem(Strings.getInstance().viewMeLabel, new ResumeGameCommand2(this));
        this.removePlayerCommand = new MenuItem(Strings.getInstance().viewProfileLabel, new DeleteSaveCommand(this));
        this.showNoteCommand = new MenuItem(Strings.getInstance().statusMessageHashLabel, new ShowNoteCommand2(this));
    }

    /**
     * Asks for confirmation and names the selected item in the question. OK runs RenameCommand2 on
     * this screen; Cancel runs the shared MainCanvas.cancelAction. The model must have a selected
     * item, because getSelectedItem() is dereferenced.
     */
    protected void showWelcomeDialog() {
        final String[] array = { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel };
        final Task[] array2 = new Task[2];
        array2[0] = new RenameCommand2(this);
        array2[1] = MainCanvas.cancelAction;
        MainCanvas.showDialog(String.valueOf(Strings.getInstance().moveNickQuestion) + " " + this.screenModel.getSelectedItem().getName() + "?", array, array2, 2);
    }

    /**
     * Gives the list a one-entry menu holding readCommand. currentItems, defaultItems and
     * alternateItems end up as the same array object.
     */
    protected void bindMenuCommands() {
        this.menuContainer.currentItems = new MenuItem[1];
        this.menuContainer.currentItems[0] = this.readCommand;
        this.menuContainer.defaultItems = this.menuContainer.currentItems;
        this.menuContainer.alternateItems = this.menuContainer.currentItems;
    }

    /**
     * Stores the title globally, then copies it as the status message of the model item keyed by
     * MainCanvas.currentKey and marks the model dirty. The title listener is notified only in mode
     * 0.
     */
    protected void updateTitle(final String currentTitle) {
        MainCanvas.currentTitle = currentTitle;
        // The cast assumes the item stored under the current key is a ContactInfo. When no item is
        // found, the status update is skipped.
        final ContactInfo contactInfo = (ContactInfo)this.screenModel.findItem(MainCanvas.currentKey);
        if (contactInfo != null) {
            contactInfo.setStatusMsg(currentTitle);
            contactInfo.refresh();
            this.screenModel.markDirty();
        }
        if (this.mode == 0 && MainCanvas.titleListener != null) {
            MainCanvas.titleListener.onTitleChanged(currentTitle, MainCanvas.currentKey);
        }
    }

    /**
     * Builds the overlay menu for the selected entry: reload, one status toggle, the nickname
     * item, the note item when it applies, and in mode 0 the contact-editing items.
     */
    protected void addSoftKeys() {
        this.addOverlayItem(MainMenuScreen2.reloadCommand);
        // Mode 0 reads statusPlayer0 and any other mode reads statusPlayer1. A status of 2 offers
        // setOnlineCommand; any other value offers setOfflineCommand.
        if (this.mode == 0) {
            if (MainCanvas.statusPlayer0 == 2) {
                this.addOverlayItem(this.setOnlineCommand);
            }
            else {
                this.addOverlayItem(this.setOfflineCommand);
            }
        }
        else if (MainCanvas.statusPlayer1 == 2) {
            this.addOverlayItem(this.setOnlineCommand);
        }
        else {
            this.addOverlayItem(this.setOfflineCommand);
        }
        this.addOverlayItem(this.setNickCommand);
        // Only a non-folder selection is cast to ContactInfo. A null selection, or a null or empty
        // status message, hides the note item.
        if (!this.screenModel.isFolderSelected()) {
            final ContactInfo contactInfo = (ContactInfo)this.screenModel.getSelectedItem();
            if (contactInfo != null && contactInfo.getStatusMsg() != null && contactInfo.getStatusMsg().length() > 0) {
                this.addOverlayItem(this.showNoteCommand);
            }
        }
        if (this.mode == 0) {
            // inviteCommand appears only while the model has a current category.
            if (this.screenModel.getCategory() != null) {
                this.addOverlayItem(this.inviteCommand);
            }
            this.addOverlayItem(this.friendAddCommand);
            this.addOverlayItem(this.renameCommand);
            this.addOverlayItem(this.removeBuddyCommand);
        }
    }

    /**
     * networkCommand, bookmarkCommand and the cancel item are added in every mode, and the two
     * account items only in mode 0. Cancel is always added last.
     */
    protected void addFooterCommands() {
        this.addOverlayItem(BaseScreen.networkCommand);
        this.addOverlayItem(BaseScreen.bookmarkCommand);
        if (this.mode == 0) {
            this.addOverlayItem(this.logoutServerCommand);
            this.addOverlayItem(this.registerCommand);
        }
        this.addOverlayItem(AccountScreen.cancelCommand);
    }

    /**
     * Model mode 1 offers the show-all item and any other mode offers the online-only item. Three
     * AccountScreen items follow.
     */
    private void addMenuCommands() {
        if (this.screenModel.getMode() == 1) {
            this.addOverlayItem(this.clearSelectionCommand);
        }
        else {
            this.addOverlayItem(this.resetSelectionCommand);
        }
        this.addOverlayItem(AccountScreen.loginCommand);
        this.addOverlayItem(AccountScreen.cancelCommand);
        this.addOverlayItem(AccountScreen.helpCommand);
    }

    /**
     * Rebuilds the main menu in a fixed order and counts, for each tracked row, how many items lie
     * from that row to the end. screenHeight - barHeight - count*rowHeight then gives that row's
     * top edge, which assumes the rows are stacked upward from the bottom bar.
     */
    public void layoutCommands() {
        // n3 counts every item, n4 counts from continueCommand, n5 from playFirstCommand, n6 from
        // startCommand, n7 from playSecondCommand and n8 from saveGameCommand. When an optional
        // item is absent, its counter starts at the next item that increments it; for example,
        // without playFirstCommand, y2 falls on playSecondCommand or startCommand.
        int n3 = 0;
        int n4 = 0;
        int n5 = 0;
        int n6 = 0;
        int n7 = 0;
        int n8 = 0;
        this.clearMainItems();
        this.addMainItem(this.clearCommand);
        n3 = 0 + 1;
        this.addMainItem(this.continueCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        if (this.playFirstCommand != null) {
            this.addMainItem(this.playFirstCommand);
            n3 = n3 + 1;
            n4 = n4 + 1;
            n5 = n5 + 1;
        }
        // playSecondCommand is listed only in mode 1, even when it exists.
        if (this.mode == 1 && this.playSecondCommand != null) {
            this.addMainItem(this.playSecondCommand);
            n3 = n3 + 1;
            n4 = n4 + 1;
            n5 = n5 + 1;
            n7 = n7 + 1;
        }
        this.addMainItem(BaseScreen.startCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        this.addMainItem(this.saveGameCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        n8 = n8 + 1;
        this.addMainItem(this.resumeGameCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        n8 = n8 + 1;
        // resetCommand is the same MenuItem in both modes; only its label changes with the mode.
        if (this.mode == 0) {
            this.resetCommand.label = Strings.getInstance().resetLabel;
        }
        else {
            this.resetCommand.label = Strings.getInstance().showLabel;
        }
        this.addMainItem(this.resetCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        n8 = n8 + 1;
        this.addMainItem(this.connectCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        n8 = n8 + 1;
        this.addMainItem(this.selectCommand);
        n3 = n3 + 1;
        n4 = n4 + 1;
        n5 = n5 + 1;
        n6 = n6 + 1;
        n7 = n7 + 1;
        n8 = n8 + 1;
        // Example: with screenHeight 320, barHeight 20, rowHeight 17 and both optional items
        // present, there are 10 rows. That gives y0 = 300 - 170 = 130, and y3 (6 rows counted from
        // startCommand) = 300 - 102 = 198.
        this.y0 = MainCanvas.screenHeight - Screen2.barHeight - n3 * this.rowHeight;
        this.y1 = MainCanvas.screenHeight - Screen2.barHeight - n4 * this.rowHeight;
        this.y2 = MainCanvas.screenHeight - Screen2.barHeight - n5 * this.rowHeight;
        this.y3 = MainCanvas.screenHeight - Screen2.barHeight - n6 * this.rowHeight;
        this.y4 = MainCanvas.screenHeight - Screen2.barHeight - n7 * this.rowHeight;
        this.y5 = MainCanvas.screenHeight - Screen2.barHeight - n8 * this.rowHeight;
    }

    /**
     * Returns the item built by getFocusedSprite, or null before it runs; no new item is created.
     */
    MenuItem createFirstListCommand() {
        return this.firstListCommand;
    }

    /**
     * Same as createFirstListCommand, for the second list item.
     */
    MenuItem createSecondListCommand() {
        return this.secondListCommand;
    }

    // the filter submenu (online only / show all) of the reset row
    void resetFlow() {
        this.addMenuCommands();
    }

    public FilteredItemList getScreenModel() {
        return this.screenModel;
    }

    public BuddyListScreen getMenuContainer() {
        return this.menuContainer;
    }

    /**
     * Once the screen is destroyed, asks for confirmation before ResetGameCommand runs. Otherwise
     * it collapses the list and rebuilds the main menu with showMainMenu.
     */
    public void handleKeyAction() {
        if (this.destroyed) {
            MainCanvas.showPrompt(Strings.getInstance().confirmMessageLabel, Strings.getInstance().confirmTitleLabel, new ResetGameCommand(this), 1);
        }
        else {
            this.menuContainer.collapseAll();
            this.showMainMenu();
        }
    }

    /**
     * Items are created lazily and reused across calls. resetCommand is added only when this
     * object is a MainMenuScreen2, and it must already have been created by getFocusedSprite.
     */
    protected void showMainMenu() {
        this.clearMainItems();
        if (this.listSavesCommand == null) {
            this.listSavesCommand = new MenuItem(Strings.getInstance().inviteMoreLabel, new ListSavesCommand(this));
        }
        this.addMainItem(this.listSavesCommand);
        if (this.shiftViewCommand == null) {
            this.shiftViewCommand = new MenuItem(Strings.getInstance().shiftViewLabel, new ShiftViewCommand(this));
        }
        this.addMainItem(this.shiftViewCommand);
        if (this instanceof MainMenuScreen2) {
            this.addMainItem(this.resetCommand);
        }
        if (this.showHelpCommand == null) {
            this.showHelpCommand = new MenuItem(Strings.getInstance().helpLabel, new ShowHelpCommand(this));
        }
        this.addMainItem(this.showHelpCommand);
    }

    public void handleKey(final int n) {
        super.handleKey(n);
        // After the inherited handling, key codes 35 and 42 (the '#' and '*' keys in Java ME
        // numbering) run the note action directly, even when the note item is not in the menu.
        if (n == 35 || n == 42) {
            this.showNoteCommand.action.run();
        }
    }
    
    /**
     * Repeats the static initializer's assignments, recreating the six class-load items with new
     * action objects.
     */
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fq");
        BaseScreen.exitCommand = new MenuItem(Strings.getInstance().storeLabel, new ExitAction());
        BaseScreen.logoutCommand = new MenuItem(Strings.getInstance().freeGameLabel, new LogoutAction());
        BaseScreen.networkCommand = new MenuItem(Strings.getInstance().viewPhotoLabel, new ExitCommand());
        BaseScreen.bookmarkCommand = new MenuItem(Strings.getInstance().openAssetStorageLabel, new DisconnectCommand());
        BaseScreen.searchCommand = new MenuItem(Strings.getInstance().extendVipLabel, new ResetMenuCommand());
        BaseScreen.helpCommand = new MenuItem(Strings.getInstance().giftVipDayLabel, new PromptInputCommand());
    }
    
    /**
     * Nulls every static item. The class-load six come back through staticClinitSuperClone;
     * startCommand, optionsCommand, backCommand, mailCommand, settingsCommand, contactsCommand and
     * browserCommand come back through getFocusedSprite.
     */
    public static void staticSuperCleaningRoutine() {
        BaseScreen.exitCommand = null;
        BaseScreen.logoutCommand = null;
        BaseScreen.startCommand = null;
        BaseScreen.optionsCommand = null;
        BaseScreen.networkCommand = null;
        BaseScreen.bookmarkCommand = null;
        BaseScreen.searchCommand = null;
        BaseScreen.helpCommand = null;
        BaseScreen.mailCommand = null;
        BaseScreen.contactsCommand = null;
        BaseScreen.settingsCommand = null;
        BaseScreen.browserCommand = null;
        BaseScreen.backCommand = null;
        BaseScreen.selectCommand = null;
    }
}
