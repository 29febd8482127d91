package unnamed;

public class BaseScreen extends Screen2 {

    public static MenuItem exitCommand;

    public static MenuItem logoutCommand;

    public static MenuItem startCommand;

    public static MenuItem optionsCommand;

    public static MenuItem networkCommand;

    public static MenuItem bookmarkCommand;

    public static MenuItem searchCommand;

    public static MenuItem helpCommand;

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

    protected int rowHeight;

    protected int y1, y0, y2, y3, y4, y5;

    static {
        calrarel.CalraRel.classLoaded("fq");
        exitCommand = new MenuItem(Strings.get().exitLabel, new ExitAction());
        logoutCommand = new MenuItem(Strings.get().logoutLabel, new LogoutAction());
        networkCommand = new MenuItem(Strings.get().networkLabel, new ExitCommand());
        bookmarkCommand = new MenuItem(Strings.get().bookmarkLabel, new DisconnectCommand());
        searchCommand = new MenuItem(Strings.get().searchLabel, new ResetMenuCommand());
        helpCommand = new MenuItem(Strings.get().helpLabel, new PromptInputCommand());
    }

    public void onResize(final int n, final int n2) {
        this.menuContainer.x = n;
        this.menuContainer.y = n2 - Screen2.barHeight + 1;
    }

