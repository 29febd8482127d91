/*
 * Scrollable screen listing chat entries for one named room or contact. The entries are
 * MediaEntryRow sprites stacked top to bottom, followed by a more button that asks the server
 * session for further entries. The constructor and updateContact set the name, alias title and
 * style, then pass entries to addItems. addItems appends rows, lays them out and starts a short
 * countdown that onUpdate turns into a repaint. Menu items are built once by createCommands, the
 * footer is rebuilt on every openLeftScreen, and static accessors let the action classes read row
 * positions and open sub-menus.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ContactListScreen extends ScrollableForm {
    /**
     * Built only when AppConfig.rootItems has at least one element. It stays null otherwise and is
     * then left out of the footer.
     */
    private MenuItem firstItemCommand;

    private MenuItem resetStoreCommand;

    private MenuItem confirmCommand;
    private MenuItem connectCommand;
    private MenuItem statusCommand;
    private MenuItem registerCommand;
    private MenuItem actionCommand;
    private MenuItem resumeCommand;

    private MenuItem mainMenuCommand;
    private MenuItem helpPageOneCommand;
    private MenuItem helpPageTwoCommand;

    private MenuItem clearNameCommand;
    private MenuItem resetFormCommand;
    private MenuItem disableAlertCommand;
    private MenuItem disableListCommand;
    private MenuItem runCommand;
    private MenuItem yahooCommand;
    private MenuItem rebuildCommand;
    private MenuItem copyLinkCommand;
    private MenuItem showXtCommand;
    private MenuItem modeCommand;
    private MenuItem listItemCommand;
    private MenuItem serviceCodeCommand;
    private MenuItem playSecondCommand;
    private MenuItem secondListMenuCommand;
    private MenuItem secondListItemCommand;
    private MenuItem buildMenuCommand;
    private MenuItem saveLockCommand;

    /**
     * One item per AppConfig.rawNames slot, built lazily by createOptionCommands. It stays null
     * until then, or when no name is non-empty.
     */
    private MenuItem[] serverCommands;

    /**
     * Name whose entries are listed. It is compared with MainCanvas.homeRoom to pick the style and
     * the navigation call.
     */
    public String displayName;
    /**
     * Running total of entries added, passed to the server session as the offset when more entries
     * are requested.
     */
    public int itemCount;
    /**
     * More button, appended again after each batch of rows so that it follows them.
     */
    private TextButton openButton;
    private TextButton listButton;
    private TextButton connectTlButton;

    /**
     * Set by startTransition. While it is non-null, appendItems ignores new entries.
     */
    private TextBoxItem infoBox;
    /**
     * Style code read by addFooterCommands, which handles 0, 1 and 2. It is forced to 1 whenever
     * displayName is the home room.
     */
    public short style;

    /**
     * Must be true for appendItems to accept entries. It is set at construction in read-only mode
     * and by every updateContact.
     */
    private boolean expanded;
    private boolean readOnly;

    /**
     * Countdown set to 10 by addItems. onUpdate decrements it once per update and marks the screen
     * dirty when it reaches zero.
     */
    private int refreshTicks;

    /**
     * Alias that findAlias returns for displayName, or displayName itself when nothing matches. It
     * is drawn in the title box.
     */
    private String displayTitle;

    /**
     * Footer row height: the small font height plus 5 pixels.
     */
    protected int lineHeight;

    /**
     * slot0Y to slot5Y are footer row tops computed by addFooterCommands and hold -1 until the
     * footer is first built. Sub-menus open at these positions, for example slot3Y for the main
     * commands and slot4Y for the group commands.
     */
    private int slot0Y;

    private int slot1Y;

    private int slot2Y;

    private int slot3Y;

    private int slot4Y;

    private int slot5Y;

    /**
     * Set once the list reaches 50 sprites, or after a resize of a destroyed screen. The next
     * updateContact then empties the list before reusing it.
     */
    public boolean modified;

    /**
     * The static accessors below expose private rows, items and menu builders to the action
     * classes in this package.
     */
    static boolean isReadOnly(final ContactListScreen screen) {
        return screen.readOnly;
    }

    static int getSecondRowY(final ContactListScreen screen) {
        return screen.slot1Y;
    }

    static MenuItem getSecondCommand(final ContactListScreen screen) {
        return screen.helpPageTwoCommand;
    }

    static MenuItem getFirstCommand(final ContactListScreen screen) {
        return screen.helpPageOneCommand;
    }

    static void addListCommandsOf(final ContactListScreen screen) {
        screen.addListCommands();
    }

    static int getFirstRowY(final ContactListScreen screen) {
        return screen.slot0Y;
    }

    static void addEditCommandsOf(final ContactListScreen screen) {
        screen.addEditCommands();
    }

    static int getThirdRowY(final ContactListScreen screen) {
        return screen.slot2Y;
    }

    static void addMainCommandsOf(final ContactListScreen screen) {
        screen.addMainCommands();
    }

    static void addCommandsMenuOf(final ContactListScreen screen) {
        screen.addCommandsMenu();
    }

    static int getFooterY(final ContactListScreen screen) {
        return screen.slot5Y;
    }

    /**
     * Calls the parent first, then counts down. The zero test sits inside the positive test, so
     * the repaint fires once per countdown rather than on every update.
     */
    protected void onUpdate() {
        super.onUpdate();
        if (refreshTicks > 0) {
            --refreshTicks;
            if (refreshTicks == 0) {
                markDirty();
            }
        }
    }

    static { CalraRel.classLoaded("on"); }
    public ContactListScreen(final String name, final boolean readOnlyMode, short style, final ChatEntry[] entries) {
        super();
        firstItemCommand = null;
        displayName = "Ola";
        itemCount = 0;
        this.style = 1;
        modified = false;
        expanded = false;
        refreshTicks = 0;
        serverCommands = null;
        lineHeight = TextLayout.cacheSmall.getHeight() + 5;
        slot0Y = -1;
        slot1Y = -1;
        slot2Y = -1;
        slot3Y = -1;
        slot4Y = -1;
        slot5Y = -1;
        readOnly = readOnlyMode;
        // Read-only lists start expanded, so appendItems accepts entries at once.
        if (readOnly) {
            expanded = true;
        }
        // The home room always uses style 1, whatever the caller passes.
        if (!name.equals(MainCanvas.homeRoom)) {
            this.style = style;
        } else {
            this.style = 1;
        }
        displayName = name;
        displayTitle = this.findAlias(displayName);
        if (displayTitle == null) {
            displayTitle = displayName;
        }
        accentColorIndex = 78;
        openButton = new TextButton(Strings.getInstance().moreLabel, new OpenItemAction(this), 0, 0, TextLayout.cacheSmall.stringWidth(Strings.getInstance().moreLabel) + 10, TextLayout.cacheMedium.getHeight() + 6);
        openButton.colorIndex = 76;
        openButton.posX = offsetX + (width - openButton.width) / 2;
        // Rows are added before focus is set, so the first row receives the initial focus. When
        // entries is empty nothing is added and the guard below skips focusing.
        this.addItems(entries);
        if (sprites != null && sprites.length > 0) {
            sprites[0].setFocused(true);
        }
        this.createCommands();
    }

    /**
     * Builds serverCommands at most once, and later calls return immediately. The array is created
     * only if some name is non-null and non-empty, and then it gets one item per rawNames slot,
     * labelled from rawValues at the same index. Example: names {null, "#a"} give two items, one
     * of them for the null slot.
     */
    private void createOptionCommands() {
        if (serverCommands != null) {
            return;
        }
        boolean hasNames = false;
        if (AppConfig.rawNames != null && AppConfig.rawNames.length > 0) {
            for (int i = 0; i < AppConfig.rawNames.length; ++i) {
                if (AppConfig.rawNames[i] != null && AppConfig.rawNames[i].length() != 0) {
                    hasNames = true;
                    break;
                }
            }
        }
        if (hasNames) {
            serverCommands = new MenuItem[AppConfig.rawNames.length];
            for (int j = 0; j < serverCommands.length; ++j) {
                serverCommands[j] = new MenuItem(AppConfig.rawValues[j], new ServerSelectAction(this, j));
            }
        }
    }

    /**
     * Appends one row per entry below the last sprite and clears highlighted on odd-indexed rows
     * so that the batch alternates. It then appends the more button, lays out, recomputes
     * scrolling and arms the 10-tick refresh. Null or empty input changes nothing, including
     * itemCount.
     */
    private void addItems(final ChatEntry[] entries) {
        if (entries == null || entries.length <= 0) {
            return;
        }
        for (int i = 0; i < entries.length; ++i) {
            final MediaEntryRow mediaEntryRow = new MediaEntryRow(entries[i], 1, 10, width - 2);
            if (i % 2 != 0) {
                mediaEntryRow.highlighted = false;
            }
            this.appendSprite(mediaEntryRow);
            // Once the list holds 50 sprites it is flagged, so the next updateContact starts from
            // an empty list.
            if (sprites != null && sprites.length >= 50) {
                modified = true;
            }
        }
        keyMode = 0;
        itemCount += entries.length;
        this.appendSprite(openButton);
        this.layoutFields();
        this.computeScrollRange();
        this.updateScrollOffset();
        refreshTicks = 10;
    }

    /**
     * Unlike addItems, inserts each row at index 0, so a batch lands above the existing rows in
     * reverse order (entries A, B end up as B, A, then the old rows). It is ignored until the list
     * is expanded and while an info box is shown, and it does not arm the refresh countdown.
     */
    public void appendItems(final ChatEntry[] entries) {
        if (!expanded || infoBox != null) {
            return;
        }
        if (entries == null || entries.length <= 0) {
            return;
        }
        for (int i = 0; i < entries.length; ++i) {
            final MediaEntryRow mediaEntryRow = new MediaEntryRow(entries[i], 1, 10, width - 2);
            if (i % 2 != 0) {
                mediaEntryRow.highlighted = false;
            }
            this.insertSprite(mediaEntryRow, 0);
        }
        keyMode = 0;
        itemCount += entries.length;
        this.appendSprite(openButton);
        this.layoutFields();
        this.computeScrollRange();
        this.updateScrollOffset();
    }

    /**
     * Restacks every sprite. The first sits 5 pixels plus spacing below offsetY, shifted by
     * scrollPos, and each later one sits 5 pixels below the bottom of the previous one. Example:
     * offsetY 20, spacing 0, scrollPos -30 and heights of 40 give Y values -5, 40 and 85.
     */
    protected void layoutFields() {
        final int scrollPos = this.scrollPos;
        if (sprites != null && sprites.length > 0) {
            sprites[0].posY = offsetY + 5 + spacing + scrollPos;
            if (sprites.length > 1) {
                for (int i = 1; i < sprites.length; ++i) {
                    sprites[i].posY = sprites[i - 1].posY + sprites[i - 1].height + 5;
                }
            }
        }
        this.updateScrollOffset();
    }

    /**
     * Reuses this screen for another name. It clears the list first when modified is set, and
     * refreshes the name, title and style even when entries is empty; only then does it add the
     * entries.
     */
    public void updateContact(final String name, final boolean readOnlyMode, short style, final ChatEntry[] entries) {
        expanded = true;
        readOnly = readOnlyMode;
        if (modified) {
            this.resetState();
            modified = false;
        }
        displayName = name;
        displayTitle = this.findAlias(displayName);
        if (displayTitle == null) {
            displayTitle = displayName;
        }
        if (!name.equals(MainCanvas.homeRoom)) {
            this.style = style;
        } else {
            this.style = 1;
        }
        if (entries == null || entries.length == 0) {
            return;
        }
        this.deselectAll();
        boolean wasEmpty = false;
        // Existing rows get the more button appended and that last sprite takes focus before the
        // new rows follow. An empty list instead focuses its new first row after addItems.
        if (sprites != null && sprites.length > 0) {
            this.appendSprite(openButton);
            if (sprites != null && sprites.length > 0) {
                sprites[sprites.length - 1].setFocused(true);
            }
        } else {
            wasEmpty = true;
        }
        this.addItems(entries);
        if (wasEmpty) {
            this.deselectAll();
            sprites[0].setFocused(true);
        }
        this.markDirty();
    }

    protected void paintOverlay(final Graphics graphics) {
        super.paintOverlay(graphics);
        // title box with the room icon, aligned to the right edge
        final int boxWidth = TextLayout.cacheMedium.stringWidth(displayTitle) + MainCanvas.roomIcon.getWidth() + 7;
        int boxX = offsetX + (width - boxWidth);
        if (boxX < 0) {
            boxX = 0;
        }
        graphics.setColor(16777215);
        graphics.fillRect(boxX - 2, 0, boxWidth, MainCanvas.roomIcon.getHeight() + 5);
        MainCanvas.drawFrame(graphics, MainCanvas.colors[60], boxX - 3, offsetY, boxWidth + 2, MainCanvas.roomIcon.getHeight() + 6, 1);
        graphics.drawImage(MainCanvas.roomIcon, boxX, offsetY + 1, 0);
        TextLayout.cacheMedium.setSize(1);
        TextLayout.cacheMedium.setColor(0);
        // The X passed here is the midpoint of the space to the right of the icon. The text
        // baseline is the icon height below offsetY, minus the font descent.
        TextLayout.cacheMedium.drawString(graphics, displayTitle, boxX + MainCanvas.roomIcon.getWidth() + (boxWidth - MainCanvas.roomIcon.getWidth()) / 2, offsetY + MainCanvas.roomIcon.getHeight() - TextLayout.cacheMedium.getDescent(), 1);
        TextLayout.cacheMedium.reset();
        // An empty list shows the empty-list text midway down the area above the bar.
        if (sprites == null || sprites.length == 0) {
            TextLayout.cacheMedium.setColor(0);
            TextLayout.cacheMedium.setSize(1);
            TextLayout.cacheMedium.drawString(graphics, Strings.getInstance().emptyListText, offsetX + width / 2, offsetY + (height - Screen2.barHeight) / 2, 1);
        }
    }

    /**
     * Places the item 5 pixels below the last sprite, or at the layout top when the list is empty.
     * This matches the spacing of layoutFields without a full relayout.
     */
    private void appendSprite(final Item2 item) {
        if (sprites != null && sprites.length != 0) {
            item.posY = sprites[sprites.length - 1].posY + sprites[sprites.length - 1].height + 5;
        } else {
            item.posY = offsetY + 5 + spacing + scrollPos;
        }
        this.addSprite(item);
    }

    /**
     * Builds every menu item once per screen, and several of them start disabled. A single root
     * item gets a direct open action; two or more get a server list action labelled with the
     * session token, or with the utilities text when there is no token. A zero-length array leaves
     * firstItemCommand null.
     */
    private void createCommands() {
        if (AppConfig.rootItems != null) {
            if (AppConfig.rootItems.length == 1) {
                firstItemCommand = new MenuItem(AppConfig.rootItems[0].getLabel(), new OpenFirstItemAction(this));
            } else if (AppConfig.rootItems.length > 1) {
                String sessionToken;
                if (AppConfig.sessionToken == null) {
                    sessionToken = Strings.getInstance().utilitiesLabel;
                } else {
                    sessionToken = AppConfig.sessionToken;
                }
                firstItemCommand = new MenuItem(sessionToken, new BuildServerListAction(this));
                firstItemCommand.enabled = false;
            }
        }
        resetStoreCommand = new MenuItem(Strings.getInstance().storeLabel, new ResetStoreAction(this));
        confirmCommand = new MenuItem(Strings.getInstance().resignLabel, new ConfirmActionDialog(this));
        connectCommand = new MenuItem(Strings.getInstance().joinTopicLabel, new ConnectAction(this));
        statusCommand = new MenuItem(Strings.getInstance().stopFollowLabel, new StatusToggleAction(this));
        registerCommand = new MenuItem(Strings.getInstance().followLabel, new RegisterAction(this));
        actionCommand = new MenuItem(Strings.getInstance().refreshTitle, new ReconnectAction(this));
        resumeCommand = new MenuItem(Strings.getInstance().homepageLabel, new ResumeAction2(this));
        mainMenuCommand = new MenuItem(Strings.getInstance().backLabel, new MainMenuAction(this));
        helpPageOneCommand = new MenuItem(Strings.getInstance().whatIsMeLabel, new HelpPageOneAction(this));
        helpPageTwoCommand = new MenuItem(Strings.getInstance().leaderPermissionLabel, new HelpPageTwoAction(this));
        buildMenuCommand = new MenuItem(Strings.getInstance().helpTitle, new BuildMenuAction2(this));
        buildMenuCommand.enabled = false;
        clearNameCommand = new MenuItem(Strings.getInstance().postMeLabel, new ClearNameAction(this));
        resetFormCommand = new MenuItem(Strings.getInstance().clearLabel, new ResetFormAction(this));
        disableAlertCommand = new MenuItem(Strings.getInstance().disableAlertLabel, new DisableAlertAction(this));
        disableListCommand = new MenuItem(Strings.getInstance().disableListLabel, new DisableListAction(this));
        runCommand = new MenuItem(Strings.getInstance().eggGameLabel, new RunTaskAction(this));
        yahooCommand = new MenuItem(Strings.getInstance().optionLabel, new RefreshMenuAction2(this));
        yahooCommand.enabled = false;
        rebuildCommand = new MenuItem(Strings.getInstance().actionLabel, new RebuildMenuAction(this));
        rebuildCommand.enabled = false;
        copyLinkCommand = new MenuItem(Strings.getInstance().postMeSmsLabel, new PromptMessageAction(this));
        showXtCommand = new MenuItem(Strings.getInstance().verifyAccountLabel, new ShowXtAction(this));
        modeCommand = new MenuItem(Strings.getInstance().othersLabel, new ModeAction(this));
        listItemCommand = new MenuItem(Strings.getInstance().viewMeLabel, new ToggleMenuAction(this));
        listItemCommand.enabled = false;
        serviceCodeCommand = new MenuItem(Strings.getInstance().goBackLabel, new DisconnectAllAction(this));
        playSecondCommand = new MenuItem(Strings.getInstance().groupLabel, new ReloadAction4(this));
        playSecondCommand.enabled = false;
        secondListMenuCommand = new MenuItem(Strings.getInstance().toGroupLabel, new PromptSetAction(this));
        secondListItemCommand = new MenuItem(Strings.getInstance().createGroupLabel, new ShowMenuAction(this));
        saveLockCommand = new MenuItem(Strings.getInstance().buyVipKenLabel, new BuildOptionsMenuAction(this));
        saveLockCommand.enabled = false;
        this.createOptionCommands();
    }

    /**
     * Rebuilds the overlay from scratch. Each second-screen entry longer than one character that
     * starts with '#' becomes a quoted item that loads that entry. The two group items follow, and
     * the overlay opens at slot4Y.
     */
    private void addCommandsMenu() {
        overlayItems = null;
        if (AppConfig.secondScreen != null) {
            for (int count = AppConfig.secondScreen.count(), i = 0; i < count; ++i) {
                final String s = (String)AppConfig.secondScreen.get(i);
                if (s != null && s.length() > 1 && s.charAt(0) == '#') {
                    this.addOverlayItem(new MenuItem("\"" + s + "\"", new LoadFileAction(this, s)));
                }
            }
        }
        this.addOverlayItem(secondListMenuCommand);
        this.addOverlayItem(secondListItemCommand);
        this.openRightScreen(13, slot4Y);
    }

    /**
     * Lists the homepage item, then one server item per configured name except the one equal to
     * displayName, then the others item, and opens at slot3Y. This name check is case-sensitive,
     * unlike findAlias.
     */
    private void addMainCommands() {
        overlayItems = null;
        this.addOverlayItem(resumeCommand);
        this.createOptionCommands();
        if (serverCommands != null && serverCommands.length > 0) {
            for (int i = 0; i < serverCommands.length; ++i) {
                // Indexing rawNames with the bounds of serverCommands stays in range because
                // serverCommands was sized from rawNames.
                if (AppConfig.rawNames[i] != null && !displayName.equals(AppConfig.rawNames[i]) && serverCommands[i] != null) {
                    this.addOverlayItem(serverCommands[i]);
                }
            }
        }
        this.addOverlayItem(modeCommand);
        this.openRightScreen(13, slot3Y);
    }

    /**
     * Fills the overlay without opening it. The run item is added only while AppConfig.dirty is
     * set.
     */
    private void addListCommands() {
        overlayItems = null;
        this.addOverlayItem(clearNameCommand);
        this.addOverlayItem(resetFormCommand);
        this.addOverlayItem(disableListCommand);
        this.addOverlayItem(disableAlertCommand);
        this.addOverlayItem(resetStoreCommand);
        if (AppConfig.dirty) {
            this.addOverlayItem(runCommand);
        }
    }

    /**
     * Fills the overlay with the refresh, link, verify and back items. Like addListCommands, it
     * does not open the overlay.
     */
    private void addEditCommands() {
        overlayItems = null;
        this.addOverlayItem(actionCommand);
        this.addOverlayItem(copyLinkCommand);
        this.addOverlayItem(showXtCommand);
        this.addOverlayItem(mainMenuCommand);
    }

    /**
     * Adds the footer items and derives the row tops. Each countN counts from one fixed item to
     * the last: count0 from yahooCommand, count3 from listItemCommand, count1 from
     * firstItemCommand or else rebuildCommand, count2 from rebuildCommand, count4 from
     * playSecondCommand and count5 from saveLockCommand. So slotNY is that item's top when the
     * rows end at the bar. Example: with firstItemCommand present, count0 is 7 and count5 is 1.
     * With a screen height of 320, a bar of 20 and a lineHeight of 17, slot0Y is 181 and slot5Y is
     * 283.
     */
    private void addFooterCommands() {
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        int count5 = 0;
        // The back item appears only when the session history holds more than one entry, and the
        // slot counts do not include it.
        if (ServerSession.getInstance().history.count() > 1) {
            this.addMainItem(serviceCodeCommand);
        }
        // The relationship item is skipped for the home room and for names that have an alias.
        // Names starting with '#' get topic items and other names get follow items. Style 2 labels
        // them join or follow, style 0 labels them resign or stop, and style 1 uses the separate
        // connect or register item.
        if (!displayName.equals(MainCanvas.homeRoom)) {
            if (style == 0 || style == 2) {
                if (this.findAlias(displayName) == null) {
                    if (displayName.startsWith("#")) {
                        confirmCommand.label = style == 2 ? Strings.getInstance().joinTopicLabel : Strings.getInstance().resignLabel;
                        this.addMainItem(confirmCommand);
                    } else {
                        statusCommand.label = style == 2 ? Strings.getInstance().followLabel : Strings.getInstance().stopFollowLabel;
                        this.addMainItem(statusCommand);
                    }
                }
            } else if (style == 1 && this.findAlias(displayName) == null) {
                if (displayName.startsWith("#")) {
                    this.addMainItem(connectCommand);
                } else {
                    this.addMainItem(registerCommand);
                }
            }
        }
        this.addMainItem(yahooCommand);
        ++count0;
        this.addMainItem(listItemCommand);
        ++count0;
        ++count3;
        if (firstItemCommand != null) {
            this.addMainItem(firstItemCommand);
            ++count0;
            ++count1;
            ++count3;
        }
        this.addMainItem(rebuildCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        this.addMainItem(playSecondCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        ++count4;
        this.addMainItem(buildMenuCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        ++count4;
        this.addMainItem(saveLockCommand);
        ++count0;
        ++count1;
        ++count2;
        ++count3;
        ++count4;
        ++count5;
        slot0Y = MainCanvas.screenHeight - Screen2.barHeight - count0 * lineHeight;
        slot1Y = MainCanvas.screenHeight - Screen2.barHeight - count1 * lineHeight;
        slot2Y = MainCanvas.screenHeight - Screen2.barHeight - count2 * lineHeight;
        slot3Y = MainCanvas.screenHeight - Screen2.barHeight - count3 * lineHeight;
        slot4Y = MainCanvas.screenHeight - Screen2.barHeight - count4 * lineHeight;
        slot5Y = MainCanvas.screenHeight - Screen2.barHeight - count5 * lineHeight;
    }

    /**
     * Clears mainItems and rebuilds the footer before the parent opens it, so the items and row
     * tops reflect the current name, style and history.
     */
    protected void openLeftScreen(final int width, final int height) {
        mainItems = null;
        this.addFooterCommands();
        super.openLeftScreen(width, height);
    }

    /**
     * Drops every sprite and the info box and scrolls back to the top. The more button and all
     * menu items are kept for reuse.
     */
    public void resetState() {
        infoBox = null;
        sprites = null;
        scrollPos = 0;
        this.scrollTarget = 0;
    }

    /**
     * In screen mode 0, keys -1 and -2 first scroll inside a focused sprite taller than the
     * visible area, 10 pixels at a time, until its edge plus two small-font lines of margin is in
     * view; only then does the parent get the key. The MIDP keys 0 (48), * (42) and 5 (53) run the
     * homepage, back and refresh actions, and are still passed to the parent.
     */
    public void handleKey(final int keyCode) {
        if (screenMode == 0) {
            if (keyCode == -1 || keyCode == -2) {
                this.computeScrollRange();
                boolean passOn = true;
                if (sprites != null && sprites.length > 0) {
                    for (int i = 0; i < sprites.length; ++i) {
                        if (sprites[i].isFocused()) {
                            // A focused sprite that fits in the height minus the bar and one
                            // small-font line needs no inner scrolling, so the key falls through
                            // to the parent.
                            if (sprites[i].getHeight() <= height - Screen2.barHeight - TextLayout.cacheSmall.getHeight()) {
                                break;
                            }
                            // For -2, scrolling continues while the sprite's bottom plus two
                            // small-font lines reaches past the bar. Otherwise the loop moves on
                            // and the key passes through.
                            if (keyCode == -2) {
                                if (sprites[i].getPosY() + sprites[i].getHeight() + 2 * TextLayout.cacheSmall.getHeight() >= offsetY + height - Screen2.barHeight) {
                                    passOn = false;
                                    this.scrollTarget -= 10;
                                    this.clampScroll();
                                    this.layoutFields();
                                    break;
                                }
                                continue;
                            }
                            else if (keyCode == -1) {
                                if (sprites[i].getPosY() - 2 * TextLayout.cacheSmall.getHeight() < offsetY) {
                                    passOn = false;
                                    this.scrollTarget += 10;
                                    this.clampScroll();
                                    this.layoutFields();
                                    break;
                                }
                                continue;
                            }
                        }
                    }
                }
                if (passOn) {
                    super.handleKey(keyCode);
                }
            } else {
                if (keyCode == 48) {
                    this.resumeCommand.action.run();
                } else if (keyCode == 42) {
                    // Key * triggers the back action only when history has more than one entry,
                    // the same rule the footer uses for showing it.
                    if (ServerSession.getInstance().history.count() > 1) {
                        this.serviceCodeCommand.action.run();
                    }
                } else if (keyCode == 53) {
                    this.actionCommand.action.run();
                }
                super.handleKey(keyCode);
            }
        } else {
            super.handleKey(keyCode);
        }
    }

    /**
     * Recomputes the scroll range before the parent handles the tap, so the parent works with the
     * current range.
     */
    public void handlePointerDown(final int x, final int y) {
        this.computeScrollRange();
        super.handlePointerDown(x, y);
    }

    /**
     * Sends -1 and -2 through handleKey so that these key actions get the same inner scrolling.
     */
    public void handleKeyAction(final int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            this.handleKey(keyCode);
        } else {
            super.handleKeyAction(keyCode);
        }
    }

    /**
     * Replaces the list with an about box, a notice about pendingCount new messages when that is
     * positive, a list button and, when meCount is positive, a second button. Both buttons are at
     * least two-thirds of the width and are centred. Example: a width of 240 gives buttons 160
     * wide at X 40.
     */
    public void startTransition(final int pendingCount, final int meCount) {
        this.resetState();
        infoBox = new TextBoxItem(Strings.getInstance().aboutMeLabel, Strings.getInstance().aboutMeText, width - 2);
        infoBox.posX = 1;
        this.appendSprite(infoBox);
        if (pendingCount > 0) {
            final TextBoxItem boxItem = new TextBoxItem(Strings.getInstance().noticeTitle, String.valueOf(Strings.getInstance().youGotText) + " " + pendingCount + " " + Strings.getInstance().newMeMessagesText, width - 2);
            boxItem.posX = 1;
            this.appendSprite(boxItem);
        }
        int buttonWidth = TextLayout.cacheSmall.stringWidth(Strings.getInstance().viewMeLabel) + 10;
        if (buttonWidth < 2 * width / 3) {
            buttonWidth = 2 * width / 3;
        }
        String s = Strings.getInstance().viewMeLabel;
        if (pendingCount > 0) {
            // The list button label gets the pending count in parentheses, for example "(3)". The
            // button reuses the homepage action and takes focus.
            s = String.valueOf(s) + "(" + pendingCount + ")";
        }
        (this.listButton = new TextButton(s, this.resumeCommand.action, (width - buttonWidth) / 2, 0, buttonWidth, TextLayout.cacheSmall.getHeight() + 6)).colorIndex = 76;
        this.appendSprite(this.listButton);
        this.listButton.setFocused(true);
        if (meCount > 0) {
            (this.connectTlButton = new TextButton(String.valueOf(meCount) + " ME " + Strings.getInstance().newMeMessagesText, new ConnectTlAction(this), (width - buttonWidth) / 2, 0, buttonWidth, TextLayout.cacheSmall.getHeight() + 6)).colorIndex = 76;
            this.appendSprite(this.connectTlButton);
        }
        keyMode = 0;
    }

    /**
     * Opens a send/no dialog whose send task is a SaveBookmarkAction for id. The shared input is
     * configured after showDialog: it is prefilled with text when that is non-null, made editable
     * and limited to 140 characters.
     */
    public static void promptSubscribe(final String text, final long id) {
        final String[] labels = { Strings.getInstance().sendLabel, Strings.getInstance().noLabel };
        final Task[] tasks = { new SaveBookmarkAction(id), MainCanvas.cancelAction };
        MainCanvas.showDialog(Strings.getInstance().postMeTitle, labels, tasks, 4);
        if (text != null) {
            MainCanvas.input.setText(text);
        }
        MainCanvas.input.editable = true;
        MainCanvas.input.setMaxLength(140);
    }

    /**
     * Removes the first focused MediaEntryRow, moves focus to the sprite now at that index, lays
     * out again and repaints. Focused sprites of other types, such as buttons, are left in place.
     */
    public void rotateDots() {
        if (sprites == null || sprites.length <= 0) {
            return;
        }
        for (int i = 0; i < sprites.length; ++i) {
            if (sprites[i].isFocused() && sprites[i] instanceof MediaEntryRow) {
                this.removeSprite(i);
                this.deselectAll();
                if (sprites != null && sprites.length > 0) {
                    sprites[i].setFocused(true);
                }
                this.layoutFields();
                this.markDirty();
                return;
            }
        }
    }

    /**
     * Case-insensitive lookup of name in AppConfig.rawNames that returns the rawValues entry at
     * the same index. The first match wins, and the result is null when either array is missing or
     * nothing matches.
     */
    private String findAlias(final String name) {
        if (AppConfig.rawNames != null && AppConfig.rawValues != null) {
            for (int i = 0; i < AppConfig.rawNames.length; ++i) {
                if (AppConfig.rawNames[i] != null && name.toLowerCase().equals(AppConfig.rawNames[i].toLowerCase())) {
                    return AppConfig.rawValues[i];
                }
            }
        }
        return null;
    }

    /**
     * After the parent handles the resize, a screen flagged destroyed is marked modified. The
     * read-only home room then calls goBack, and any other name calls addHistory, both with offset
     * 0 and true.
     */
    public void onResize(final int w, final int h) {
        super.onResize(w, h);
        if (!destroyed) {
            return;
        }
        modified = true;
        if (displayName.equals(MainCanvas.homeRoom) && readOnly) {
            ServerSession.getInstance().goBack(0, true);
        } else {
            ServerSession.getInstance().addHistory(displayName, 0, true);
        }
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("on"); }

    public static void staticSuperCleaningRoutine() {
    }
}
