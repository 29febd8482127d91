package unnamed;

import calrarel.CalraRel;

public class LevelSelectScreen extends PagedListScreen {
   private MenuItem levelItem;
   private MenuItem startItem;
   private MenuItem deleteItem;
   private MenuItem loadItem;
   private MenuItem removeItem;
   private MenuItem rankItem;
   private MenuItem newItem;
   private MenuItem optionItem;
   private MenuItem exitItem;
   private MenuItem helpItem;

   public LevelSelectScreen(Folder[] cache) {
      super();
      this.menuContainer.setHint(Strings.getInstance().levelsTitle);
      this.menuContainer.setHint(Strings.getInstance().levelsSubtitle);
      this.showOverlay = true;
      this.createItems();
      this.loadEntries(cache);
   }

   private void createItems() {
      this.newItem = new MenuItem(Strings.getInstance().loadGameLabel, new LoadGameAction(this));
      this.startItem = new MenuItem(Strings.getInstance().onlineText, new OnlineAction(this));
      this.rankItem = new MenuItem(Strings.getInstance().clearChatsLabel, new ShowHelpAction(this));
      this.loadItem = new MenuItem(Strings.getInstance().equipLabel, new ActivateLevelAction(this));
      this.removeItem = new MenuItem(Strings.getInstance().takeOffLabel, new ResetLevelAction(this));
      this.deleteItem = new MenuItem(Strings.getInstance().sellItemLabel, new SendScoreAction(this));
      this.levelItem = new MenuItem(Strings.getInstance().selectLevelLabel, new SelectLevelAction(this));
      this.optionItem = null;
      if(MainCanvas.levelGroups != null && MainCanvas.levelGroups.length > 0 && AppConfig.defaultTitle != null) {
         this.optionItem = new MenuItem(AppConfig.defaultTitle, new ResetMenuAction(this));
         this.optionItem.enabled = false;
      }

      this.exitItem = new MenuItem(Strings.getInstance().backLabel, new ResumeAction(this));
      this.helpItem = new MenuItem(Strings.getInstance().helpLabel, new RestartAction(this));
      this.helpItem.enabled = false;
      this.createMenu();
   }

   private void createMenu() {
      this.trailingItems = new StringList();
      if(MainCanvas.savedGames != null && MainCanvas.savedGames.count() > 0) {
         this.trailingItems.add(this.rankItem);
      }

      this.trailingItems.add(this.startItem);
      this.trailingItems.add(MainMenuScreen2.reloadCommand);
      this.trailingItems.add(this.newItem);
      this.trailingItems.add(BaseScreen.settingsCommand);
      if(this.optionItem != null) {
         this.trailingItems.add(this.optionItem);
      }

      this.trailingItems.add(MainMenuScreen2.secondaryCommand);
      this.trailingItems.add(this.helpItem);
      this.trailingItems.add(this.exitItem);
   }

