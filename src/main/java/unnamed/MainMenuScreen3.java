/*
 * Screen listing LabeledItem entries that can be expanded into ContactInfo rows, with a menu of
 * Task-backed commands acting on them. The constructor's order matters. addMenuCommands creates
 * the buttons, then bindMenuCommands copies them into the container's arrays, and layoutCommands
 * adds them to the main menu and works out the heights that OptionsMenuAction reads. activeItem is
 * the expanded entry, set by showItems. removeItem, updateItem and renameItem do nothing while it
 * is null, and the first two also do nothing when its stamp differs from the given id.
 */
package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen3 extends BaseScreen {
	/**
	 * The entry whose children are currently loaded. Other tasks can replace it through
	 * setActiveItem.
	 */
	LabeledItem activeItem = null;

	private MenuItem selectButton = null, newButton, searchButton, exportButton, importButton, deleteButton, backButton, cancelButton;

	private int itemsHeight, subHeight;

	static {
		CalraRel.classLoaded("qv");
	}

	public MainMenuScreen3() {
		rotateDots();
		menuContainer.setHint(Strings.getInstance().chatRoomTitle);
		screenModel.setMode(2);
		addMenuCommands();
		bindMenuCommands();
		layoutCommands();
		installListener();
	}

	/**
	 * Needs newButton, exportButton and importButton to exist already, so it runs after
	 * addMenuCommands. The current, default and alternate fields all refer to one array, so
	 * changing a slot through any of them changes all three.
	 */
	protected void bindMenuCommands() {
		menuContainer.currentItems = new MenuItem[7];

		menuContainer.currentItems[0] = readCommand;
		menuContainer.currentItems[1] = showPlayersCommand;
		menuContainer.currentItems[2] = removePlayerCommand;
		menuContainer.currentItems[3] = showNoteCommand;
		menuContainer.currentItems[4] = newButton;
		menuContainer.currentItems[5] = exportButton;
		menuContainer.currentItems[6] = importButton;

		menuContainer.defaultItems = menuContainer.currentItems;
		menuContainer.alternateItems = menuContainer.currentItems;
	}

	/**
	 * selectButton is created only when rootItems is non-null and non-empty. One root item gives a
	 * button that opens that item directly. Several give a disabled button labelled with the
	 * session token, or with the utilities label when the token is null.
	 */
	private void addMenuCommands() {
		if (AppConfig.rootItems != null) {
			if (AppConfig.rootItems.length == 1) {
				selectButton = new MenuItem(AppConfig.rootItems[0].getLabel(), new PlayAction2(this));
			} else if (AppConfig.rootItems.length > 1) {
				selectButton = new MenuItem(null == AppConfig.sessionToken ? Strings.getInstance().utilitiesLabel : AppConfig.sessionToken, new ListServicesAction(this));
				selectButton.enabled = false;
			}
		}

		newButton = new MenuItem(Strings.getInstance().broadcastLabel, new ConfirmDeleteAction3(this));
		exportButton = new MenuItem(Strings.getInstance().badNickLabel, new DeleteContactAction(this));
		importButton = new MenuItem(Strings.getInstance().badStatusLabel, new SetContactNoteAction(this));
		backButton = new MenuItem(Strings.getInstance().helpTitle, new ShowHelpAction2(this));

		cancelButton = new MenuItem(Strings.getInstance().closeLabel, new RecorderReleaseCallback(this));
		searchButton = new MenuItem(Strings.getInstance().statusMessageLabel, new EditNameAction(this));
		deleteButton = new MenuItem(Strings.getInstance().buyVipKenLabel, new OptionsMenuAction(this));
		deleteButton.enabled = false;

		backCommand = new MenuItem(Strings.getInstance().moreLabel, new RefreshRoomAction(this));
		backCommand.enabled = false;
	}

	/**
	 * n counts every item added, selectButton included, while extraItems leaves it out. Example:
	 * with selectButton present, a 320-pixel canvas, a 40-pixel bar and rowHeight 20, itemsHeight
	 * is 320-40-7*20=140 and subHeight is 320-40-6*20=160.
	 */
	public void layoutCommands() {
		int n = 0;
		int extraItems = 0;
		clearMainItems();
		if (selectButton != null) {
			addMainItem(selectButton);
			++n;
		}
		addMainItem(deleteButton);
		++n;
		++extraItems;

		addMainItem(searchButton);
		++n;
		++extraItems;

		addMainItem(newButton);
		++n;
		++extraItems;

		addMainItem(backButton);
		++n;
		++extraItems;

		addMainItem(backCommand);
		++n;
		++extraItems;

		addMainItem(cancelButton);
		++n;
		++extraItems;

		itemsHeight = MainCanvas.canvasHeight - Screen2.barHeight - n * rowHeight;
		subHeight = MainCanvas.canvasHeight - Screen2.barHeight - extraItems * rowHeight;
	}

	/**
	 * Attaches the refreshed children to the currently selected list entry, which becomes
	 * activeItem and is opened. The selection must exist and must be a LabeledItem. A
	 * LoadHistoryAction then becomes the model's listener.
	 */
	public void showItems(long userId, ContactInfo[] children) {
		for (int i = children.length - 1; i >= 0; --i) {
			children[i].refresh();
		}

		activeItem = (LabeledItem) (screenModel.getSelectedItem());
		activeItem.setChildren(children);
		activeItem.setClosed(false);
		activeItem.setLevel(-6);

		screenModel.markDirty();
		screenModel.setListener(new LoadHistoryAction(this));
		markDirtyAfterInput();
	}

	/**
	 * When the removed row sits above the selection, the selected index moves back by one so the
	 * same row stays selected. Example: removing index 2 while index 5 is selected moves the
	 * selection to 4.
	 */
	public void removeItem(String userName, long userId) {
		if (activeItem == null || (activeItem != null && activeItem.getStamp() != userId)) {
			return;
		}

		int index = screenModel.indexOf(userName);
		if (index > -1) {
			activeItem.removeChildByName(userName);
			if (index < screenModel.getSelectedIndex()) {
				screenModel.setSelectedIndex(screenModel.getSelectedIndex() - 1);
			}
			screenModel.markDirty();
		}
	}

	private void installListener() {
		OpenItemAction2 handler = new OpenItemAction2(this);

		menuContainer.setListener(handler);
	}

	/**
	 * The row is refreshed even when the update is then dropped because another entry is active. A
	 * row with the same ident only gets a new alias and the listener becomes null. A new row is
	 * appended and an AddContactAction for it becomes the listener.
	 */
	public void updateItem(long userId, ContactInfo itemInfo, short groupId) {
		itemInfo.refresh();

		if (activeItem == null || activeItem.getStamp() != userId) {
			return;
		}

		ContactInfo existing = (ContactInfo) screenModel.findItem(itemInfo.getIdent());
		AddContactAction handler = null;
		if (existing != null) {
			existing.setAlias(itemInfo.getDisplayName());
		} else {
			activeItem.addChild(itemInfo);
			handler = new AddContactAction(this, itemInfo);
		}
		screenModel.markDirty();

		screenModel.setListener(handler);
	}

	/**
	 * phoneNo is used as the row's ident and userName becomes its status message. Unlike the other
	 * update methods, this one does not compare activeItem's stamp.
	 */
	public void renameItem(String userName, String phoneNo) {
		if (activeItem == null) {
			return;
		}

		ContactInfo contact = (ContactInfo) screenModel.findItem(phoneNo);
		if (contact != null) {
			contact.setStatusMsg(userName);
			contact.refresh();
			screenModel.markDirty();
		}
	}

	/**
	 * Linear scan that casts every model item to LabeledItem. It returns the first one whose stamp
	 * matches, or null.
	 */
	public LabeledItem findItem(long userId) {
		for (int i = 0; i < screenModel.allItems.length; ++i) {
			if (((LabeledItem) screenModel.allItems[i]).getStamp() == userId) {
				return (LabeledItem) screenModel.allItems[i];
			}
		}
		return null;
	}

	int getItemsHeight() {
		return itemsHeight;
	}

	LabeledItem getActiveItem() {
		return activeItem;
	}

	int getSubHeight() {
		return subHeight;
	}

	void setActiveItem(LabeledItem item) {
		activeItem = item;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("qv");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
