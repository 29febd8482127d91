/*
 * Paged list screen whose categories come from an array of RecordItem. Each item becomes a closed,
 * unselectable, hidden ContactGroup that is labelled and sorted by the item's duration. Opening a
 * folder or an entry shows a waiting indicator and asks ServerSession for a page. The numbers are
 * parsed back out of labels and names, so those strings must stay decimal integers.
 */
package unnamed;

import calrarel.CalraRel;

public class ServerListScreen extends PagedListScreen {
	
	private MenuItem backCommand2;
	private MenuItem refreshCommand;
	private MenuItem showCommand;

	public ServerListScreen(RecordItem[] p_items) {
		// Must run before the lists below are filled, since they hold these menu items.
		initCommands();
		
		screenModel.setMode(1);

		ContactGroup g[] = new ContactGroup[p_items.length];
		for (int i = 0; i < g.length; i++) { 
			g[i] = new ContactGroup();
			// Label and sort key are the same decimal string. For example, duration 42 becomes
			// "42", which openFolder parses back to 42.
			g[i].label = String.valueOf(p_items[i].getDuration());			
			g[i].setSortKey(String.valueOf(p_items[i].getDuration()));
			g[i].setName2(p_items[i].getValue());			
			g[i].iconPath = Strings.getInstance().categoryLabel;
			g[i].selectable = false;
			g[i].setClosed(true);
			g[i].sortOnlineFirst = false;
			g[i].visible = false;
			g[i].position = p_items[i].getPriority();			
		} 
		screenModel.setCategories(g);

		trailingItems = new StringList();
		trailingItems.add(showCommand);
		trailingItems.add(backCommand2);
		
		items = new StringList();
		
		items.add(refreshCommand);		
	}

	public void addItems(String p_headerText, ContactInfo[] o_items){
		// Null or empty input shows a message but still reaches super.addItems. The loop guard
		// skips refreshing when the array is null.
		if((o_items == null) || (o_items.length == 0)){
			MainCanvas.showMessage(Strings.getInstance().emptyExclaimText);
		}
		for(int i = 0; o_items != null && i < o_items.length; i++){
			o_items[i].refresh();
		}		
		super.addItems(p_headerText, o_items);
	}
	
	protected void openFolder(ContactGroup p_group) {		
		MainCanvas.showWaiting();
		ServerSession.getInstance().sendPageRequest(Long.parseLong(p_group.label),0);	
	}

	protected void openEntry(MenuItem2 p_item){	
		MainCanvas.showWaiting();
		// The entry label is parsed as a long and its name as an int. Any non-numeric text throws
		// NumberFormatException after the waiting indicator is shown.
		ServerSession.getInstance().sendPageRequest(Long.parseLong(p_item.label), Integer.parseInt(p_item.getName()));		
	}

	protected void centerCursor() {		
		MainCanvas.showWaiting();
		// Needs a selected item whose name is a decimal long.
		ServerSession.getInstance().sendNotifyFlag(Long.parseLong(screenModel.getSelectedItem().getName()));
	}

	private void initCommands() {		
		backCommand2 = new MenuItem(Strings.getInstance().backLabel, new ServerListBackListener(this));
		refreshCommand = new MenuItem(Strings.getInstance().viewDetailLabel, new ServerListRefreshListener(this));
		showCommand = new MenuItem(Strings.getInstance().showLabel, new ServerListShowListener(this));		
		// The show item starts disabled.
		showCommand.enabled = false;
	}

	/**
	 * Points the overlay at the main items list before opening the right-hand screen.
	 */
	protected void positionCursor(int x, int y) {
		MainCanvas.showMessage("mainShow", 0);
		overlayItems = items;
		super.openRightScreen(x, y);
	}

	static {
		CalraRel.classLoaded("mw");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("mw"); }
	public static void staticSuperCleaningRoutine () {
	}	
}
