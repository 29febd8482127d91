/*
 * Paged list screen that turns each supplied CacheEntry into a hidden, closed, unselectable group
 * and, for the selected item, opens a right-hand overlay of actions built from the sibling Task
 * classes. The constructor builds every command item through initCommands before the groups exist,
 * because buildMenu and the trailing list reuse those items. Opening a group or an entry asks the
 * server session for a photo block, and the items that later arrive through addItems get a title
 * showing their count and a formatted amount. Selecting an item first records its tag and numeric
 * name in CaptureScreen statics, then rebuilds the menu for that entry.
 */
package unnamed;

import calrarel.CalraRel;

public class CharacterSelectScreen extends PagedListScreen {
   static {
      CalraRel.classLoaded("eb");
   }
   
   public static MenuItem homeCommand2 = new MenuItem(Strings.getInstance().openAssetStorageLabel, new HomeAction());
   public static MenuItem helpCommand2 = new MenuItem(Strings.getInstance().helpTitle, new KenHelpAction());
   private MenuItem activateCommand;
   private MenuItem removeCommand;
   private MenuItem infoCommand;
   private MenuItem refreshCommand;
   private MenuItem deleteCommand;
   private MenuItem playCommand;
   private MenuItem reloadCommand;
   /**
    * DeleteCharacterPrompt copies this text into the dialog input, but only while it is non-null.
    */
   public static String pendingName = "";
   /**
    * This is the y anchor that ReturnToListAction passes to openRightScreen.
    */
   int commandY;
   
   private void initCommands() {
      this.playCommand = new MenuItem(Strings.getInstance().equipLabel, new ActivateCharacterAction(this));
      this.deleteCommand = new MenuItem(Strings.getInstance().buyAndGiveLabel, new DeleteCharacterPrompt(this));
      this.activateCommand = new MenuItem(Strings.getInstance().previewTitle, new SelectCharacterAction(this));
      this.removeCommand = new MenuItem(Strings.getInstance().buyLabel, new RemoveCharacterPrompt(this));
      this.infoCommand = new MenuItem(Strings.getInstance().closeLabel, new ShowInfoAction(this));
      this.refreshCommand = new MenuItem(Strings.getInstance().refreshLabel, new RefreshListAction(this));
      this.reloadCommand = null;
      // The reload item exists only when there is at least one extra item and a default title.
      // This also guarantees that ReturnToListAction finds a non-null extraItems array.
      if(MainCanvas.extraItems != null && MainCanvas.extraItems.length > 0 && AppConfig.defaultTitle != null) {
         this.reloadCommand = new MenuItem(AppConfig.defaultTitle, new ReturnToListAction(this));
         this.reloadCommand.enabled = false;
      }
      
      // number of trailing items that take up space below the list
      int count = 0;
      this.trailingItems = new StringList();
      this.trailingItems.add(homeCommand2);
      this.trailingItems.add(this.refreshCommand);
      // The home, refresh and shared reload items go into the trailing list without raising count.
      this.trailingItems.add(MainMenuScreen2.reloadCommand);
      if(this.reloadCommand != null) {
         this.trailingItems.add(this.reloadCommand);
         count++;
      }
      
      this.backCommand = new MenuItem(Strings.getInstance().optionLabel, new RefreshCharacterListAction(this));
      this.backCommand.enabled = false;
      this.trailingItems.add(this.backCommand);
      count++;
      this.trailingItems.add(this.infoCommand);
      ++count;
      // count is 2, or 3 when the reload item exists. With made-up values of screen height 320,
      // bar height 20, spacing 18 and count 3, the result is 320 - 20 - 54 = 246.
      this.commandY = MainCanvas.screenHeight - Screen2.barHeight - spacing * count;
   }
   
   private void buildMenu() {
      // The selected item must be a CacheEntry, because its count decides whether the equip item
      // is offered.
      CacheEntry entry = (CacheEntry)this.screenModel.getSelectedItem();
      if(this.items == null) {
         this.items = new StringList();
      } else {
         // The list is cleared rather than replaced, and overlayItems points to this same object,
         // so clearing it also empties the overlay that is showing.
         this.items.clear();
      }
      
      this.items.add(this.activateCommand);
      // An entry with a count of zero gets no equip command.
      if(entry.count > 0) {
         this.items.add(this.playCommand);
      }
      
      this.items.add(this.removeCommand);
      this.items.add(this.deleteCommand);
      this.items.add(homeCommand2);
      this.items.add(this.refreshCommand);
   }
   
