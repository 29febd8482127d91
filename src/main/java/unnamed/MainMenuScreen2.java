package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen2 extends BaseScreen {
    public static MenuItem reloadCommand;
    private MenuItem backCommand3;
    public static MenuItem secondaryCommand;

    protected void bindMenuCommands() {
        menuContainer.firstOrder = new MenuItem[7];
        menuContainer.firstOrder[0] = optionsCommand;
        menuContainer.firstOrder[1] = helpCommand;
        menuContainer.firstOrder[2] = aboutCommand;
        menuContainer.firstOrder[3] = settingsCommand;
        menuContainer.firstOrder[4] = backCommand3;
        menuContainer.firstOrder[5] = profileCommand;
        menuContainer.firstOrder[6] = contactsCommand;
        menuContainer.secondOrder = new MenuItem[7];
        menuContainer.secondOrder[0] = optionsCommand;
        menuContainer.secondOrder[1] = searchCommand;
        menuContainer.secondOrder[2] = helpCommand;
        menuContainer.secondOrder[3] = aboutCommand;
        menuContainer.secondOrder[4] = settingsCommand;
        menuContainer.secondOrder[5] = backCommand3;
        menuContainer.secondOrder[6] = profileCommand;
        menuContainer.thirdOrder = new MenuItem[7];
        menuContainer.thirdOrder[0] = contactsCommand;
        menuContainer.thirdOrder[1] = optionsCommand;
        menuContainer.thirdOrder[2] = searchCommand;
        menuContainer.thirdOrder[3] = helpCommand;
        menuContainer.thirdOrder[4] = settingsCommand;
        menuContainer.thirdOrder[5] = backCommand3;
        menuContainer.thirdOrder[6] = profileCommand;
        submenuY = MainCanvas.screenHeight - ScreenMetrics.screenButtonHeight - 5 * rowHeight;
    }

    static { CalraRel.classLoaded("oi"); }
    public MainMenuScreen2() {
        state = 0;
        this.getFocusedSprite();
        this.addMenuCommands();
        this.bindMenuCommands();
        this.layoutCommands();
    }

    private void addMenuCommands() {
        MainMenuScreen2.reloadCommand = new MenuItem(String.valueOf(String.valueOf(Strings.getInstance().chatWithLabel)) + " " + " Zed", new ReloadAction3(this));
        BaseScreen.selectCommand = new MenuItem(Strings.getInstance().logoutLabel, new ConfirmDialogAction(this));
        this.backCommand3 = new MenuItem(Strings.getInstance().closeLabel, new CloseScreenAction(this));
    }

    public void layoutCommands() {
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        this.clearMenuItems();
        this.addMainItem(chatsCommand);
        ++count0;
        this.addMainItem(roomsCommand);
        ++count0;
        ++count1;
        if (extraCommand != null) {
            this.addMainItem(extraCommand);
            ++count0;
            ++count1;
            ++count2;
        }
        this.addMainItem(BaseScreen.startCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(inviteCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(statusCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        if (state == 0) {
            connectionCommand.label = Strings.getInstance().onlineLabel;
        } else {
            connectionCommand.label = Strings.getInstance().offlineLabel;
        }
        this.addMainItem(connectionCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(accountCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(BaseScreen.selectCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        rowY0 = MainCanvas.screenHeight - ScreenMetrics.screenButtonHeight - count0 * rowHeight;
        rowY1 = MainCanvas.screenHeight - ScreenMetrics.screenButtonHeight - count1 * rowHeight;
        rowY2 = MainCanvas.screenHeight - ScreenMetrics.screenButtonHeight - count2 * rowHeight;
        rowY3 = MainCanvas.screenHeight - ScreenMetrics.screenButtonHeight - count3 * rowHeight;
    }

    public void show() {
        MainCanvas.activeScreen = MainCanvas.homeScreen;
        super.show();
    }

    public void applyUpdates(final ContactInfo[] contacts) {
        try {
            for (int i = 0; i < contacts.length; ++i) {
                for (int j = 0; j < this.screenModel.groups.length; ++j) {
                    if (this.screenModel.groups[j].getItems() != null) {
                        for (int k = 0; k < this.screenModel.groups[j].getItems().length; ++k) {
                            if (this.screenModel.groups[j].getItems()[k].getKey().equals(contacts[i].getIdent())) {
                                ((ContactInfo)this.screenModel.groups[j].getItems()[k]).hasError = true;
                                ((ContactInfo)this.screenModel.groups[j].getItems()[k]).extra = contacts[i].extra;
                                final ContactInfo contactInfo = (ContactInfo)this.screenModel.groups[j].getItems()[k];
                                contactInfo.alias = "(" + Strings.getInstance().dateLabel + " " + ChatUtil.formatDayMonth(contacts[i].extra) + ") " + ((ContactInfo)this.screenModel.groups[j].getItems()[k]).alias;
                                ((ContactInfo)this.screenModel.groups[j].getItems()[k]).refresh();
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < contacts.length; ++i) {
                this.screenModel.markUpdated(contacts[i].getIdent());
            }
            this.screenModel.rebuild();
        }
        catch (Throwable t) {}
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("oi"); }

    public static void staticSuperCleaningRoutine() {
        reloadCommand = null;
        secondaryCommand = null;
    }
}
