/*
 * Main menu screen that fills its menu container's three item arrays and stacks its footer items,
 * recording row tops where sub-menus open. The constructor creates its own items, then binds the
 * arrays, then lays out the footer. Binding and layout both read items that the first step
 * creates, so this order matters. applyUpdates flags matching contacts in the screen model and
 * adds a birthday date to their aliases.
 */
package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen2 extends BaseScreen {
    public static MenuItem reloadCommand;
    private MenuItem backCommand3;
    public static MenuItem secondaryCommand;

    /**
     * Each array holds seven of eight items: currentItems lacks the info item, defaultItems lacks
     * the note item and alternateItems lacks the details item. lastRow sits five rows above the
     * bar.
     */
    protected void bindMenuCommands() {
        menuContainer.currentItems = new MenuItem[7];
        menuContainer.currentItems[0] = readCommand;
        menuContainer.currentItems[1] = showPlayersCommand;
        menuContainer.currentItems[2] = showDetailsCommand;
        menuContainer.currentItems[3] = levelInfoCommand;
        menuContainer.currentItems[4] = backCommand3;
        menuContainer.currentItems[5] = removePlayerCommand;
        menuContainer.currentItems[6] = showNoteCommand;
        menuContainer.defaultItems = new MenuItem[7];
        menuContainer.defaultItems[0] = readCommand;
        menuContainer.defaultItems[1] = showInfoCommand;
        menuContainer.defaultItems[2] = showPlayersCommand;
        menuContainer.defaultItems[3] = showDetailsCommand;
        menuContainer.defaultItems[4] = levelInfoCommand;
        menuContainer.defaultItems[5] = backCommand3;
        menuContainer.defaultItems[6] = removePlayerCommand;
        menuContainer.alternateItems = new MenuItem[7];
        menuContainer.alternateItems[0] = showNoteCommand;
        menuContainer.alternateItems[1] = readCommand;
        menuContainer.alternateItems[2] = showInfoCommand;
        menuContainer.alternateItems[3] = showPlayersCommand;
        menuContainer.alternateItems[4] = levelInfoCommand;
        menuContainer.alternateItems[5] = backCommand3;
        menuContainer.alternateItems[6] = removePlayerCommand;
        lastRow = MainCanvas.screenHeight - Screen2.barHeight - 5 * rowHeight;
    }

    static { CalraRel.classLoaded("oi"); }
    public MainMenuScreen2() {
        mode = 0;
        this.getFocusedSprite();
        this.addMenuCommands();
        this.bindMenuCommands();
        this.layoutCommands();
    }

    private void addMenuCommands() {
        // The label is the chat-to text followed by two spaces and a fixed suffix.
        MainMenuScreen2.reloadCommand = new MenuItem(String.valueOf(String.valueOf(Strings.getInstance().chatToLabel)) + " " + " Zed", new ReloadAction3(this));
        // The logout item is stored in a BaseScreen static field, which layoutCommands later adds
        // to the footer.
        BaseScreen.selectCommand = new MenuItem(Strings.getInstance().logoutLabel, new ConfirmDialogAction(this));
        this.backCommand3 = new MenuItem(Strings.getInstance().moveToLabel, new CloseScreenAction(this));
    }

    /**
     * Rebuilds the footer. Each countN counts from one fixed item to the last, so yN is that
     * item's top when the rows end at the bar: y0 is the clear item, y1 continue, y2 the optional
     * play item, and y3 the start item. Without the play item, y2 equals y3. Example: with the
     * play item present count0 is 9, and a screen of 320, a bar of 20 and rows of 16 give y0 156.
     */
    public void layoutCommands() {
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        this.clearMainItems();
        this.addMainItem(clearCommand);
        ++count0;
        this.addMainItem(continueCommand);
        ++count0;
        ++count1;
        if (playFirstCommand != null) {
            this.addMainItem(playFirstCommand);
            ++count0;
            ++count1;
            ++count2;
        }
        this.addMainItem(BaseScreen.startCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(saveGameCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(resumeGameCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        // The reset item's label follows mode: 0 shows the online text and any other value the
        // offline text.
        if (mode == 0) {
            resetCommand.label = Strings.getInstance().onlineText;
        } else {
            resetCommand.label = Strings.getInstance().offlineText;
        }
        this.addMainItem(resetCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(connectCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(BaseScreen.selectCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        y0 = MainCanvas.screenHeight - Screen2.barHeight - count0 * rowHeight;
        y1 = MainCanvas.screenHeight - Screen2.barHeight - count1 * rowHeight;
        y2 = MainCanvas.screenHeight - Screen2.barHeight - count2 * rowHeight;
        y3 = MainCanvas.screenHeight - Screen2.barHeight - count3 * rowHeight;
    }

    /**
     * Makes the primary screen the canvas's active screen before the parent shows it.
     */
    public void show() {
        MainCanvas.activeScreen = MainCanvas.primaryScreen;
        super.show();
    }

    /**
     * For each incoming contact, finds every child of every model item whose name equals the
     * contact's ident. It flags that child, copies extra, prefixes the alias with the short
     * birthday label and the formatted day and month, and refreshes it. Each ident is then marked
     * updated and the model is repainted. Any exception, including one from a null contacts array,
     * is swallowed, and changes made before it stay in place.
     */
    public void applyUpdates(final ContactInfo[] contacts) {
        try {
            for (int i = 0; i < contacts.length; ++i) {
                for (int j = 0; j < this.screenModel.allItems.length; ++j) {
                    if (this.screenModel.allItems[j].getChildren() != null) {
                        for (int k = 0; k < this.screenModel.allItems[j].getChildren().length; ++k) {
                            if (this.screenModel.allItems[j].getChildren()[k].getName().equals(contacts[i].getIdent())) {
                                ((ContactInfo)this.screenModel.allItems[j].getChildren()[k]).hasError = true;
                                ((ContactInfo)this.screenModel.allItems[j].getChildren()[k]).extra = contacts[i].extra;
                                final ContactInfo contactInfo = (ContactInfo)this.screenModel.allItems[j].getChildren()[k];
                                contactInfo.alias = "(" + Strings.getInstance().birthdayShortLabel + " " + ChatUtil.formatDayMonth(contacts[i].extra) + ") " + ((ContactInfo)this.screenModel.allItems[j].getChildren()[k]).alias;
                                ((ContactInfo)this.screenModel.allItems[j].getChildren()[k]).refresh();
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < contacts.length; ++i) {
                this.screenModel.markUpdated(contacts[i].getIdent());
            }
            this.screenModel.markDirty();
        }
        catch (Throwable t) {}
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("oi"); }

    /**
     * Nulls the two static menu items. backCommand3 and the shared logout item are not touched.
     */
    public static void staticSuperCleaningRoutine() {
        reloadCommand = null;
        secondaryCommand = null;
    }
}
