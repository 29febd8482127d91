/*
 * Shows reader pages as a scrollable list and keeps a back/forward history of them. Each call to
 * showOptionsList or showFeedList first runs updateHistory. For a normal load it appends
 * statusText as a new entry; after a Prev or Next action has set appendMode and step, it walks
 * currentIndex by that step and loads the entry's saved focus and offset. restoreFocus then
 * reapplies that focus and offset to the new list. getFocusedSprite shows a home view with a
 * progress box and an OK button, which the next page shown removes. openLeftScreen builds the left
 * menu from the history position and statusText, using items created once in initCommands.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ReadingScreen extends Screen2 {
	private String feedUrl = Strings.getInstance().defaultFeedTitle;
	private ChatView list;
	/**
	 * Holds HistoryEntry objects; currentIndex is the index of the page now shown and is -1 before
	 * any page.
	 */
	public StringList history = null;
	public int currentIndex = -1;
	/**
	 * Direction set by the Prev and Next actions (-1 or 1); updateHistory applies it once and then
	 * resets it to 0.
	 */
	public int step = 0;
	private MenuItem prevCommand;
	private MenuItem nextCommand;
	private MenuItem reloadCommand;
	private MenuItem feedsCommand;
	private MenuItem copyCommand;
	private MenuItem subscribeCommand;
	private MenuItem shareCommand;
	private MenuItem addCommand;
	private MenuItem bookmarkCommand;
	private MenuItem bookmarkMenuCommand;
	private MenuItem menuCommand;
	private MenuItem optionsCommand;
	private MenuItem extraCommand;
	/**
	 * True for ordinary page loads; the Prev and Next actions set it false for a single update so
	 * that history is walked rather than extended.
	 */
	public boolean appendMode = true;
	private TextBoxItem progressPopup;
	private TextButton messagePopup;
	
	/**
	 * True while the home popups from getFocusedSprite are up; hidePopups clears it.
	 */
	private boolean homeShown = true;
	 
	/**
	 * Focus index, url and scroll offset copied from a history entry on back or forward;
	 * restoreFocus uses them and then zeroes them.
	 */
	private int restoreIndex = 0;
	private String restoreUrl = null;
	private int restoreOffset = 0;
	
	/**
	 * Height of one overlay menu row (the small font height plus 5); the action classes use it to
	 * place the right-hand menu.
	 */
	protected int itemHeight = (TextLayout.cacheSmall.getHeight() + 5);

	static {
		CalraRel.classLoaded("ew");
	}
	
	/**
	 * Returns at once unless the destroyed flag is set; only then is the current statusText
	 * requested from the server session again.
	 */
	public void onResize(int width, int height) {
		if(!destroyed) {
			return;
		}
		ServerSession.getInstance().sendOpenUrl(AppConfig.statusText);
	}

	public ReadingScreen() {
	
		super();
		initCommands();
	}

	/**
	 * Returns the index of the first focused row. It returns -1 when there is no list, the list is
	 * empty, no row is focused, or reading the rows throws.
	 */
	private int findSelectedIndex() {
		try {
			if((this.list == null) || (this.list.items == null) || (this.list.items.count() == 0)) {
				return -1;
			}
			for(int i = 0; i < this.list.items.count(); i++) {
				if(((ChatText)this.list.items.get(i)).isFocused()) {
					return i;
				}
			}
		}
		catch(Exception e) {
			return -1;
		}
		return -1;
	}
	
	/**
	 * Creates each menu item once, with its action bound to this screen; the menu, options and
	 * extra items start disabled.
	 */
	private void initCommands() {
		feedUrl = null;
		keyMode = 4;
		history = new StringList();

		prevCommand = new MenuItem(Strings.getInstance().goBackLabel, new PrevItemAction(this));
		nextCommand = new MenuItem(Strings.getInstance().nextLabel, new NextItemAction(this));						
		reloadCommand = new MenuItem(Strings.getInstance().homepageLabel, new ReloadAction(this));
		feedsCommand = new MenuItem(Strings.getInstance().newsLabel, new ShowFeedsAction(this));

		copyCommand = new MenuItem(Strings.getInstance().copyLabel, new CopyLinkAction(this));
		subscribeCommand = new MenuItem(Strings.getInstance().postMeLabel, new ShowSubscribeAction(this));						
		shareCommand = new MenuItem(Strings.getInstance().statusMessageLabel, new ShowShareAction(this));
		addCommand = new MenuItem(Strings.getInstance().bookmarkLabel, new ShowAddAction(this));
		bookmarkCommand = new MenuItem(Strings.getInstance().deleteAllBookmarksLabel, new ShowBookmarkMenuAction(this));
		bookmarkMenuCommand = new MenuItem(Strings.getInstance().deleteBookmarkLabel, new BookmarkMenuAction(this));
		menuCommand = new MenuItem(Strings.getInstance().buyVipKenLabel, new BuildMenuAction(this));
		menuCommand.enabled = false;
		optionsCommand = new MenuItem(Strings.getInstance().optionLabel, new ShowOptionsAction(this));
		optionsCommand.enabled = false;
		extraCommand = new MenuItem(Strings.getInstance().moreLabel, new ShowExtraAction(this));
		extraCommand.enabled = false;
	}

	protected void openLeftScreen(int y, int width) {
		// Dropping mainItems makes every opening rebuild the menu from scratch.
		this.mainItems = null;
		
		// Back and forward are offered only off the home view, and only when a neighbouring entry
		// exists in that direction.
		if(!homeShown) {
			if((history.count() > 1) && (currentIndex > 0)) {				
				addMainItem(prevCommand);
			}
			if((history.count() > 1) && (currentIndex < (history.count() - 1))) {
				addMainItem(nextCommand);
			}
		}
		addMainItem(reloadCommand);
		addMainItem(menuCommand);
		
		// If statusText is "bookmark", this adds delete-one when the row allows it, then
		// delete-all. For any other value except null and "null", it adds options and
		// bookmark-add.
		if((!homeShown) && (AppConfig.statusText != null) && (!AppConfig.statusText.equals("null"))) {	
			if(!AppConfig.statusText.equals("bookmark")) {
				addMainItem(optionsCommand);
				addMainItem(addCommand);
			}
			else {
				int index = findSelectedIndex();
				try{
					// Only rows strictly between the first and last qualify; RemoveBookmarkAction
					// uses the same bounds.
					if((index > 0) && (index < list.items.count() - 1)) {
						addMainItem(bookmarkMenuCommand);
					}
				}
				catch(Exception e) {
					
				}
				addMainItem(bookmarkCommand);
			}
		} 
		
		addMainItem(extraCommand);
		addMainItem(feedsCommand);
		super.openLeftScreen(y, width);
	}

	/**
	 * Runs before each new page is built, while the old list is still in place. The steps must
	 * stay in this order: trim, append, save the old page's state, move the index, then load the
	 * restore state.
	 */
	private void updateHistory() {
		if(homeShown) {
			hidePopups();
		}
		try {
			// A new page opened after going back discards the forward entries. Example: with 4
			// entries and currentIndex 1, entries 3 and 2 are removed, and the new page becomes
			// entry 2.
			if(appendMode && (history.count() > 1) 
					&& (currentIndex < history.count() - 1)
					&& (currentIndex > -1))  {
				while((currentIndex < history.count() - 1) && (history.count() > 0)) {
					history.removeAt(history.count() - 1);
				}
			}
		}
		catch(Exception e) {
		}

		try {
			if(appendMode) {
				history.add(new HistoryEntry(this, AppConfig.statusText, 0, 0));
			}
		}
		catch(Exception e) {
		}

		// currentIndex has not moved yet, so the focus and offset saved here belong to the page
		// being left.
		try {
			if((currentIndex > -1) && (currentIndex < history.count())) {
				HistoryEntry entry = (HistoryEntry)history.get(currentIndex);
				entry.focusIndex = findSelectedIndex();
				entry.offset = currentOffset();
			}
		}
		catch(Exception e) {
		}

		// Example: appending at index 1 moves to 2, the entry just added; going back from 2 with
		// step -1 moves to 1.
		try {
			if(!appendMode) {
				currentIndex += step;
			}
			else {
				currentIndex++;
			}
		}
		catch(Exception e) {
		}

		// An index outside the history is swallowed here and leaves the restore fields unchanged.
		try {
			if(!appendMode) {
				HistoryEntry entry = (HistoryEntry)history.get(currentIndex);
				restoreUrl = entry.url;
				restoreIndex = entry.focusIndex;
				restoreOffset = entry.offset;
			}
		}
		catch(Exception e) {
		}

		// Resetting here limits each Prev or Next request to a single update.
		step = 0;
		appendMode = true;
	}

	/**
	 * Returns the current list's targetScroll, or 0 when there is no list.
	 */
	private int currentOffset() {
		try {
			if(list == null) {
				return 0;
			}
			return list.targetScroll;
		}
		catch(Exception e) {
		}
		return 0;
	}

	/**
	 * Builds a list page titled by title. Even rows use face 10 and odd rows face 12, so rows
	 * alternate. subTitles must have at least as many entries as options, because each index is
	 * read.
	 */
	public void showOptionsList(String title, String[] options, String[] subTitles, int layoutMode) {
		updateHistory();
		this.feedUrl = title;		
		list = new ChatView(this.feedUrl);
		list.visible = true;
		list.maxHeight = Integer.MAX_VALUE;
		list.setFocused(true);
		sprites = null;
		addSprite(list);

		
		if((options != null) && (options.length > 0)) {
			int face;
			for(int i = 0; i < options.length; i++) {
				if(i % 2 == 0) {					
					face = 10;
				}
				else {
					face = 12;
				}
				ChatText entry;
				// modes 0, 1 and 2 number the entries
				if((layoutMode != 0) && (layoutMode != 1) 
						&& (layoutMode != 2)) {
					entry = list.addMessage(" " + options[i], face, "");
				}
				else if(i < 9){
					entry = list.addMessage("  " + String.valueOf(i + 1) + ". " + options[i], face, "");
				}
				else {
					entry = list.addMessage(String.valueOf(i + 1) + ". " + options[i], face, "");
				}
				
				// RemoveBookmarkAction reads this subtitle as the url of the bookmark to delete.
				if(subTitles[i] != null) {
					entry.expanded = true;
					entry.subtitle = subTitles[i];
				}
			}
		}
		
		appendSavedItem(list);
		list.scrollToTop();
		
		restoreFocus();
	}

	/**
	 * History is updated even for an empty array, but then no list is built and the old sprites
	 * stay. The first item only supplies the title; rows start at the second item, and an item
	 * with groups gets them as children.
	 */
	public void showFeedList(ChatEntry[] items, String feedTitle) {

		updateHistory();
		if((items == null) || (items.length == 0)) {
			return;
		}
		
		feedUrl = items[0].getMessage();
		list = new ChatView(feedUrl);
		list.visible = true;
		list.maxHeight = Integer.MAX_VALUE;
		list.setFocused(true);
		sprites = null;
		addSprite(list);
		
		int face = 11;
		for(int i = 1; i < items.length; i++) {
			ChatText entry = list.addMessage(items[i].getMessage(), face, "");
			if((items[i].getGroups() != null) && (items[i].getGroups().length > 0)) {				
				entry.setChildren(items[i].getGroups());
			}
		}
		
		appendSavedItem(list);
		list.scrollToTop();
		
		restoreFocus();
	}

	/**
	 * Acts only when restoreIndex is above 0 and the saved url equals statusText; the fields are
	 * then cleared, or on any exception, so each saved state is applied at most once. When the
	 * urls differ, the fields are kept.
	 */
	private void restoreFocus() {
		try{
			if((restoreIndex > 0) 
					&& ((AppConfig.statusText == null && restoreUrl == null) || (AppConfig.statusText.equals(restoreUrl)))) {
				if((list.items != null) && (list.items.count() > restoreIndex)) {
					((ChatText)list.items.get(list.selectedIndex)).setFocused(false);
					list.selectedIndex = restoreIndex;
					((ChatText)list.items.get(list.selectedIndex)).setFocused(true);
					// Example: restoreIndex 3 and offset 120 move the focus to row 3 and set the
					// scroll target to 120, provided the list has more than 3 rows.
					list.targetScroll = restoreOffset;
					CalraRel.out.println("Move focus to " + restoreIndex + " and offset is " + restoreOffset);
				}
				restoreUrl = null;
				restoreIndex = 0;
				restoreOffset = 0;
			}
		}
		catch(Exception e) {
			restoreUrl = null;
			restoreIndex = 0;
			restoreOffset = 0;
		}
	}

	// Appends the next saved item, cycling through the saved items
	private void appendSavedItem(ChatView list) {
		try{
			if(MainCanvas.savedCount > 0) {		
				list.addMessage(MainCanvas.savedItems[MainCanvas.savedIndex].getText(), 8, "");
				// The new last row links to the saved item only when that item has children;
				// otherwise its link is null.
				if(MainCanvas.savedItems[MainCanvas.savedIndex].getChildren() != null && MainCanvas.savedItems[MainCanvas.savedIndex].getChildren().length > 0) {
					((ChatText)list.items.get(list.items.count() - 1)).link = MainCanvas.savedItems[MainCanvas.savedIndex]; 
				}
				else {
					((ChatText)list.items.get(list.items.count() - 1)).link = null;
				}
		
				// Example: with 3 saved items, successive pages show items 0, 1, 2, then 0 again.
				MainCanvas.savedIndex = (MainCanvas.savedIndex + 1) % MainCanvas.savedCount;
			}
		}
		catch(Exception e) {
			
		}
	}
	
	/**
	 * Replaces all sprites with the home view: a progress box inset one pixel on each side and,
	 * below it, a focused OK button that runs the reload action. Sets homeShown and keyMode 0
	 * until hidePopups runs.
	 */
	public void getFocusedSprite() {
		
		homeShown = true;
		sprites = null;
		progressPopup = 
			new TextBoxItem(Strings.getInstance().progressTitle, Strings.getInstance().downloadingText, width - 2);
		progressPopup.posX = 1;
		placeBelow(progressPopup);
				
		// Example: on a 240-pixel-wide screen the button is at least 160 wide (two thirds of 240)
		// and is centred at x = (240 - 160) / 2 = 40.
		int w = TextLayout.cacheSmall.stringWidth(Strings.getInstance().sizeSample) + 10;
		if(w < 2 * width / 3) {
			w = 2 * width / 3;
		}
		messagePopup = new TextButton(Strings.getInstance().okLabel, reloadCommand.action, (width - w) / 2, 0, 
				w, TextLayout.cacheSmall.getHeight() + 6);
		messagePopup.colorIndex = 76;
		placeBelow(messagePopup);
		messagePopup.setFocused(true);
				
		keyMode = 0;
	}

	/**
	 * The first sprite goes 10 below offsetY, and each later sprite goes 5 below the bottom of the
	 * last one.
	 */
	private void placeBelow(Item2 sprite) {
		if((sprites == null) || (sprites.length == 0)) {
			sprite.posY = offsetY + 10;
		}
		else {
			sprite.posY = sprites[sprites.length - 1].posY + sprites[sprites.length - 1].height + 5;
		}
		addSprite(sprite);
	}
	
	/**
	 * Disposes both popups, restores keyMode 4 and clears homeShown, so later menus offer the
	 * history and page commands again.
	 */
	private void hidePopups() {
		keyMode = 4;
		sprites = null;
		
		if(progressPopup != null) {
			progressPopup.dispose();
			progressPopup = null;
		}

		if(messagePopup != null) {
			messagePopup.dispose();
			messagePopup = null;
		}	
		homeShown = false;
		
		System.gc();
	}

	protected void paintContent(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
	}

	public void rotateDots() {
		String suffix = " rss://" + AppConfig.statusText;
		String[] options = {Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
		Task[] actions = {new SubscribeAction2(this, suffix), MainCanvas.backAction};		
		MainCanvas.showDialog(Strings.getInstance().postMeTitle, options, actions, 4);		
		MainCanvas.input.setText("");
		MainCanvas.input.dirty = true;
		MainCanvas.input.setMaxLength(140 - suffix.length());	
	}

	/**
	 * Opens the save dialog, prefilled with AppConfig.pendingText when it is set and limited to
	 * 160 characters; AddFeedAction handles Save.
	 */
	public void showAddPopup() {
		String[] options = {Strings.getInstance().saveLabel, Strings.getInstance().cancelLabel};
		Task[] actions = {new AddFeedAction(this), MainCanvas.backAction};		
		MainCanvas.showDialog(Strings.getInstance().enterTitleHint, options, actions, 4);		
		if(AppConfig.pendingText != null) {
			MainCanvas.input.setText(AppConfig.pendingText);
		}
		else {
			MainCanvas.input.setText("");
		}
		MainCanvas.input.dirty = true;
		MainCanvas.input.setMaxLength(160);	
	}

	/**
	 * Like rotateDots, but the suffix has no leading space, and ShareLinkAction inserts the space
	 * itself.
	 */
	public void showSharePopup() {
		String suffix = "rss://" + AppConfig.statusText;
		String[] options = {Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
		Task[] actions = {new ShareLinkAction(this, suffix), MainCanvas.backAction};		
		MainCanvas.showDialog(Strings.getInstance().statusMessageTitle, options, actions, 16);		
		MainCanvas.input.setMaxLength(140 - suffix.length());	
		MainCanvas.input.setText("");
	}

	/**
	 * Key 0 reloads, * goes back and # goes forward when a neighbouring entry exists; every key is
	 * then also passed to the superclass.
	 */
	public void handleKey(int keyCode) {
		if(keyCode == '0') {
			reloadCommand.action.run();
		}
		else if(keyCode == '*') {
			if((history.count() > 1) && (currentIndex > 0)) {				
				prevCommand.action.run();
			}
		}
		else if(keyCode == '#') {
			if((history.count() > 1) && (currentIndex < (history.count() - 1))) {
				nextCommand.action.run();
			}
		}
		super.handleKey(keyCode);
	}	

	protected void onUpdate() {
		super.onUpdate();
	}
	
	/**
	 * These static accessors give the action classes access to this screen's private state.
	 */
	static int focusIndexOf(ReadingScreen screen) {
		return screen.findSelectedIndex();
	}
   
	static ChatView listOf(ReadingScreen screen) {
		return screen.list;
	}
   
	static boolean isHomeShown(ReadingScreen screen) {
		return screen.homeShown;
	}
   
	static MenuItem subscribeCommandOf(ReadingScreen screen) {
		return screen.subscribeCommand;
	}
   
	static MenuItem shareCommandOf(ReadingScreen screen) {
		return screen.shareCommand;
	}
   
	static MenuItem copyCommandOf(ReadingScreen screen) {
		return screen.copyCommand;
	}
   
	static MenuItem bookmarkCommandOf(ReadingScreen screen) {
		return screen.bookmarkCommand;
	}
   
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ew");
	}
   
	public static void staticSuperCleaningRoutine() {
	}
}