    public BaseScreen() {
        this.mode = 0;
        this.lastRow = -1;
        this.rowHeight = AppFont.regular.getHeight() + 5;
        this.y1 = -1;
        this.y0 = -1;
        this.y2 = -1;
        this.y3 = -1;
        this.y4 = -1;
        this.y5 = -1;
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

    protected void getFocusedSprite() {
        BaseScreen.optionsCommand = new MenuItem(Strings.get().optionsLabel, new OpenOptionsCommand(this));
        BaseScreen.backCommand = new MenuItem(Strings.get().backLabel, new ShowCreditsCommand(this));
        BaseScreen.startCommand = new MenuItem(Strings.get().startLabel, new StartGameAction2(this));
        BaseScreen.startCommand.enabled = false;
        this.connectCommand = new MenuItem(Strings.get().connectLabel, new ContinueAction(this));
        this.connectCommand.enabled = false;
        if (AppConfig.rootItems != null) {
            if (AppConfig.rootItems.length == 1) {
                this.playFirstCommand = new MenuItem(AppConfig.rootItems[0].getTag(), new PlayFirstItemAction(this));
            } else if (AppConfig.rootItems.length > 1) {
                this.playFirstCommand = new MenuItem((AppConfig.sessionToken == null) ? Strings.get().listTitleLabel : AppConfig.sessionToken, new ListMenuAction(this));
                this.playFirstCommand.enabled = false;
            }
        }
        if (AppConfig.menuItems != null) {
            if (AppConfig.menuItems.length == 1) {
                this.playSecondCommand = new MenuItem(AppConfig.menuItems[0].getTag(), new PlaySecondItemAction(this));
            } else if (AppConfig.menuItems.length > 1) {
                this.playSecondCommand = new MenuItem((AppConfig.dialogTitle == null) ? Strings.get().listTitleLabel : AppConfig.dialogTitle, new SecondListMenuAction(this));
                this.playSecondCommand.enabled = false;
            }
        }
        BaseScreen.mailCommand = new MenuItem(Strings.get().mailLabel, new OpenMeScreenAction(this));
        BaseScreen.settingsCommand = new MenuItem(Strings.get().settingsLabel, new RefreshAction(this));
        BaseScreen.contactsCommand = new MenuItem(Strings.get().contactsLabel, new OpenBrowserAction(this));
        BaseScreen.browserCommand = new MenuItem(Strings.get().browserLabel, new OpenYahooListAction(this));
        this.clearCommand = new MenuItem(Strings.get().clearLabel, new GameMenuCommand(this));
        this.clearCommand.enabled = false;
        this.firstListCommand = new MenuItem(Strings.get().firstListLabel, new LoginCommand(this));
        this.secondListCommand = new MenuItem(Strings.get().secondListLabel, new ShowMenuCommand(this));
        this.continueCommand = new MenuItem(Strings.get().continueLabel, new ContinueCommand(this));
        this.continueCommand.enabled = false;
        this.friendAddCommand = new MenuItem(Strings.get().friendAddLabel, new FriendAddCommand(this));
        this.saveStatsCommand = new MenuItem(Strings.get().saveStatsLabel, new SaveStatsCommand(this));
        this.logoutCommandAlt = new MenuItem(Strings.get().networkLabel, new LogoutCommand(this));
        this.removeBuddyCommand = new MenuItem(Strings.get().removeBuddyLabel, new RemoveBuddyCommand(this));
        this.inviteCommand = new MenuItem(Strings.get().inviteLabel, new InviteCommand(this));
        this.resetCommand = new MenuItem(Strings.get().resetLabel, new ResetCommand(this));
        this.resetCommand.enabled = false;
        this.newGameCommand = new MenuItem(Strings.get().newGameLabel, new NewGameCommand(this));
        this.newGameCommand.enabled = false;
        this.renameCommand = new MenuItem(Strings.get().renameLabel, new RenameCommand(this));
        this.logoutServerCommand = new MenuItem(Strings.get().logoutServerLabel, new LogoutServerCommand(this));
        this.resumeGameCommand = new MenuItem(Strings.get().resumeGameLabel, new ResumeGameCommand(this));
        this.resumeGameCommand.enabled = false;
        this.saveGameCommand = new MenuItem(Strings.get().saveGameLabel, new SaveGameCommand(this));
        this.saveGameCommand.enabled = false;
        this.registerCommand = new MenuItem(Strings.get().registerLabel, new RegisterCommand(this));
        this.addContactCommand = new MenuItem(Strings.get().addContactLabel, new AddContactCommand(this));
        this.setNickCommand = new MenuItem(Strings.get().setNickLabel, new SetNickCommand(this));
        this.showNoteCommand = new MenuItem(Strings.get().showNoteLabel, new ShowNoteCommand(this));
        this.setOnlineCommand = new MenuItem(Strings.get().setOnlineLabel, new SetStatusOnlineCommand(this));
        this.setOfflineCommand = new MenuItem(Strings.get().setOfflineLabel, new SetStatusOfflineCommand(this));
        this.readCommand = new MenuItem(Strings.get().continueLabel, new ReadCommand(this));
        this.showPlayersCommand = new MenuItem(Strings.get().showPlayersLabel, new ShowPlayersCommand(this));
        this.removePlayerCommand = new MenuItem(Strings.get().removePlayerLabel, new RemovePlayerCommand(this));
        this.levelInfoCommand = new MenuItem(Strings.get().levelInfoLabel, new LevelInfoCommand(this));
        this.resetSelectionCommand = new MenuItem(Strings.get().resetSelectionLabel, new ResetSelectionCommand(this));
        this.clearSelectionCommand = new MenuItem(Strings.get().clearSelectionLabel, new ClearSelectionCommand(this));
        this.returnToMenuCommand = new MenuItem(Strings.get().returnToMenuLabel, new ReturnToMenuCommand(this));
        this.showDetailsCommand = new MenuItem(Strings.get().showDetailsLabel, new ShowDetailsCommand(this));
        this.showInfoCommand = new MenuItem(Strings.get().showInfoLabel, new ShowInfoCommand(this));
    }

    protected void rotateDots() {
        this.readCommand = new MenuItem(Strings.get().continueLabel, new ReloadCommand(this));
        this.showPlayersCommand = new MenuItem(Strings.get().showPlayersLabel, new ResumeGameCommand2(this));
        this.removePlayerCommand = new MenuItem(Strings.get().removePlayerLabel, new DeleteSaveCommand(this));
        this.showNoteCommand = new MenuItem(Strings.get().showNoteLabel, new ShowNoteCommand2(this));
    }

    protected void showWelcomeDialog() {
        final String[] array = { Strings.get().dialogConfirmLabel, Strings.get().dialogCancelLabel };
        final Task[] array2 = new Task[2];
        array2[0] = new RenameCommand2(this);
        array2[1] = MainCanvas.cancelAction;
        MainCanvas.showMenu(String.valueOf(Strings.get().promptPrefixLabel) + " " + this.screenModel.getSelectedItem().getName(), array, array2, 2);
    }

    protected void bindMenuCommands() {
        this.menuContainer.currentItems = new MenuItem[1];
        this.menuContainer.currentItems[0] = this.readCommand;
        this.menuContainer.defaultItems = this.menuContainer.currentItems;
        this.menuContainer.alternateItems = this.menuContainer.currentItems;
    }

    protected void updateTitle(final String currentTitle) {
        MainCanvas.currentTitle = currentTitle;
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

    protected void addSoftKeys() {
        this.addOverlayItem(MainMenuScreen2.headerCommand);
        if (this.mode == 0) {
            if (MainCanvas.connMode == 2) {
                this.addOverlayItem(this.setOnlineCommand);
            }
            else {
                this.addOverlayItem(this.setOfflineCommand);
            }
        }
        else if (MainCanvas.connModeAlt == 2) {
            this.addOverlayItem(this.setOnlineCommand);
        }
        else {
            this.addOverlayItem(this.setOfflineCommand);
        }
        this.addOverlayItem(this.setNickCommand);
        if (!this.screenModel.isFolderSelected()) {
            final ContactInfo contactInfo = (ContactInfo)this.screenModel.getSelectedItem();
            if (contactInfo != null && contactInfo.getStatusMsg() != null && contactInfo.getStatusMsg().length() > 0) {
                this.addOverlayItem(this.showNoteCommand);
            }
        }
        if (this.mode == 0) {
            if (MainCanvas.account.profile.getName() != null) {
                this.addOverlayItem(this.inviteCommand);
            }
            this.addOverlayItem(this.friendAddCommand);
            this.addOverlayItem(this.renameCommand);
            this.addOverlayItem(this.removeBuddyCommand);
        }
    }

    protected void addFooterCommands() {
        this.addOverlayItem(BaseScreen.networkCommand);
        this.addOverlayItem(BaseScreen.bookmarkCommand);
        if (this.mode == 0) {
            this.addOverlayItem(this.logoutServerCommand);
            this.addOverlayItem(this.registerCommand);
        }
        this.addOverlayItem(AccountScreen.cancelCommand);
    }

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

    public void layoutCommands() {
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
        if (this.mode == 0) {
            this.resetCommand.label = Strings.get().resetLabel;
        }
        else {
            this.resetCommand.label = Strings.get().browserLabel;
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
        this.y0 = MainCanvas.screenHeight - Screen2.barHeight - n3 * this.rowHeight;
        this.y1 = MainCanvas.screenHeight - Screen2.barHeight - n4 * this.rowHeight;
        this.y2 = MainCanvas.screenHeight - Screen2.barHeight - n5 * this.rowHeight;
        this.y3 = MainCanvas.screenHeight - Screen2.barHeight - n6 * this.rowHeight;
        this.y4 = MainCanvas.screenHeight - Screen2.barHeight - n7 * this.rowHeight;
        this.y5 = MainCanvas.screenHeight - Screen2.barHeight - n8 * this.rowHeight;
    }

    public FilteredItemList getScreenModel() {
        return this.screenModel;
    }

    public BuddyListScreen getMenuContainer() {
        return this.menuContainer;
    }

    public void handleKeyAction() {
        if (this.destroyed) {
            MainCanvas.showConfirm(Strings.get().confirmMessageLabel, Strings.get().confirmTitleLabel, new ResetGameCommand(this), 1);
        }
        else {
            this.menuContainer.resetItems();
            this.showMainMenu();
        }
    }

    protected void showMainMenu() {
        this.clearMainItems();
        if (this.listSavesCommand == null) {
            this.listSavesCommand = new MenuItem(Strings.get().listSavesLabel, new ListSavesCommand(this));
        }
        this.addMainItem(this.listSavesCommand);
        if (this.shiftViewCommand == null) {
            this.shiftViewCommand = new MenuItem(Strings.get().shiftViewLabel, new ShiftViewCommand(this));
        }
        this.addMainItem(this.shiftViewCommand);
        if (this instanceof MainMenuScreen2) {
            this.addMainItem(this.resetCommand);
        }
        if (this.showHelpCommand == null) {
            this.showHelpCommand = new MenuItem(Strings.get().showHelpLabel, new ShowHelpCommand(this));
        }
        this.addMainItem(this.showHelpCommand);
    }

    public void handleKey(final int n) {
        super.handleKey(n);
        if (n == 35 || n == 42) {
            this.showNoteCommand.action.run();
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fq");
        BaseScreen.exitCommand = new MenuItem(Strings.get().exitLabel, new ExitAction());
        BaseScreen.logoutCommand = new MenuItem(Strings.get().logoutLabel, new LogoutAction());
        BaseScreen.networkCommand = new MenuItem(Strings.get().networkLabel, new ExitCommand());
        BaseScreen.bookmarkCommand = new MenuItem(Strings.get().bookmarkLabel, new DisconnectCommand());
        BaseScreen.searchCommand = new MenuItem(Strings.get().searchLabel, new ResetMenuCommand());
        BaseScreen.helpCommand = new MenuItem(Strings.get().helpLabel, new PromptInputCommand());
    }
    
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