   protected void centerCursor() {
      this.positionCursor(this.width / 2, this.menuContainer.getSelectedY());
   }
   
   /**
    * The items are emptied and the cursor is reset before the parent opens the left screen, so no
    * menu built for an earlier entry is shown there.
    */
   protected void openLeftScreen(int xAnchor, int yAnchor) {
      if(this.items == null) {
         this.items = new StringList();
      } else {
         this.items.clear();
      }
      
      this.cursor = 0;
      super.openLeftScreen(xAnchor, yAnchor);
   }
   
   protected void positionCursor(int xAnchor, int yAnchor) {
      // positionCursor opens the right-hand screen rather than only moving a cursor. The
      // CaptureScreen statics are written before the menu is built. SelectCharacterAction later
      // overwrites them with the entry's key and media id.
      CaptureScreen.fileName = screenModel.getSelectedItem().getTag();
      
      try {
         CaptureScreen.timestamp = Long.parseLong(screenModel.getSelectedItem().getName());
      } catch (Throwable t) {
         // A name that is not numeric is stored as timestamp 0 and does not stop the menu from
         // opening.
         CaptureScreen.timestamp = 0L;
      }
      
      this.buildMenu();
      this.overlayItems = this.items;
      super.openRightScreen(xAnchor, yAnchor);
   }
   
   public CharacterSelectScreen(CacheEntry[] kens) {
      this.menuContainer.setHint(Strings.getInstance().olaShopLabel);
      this.showOverlay = true;
      this.initCommands();
      this.screenModel.setMode(1);
      // groups is a parallel array, so group i is built from kens[i].
      ContactGroup[] groups = new ContactGroup[kens.length];
      
      for(int i = 0; i < groups.length; ++i) {
         groups[i] = new ContactGroup();
         // The label holds the decimal form of extraLong, and openFolder parses it back with
         // Long.parseLong, so it has to stay numeric.
         groups[i].label = String.valueOf(kens[i].extraLong);
         groups[i].setSortKey(String.valueOf(kens[i].extraLong));
         groups[i].setName2(kens[i].label);
         groups[i].iconPath = Strings.getInstance().groupSubtitle;
         groups[i].selectable = false;
         groups[i].setClosed(true);
         groups[i].sortOnlineFirst = false;
         groups[i].visible = false;
         groups[i].position = kens[i].count;
      }
      
      this.screenModel.setCategories(groups);
   }
   
   public void addItems(String key, ContactInfo[] subItems) {
      for(int i = 0; i < subItems.length; ++i) {
         subItems[i].refresh();
         subItems[i].setLevel(-20);
         CacheEntry entry = (CacheEntry)subItems[i];
         if(entry.count > 0) {
            // For example, location "Hanoi" with count 3 gets the title "Hanoi(3)". A count of
            // zero or less shows the location alone.
            subItems[i].setTitle(new StringBuffer(String.valueOf(entry.location)).append("(").append(entry.count).append(")").toString());
         } else {
            subItems[i].setTitle(entry.location);
         }
         
         // Both purchase prompts print this iconPath as the price text in their dialog messages.
         subItems[i].iconPath = new StringBuffer(String.valueOf(MainCanvas.formatAmount(entry.offset))).append(" Ken").toString();
      }
      
      super.addItems(key, subItems);
   }
   
   protected void openFolder(ContactGroup f) {
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendPhotoBlock(Long.parseLong(f.label), 0);
   }
   
   protected void openEntry(MenuItem2 mi) {
      MainCanvas.showWaiting();
      // The entry's label must parse as a long and its name as an int, otherwise parsing throws
      // before any request is sent.
      ServerSession.getInstance().sendPhotoBlock(Long.parseLong(mi.label), Integer.parseInt(mi.getName()));
   }
   
   /**
    * Re-runs the class-load hook, rebuilds the two shared menu items and resets pendingName to an
    * empty string.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eb");
      homeCommand2 = new MenuItem(Strings.getInstance().openAssetStorageLabel, new HomeAction());
      helpCommand2 = new MenuItem(Strings.getInstance().helpTitle, new KenHelpAction());
      pendingName = "";
   }
   
   /**
    * Nulls the static items and the name, so later calls that read them get null until
    * staticClinitSuperClone runs again.
    */
   public static void staticSuperCleaningRoutine() {
      homeCommand2 = null;
      helpCommand2 = null;
      pendingName = null;
   }
}