   public void addEntry(String name, long level, ServerRecord profile) {
      try {
         int i = 0;

         while(true) {
            if(i < this.screenModel.getCategories().length) {
               ContactGroup cacheGroup = this.screenModel.getCategories()[i];
               if(Long.parseLong(cacheGroup.getSortKey()) != level) {
                  ++i;
                  continue;
               }

               if(cacheGroup.getChildren() != null && cacheGroup.getChildren().length > 0) {
                  int j = 0;

                  while(true) {
                     if(j >= cacheGroup.getChildren().length) {
                        break;
                     }

                     CacheEntry entry = (CacheEntry)cacheGroup.getChildren()[j];
                     if(Long.parseLong(entry.key) == profile.timestamp) {
                        ++entry.count;
                        entry.setTitle(profile.name + "(" + entry.count + ")");
                        this.screenModel.markDirty();
                        return;
                     }

                     ++j;
                  }
               }

               CacheEntry newEntry = new CacheEntry();
               newEntry.label = profile.timestamp + "";
               newEntry.setKey(profile.timestamp + "");
               newEntry.lastSeen = 0L;
               newEntry.refresh();
               ++newEntry.count;
               newEntry.setTitle(profile.name + "(" + profile.count + ")");
               newEntry.timestamp = profile.timestamp;
               newEntry.setLevel(-9);
               newEntry.iconPath = MainCanvas.formatAmount(profile.expiry) + " Ken";
               newEntry.pinned = true;
               newEntry.slot = -99;
               cacheGroup.addChild(newEntry);
               this.screenModel.markDirty();
               return;
            }

            if(name == null) {
               break;
            }

            CacheEntry newEntry = new CacheEntry();
            newEntry.label = profile.timestamp + "";
            newEntry.setKey(profile.timestamp + "");
            newEntry.lastSeen = 0L;
            newEntry.refresh();
            ++newEntry.count;
            newEntry.setTitle(profile.name + "(" + profile.count + ")");
            newEntry.timestamp = profile.timestamp;
            newEntry.setLevel(-9);
            newEntry.iconPath = MainCanvas.formatAmount(profile.expiry) + " Ken";
            newEntry.pinned = true;
            newEntry.slot = -99;
            ContactGroup group = new ContactGroup(name);
            group.label = level + "";
            group.setSortKey(level + "");
            group.selectable = false;
            group.setClosed(true);
            group.sortOnlineFirst = false;
            group.visible = false;
            group.setLevel(-7);
            group.addChild(newEntry);
            this.screenModel.addCategory(group);
            this.screenModel.markDirty();
            return;
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   public void addItems(String key, ContactInfo[] items) {
      ContactGroup chatGroup = this.screenModel.findCategory(key);

      for(int i = 0; i < items.length; ++i) {
         chatGroup.addChild(items[i]);
      }

      chatGroup.setClosed(false);
      chatGroup.setLevel(-6);
      chatGroup.iconPath = null;
      this.screenModel.markDirty();
      MainCanvas.hideMenu();
   }

   protected void openFolder(ContactGroup group) {
      this.screenModel.markDirty();
   }

   protected void centerCursor() {
      this.positionCursor(this.width / 2, this.menuContainer.getSelectedY());
   }

   protected void openLeftScreen(int trayX, int panelHeight) {
      this.createMenu();
      if(this.items == null) {
         this.items = new StringList();
      } else {
         this.items.clear();
      }

      this.cursor = 0;
      super.openLeftScreen(trayX, panelHeight);
   }

   protected void positionCursor(int anchorX, int anchorY) {
      CaptureScreen.fileName = this.screenModel.getSelectedItem().getTag();

      try {
         CaptureScreen.timestamp = Long.parseLong(this.screenModel.getSelectedItem().getName());
      } catch (Throwable ex) {
         CaptureScreen.timestamp = 0L;
      }

      this.createContextMenu();
      this.overlayItems = this.items;
      super.openRightScreen(anchorX, anchorY);
   }

   private void createContextMenu() {
      CacheEntry entry = (CacheEntry)this.screenModel.getSelectedItem();
      if(this.items == null) {
         this.items = new StringList();
      } else {
         this.items.clear();
      }

      if(entry.getLevel() != -8) {
         this.items.add(this.loadItem);
      } else {
         this.items.add(this.removeItem);
      }

      if(MainCanvas.savedGames != null && MainCanvas.savedGames.count() > 0) {
         this.items.add(this.rankItem);
      }

      this.items.add(this.deleteItem);
      this.items.add(this.levelItem);
   }

   public void selectEntry(long level, ServerRecord entry) {
      for(int i = 0; i < this.screenModel.getCategories().length; ++i) {
         ContactGroup cacheGroup = this.screenModel.getCategories()[i];
         if(Long.parseLong(cacheGroup.getSortKey()) == level && cacheGroup.getChildren() != null && cacheGroup.getChildren().length > 0) {
            for(int j = 0; j < cacheGroup.getChildren().length; ++j) {
               CacheEntry cacheEntry = (CacheEntry)cacheGroup.getChildren()[j];
               if(Long.parseLong(cacheEntry.key) == entry.timestamp) {
                  for(int k = 0; k < cacheGroup.getChildren().length; ++k) {
                     CacheEntry cacheEntry2 = (CacheEntry)cacheGroup.getChildren()[k];
                     if(cacheEntry2.getLevel() == -8) {
                        cacheEntry2.setLevel(-9);
                     }
                  }

                  cacheEntry.setLevel(-8);
                  this.screenModel.markDirty();
                  return;
               }
            }
         }
      }

   }

   public void loadEntries(Folder[] cache) {
      if(cache == null) {
         MainCanvas.showEmptyMessage();
      } else {
         this.screenModel.setMode(1);
         ContactGroup[] groups = new ContactGroup[cache.length];

         int i;
         for(i = 0; i < groups.length; ++i) {
            groups[i] = new ContactGroup();
            groups[i].label = cache[i].updatedAt + "";
            groups[i].setSortKey(cache[i].updatedAt + "");
            groups[i].setName2(cache[i].label);
            if(cache[i].items != null) {
               groups[i].iconPath = cache[i].items.length + "";
            } else {
               groups[i].iconPath = "0";
            }

            groups[i].selectable = false;
            groups[i].setClosed(true);
            groups[i].sortOnlineFirst = false;
            groups[i].visible = false;
         }

         this.screenModel.setCategories(groups);

         for(i = 0; i < groups.length; ++i) {
            CacheEntry[] entries = new CacheEntry[cache[i].items != null ? cache[i].items.length : 0];

            for(int j = 0; j < entries.length; ++j) {
               entries[j] = new CacheEntry();
               entries[j].label = cache[i].items[j].timestamp + "";
               entries[j].setKey(cache[i].items[j].timestamp + "");
               entries[j].lastSeen = 0L;
               entries[j].refresh();
               entries[j].setTitle(cache[i].items[j].name + "(" + cache[i].items[j].count + ")");
               entries[j].timestamp = cache[i].items[j].timestamp;
               if(cache[i].items[j].flags == 1) {
                  entries[j].setLevel(-8);
               } else {
                  entries[j].setLevel(-9);
               }

               entries[j].iconPath = MainCanvas.formatAmount(cache[i].items[j].expiry) + " Ken";
               entries[j].pinned = true;
               entries[j].slot = -99;
            }

            this.addItems(groups[i].getSortKey(), entries);
            groups[i].setClosed(true);
            groups[i].setLevel(-7);
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dp");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dp");
   }
}
