/*
 * A modal dialog panel whose constructor picks a layout from menuType. It sizes the panel from the
 * wrapped title lines plus a per-type extra height, centres it, then adds that type's controls:
 * pickers, check boxes and text inputs. Those controls are kept in MainCanvas fields or in this
 * class's static fields, and a row of buttons goes along the bottom. paintContent draws the framed
 * panel and title; type 0 adds a progress percent and dots, and type 9 adds a sliding row of
 * colour swatches. dispatchKey, handlePointerDown and handleKey route input, while onUpdate counts
 * down showDelay to add buttons late and exitDelay to close. Static state is shared by every
 * instance, is rebuilt by staticClinitSuperClone and is cleared by staticSuperCleaningRoutine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Each menuType value is checked by literal comparisons throughout this class, so a new type needs
 * a case in the extra-height chain, the control setup and the dispatchKey list.
 */
public class MenuScreen extends Screen2 {
	/**
	 * Set by every constructor call to a third of the screen width and shared by all instances,
	 * including the late buttons built in onUpdate.
	 */
	public static int buttonWidth;
	/**
	 * Button height: font height plus 6, reset by every constructor call.
	 */
	public static int rowHeight;

	/**
	 * Twenty-six entries that fall from 53 to 5 and rise back to 53; angleCount and angleSizes are
	 * derived from this table.
	 */
	private static int[] anglePoints;

	private static int[] angleWeights;

	private static int angleCount;

	private static int[] angleSizes;

	/**
	 * Horizontal shift of the type 9 swatch row; dispatchKey sets it to -30 or 30 and each paint
	 * moves it 5 toward zero.
	 */
	private int slideOffset = 0;
	
	static {
		CalraRel.classLoaded("lc");
		// The two tables must have the same length, because the loop below indexes angleWeights by
		// anglePoints' length.
		anglePoints = new int[] { 53, 49, 45, 41, 37, 33, 29, 25, 21, 17, 13, 9, 5, 5, 9, 13, 17, 21, 25, 29, 33, 37, 41, 45, 49, 53 };
		angleWeights = new int[] { 5, 8, 9, 11, 12, 13, 14, 15, 15, 16, 16, 16, 16, 11, 9, 8, 6, 5, 4, 3, 2, 2, 1, 1, 1, 1 };
		angleCount = anglePoints.length;
		angleSizes = new int[angleCount];

		// Integer division keeps each size between 6 and 8: weight 16 gives 6 + 32/16 = 8, weight
		// 11 gives 6 + 22/16 = 7, and weight 5 gives 6 + 10/16 = 6.
		for (int i = 0; i < anglePoints.length; ++i)
			angleSizes[i] = 6 + 2 * (angleWeights[i] - 0) / 16;
	}

	/**
	 * Title text wrapped to the panel width minus 10; both the panel height and every control's
	 * vertical position depend on its line count.
	 */
	public String[] lines;
	public int menuType;
	private int panelWidth;
	private int panelHeight;
	private int panelX;
	private int panelY;
	/**
	 * Built only when both button arrays are passed to the constructor; otherwise it stays null,
	 * which handleKey checks for.
	 */
	private TextButton[] buttons;
	private int buttonCount;
	/**
	 * Set by each constructor branch that creates and focuses a control, so the first button is
	 * focused only when no control took focus.
	 */
	private boolean hasButtons;
	/**
	 * Set at the end of the constructor and cleared by the first paint of any type other than 9.
	 */
	private boolean firstPaint;
	/**
	 * Static, so constructing any MenuScreen resets the countdown of one still showing; 300 for
	 * type 0 and 0 otherwise.
	 */
	public static int showDelay = 0;
	/**
	 * Incremented once per onUpdate across all instances; reset only by the two static routines.
	 */
	private static int tickCount = 0;
	/**
	 * Tick countdown that closes the dialog when it reaches zero; only type 0 starts it, at 600.
	 */
	public int exitDelay;
	/**
	 * These check boxes are static, so each new dialog of a checkbox type replaces the ones the
	 * previous dialog created.
	 */
	public static CheckBox primaryItem;
	public static CheckBox secondaryItem;
	public static CheckBox thirdItem;
	public static CheckBox fourthItem;
	public static CheckBox[] items;
	/**
	 * Required, together with showProgress, before onUpdate adds late buttons; in two-button mode
	 * it also decides whether the left OK button exists.
	 */
	public boolean leftEnabled;
	/**
	 * Appended to the type 13 check box label.
	 */
	public static String playerName = "";
	/**
	 * Shown as a percent after the last title line of a type 0 dialog, but only while it is above
	 * zero and showProgress is set.
	 */
	public static int progress = 0;
	public boolean showProgress;
	/**
	 * The constructor resets this to false, so a caller that wants the OK/Cancel pair must set it
	 * after construction and before showDelay runs out.
	 */
	public static boolean twoButtons = false;
	/**
	 * Receives keys -6, -7 and -11 while keyMode is 4; it is read and written only through the
	 * static accessors below.
	 */
	private SmileyPanel callback;

	/**
	 * Only panelWidth is recomputed here; panelX, panelHeight and the wrapped lines keep their
	 * constructor values.
	 */
	public void onResize(int newWidth, int newHeight) {
		this.panelWidth = MainCanvas.screenWidth - 2 * MainCanvas.screenWidth / 30;
	}

