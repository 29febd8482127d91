package unnamed;

import calrarel.CalraRel;

public class ServerListScreen extends PagedListScreen {
	
	private MenuItem backCommand2;
	private MenuItem refreshCommand;

	public ServerListScreen(RecordItem[] p_items) {
		initCommands();
		
		screenModel.setMode(1);

		ContactGroup g[] = new ContactGroup[p_items.length];
		for (int i = 0; i < g.length; i++) { 
			g[i] = new ContactGroup();
			g[i].id = String.valueOf(p_items[i].getDuration());			
			g[i].setSortKey(String.valueOf(p_items[i].getDuration()));
			g[i].setName2(p_items[i].getValue());			
			g[i].label = Localizer.getInstance().categoryLabel;
			g[i].selectable = false;
			g[i].setClosed(true);
			g[i].sortOnlineFirst = false;
			g[i].expanded = false;
			g[i].position = p_items[i].getPriority();			
		} 
		screenModel.setGroups(g);

		trailingItems = new ObjectList();
		trailingItems.addElement(showCommand);
		trailingItems.addElement(backCommand2);
		
		items = new ObjectList();
		
		items.addElement(refreshCommand);		
	}

	public void addItems(String p_headerText, ContactInfo[] o_items){
		if((o_items == null) || (o_items.length == 0)){
			GameController.showMessage("Nhan duoc kho game rong");
		}
		for(int i = 0; i < o_items.length; i++){
			o_items[i].refresh();
		}		
		super.addItems(p_headerText, o_items);
	}
	
	protected void openFolder(ContactGroup p_group) {		
		GameController.showLoading();
		ServerSession.getInstance().sendPageRequest(Long.parseLong(p_group.id),0);	
	}

	protected void openEntry(MenuItem2 p_item){	
		GameController.showLoading();
		ServerSession.getInstance().sendPageRequest(Long.parseLong(p_item.entryId), Integer.parseInt(p_item.getName()));		
	}

	protected void centerCursor() {		
		GameController.showLoading();
		ServerSession.getInstance().sendNotifyFlag(Long.parseLong(screenModel.getSelected().getName()));
	}

	private void initCommands() {		
		backCommand2 = new MenuItem(Localizer.getInstance().back, new ServerListBackListener(this));
		refreshCommand = new MenuItem(Localizer.getInstance().refresh, new ServerListRefreshListener(this));
		showCommand = new MenuItem(Localizer.getInstance().show, new ServerListShowListener(this));		
		showCommand.enabled = false;
	}

	protected void positionCursor(int x, int y) {
		GameController.showMessage("mainShow", 0);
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
