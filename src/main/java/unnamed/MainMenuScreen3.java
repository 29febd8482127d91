package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen3 extends BaseScreen {
	private LabeledItem activeItem = null;

	private MenuItem selectButton = null, newButton, searchButton, exportButton, importButton, deleteButton, backButton, cancelButton;

	private int itemsHeight, subHeight;

	static {
		CalraRel.classLoaded("qv");
	}

	public MainMenuScreen3() {
		rotateDots();
		menuContainer.setTitle(Strings.getInstance().aB);
		screenModel.setMode(2);
		addMenuCommands();
		bindMenuCommands();
		layoutCommands();
		installListener();
	}

	protected void bindMenuCommands() {
		menuContainer.items = new MenuItem[7];

		menuContainer.items[0] = firstCommand;
		menuContainer.items[1] = secondCommand;
		menuContainer.items[2] = thirdCommand;
		menuContainer.items[3] = fourthCommand;
		menuContainer.items[4] = fifthCommand;
		menuContainer.items[5] = exportButton;
		menuContainer.items[6] = importButton;

		menuContainer.leftItems = menuContainer.items;
		menuContainer.rightItems = menuContainer.items;
	}

	private void addMenuCommands() {
		if (AppConfig.rootItems != null) {
			if (AppConfig.rootItems.length == 1) {
				selectButton = new MenuItem(AppConfig.rootItems[0].getTag(), new PlayAction2(this));
			} else if (AppConfig.rootItems.length > 1) {
				selectButton = new MenuItem(null == AppConfig.sessionToken ? Strings.getInstance().ez : AppConfig.sessionToken, new BookmarkMenuAction(this));
				selectButton.enabled = false;
			}
		}

		newButton = new MenuItem(Strings.getInstance().dV, new ConfirmDeleteAction3(this));
		exportButton = new MenuItem(Strings.getInstance().je, new DeleteContactAction(this));
		importButton = new MenuItem(Strings.getInstance().jf, new SetContactNoteAction(this));
		backButton = new MenuItem(Strings.getInstance().da, new ShowHelpAction2(this));

		cancelButton = new MenuItem(Strings.getInstance().E, new RecorderReleaseCallback(this));
		searchButton = new MenuItem(Strings.getInstance().O, new EditNameAction(this));
		deleteButton = new MenuItem(Strings.getInstance().jg, new OptionsMenuAction(this));
		deleteButton.enabled = false;

		backCommand = new MenuItem(Strings.getInstance().j, new RefreshRoomAction(this));
		backCommand.enabled = false;
	}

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

		itemsHeight = MainCanvas.canvasHeight - Screen2.barHeight - n * itemHeight;
		subHeight = MainCanvas.canvasHeight - Screen2.barHeight - extraItems * itemHeight;
	}

	public void showItems(long userId, ContactInfo[] children) {
		for (int i = children.length - 1; i >= 0; --i) {
			children[i].refresh();
		}

		activeItem = (LabeledItem) (screenModel.current());
		activeItem.setItems(children);
		activeItem.setExpanded(false);
		activeItem.setDepth(-6);

		screenModel.refresh();
		screenModel.setListener(new LoadHistoryAction(this));
		markDirtyAfterInput();
	}

	public void removeItem(String userName, long userId) {
		if (activeItem == null || (activeItem != null && activeItem.getStamp() != userId)) {
			return;
		}

		int index = screenModel.indexOf(userName);
		if (index > -1) {
			activeItem.removeEntry(userName);
			if (index < screenModel.size()) {
				screenModel.setIndex(screenModel.size() - 1);
			}
			screenModel.refresh();
		}
	}

	private void installListener() {
		OpenItemAction2 handler = new OpenItemAction2(this);

		menuContainer.setListener(handler);
	}

	public void updateItem(long userId, ContactInfo itemInfo, short groupId) {
		itemInfo.refresh();

		if (activeItem == null || activeItem.getStamp() != userId) {
			return;
		}

		ContactInfo existing = (ContactInfo) screenModel.findByName(itemInfo.getIdent());
		AddContactAction handler = null;
		if (existing != null) {
			existing.setAlias(itemInfo.getDisplayName());
		} else {
			activeItem.addChild(itemInfo);
			handler = new AddContactAction(this, itemInfo);
		}
		screenModel.refresh();

		screenModel.setListener(handler);
	}

	public void renameItem(String userName, String phoneNo) {
		if (activeItem == null) {
			return;
		}

		ContactInfo contact = (ContactInfo) screenModel.findByName(phoneNo);
		if (contact != null) {
			contact.setStatusMsg(userName);
			contact.refresh();
			screenModel.refresh();
		}
	}

	public LabeledItem findItem(long userId) {
		for (int i = 0; i < screenModel.items.length; ++i) {
			if (((LabeledItem) screenModel.items[i]).getStamp() == userId) {
				return (LabeledItem) screenModel.items[i];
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