	/**
	 * Builds the dialog in order: reset shared statics, size and centre the panel, create the
	 * controls for menuType, then add the buttons and set the delays. The controls are placed
	 * relative to panelX and panelY, so the centring must come before them.
	 */
	public MenuScreen(String title, String[] btnLabels, Task[] btnTasks, int menuType) {
		this.exitDelay = 0;
		this.leftEnabled = true;
		this.hasButtons = false;
		this.showProgress = false;
		this.callback = null;
		MenuScreen.twoButtons = false;
		MenuScreen.progress = 0;
		this.modal = true;
		this.fullScreen = false;
		// With a 240-pixel-wide screen this gives 80-pixel buttons.
		MenuScreen.buttonWidth = MainCanvas.screenWidth / 3;
		MenuScreen.rowHeight = TextLayout.fontDefault.getHeight() + 6;
		this.menuType = menuType;
		this.itemColorIndex = 40;
		// The margin is 2 * screenWidth / 30 with left-to-right evaluation; for a width of 240
		// that is 480 / 30 = 16, so panelWidth is 224.
		this.panelWidth = MainCanvas.screenWidth - 2 * MainCanvas.screenWidth / 30;
		this.lines = TextLayout.wrapLines(title, this.panelWidth - 10, TextLayout.fontDefault);
		// The base height is one row of (font + 6) plus two more such rows plus one font height
		// per title line. With font height 14 and two lines: 20 + 40 + 28 = 88.
		this.panelHeight = TextLayout.fontDefault.getHeight() + 6 + (TextLayout.fontDefault.getHeight() + 6) * 2 + this.lines.length * TextLayout.fontDefault.getHeight();
		int extraHeight = 0;
		// Types not matched anywhere in this chain, such as 0, 1 and 7, add no extra height. Type
		// 7 falls through the first branches into the inner chain and matches nothing there, so it
		// too adds 0.
		if (menuType == 2 || menuType == 14 || menuType == 4 || menuType == 5 || menuType == 10 || menuType == 19) {
			extraHeight = (TextLayout.fontDefault.getHeight() + 1) * 2;
		} else if (menuType == 3 || menuType == 16 || menuType == 20) {
			extraHeight = (TextLayout.fontDefault.getHeight() + 6) * 3;
		} else if (menuType == 6 || menuType == 7) {
			extraHeight = (TextLayout.fontDefault.getHeight() + 1) * 5;
		} else if (menuType == 8 || menuType == 17) {
			extraHeight = TextLayout.fontDefault.getHeight() * 7;
		} else if (menuType == 9) {
			extraHeight = (TextLayout.fontDefault.getHeight() + 1) * 3 + 5;
		} else if (menuType != 12 && menuType != 15) {
			if (menuType == 21) {
				// Types 21 and 22 grow by one (font + 5) row per intCache entry, matching the
				// spacing of the check boxes created for them below.
				extraHeight = TextLayout.fontDefault.getHeight() * 4 + (TextLayout.fontDefault.getHeight() + 5) * ChatUtil.intCache.length;
			} else if (menuType == 22) {
				extraHeight = (TextLayout.fontDefault.getHeight() + 5) * (ChatUtil.intCache.length + 1);
			} else if (menuType == 13) {
				extraHeight = (TextLayout.fontDefault.getHeight() + 1) * 3 + TextLayout.fontDefault.getHeight();
			} else if (menuType == 18) {
				extraHeight = (TextLayout.fontDefault.getHeight() + 2) * 3;
			}
		} else {
			extraHeight = TextLayout.fontDefault.getHeight() * 6;
		}
		this.panelHeight += extraHeight;
		// width and height are the screen's own size from Screen2; for width 240 and panelWidth
		// 224, panelX is 8.
		this.panelX = (this.width - this.panelWidth) / 2;
		this.panelY = (this.height - this.panelHeight) / 2;
		this.leftEnabled = true;
		if (menuType == 2) {
			// The categories are read in two passes because the filtered array must be sized by
			// the count from the first pass before the second pass fills it.
			int count = MainCanvas.activeScreen.getScreenModel().getCategories().length;
			int hidden = 0;
			for (int i = 0; i < count; ++i) {
				if (MainCanvas.activeScreen.getScreenModel().getCategories()[i].getType() == 1) {
					++hidden;
				}
			}
			// list only members whose status is not 1
			String[] filtered = new String[count - hidden];
			int idx = 0;
			for (int j = 0; j < count; ++j) {
				if (MainCanvas.activeScreen.getScreenModel().getCategories()[j].getType() != 1) {
					filtered[idx++] = MainCanvas.activeScreen.getScreenModel().getCategories()[j].getName();
				}
			}
			// The picker starts an eighth of the panel width in and is three quarters wide,
			// leaving equal margins: for panelWidth 224 that is a 28-pixel offset and width 168,
			// with 28 pixels to spare on the right.
			MainCanvas.picker = new HorizontalPicker(filtered, Strings.getInstance().toGroupLabel, this.panelX + this.panelWidth / 8, this.panelY + TextLayout.fontDefault.getHeight() + TextLayout.fontDefault.getHeight() + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4);
			this.addSprite(MainCanvas.picker);
			this.hasButtons = true;
			MainCanvas.picker.setFocused(true);
		} else if (menuType == 10) {
			// When the chat list has no items, this early return skips the button setup and the
			// delay settings at the end of the constructor, so the dialog gets no buttons.
			MenuItem2[] items = MainCanvas.chatList.panel.getItems();
			if (items == null || items.length == 0) {
				return;
			}
			MainCanvas.picker = new HorizontalPicker(items, "", this.panelX + this.panelWidth / 8, this.panelY + TextLayout.fontDefault.getHeight() + 6 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4);
			this.addSprite(MainCanvas.picker);
			this.hasButtons = true;
			MainCanvas.picker.setFocused(true);
		} else if (menuType == 20) {
			// The two options are wired as a pair: each check box's onCheck and onUncheck actions
			// receive this screen. The second option starts checked.
			MenuScreen.primaryItem = new CheckBox("+10 " + Strings.getInstance().daysText + " (1111)");
			MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.primaryItem.posY = this.panelY + (this.lines.length + 2) * TextLayout.fontDefault.getHeight();
			MenuScreen.primaryItem.colorIndex = 40;
			this.addSprite(MenuScreen.primaryItem);
			MenuScreen.primaryItem.onCheck = new ClearSecondaryOptionAction(this);
			MenuScreen.primaryItem.onUncheck = new SetPrimaryUnlessSecondaryAltAction(this);
			MenuScreen.secondaryItem = new CheckBox("+20 " + Strings.getInstance().daysText + " (2222)");
			MenuScreen.secondaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.secondaryItem.posY = MenuScreen.primaryItem.posY + MenuScreen.primaryItem.height + 5;
			MenuScreen.secondaryItem.colorIndex = 40;
			MenuScreen.secondaryItem.checked = true;
			this.addSprite(MenuScreen.secondaryItem);
			MenuScreen.secondaryItem.onCheck = new ClearPrimaryOptionAltAction(this);
			MenuScreen.secondaryItem.onUncheck = new SetSecondaryUnlessPrimaryAltAction(this);
			this.hasButtons = true;
			MenuScreen.primaryItem.setFocused(true);
		} else if (menuType == 15) {
			// Like type 20, but above the options it shows a numeric picker over the icon ids from
			// getIconIds(0). With no ids, it returns early just as type 10 does.
			int[] skinIds = IconRenderer.getInstance().getIconIds(0);
			if (skinIds == null || skinIds.length == 0) {
				return;
			}
			MainCanvas.picker = new HorizontalPicker(skinIds, "", this.panelX + this.panelWidth / 8, this.panelY + TextLayout.fontDefault.getHeight() + 6 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4);
			MainCanvas.picker.numeric = true;
			this.addSprite(MainCanvas.picker);
			MenuScreen.primaryItem = new CheckBox("+10 " + Strings.getInstance().daysText + " (1111)");
			MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
			// The first option sits one font row plus 3 pixels below the picker's bottom edge.
			MenuScreen.primaryItem.posY = MainCanvas.picker.posY + MainCanvas.picker.height + TextLayout.fontDefault.getHeight() + 3;
			MenuScreen.primaryItem.colorIndex = 40;
			this.addSprite(MenuScreen.primaryItem);
			MenuScreen.primaryItem.onCheck = new SymbolClearSecondaryOptionAction(this);
			MenuScreen.primaryItem.onUncheck = new SymbolSetPrimaryUnlessSecondaryAction(this);
			MenuScreen.secondaryItem = new CheckBox("+20 " + Strings.getInstance().daysText + " (2222)");
			MenuScreen.secondaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.secondaryItem.posY = MenuScreen.primaryItem.posY + MenuScreen.primaryItem.height + 5;
			MenuScreen.secondaryItem.colorIndex = 40;
			MenuScreen.secondaryItem.checked = true;
			this.addSprite(MenuScreen.secondaryItem);
			MenuScreen.secondaryItem.onCheck = new SymbolClearPrimaryOptionAction(this);
			MenuScreen.secondaryItem.onUncheck = new SymbolSetSecondaryUnlessPrimaryAction(this);
			this.hasButtons = true;
			MainCanvas.picker.setFocused(true);
		} else if (menuType == 21) {
			// A numeric picker without the buy hint, followed by one check box per intCache entry.
			// Each label combines intCache[i] with formatAmount(longCache[i]), so longCache must
			// be at least as long as intCache.
			int[] skinIds = IconRenderer.getInstance().getIconIds(0);
			if (skinIds == null || skinIds.length == 0) {
				return;
			}
			MainCanvas.picker = new HorizontalPicker(skinIds, "", this.panelX + this.panelWidth / 8, this.panelY + TextLayout.fontDefault.getHeight() + 6 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4);
			MainCanvas.picker.numeric = true;
			MainCanvas.picker.showBuyHint = false;
			this.addSprite(MainCanvas.picker);
			MenuScreen.items = new CheckBox[ChatUtil.intCache.length];
			for (int i = 0; i < MenuScreen.items.length; ++i) {
				MenuScreen.items[i] = new CheckBox(ChatUtil.intCache[i] + " " + Strings.getInstance().daysText + " (" + MainCanvas.formatAmount(ChatUtil.longCache[i]) + " Ken" + ")");
				MenuScreen.items[i].posX = this.panelX + this.panelWidth / 8;
				if (i == 0) {
					// The first box hangs below the picker, and each later box sits 5 pixels below
					// the one before it.
					MenuScreen.items[i].posY = MainCanvas.picker.posY + MainCanvas.picker.height + TextLayout.fontDefault.getHeight() + 3;
				} else {
					MenuScreen.items[i].posY = MenuScreen.items[i - 1].posY + MenuScreen.items[i - 1].height + 5;
				}
				MenuScreen.items[i].colorIndex = 40;
				this.addSprite(MenuScreen.items[i]);
				// Each action gets the box index, so checking or unchecking one entry can act on
				// the rest of the items array.
				MenuScreen.items[i].onCheck = new SymbolSelectOnlyOptionAction(this, i);
				MenuScreen.items[i].onUncheck = new SetOptionOnAction(this, i);
			}
			// The last entry is checked by default; an empty intCache would make this index -1 and
			// throw.
			MenuScreen.items[MenuScreen.items.length - 1].checked = true;
			this.hasButtons = true;
			MainCanvas.picker.setFocused(true);
		} else if (menuType == 22) {
			// The same per-entry check boxes as type 21, but with no picker. The list starts two
			// font rows below the title, and focus goes to the last, pre-checked entry.
			MenuScreen.items = new CheckBox[ChatUtil.intCache.length];
			for (int i = 0; i < MenuScreen.items.length; ++i) {
				MenuScreen.items[i] = new CheckBox(ChatUtil.intCache[i] + " " + Strings.getInstance().daysText + " (" + MainCanvas.formatAmount(ChatUtil.longCache[i]) + " Ken" + ")");
				MenuScreen.items[i].posX = this.panelX + this.panelWidth / 8;
				if (i == 0) {
					MenuScreen.items[i].posY = this.panelY + (this.lines.length + 2) * TextLayout.fontDefault.getHeight();
				} else {
					MenuScreen.items[i].posY = MenuScreen.items[i - 1].posY + MenuScreen.items[i - 1].height + 5;
				}
				MenuScreen.items[i].colorIndex = 40;
				this.addSprite(MenuScreen.items[i]);
				MenuScreen.items[i].onCheck = new SelectOnlyOptionAction(this, i);
				MenuScreen.items[i].onUncheck = new SetOptionOnAltAction(this, i);
			}
			MenuScreen.items[MenuScreen.items.length - 1].checked = true;
			this.hasButtons = true;
			MenuScreen.items[MenuScreen.items.length - 1].setFocused(true);
		} else if (menuType == 18) {
			// Each option label comes from AppConfig; Long.parseLong throws NumberFormatException
			// unless optionValues holds plain decimal numbers. The first option starts checked.
			MenuScreen.primaryItem = new CheckBox(MainCanvas.formatAmount(Long.parseLong(AppConfig.optionValues[0])) + " Ken" + " (" + AppConfig.optionNames[0] + ")");
			MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.primaryItem.posY = this.panelY + TextLayout.fontDefault.getHeight() + 13 + this.lines.length * TextLayout.fontDefault.getHeight();
			MenuScreen.primaryItem.colorIndex = 40;
			MenuScreen.primaryItem.checked = true;
			this.addSprite(MenuScreen.primaryItem);
			MenuScreen.primaryItem.onCheck = new ClearSecondaryOptionAltAction(this);
			MenuScreen.primaryItem.onUncheck = new SetPrimaryUnlessSecondaryAction(this);
			MenuScreen.secondaryItem = new CheckBox(MainCanvas.formatAmount(Long.parseLong(AppConfig.optionValues[1])) + " Ken" + " (" + AppConfig.optionNames[1] + ")");
			MenuScreen.secondaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.secondaryItem.posY = MenuScreen.primaryItem.posY + MenuScreen.primaryItem.height + 5;
			MenuScreen.secondaryItem.colorIndex = 40;
			this.addSprite(MenuScreen.secondaryItem);
			MenuScreen.secondaryItem.onCheck = new ClearPrimaryOptionAction(this);
			MenuScreen.secondaryItem.onUncheck = new SetSecondaryUnlessPrimaryAction(this);
			this.hasButtons = true;
			MenuScreen.primaryItem.setFocused(true);
		} else if (menuType == 3) {
			// Type 3 combines a text input with the group picker below it. The input takes focus,
			// while the picker is created unfocused.
			MainCanvas.input = new ChatSprite("", "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 0);
			MainCanvas.input.editing = false;
			this.addSprite(MainCanvas.input);
			MainCanvas.input.setFocused(true);
			this.hasButtons = true;
			// This switches the global active screen to the primary screen before its categories
			// are read, and the switch outlives the dialog.
			MainCanvas.activeScreen = MainCanvas.primaryScreen;
			int count = MainCanvas.activeScreen.getScreenModel().getCategories().length;
			int hidden = 0;
			for (int i = 0; i < count; ++i) {
				if (MainCanvas.activeScreen.getScreenModel().getCategories()[i].getType() == 1) {
					++hidden;
				}
			}
			String[] filtered = new String[count - hidden];
			int idx = 0;
			for (int j = 0; j < count; ++j) {
				if (MainCanvas.activeScreen.getScreenModel().getCategories()[j].getType() != 1) {
					filtered[idx++] = MainCanvas.activeScreen.getScreenModel().getCategories()[j].getName();
				}
			}
			MainCanvas.picker = new HorizontalPicker(filtered, Strings.getInstance().toGroupLabel, this.panelX + this.panelWidth / 8, this.panelY + (TextLayout.fontDefault.getHeight() + 1) * 3 + 10 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4);
			// Preselects the group that matches the current category's name, when a current
			// category exists.
			if (MainCanvas.activeScreen.getScreenModel().getCategory() != null) {
				MainCanvas.picker.selectByLabel(MainCanvas.activeScreen.getScreenModel().getCategory().getName());
			}
			this.addSprite(MainCanvas.picker);
		} else if (menuType == 17) {
			// An amount input prefilled with "1000" and, three font rows lower, a second input
			// labelled with the password text. The two inputs pass different trailing mode
			// arguments.
			MainCanvas.input = new ChatSprite(Strings.getInstance().moneyTitle + " " + " Ken", "1000", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 3) * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 1);
			MainCanvas.input.editing = false;
			this.addSprite(MainCanvas.input);
			MainCanvas.input.setFocused(true);
			this.hasButtons = true;
			MainCanvas.secondInput = new ChatSprite(Strings.getInstance().passwordLabel, "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 6) * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 2);
			MainCanvas.secondInput.editing = false;
			this.addSprite(MainCanvas.secondInput);
		} else if (menuType == 4 || menuType == 5 || menuType == 16) {
			// Types 4 and 16 pass mode 0 and open the editor through OpenEditorAction, while type
			// 5 passes mode 1 and has no listener. All three send on enter.
			if (menuType == 4 || menuType == 16) {
				MainCanvas.input = new ChatSprite("", "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 5, this.panelWidth * 3 / 4, 0);
				MainCanvas.input.listener = new OpenEditorAction(this);
			} else {
				MainCanvas.input = new ChatSprite("", "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 5, this.panelWidth * 3 / 4, 1);
			}
			MainCanvas.input.editing = false;
			this.addSprite(MainCanvas.input);
			MainCanvas.input.setFocused(true);
			MainCanvas.input.sendOnEnter = true;
			if (menuType == 16) {
				// Only type 16 adds this unchecked box, 15 pixels below the input.
				MenuScreen.primaryItem = new CheckBox(Strings.getInstance().postMeLabel);
				MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
				MenuScreen.primaryItem.posY = MainCanvas.input.posY + MainCanvas.input.height + 15;
				MenuScreen.primaryItem.colorIndex = 40;
				MenuScreen.primaryItem.checked = false;
				this.addSprite(MenuScreen.primaryItem);
			}
			this.hasButtons = true;
		} else if (menuType == 19) {
			MenuScreen.primaryItem = new CheckBox(Strings.getInstance().confirmCheckLabel);
			MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
			MenuScreen.primaryItem.posY = this.panelY + (this.lines.length + 2) * TextLayout.fontDefault.getHeight();
			MenuScreen.primaryItem.colorIndex = 40;
			MenuScreen.primaryItem.checked = false;
			MenuScreen.primaryItem.setFocused(true);
			this.addSprite(MenuScreen.primaryItem);
			this.hasButtons = true;
		} else if (menuType == 14) {
			// A single input that accepts at most 140 characters and sends on enter.
			MainCanvas.input = new ChatSprite("", "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 5, this.panelWidth * 3 / 4, 0);
			MainCanvas.input.editing = false;
			this.addSprite(MainCanvas.input);
			MainCanvas.input.setMaxLength(140);
			MainCanvas.input.setFocused(true);
			MainCanvas.input.sendOnEnter = true;
			this.hasButtons = true;
		} else if (menuType == 6) {
			// The fields stored for loginKey must hold at least three entries: the first prefills
			// the upper input, the second the password input, and a third equal to "1" pre-checks
			// the remember box.
			String[] parts = SettingsStore.getInstance().getLoginFields(MainCanvas.loginKey);
			MainCanvas.input = new ChatSprite("", parts[0], this.panelX + this.panelWidth / 8, this.panelY + TextLayout.fontDefault.getHeight() + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 0);
			MainCanvas.input.editing = false;
			MainCanvas.secondInput = new ChatSprite(Strings.getInstance().passwordLabel, parts[1], this.panelX + this.panelWidth / 8, this.panelY + (TextLayout.fontDefault.getHeight() + 1) * 3 + TextLayout.fontDefault.getHeight() / 2 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 2);
			MainCanvas.secondInput.editing = false;
			MainCanvas.optionBox = new CheckBox(Strings.getInstance().rememberLabel);
			// Uses itemColorIndex, which the constructor set to 40, so it matches the other
			// controls.
			MainCanvas.optionBox.colorIndex = this.itemColorIndex;
			MainCanvas.optionBox.setPosX(this.panelX + this.panelWidth / 8);
			MainCanvas.optionBox.setPosY(this.panelY + (TextLayout.fontDefault.getHeight() + 1) * 5 + 3 + this.lines.length * TextLayout.fontDefault.getHeight());
			if (parts[2].equals("1")) {
				MainCanvas.optionBox.checked = true;
			}
			this.addSprite(MainCanvas.input);
			this.addSprite(MainCanvas.secondInput);
			this.addSprite(MainCanvas.optionBox);
			MainCanvas.input.setFocused(true);
			this.hasButtons = true;
		} else if (menuType != 7) {
			if (menuType == 8) {
				// Three stacked inputs, each with its own hint. The later ones sit (font + 4) * 3
				// and (font + 4) * 5 + 5 below the title, and only the first starts focused.
				MainCanvas.input = new ChatSprite("", "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 2);
				MainCanvas.input.setHint(Strings.getInstance().enterOldPasswordHint);
				MainCanvas.input.editing = false;
				MainCanvas.secondInput = new ChatSprite(Strings.getInstance().newPassLabel, "", this.panelX + this.panelWidth / 8, this.panelY + (TextLayout.fontDefault.getHeight() + 4) * 3 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 2);
				MainCanvas.secondInput.setHint(Strings.getInstance().enterNewPasswordHint);
				MainCanvas.secondInput.editing = false;
				MainCanvas.thirdInput = new ChatSprite(Strings.getInstance().retypePassLabel, "", this.panelX + this.panelWidth / 8, this.panelY + (TextLayout.fontDefault.getHeight() + 4) * 5 + 5 + this.lines.length * TextLayout.fontDefault.getHeight(), this.panelWidth * 3 / 4, 2);
				MainCanvas.thirdInput.setHint(Strings.getInstance().retypePasswordHint);
				MainCanvas.thirdInput.editing = false;
				this.addSprite(MainCanvas.input);
				this.addSprite(MainCanvas.secondInput);
				this.addSprite(MainCanvas.thirdInput);
				MainCanvas.input.setFocused(true);
				this.hasButtons = true;
			} else if (menuType == 12) {
				// Four boxes stacked (font + 5) apart at a 5-pixel indent. Checking any of the
				// first three clears the fourth, and checking the fourth clears the first three,
				// so the fourth excludes the others.
				MenuScreen.primaryItem = new CheckBox(Strings.getInstance().firstOptionLabel);
				MenuScreen.primaryItem.posX = this.panelX + 5;
				MenuScreen.primaryItem.posY = this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 9;
				MenuScreen.primaryItem.colorIndex = 40;
				this.addSprite(MenuScreen.primaryItem);
				MenuScreen.primaryItem.setFocused(true);
				MenuScreen.primaryItem.onCheck = new ClearFourthOnFirstAction(this);
				MenuScreen.secondaryItem = new CheckBox(Strings.getInstance().secondOptionLabel);
				MenuScreen.secondaryItem.posX = this.panelX + 5;
				MenuScreen.secondaryItem.posY = this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 9 + 1 * (TextLayout.fontDefault.getHeight() + 5);
				MenuScreen.secondaryItem.colorIndex = 40;
				this.addSprite(MenuScreen.secondaryItem);
				MenuScreen.secondaryItem.onCheck = new ClearFourthOnSecondAction(this);
				MenuScreen.thirdItem = new CheckBox(Strings.getInstance().thirdOptionLabel);
				MenuScreen.thirdItem.posX = this.panelX + 5;
				MenuScreen.thirdItem.posY = this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 9 + 2 * (TextLayout.fontDefault.getHeight() + 5);
				MenuScreen.thirdItem.colorIndex = 40;
				this.addSprite(MenuScreen.thirdItem);
				MenuScreen.thirdItem.onCheck = new ClearFourthOnThirdAction(this);
				MenuScreen.fourthItem = new CheckBox(Strings.getInstance().fourthOptionLabel);
				MenuScreen.fourthItem.posX = this.panelX + 5;
				MenuScreen.fourthItem.posY = this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 9 + 3 * (TextLayout.fontDefault.getHeight() + 5);
				MenuScreen.fourthItem.colorIndex = 40;
				this.addSprite(MenuScreen.fourthItem);
				this.hasButtons = true;
				MenuScreen.fourthItem.onCheck = new ClearFirstThreeAction(this);
			} else if (menuType == 13) {
				// The box label names playerName. Its check and uncheck actions unmask and mask
				// the message input created just after it; the input is added first, so it comes
				// before the box.
				MenuScreen.primaryItem = new CheckBox(Strings.getInstance().targetPrefix + " " + MenuScreen.playerName);
				MenuScreen.primaryItem.posX = this.panelX + this.panelWidth / 8;
				MenuScreen.primaryItem.posY = this.panelY + (this.lines.length + 3) * TextLayout.fontDefault.getHeight() + 15 + TextLayout.fontDefault.getHeight() / 2;
				MenuScreen.primaryItem.colorIndex = 40;
				MenuScreen.primaryItem.onCheck = new UnmaskInputAction(this);
				MenuScreen.primaryItem.onUncheck = new MaskInputAction(this);
				MainCanvas.input = new ChatSprite(Strings.getInstance().messageLabel, "", this.panelX + this.panelWidth / 8, this.panelY + (this.lines.length + 1) * TextLayout.fontDefault.getHeight() + 20, this.panelWidth * 3 / 4, 0);
				MainCanvas.input.editing = false;
				this.addSprite(MainCanvas.input);
				MainCanvas.input.setFocused(true);
				this.addSprite(MenuScreen.primaryItem);
				MainCanvas.input.sendOnEnter = true;
				this.hasButtons = true;
			}
		}
		// Buttons are created only when both arrays are given. The array is sized from the labels
		// but filled from the tasks, so btnTasks must not be longer than btnLabels.
		if (btnLabels != null && btnTasks != null) {
			this.buttonCount = btnLabels.length;
			this.buttons = new TextButton[btnLabels.length];
			final int buttonMargin = this.width / 10;
			for (int i = 0; i < btnTasks.length; ++i) {
				// Centres are spread over the width widened by a margin on both sides. For width
				// 240, margin 24, two buttons and buttonWidth 80, the span is 288: button 0 starts
				// at -24 + 96 - 40 = 32 and button 1 at -24 + 192 - 40 = 128, which is symmetric
				// about x = 120.
				this.buttons[i] = new TextButton(btnLabels[i], btnTasks[i], -buttonMargin + (i + 1) * (this.width + 2 * buttonMargin) / (this.buttonCount + 1) - MenuScreen.buttonWidth / 2, this.panelY + this.panelHeight - 2 * (TextLayout.fontDefault.getHeight() + 3), MenuScreen.buttonWidth, MenuScreen.rowHeight);
				this.buttons[i].colorIndex = 40;
				this.addSprite(this.buttons[i]);
			}
			// When no control took focus, the first button gets it; an empty label array would
			// fail here.
			if (!this.hasButtons) {
				this.buttons[0].setFocused(true);
			}
		}
		this.firstPaint = true;
		// Type 0 waits 300 ticks before onUpdate may add its late buttons, and closes itself after
		// 600 ticks.
		if (menuType == 0) {
			MenuScreen.showDelay = 300;
			this.exitDelay = 600;
		} else {
			MenuScreen.showDelay = 0;
		}
	}

	/**
	 * Draws the panel and title, then the type-specific extras: type 0 gets an optional progress
	 * percent and the dots, and type 9 gets the colour swatches.
	 */
	protected void paintContent(Graphics g) {
		if (this.menuType != 9 && this.firstPaint) {
			this.firstPaint = false;
		} else if (this.menuType != 9) {}
		// Type 0 starts its text 45 pixels below the panel top; only the last line can carry the
		// percent.
		if (this.menuType == 0) {
			this.drawDialog(g);
			TextLayout.fontDefault.setColor(16777215);
			int byOneRow = 0;
			for (int i = 0; i < this.lines.length; ++i) {
				if (i == this.lines.length - 1 && MenuScreen.progress > 0 && this.showProgress) {
					TextLayout.fontDefault.drawString(g, String.valueOf(this.lines[i]) + " " + String.valueOf(MenuScreen.progress) + "%", this.panelX + this.panelWidth / 2, this.panelY + 55 + i * TextLayout.fontDefault.getHeight() - byOneRow - 10, 1);
				} else {
					TextLayout.fontDefault.drawString(g, this.lines[i], this.panelX + this.panelWidth / 2, this.panelY + 55 + i * TextLayout.fontDefault.getHeight() - byOneRow - 10, 1);
				}
			}
			// byOneRow is set after the text loop, so it moves only the dots, raising them 5
			// pixels once any sprite exists.
			if (this.sprites != null && this.sprites.length != 0) {
				byOneRow = 5;
			}
			Screen2.paintDots(g, this.panelX + this.panelWidth / 2, this.panelY + 15 + 12 - byOneRow);
		} else {
			this.drawDialog(g);
			TextLayout.fontDefault.setColor(16777215);
			// Other types place title line i at (i + 1) font heights below the panel top, which
			// the controls' positions in the constructor build on.
			for (int i = 0; i < this.lines.length; ++i) {
				TextLayout.fontDefault.drawString(g, this.lines[i], this.panelX + this.panelWidth / 2, this.panelY + (i + 1) * TextLayout.fontDefault.getHeight(), 1);
			}
		}
		// The swatch box is 94 pixels wide, including its frame, and is centred in the panel. Rows
		// are measured in fixed 15-pixel steps per title line, not in font heights.
		if (this.menuType == 9) {
			g.setColor(MainCanvas.colors[70]);
			g.fillRect(this.panelX + (this.panelWidth - 40 - 30 - 24) / 2 + 1, this.panelY + 15 + this.lines.length * 15, 92, 38);
			MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 40 - 30 - 24) / 2, this.panelY + 14 + this.lines.length * 15, 92 + 2, 40, 1);
			// The clip confines the sliding swatches to the box, so swatches shifted by
			// slideOffset are cut off at its edges.
			g.setClip(this.panelX + (this.panelWidth - 40 - 30 - 24) / 2 + 1, this.panelY + 15 + this.lines.length * 15, 92, 38);
			g.setColor(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
			// At rest the current colour gets the 30-pixel selector; while the row slides it is
			// drawn as a plain 20-pixel square like its neighbours.
			if (this.slideOffset != 0) {
				g.fillRect(this.panelX + (this.panelWidth - 20) / 2 + this.slideOffset + 1, this.panelY + 15 + this.lines.length * 15 + 10, 20 - 2, 20 - 2);
				MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 20) / 2 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 10, 20, 20, 1);
			} else {
				MainCanvas.drawSelector(g, this.panelX + (this.panelWidth - 30) / 2 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 5, 30, 30, 3);
			}
			// Adding the scheme count before taking the remainder keeps the index non-negative:
			// with 5 schemes and colorIndex 0, the left neighbour is (0 + 5 - 1) % 5 = 4.
			g.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 1) % MainCanvas.colorSchemes.length]);
			g.fillRect(this.panelX + (this.panelWidth - 30) / 2 - 20 - 4 + this.slideOffset, this.panelY + 15 + this.lines.length * 15 + 10, 20 - 2, 20 - 2);
			MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 30) / 2 - 20 - 5 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 10, 20, 20, 1);
			g.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 2) % MainCanvas.colorSchemes.length]);
			g.fillRect(this.panelX + (this.panelWidth - 30) / 2 - 40 - 9 + this.slideOffset, this.panelY + 15 + this.lines.length * 15 + 10, 20 - 2, 20 - 2);
			MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 30) / 2 - 40 - 10 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 10, 20, 20, 1);
			g.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + 1) % MainCanvas.colorSchemes.length]);
			g.fillRect(this.panelX + (this.panelWidth - 30) / 2 + 30 + 6 + this.slideOffset, this.panelY + 15 + this.lines.length * 15 + 10, 20 - 2, 20 - 2);
			MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 30) / 2 + 30 + 5 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 10, 20, 20, 1);
			g.setColor(MainCanvas.colorSchemes[(MainCanvas.colorIndex + 2) % MainCanvas.colorSchemes.length]);
			g.fillRect(this.panelX + (this.panelWidth - 30) / 2 + 30 + 20 + 11 + this.slideOffset, this.panelY + 15 + this.lines.length * 15 + 10, 20 - 2, 20 - 2);
			MainCanvas.drawFrame(g, MainCanvas.colors[60], this.panelX + (this.panelWidth - 30) / 2 + 30 + 20 + 10 + this.slideOffset, this.panelY + 14 + this.lines.length * 15 + 10, 20, 20, 1);
			// slide the swatch row back to rest and apply the color once it arrives
			if (this.slideOffset > 0) {
				// Moving from ±30 in steps of 5 takes six paints. setThemeColor fires only when
				// the offset lands exactly on zero, so any starting offset must be a multiple of
				// 5.
				this.slideOffset -= 5;
				if (this.slideOffset == 0) {
					MainCanvas.setThemeColor(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
				}
			} else if (this.slideOffset < 0) {
				this.slideOffset += 5;
				if (this.slideOffset == 0) {
					MainCanvas.setThemeColor(MainCanvas.colorSchemes[MainCanvas.colorIndex]);
				}
			}
			// Restores the full-screen clip so later drawing is not confined to the swatch box.
			g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
		}
	}

	/**
	 * Draws a gradient fill inset 3 pixels, two inner frames in colour 70 at insets 2 and 1, and
	 * an outer frame in colour 40 on the panel edge.
	 */
	private void drawDialog(Graphics g) {
		MainCanvas.fillGradient(g, this.panelX + 3, this.panelY + 3, this.panelWidth - 7, this.panelHeight - 7, 50, 40);
		MainCanvas.drawFrame(g, MainCanvas.colors[70], this.panelX + 2, this.panelY + 2, this.panelWidth - 4, this.panelHeight - 4, 0);
		MainCanvas.drawFrame(g, MainCanvas.colors[70], this.panelX + 1, this.panelY + 1, this.panelWidth - 2, this.panelHeight - 2, 0);
		MainCanvas.drawFrame(g, MainCanvas.colors[40], this.panelX, this.panelY, this.panelWidth, this.panelHeight, 1);
	}

	/**
	 * Types 0 and 1 send every key to handleSoftKeyMode. Listed types send -1 and -2 to arrow
	 * handling unless keyMode is 4, and -3 and -4 go to a focused picker. Otherwise, when neither
	 * input is focused, type 9 rotates colours and the rest use soft-key handling. Every key is
	 * then forwarded to the focused sprite.
	 */
	protected void dispatchKey(int i) {
		if (this.menuType == 0 || this.menuType == 1) {
			this.handleSoftKeyMode(i);
		} else if (this.menuType == 14 || this.menuType == 13 || this.menuType == 12 || this.menuType == 3 || this.menuType == 2 || this.menuType == 4 || this.menuType == 5 || this.menuType == 6 || this.menuType == 7 || this.menuType == 8 || this.menuType == 9 || this.menuType == 10 || this.menuType == 15 || this.menuType == 20 || this.menuType == 18 || this.menuType == 16 || this.menuType == 17 || this.menuType == 19 || this.menuType == 21 || this.menuType == 22) {
			if (i == -1 || i == -2) {
				if (this.keyMode != 4) {
					this.handleArrowKey(i);
				}
			} else if (i == -3 || i == -4) {
				if (MainCanvas.picker != null && MainCanvas.picker.isFocused()) {
					MainCanvas.picker.handleKey(i);
				} else if ((MainCanvas.input == null || !MainCanvas.input.isFocused()) && (MainCanvas.secondInput == null || !MainCanvas.secondInput.isFocused())) {
					if (this.menuType == 9) {
						if (i == -3) {
							// The index moves one scheme back with wrap-around. The row starts 30
							// pixels off and slides back over the next six paints.
							MainCanvas.colorIndex = (MainCanvas.colorIndex + MainCanvas.colorSchemes.length - 1) % MainCanvas.colorSchemes.length;
							this.slideOffset = -30;
						} else {
							MainCanvas.colorIndex = (MainCanvas.colorIndex + 1) % MainCanvas.colorSchemes.length;
							this.slideOffset = 30;
						}
					} else if (this.keyMode != 4) {
						this.handleSoftKeyMode(i);
					}
				}
			}
		}
		this.forwardKeyToFocused(i);
	}

	/**
	 * Only type 9 reacts here, to touches in the swatch band. Touches left of the screen centre
	 * minus 20 act as key -3 and touches right of the centre plus 20 as key -4; the middle 40
	 * pixels do nothing.
	 */
	public void handlePointerDown(int x, int y) {
		super.handlePointerDown(x, y);
		if (this.menuType == 9) {
			if (y > this.panelY + 15 + this.lines.length * 15 && y < this.panelY + 15 + this.lines.length * 15 + 30 + 10 - 2) {
				if (x > this.panelX + (this.panelWidth - 40 - 30 - 24) / 2 + 1 && x < this.width / 2 - 20) {
					this.handleKey(-3);
				} else if (x > this.width / 2 + 20) {
					this.handleKey(-4);
				}
			}
		}
	}

	/**
	 * Each tick advances the shared counter and runs both countdowns. When showDelay reaches zero
	 * and the dialog still has no sprites, it adds either a centred OK button or an OK/Cancel
	 * pair.
	 */
	protected void onUpdate() {
		super.onUpdate();
		++MenuScreen.tickCount;
		if (MenuScreen.showDelay > 0) {
			--MenuScreen.showDelay;
			this.markDirty();
			if (MenuScreen.showDelay == 0) {
				if (this.leftEnabled || this.showProgress) {
					if (this.sprites == null || this.sprites.length == 0) {
						TextButton left = null;
						TextButton right = null;
						if (!MenuScreen.twoButtons) {
							right = new TextButton(Strings.getInstance().okLabel, new CloseNoticeAction(this), (MainCanvas.screenWidth - MenuScreen.buttonWidth) / 2, this.panelY + this.panelHeight - 2 * TextLayout.fontDefault.getHeight(), MenuScreen.buttonWidth, MenuScreen.rowHeight);
						} else {
							// The two-button layout grows the panel by one font row plus 10 before
							// placing the buttons against the new bottom edge.
							this.panelHeight += TextLayout.fontDefault.getHeight() + 10;
							// Without the left button, Cancel keeps this centred start, panelX +
							// 72 for the same sizes.
							int startX = this.panelX + (this.panelWidth - MenuScreen.buttonWidth) / 2;
							if (this.leftEnabled) {
								// The free width is split into three equal gaps: for panelWidth
								// 224 and 80-pixel buttons, the gap is (224 - 160) / 3 = 21, so OK
								// starts at panelX + 21 and Cancel at panelX + 122.
								final int gap = (this.panelWidth - 2 * MenuScreen.buttonWidth) / 3;
								left = new TextButton(Strings.getInstance().okLabel, new ReloadScreenAction(this), this.panelX + gap, this.panelY + this.panelHeight - 2 * TextLayout.fontDefault.getHeight(), MenuScreen.buttonWidth, MenuScreen.rowHeight);
								startX = this.panelX + 2 * gap + MenuScreen.buttonWidth;
							}
							right = new TextButton(Strings.getInstance().cancelLabel, new CancelTransferAction(this), startX, this.panelY + this.panelHeight - 2 * TextLayout.fontDefault.getHeight(), MenuScreen.buttonWidth, MenuScreen.rowHeight);
						}
						right.colorIndex = 40;
						if (left != null) {
							left.colorIndex = 40;
							this.addSprite(left);
						}
						this.addSprite(right);
						// The left button takes focus when it exists; otherwise the single
						// remaining button does.
						if (left != null) {
							left.setFocused(true);
						} else {
							right.setFocused(true);
						}
					}
				}
			}
		}
		// Type 0 is marked dirty on every tick, so it keeps repainting after showDelay runs out.
		if (this.menuType == 0) {
			this.markDirty();
		}
		// The decrement runs only while the value is positive, so reaching zero triggers the
		// closing exactly once.
		if (this.exitDelay > 0) {
			--this.exitDelay;
			if (this.exitDelay == 0) {
				MainCanvas.closeDialog();
				MainCanvas.closeDialog();
			}
		}
	}

	/**
	 * Key -6 never reaches the superclass; it goes only to the callback, and only when keyMode is
	 * 4. Key -7 goes to the callback instead of the superclass under the same condition.
	 */
	public void handleKey(int key) {
		if (key == -6) {
			if (this.buttons == null || this.buttons.length <= 0 || this.keyMode == 4) {
				if (this.keyMode == 4 && this.callback != null) {
					this.callback.handleKey(key);
				}
			}
		}
		// With two or more buttons, -11 focuses the last one and presses it with -5, then returns.
		// With exactly one button it closes the dialog and still passes the key on to the
		// superclass. In keyMode 4 without a callback, the key falls through to the superclass as
		// well.
		if (key == -11) {
			if (this.keyMode == 4) {
				if (this.callback != null) {
					this.callback.handleKey(key);
					return;
				}
			} else if (this.buttons != null && this.buttons.length > 1) {
				this.deselectAll();
				this.buttons[this.buttons.length - 1].setFocused(true);
				this.buttons[this.buttons.length - 1].handleKey(-5);
				return;
			} else if (this.buttons != null && this.buttons.length == 1) {
				MainCanvas.closeDialog();
			}
		}
		if (key == -7 && this.keyMode == 4 && this.callback != null) {
			this.callback.handleKey(key);
		} else if (key != -6) {
			super.handleKey(key);
		}
	}

	static SmileyPanel getCallback(MenuScreen screen) {
		return screen.callback;
	}

	/**
	 * Stores the panel that receives keys in keyMode 4 and returns it.
	 */
	static SmileyPanel setCallback(MenuScreen screen, SmileyPanel panel) {
		return screen.callback = panel;
	}

	/**
	 * Repeats the static initializer and resets the statics that have initial values. buttonWidth,
	 * rowHeight and the shared check boxes are left untouched.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lc");
		anglePoints = new int[] { 53, 49, 45, 41, 37, 33, 29, 25, 21, 17, 13, 9, 5, 5, 9, 13, 17, 21, 25, 29, 33, 37, 41, 45, 49, 53 };
		angleWeights = new int[] { 5, 8, 9, 11, 12, 13, 14, 15, 15, 16, 16, 16, 16, 11, 9, 8, 6, 5, 4, 3, 2, 2, 1, 1, 1, 1 };
		angleCount = anglePoints.length;
		angleSizes = new int[angleCount];

		for (int i = 0; i < anglePoints.length; ++i)
			angleSizes[i] = 6 + 2 * (angleWeights[i] - 0) / 16;
		MenuScreen.showDelay = 0;
		tickCount = 0;
		MenuScreen.playerName = "";
		MenuScreen.progress = 0;
		MenuScreen.twoButtons = false;
	}

	/**
	 * Clears the shared static state. anglePoints and angleWeights are kept, but angleSizes stays
	 * null until staticClinitSuperClone rebuilds it. playerName becomes null here, so a type 13
	 * label built after this would read "null".
	 */
	public static void staticSuperCleaningRoutine() {
		MenuScreen.buttonWidth = 0;
		MenuScreen.rowHeight = 0;
		angleCount = 0;
		angleSizes = null;
		MenuScreen.showDelay = 0;
		tickCount = 0;
		MenuScreen.primaryItem = null;
		MenuScreen.secondaryItem = null;
		MenuScreen.thirdItem = null;
		MenuScreen.fourthItem = null;
		MenuScreen.items = null;
		MenuScreen.playerName = null;
		MenuScreen.progress = 0;
		MenuScreen.twoButtons = false;
	}
}
