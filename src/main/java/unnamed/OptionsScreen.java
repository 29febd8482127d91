/*
 * Builds a scrolling settings form: a theme chooser followed by fifteen ItemLists stacked
 * vertically, fourteen with two choices and one with four. Each list is preselected from the live
 * value in MainCanvas, AppConfig, TextLayout or Strings, and each is wired to a listener that
 * writes the user's pick back into those globals right away. Three menu entries decide the
 * outcome. Save runs storeSettings, which writes the globals into fixed SettingsStore.values slots
 * and persists them. Cancel runs revertSettings, and help is added disabled. layoutFields
 * re-stacks every row from scrollPos, so the row order in the constructor and in layoutFields must
 * match.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class OptionsScreen extends ScrollableForm {

    /**
     * Theme picker at the top of the form. revertSettings restores MainCanvas.colorIndex from its
     * themeIndex, and storeSettings resets themeIndex to the live colorIndex so that a later
     * cancel keeps a saved theme.
     */
    private ThemeChangeItem themeChooser;
    /**
     * These lists are package-private because each listener class reads its own list's selected
     * index directly from this screen.
     */
    ItemList soundItem;
    ItemList musicItem;
    /**
     * Offers the two font choices. Its listener only shows a restart message, and storeSettings
     * reads the selection from this list directly into slot 11.
     */
    private ItemList vibration;
    ItemList fontSelect;
    ItemList screenSizeOption;
    ItemList longPasswordItem;
    ItemList autoLoginItem;
    ItemList photoQualityItem;
    ItemList audioQualityItem;
    ItemList remeberPassItem;
    ItemList autoConnectItem;
    ItemList enable5MinMsgItem;
    ItemList savePassItem;
    ItemList sendCamShortcutItem;
    ItemList mirrorItem;
    private MenuItem okBtn;
    private MenuItem cancelBtn;
    private MenuItem helpBtn;

    /**
     * Spacing used both as the left inset from offsetX and as the gap between stacked rows, in the
     * constructor and in layoutFields alike.
     */
    private int itemGap = 10;
    /**
     * Snapshot of AppConfig.tries taken as the field is initialised, before any listener can
     * change it. revertSettings writes it back on cancel.
     */
    private int origPhotoQuality = AppConfig.tries;

    static {
        CalraRel.classLoaded("sj");
    }

    public OptionsScreen() {
        keyMode = 0;


        // Rows are placed here once, relative to the form's initial position. layoutFields later
        // moves them relative to scrollPos.
        themeChooser = new ThemeChangeItem(offsetX + itemGap);

        this.addSprite(themeChooser);
        // The chooser starts focused. Because it is not an ItemList, handleArrowKey treats key
        // codes -1 and -2 as focus moves until focus reaches a list.
        themeChooser.setFocused(true);


        soundItem = new ItemList(Strings.getInstance().soundLabel,
                new String[]{Strings.getInstance().onLabel, Strings.getInstance().offLabel}, 10, 100);
        this.addSprite(soundItem);
        soundItem.posX = offsetX + itemGap;
        // The first list also skips one medium-font line height below the chooser, and every later
        // row sits itemGap below the bottom of the row above. Example: chooser posY 20, height 40,
        // font height 15 and gap 10 give 20+40+15+10 = 85.
        soundItem.posY = themeChooser.posY + themeChooser.height + TextLayout.cacheMedium.getHeight() + itemGap;
        soundItem.refreshItems();
        // Entry 0 means on, so the list opens showing the current MainCanvas.soundOn value.
        if (MainCanvas.soundOn) {
            soundItem.select(0, false);
        } else {
            soundItem.select(1, false);
        }
        soundItem.listener4 = new SoundListener(this);

        musicItem = new ItemList(Strings.getInstance().vibrateLabel,
                new String[]{Strings.getInstance().onLabel, Strings.getInstance().offLabel}, 10, 100);
        this.addSprite(musicItem);
        musicItem.posX = offsetX + itemGap;
        musicItem.posY = soundItem.posY + soundItem.height + itemGap;
        musicItem.refreshItems();
        if (MainCanvas.vibrateOn) {
            musicItem.select(0, false);
        } else {
            musicItem.select(1, false);
        }
        musicItem.listener4 = new MusicListener(this);

        vibration = new ItemList(Strings.getInstance().fontLabel,
                new String[]{Strings.getInstance().olaFontLabel, Strings.getInstance().systemFontLabel}, 10, 80);
        this.addSprite(vibration);
        vibration.posX = offsetX + itemGap;
        vibration.posY = musicItem.posY + musicItem.height + itemGap;
        vibration.refreshItems();
        vibration.listener4 = new VibrationListener(this);
        // renderMode 2 selects the second font entry, and any other render mode selects the first.
        if (TextLayout.renderMode == 2) {
            vibration.select(1, false);
        } else {
            vibration.select(0, false);
        }

        fontSelect = new ItemList(Strings.getInstance().graphicEffectLabel,
                new String[]{Strings.getInstance().onLabel, Strings.getInstance().offLabel}, 10, 100);
        this.addSprite(fontSelect);
        fontSelect.posX = offsetX + itemGap;
        fontSelect.posY = vibration.posY + vibration.height + itemGap;
        fontSelect.refreshItems();
        fontSelect.listener4 = new FontListener(this);
        if (MainCanvas.graphicEffect) {
            fontSelect.select(0, false);
        } else {
            fontSelect.select(1, false);
        }

        screenSizeOption = new ItemList(Strings.getInstance().languageLabel,
                new String[]{Strings.getInstance().vietnameseLabel, Strings.getInstance().englishLabel}, 10, 100);
        this.addSprite(screenSizeOption);
        screenSizeOption.posX = offsetX + itemGap;
        screenSizeOption.posY = fontSelect.posY + fontSelect.height + itemGap;
        screenSizeOption.refreshItems();
        screenSizeOption.listener4 = new ScreenListener(this);
        // The language choice reflects which Strings subclass is active rather than a stored flag.
        // VietnameseStrings selects entry 0 and anything else selects entry 1.
        if (Strings.getInstance() instanceof VietnameseStrings) {
            screenSizeOption.select(0, false);
        } else {
            screenSizeOption.select(1, false);
        }

        longPasswordItem = new ItemList(Strings.getInstance().defaultVietnameseLabel,
                new String[]{Strings.getInstance().simpleModeLabel, Strings.getInstance().fullModeLabel}, 10, 100);
        this.addSprite(longPasswordItem);
        longPasswordItem.posX = offsetX + itemGap;
        longPasswordItem.posY = screenSizeOption.posY + screenSizeOption.height + itemGap;
        longPasswordItem.refreshItems();
        longPasswordItem.listener4 = new DifficultyListener(this);
        // Only maxTries 0 selects the first entry. Every other value, negatives included, shows
        // the second, which matches DifficultyListener's 0/1 mapping.
        switch (AppConfig.maxTries) {
            case 0: {
                longPasswordItem.select(0, false);
            }
            break;
            default: {
                longPasswordItem.select(1, false);
            }
            break;
        }

        autoLoginItem = new ItemList(Strings.getInstance().newMediaSettingLabel,
                new String[]{Strings.getInstance().showNotifyDialogLabel, Strings.getInstance().addToChatContentLabel}, 10, 100);
        this.addSprite(autoLoginItem);
        autoLoginItem.posX = offsetX + itemGap;
        autoLoginItem.posY = longPasswordItem.posY + longPasswordItem.height + itemGap;
        autoLoginItem.refreshItems();
        autoLoginItem.listener4 = new HintListener(this);
        if (AppConfig.autoLogin) {
            autoLoginItem.select(0, false);
        } else {
            autoLoginItem.select(1, false);
        }

        photoQualityItem = new ItemList(Strings.getInstance().pictureSizeLabel,
                new String[]{Strings.getInstance().defaultSizeLabel, Strings.getInstance().smallSizeLabel, Strings.getInstance().largeSizeLabel, Strings.getInstance().veryLargeSizeLabel},
                10, 100);
        this.addSprite(photoQualityItem);
        photoQualityItem.posX = offsetX + itemGap;
        photoQualityItem.posY = autoLoginItem.posY + autoLoginItem.height + itemGap;
        photoQualityItem.refreshItems();
        photoQualityItem.listener4 = new ColorListener(this);
        // Values 0 to 2 select the matching entry and anything else selects the last one, so a
        // value above 3 is displayed as the fourth entry.
        switch (AppConfig.tries) {
            case 0: {
                photoQualityItem.select(0, false);
            }
            break;
            case 1: {
                photoQualityItem.select(1, false);
            }
            break;
            case 2: {
                photoQualityItem.select(2, false);
            }
            break;
            default: {
                photoQualityItem.select(3, false);
            }
            break;
        }

        audioQualityItem = new ItemList(Strings.getInstance().cacheMediaLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(audioQualityItem);
        audioQualityItem.posX = offsetX + itemGap;
        audioQualityItem.posY = photoQualityItem.posY + photoQualityItem.height + itemGap;
        audioQualityItem.refreshItems();
        audioQualityItem.listener4 = new ShadowListener(this);
        // Each yes/no list from here on selects entry 0 when its flag is true and entry 1
        // otherwise, the inverse of how its listener reads it back.
        if (AppConfig.visible) {
            audioQualityItem.select(0, false);
        } else {
            audioQualityItem.select(1, false);
        }

        remeberPassItem = new ItemList(Strings.getInstance().saveChattingListLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(remeberPassItem);
        remeberPassItem.posX = offsetX + itemGap;
        remeberPassItem.posY = audioQualityItem.posY + audioQualityItem.height + itemGap;
        remeberPassItem.refreshItems();
        remeberPassItem.listener4 = new AutoSaveListener(this);
        if (AppConfig.enabled) {
            remeberPassItem.select(0, false);
        } else {
            remeberPassItem.select(1, false);
        }

        autoConnectItem = new ItemList(Strings.getInstance().saveArchivedMessageLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(autoConnectItem);
        autoConnectItem.posX = offsetX + itemGap;
        autoConnectItem.posY = remeberPassItem.posY + remeberPassItem.height + itemGap;
        autoConnectItem.refreshItems();
        autoConnectItem.listener4 = new PauseListener(this);
        if (AppConfig.ready) {
            autoConnectItem.select(0, false);
        } else {
            autoConnectItem.select(1, false);
        }

        enable5MinMsgItem = new ItemList(Strings.getInstance().afterLoginLabel,
                new String[]{Strings.getInstance().showAvatarTabLabel, Strings.getInstance().showBuddyListLabel}, 10, 100);
        this.addSprite(enable5MinMsgItem);
        enable5MinMsgItem.posX = offsetX + itemGap;
        enable5MinMsgItem.posY = autoConnectItem.posY + autoConnectItem.height + itemGap;
        enable5MinMsgItem.refreshItems();
        enable5MinMsgItem.listener4 = new VolumeListener(this);
        if (AppConfig.allowChat) {
            enable5MinMsgItem.select(0, false);
        } else {
            enable5MinMsgItem.select(1, false);
        }

        savePassItem = new ItemList(Strings.getInstance().saveStatusMessageLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(savePassItem);
        savePassItem.posX = offsetX + itemGap;
        savePassItem.posY = enable5MinMsgItem.posY + enable5MinMsgItem.height + itemGap;
        savePassItem.refreshItems();
        savePassItem.listener4 = new SpeedListener(this);
        if (AppConfig.allowSearch) {
            savePassItem.select(0, false);
        } else {
            savePassItem.select(1, false);
        }

        sendCamShortcutItem = new ItemList(Strings.getInstance().saveBuddyListLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(sendCamShortcutItem);
        sendCamShortcutItem.posX = offsetX + itemGap;
        sendCamShortcutItem.posY = savePassItem.posY + savePassItem.height + itemGap;
        sendCamShortcutItem.refreshItems();
        sendCamShortcutItem.listener4 = new HapticListener(this);
        if (AppConfig.showAds) {
            sendCamShortcutItem.select(0, false);
        } else {
            sendCamShortcutItem.select(1, false);
        }

        mirrorItem = new ItemList(Strings.getInstance().autoDenyVipIconLabel,
                new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 10, 100);
        this.addSprite(mirrorItem);
        mirrorItem.posX = offsetX + itemGap;
        mirrorItem.posY = sendCamShortcutItem.posY + sendCamShortcutItem.height + itemGap;
        mirrorItem.refreshItems();
        mirrorItem.listener4 = new MirrorListener(this);
        if (MainCanvas.autoRefuseVip) {
            mirrorItem.select(0, false);
        } else {
            mirrorItem.select(1, false);
        }


        // Adds the save, help and cancel menu entries, then computes the scroll range once every
        // row has been added and positioned.
        getFocusedSprite();
        computeScrollRange();
    }

    /**
     * Re-stacks all rows from the current scrollPos in the same order and with the same gaps as
     * the constructor, refreshing each row after it moves, then updates the scroll offset. Each
     * posY depends on the row above, so the statements must stay in this order, and a new row has
     * to be inserted at the same spot here and in the constructor. Only posY changes; posX keeps
     * its constructor value.
     */
    protected void layoutFields() {
        themeChooser.posY = scrollPos + itemGap;
        // Example: scrollPos -50 and gap 10 put the chooser at -40. With a chooser height of 40
        // and a font height of 15, the sound row lands at -40+40+15+10 = 25.
        soundItem.posY = themeChooser.posY + themeChooser.height + TextLayout.cacheMedium.getHeight() + itemGap;
        soundItem.refreshItems();
        musicItem.posY = soundItem.posY + soundItem.height + itemGap;
        musicItem.refreshItems();
        vibration.posY = musicItem.posY + musicItem.height + itemGap;
        vibration.refreshItems();
        fontSelect.posY = vibration.posY + vibration.height + itemGap;
        fontSelect.refreshItems();
        screenSizeOption.posY = fontSelect.posY + fontSelect.height + itemGap;
        screenSizeOption.refreshItems();
        longPasswordItem.posY = screenSizeOption.posY + screenSizeOption.height + itemGap;
        longPasswordItem.refreshItems();
        autoLoginItem.posY = longPasswordItem.posY + longPasswordItem.height + itemGap;
        autoLoginItem.refreshItems();
        photoQualityItem.posY = autoLoginItem.posY + autoLoginItem.height + itemGap;
        photoQualityItem.refreshItems();
        audioQualityItem.posY = photoQualityItem.posY + photoQualityItem.height + itemGap;
        audioQualityItem.refreshItems();
        remeberPassItem.posY = audioQualityItem.posY + audioQualityItem.height + itemGap;
        remeberPassItem.refreshItems();
        autoConnectItem.posY = remeberPassItem.posY + remeberPassItem.height + itemGap;
        autoConnectItem.refreshItems();
        enable5MinMsgItem.posY = autoConnectItem.posY + autoConnectItem.height + itemGap;
        enable5MinMsgItem.refreshItems();
        savePassItem.posY = enable5MinMsgItem.posY + enable5MinMsgItem.height + itemGap;
        savePassItem.refreshItems();
        sendCamShortcutItem.posY = savePassItem.posY + savePassItem.height + itemGap;
        sendCamShortcutItem.refreshItems();
        mirrorItem.posY = sendCamShortcutItem.posY + sendCamShortcutItem.height + itemGap;
        mirrorItem.refreshItems();
        updateScrollOffset();
    }

    /**
     * Adds three menu entries in this order: save runs ApplyListener, help runs ResetListener but
     * starts disabled, and cancel runs BackListener.
     */
    private void getFocusedSprite() {
        okBtn = new MenuItem(Strings.getInstance().saveLabel,
                new ApplyListener(this));
        addMainItem(okBtn);
        helpBtn = new MenuItem(Strings.getInstance().helpLabel,
                new ResetListener(this));
        helpBtn.enabled = false;
        addMainItem(helpBtn);
        cancelBtn = new MenuItem(Strings.getInstance().cancelLabel,
                new BackListener(this));
        addMainItem(cancelBtn);
    }

    // Undoes the photo size and theme changes made while the screen was open.
    void revertSettings() {
        // Only tries and the theme are restored. Every other flag that a listener changed while
        // the screen was open keeps its new value after cancel.
        AppConfig.tries = origPhotoQuality;
        // The scheme is re-applied only when the index actually differs, so an unchanged theme
        // causes no applyColorScheme call.
        if (themeChooser.themeIndex != MainCanvas.colorIndex) {
            MainCanvas.colorIndex = themeChooser.themeIndex;
            MainCanvas.applyColorScheme(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
        }
    }

    protected void paintContent(Graphics g) {
        super.paintContent(g);
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
    }

    /**
     * Draws a frame in palette slot 10 over the form area, with its height reduced by the bottom
     * bar height minus one.
     */
    protected void paintOverlay(Graphics g) {
        MainCanvas.drawFrame(g, MainCanvas.colors[10], offsetX, offsetY,
                width, height - Screen2.barHeight + 1);
    }

    /**
     * Routes the key to the first focused sprite. An ItemList receives every key code itself. Any
     * other sprite turns -1 into focusPrevious and -2 into focusNext, and forwards all other
     * codes. If nothing is focused, the key is dropped.
     */
    protected void handleArrowKey(int i) {
        for (int j = 0; j < sprites.length; j++) {
            if (sprites[j].isFocused()) {
                if (sprites[j] instanceof ItemList) {
                    forwardKeyToFocused(i);
                } else {
                    if (i == -1) {
                        focusPrevious();
                    } else if (i == -2) {
                        focusNext();
                    } else {
                        forwardKeyToFocused(i);
                    }
                }
                return;
            }
        }
    }

    /**
     * Writes the current settings into fixed SettingsStore.values slots as decimal strings, then
     * persists them. Most slots take the AppConfig or MainCanvas flag that a listener has already
     * updated. Slots 11, 12, 13, 15 and 16 are read straight from the lists' selected indices
     * instead. Boolean flags are stored as 1 for true and 0 for false, except slot 24.
     */
    void storeSettings() {
        if (themeChooser != null) {
            // Marks the live theme as the one to return to, so a later cancel does not undo a
            // saved theme.
            themeChooser.themeIndex = MainCanvas.colorIndex;
        }
        SettingsStore.values[10] =
                String.valueOf(MainCanvas.colorIndex);

        // The font choice is stored as 1 for the first entry and 2 for the second. The constructor
        // likewise shows the second entry when renderMode is 2.
        if (vibration.getSelectedIndex() == 0) {
            SettingsStore.values[11] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[11] =
                    String.valueOf(2);
        }

        // (index + 1) % 2 turns an on/off list into 1 for on (index 0) and 0 for off (index 1).
        SettingsStore.values[12] =
                String.valueOf((soundItem.getSelectedIndex() + 1) % 2);
        SettingsStore.values[13] =
                String.valueOf((musicItem.getSelectedIndex() + 1) % 2);

        SettingsStore.values[15] =
                String.valueOf((fontSelect.getSelectedIndex() + 1) % 2);

        // Stores the raw language index: 0 for the first entry and 1 for the second.
        SettingsStore.values[16] =
                String.valueOf(screenSizeOption.getSelectedIndex());
        // Slot 24 is inverted: autoLogin true stores 0 and false stores 1.
        if (!AppConfig.autoLogin) {
            SettingsStore.values[24] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[24] =
                    String.valueOf(0);
        }

        // Only tries values 0 to 3 are written. Any other value leaves slot 37 holding whatever it
        // held before.
        if (AppConfig.tries == 0) {
            SettingsStore.values[37] =
                    String.valueOf(0);
        } else {
            if (AppConfig.tries == 1) {
                SettingsStore.values[37] =
                        String.valueOf(1);
            } else {
                if (AppConfig.tries == 2) {
                    SettingsStore.values[37] =
                            String.valueOf(2);
                } else {
                    if (AppConfig.tries == 3) {
                        SettingsStore.values[37] =
                                String.valueOf(3);
                    }
                }
            }
        }

        // maxTries 0 stores 0, and any other value stores 1.
        if (AppConfig.maxTries == 0) {
            SettingsStore.values[42] =
                    String.valueOf(0);
        } else {
            SettingsStore.values[42] =
                    String.valueOf(1);
        }

        if (AppConfig.visible) {
            SettingsStore.values[41] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[41] =
                    String.valueOf(0);
        }

        if (AppConfig.enabled) {
            SettingsStore.values[43] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[43] =
                    String.valueOf(0);
        }

        if (AppConfig.ready) {
            SettingsStore.values[44] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[44] =
                    String.valueOf(0);
        }

        if (AppConfig.allowChat) {
            SettingsStore.values[47] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[47] =
                    String.valueOf(0);
        }

        if (AppConfig.allowSearch) {
            SettingsStore.values[48] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[48] =
                    String.valueOf(0);
        }

        if (AppConfig.showAds) {
            SettingsStore.values[49] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[49] =
                    String.valueOf(0);
        }

        if (MainCanvas.autoRefuseVip) {
            SettingsStore.values[53] =
                    String.valueOf(1);
        } else {
            SettingsStore.values[53] =
                    String.valueOf(0);
        }

        // Persists once, after every slot above has been set.
        SettingsStore.getInstance().saveValues();
    }

    protected void dragVertical(int i) {
        super.dragVertical(i);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sj");
    }

    public static void staticSuperCleaningRoutine() {}
}
