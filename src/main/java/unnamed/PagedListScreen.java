/*
 * Abstract screen base that shows a server-backed contact tree page by page. addItems merges a
 * fetched page into a group, keeps a load-more entry titled moreLabel at the end while pages come
 * back full, and hides the waiting indicator that openFolder and openEntry show when they request
 * pages from ServerSession. moveEntryTo and removeEntry edit group children in place and skip
 * groups whose iconPath equals fixedGroup. openLeftScreen builds the left menu from items and
 * trailingItems, and subclasses supply positionCursor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class PagedListScreen extends BaseScreen {
    protected StringList items;
    protected StringList trailingItems;
    /**
     * A page of at least this many contacts counts as full, so addItems keeps the load-more entry.
     */
    protected int pageSize = 10;
    /**
     * At 0, every item goes into the left menu; any other value collapses the middle into scroll
     * buttons and is the split index used by both scroll actions.
     */
    protected int cursor = 0;
    private MenuItem backButton;
    private MenuItem nextButton;
    /**
     * Row step in pixels, the small font height plus 5; the scroll actions place the overlay 4 or
     * 5 steps above the bar.
     */
    protected int spacing = TextLayout.cacheSmall.getHeight() + 5;
    /**
     * When true, paintOverlay draws the busy indicator.
     */
    public boolean showOverlay = false;

    /**
     * addMenuCommands is called from the constructor, so a subclass override runs before that
     * subclass's field initializers.
     */
    public PagedListScreen() {
        this.addMenuCommands();
    }

    public void handleKey(int key) {
        super.handleKey(key);
    }

    /**
     * Rebuilds mainItems on every call. When no folder is selected and items exists, cursor 0
     * copies every item; any other cursor keeps only the first and last items and adds two
     * disabled scroll buttons through addMainItem. trailingItems are appended in every case before
     * the base class opens the screen.
     */
    protected void openLeftScreen(int x, int y) {
        this.mainItems = null;
        this.mainItems = new StringList();
        int index;
        if(this.screenModel != null && !this.screenModel.isFolderSelected() && this.items != null) {
            if(this.cursor == 0) {
                for(index = 0; index < this.items.count(); ++index) {
                    this.mainItems.add(this.items.get(index));
                }
            } else {
                this.mainItems.add(this.items.get(0));
                this.backButton = new MenuItem(Strings.getInstance().sendLabel, new ScrollUpAction(this));
                this.backButton.enabled = false;
                this.addMainItem(this.backButton);
                this.nextButton = new MenuItem(Strings.getInstance().moreLabel, new ScrollDownAction(this));
                this.nextButton.enabled = false;
                this.addMainItem(this.nextButton);
                this.mainItems.add(this.items.get(this.items.count() - 1));
            }
        }

        if(this.trailingItems != null) {
            for(index = 0; index < this.trailingItems.count(); ++index) {
                this.mainItems.add(this.trailingItems.get(index));
            }
        }

        super.openLeftScreen(x, y);
    }

    protected void centerCursor() {
        // Positions the cursor at the horizontal centre of the screen and at the menu's selected
        // row.
        this.positionCursor(this.width / 2, this.menuContainer.getSelectedY());
    }

    protected abstract void positionCursor(int x, int y);

    /**
     * Selecting a menu row then runs NextItemAction2.
     */
    protected void addMenuCommands() {
        NextItemAction2 selectAction = new NextItemAction2(this);
        this.menuContainer.setListener(selectAction);
    }

    /**
     * group.label must parse as a long, or Long.parseLong throws; the second argument is 0 here,
     * while openEntry passes the count kept in the load-more entry.
     */
    protected void openFolder(ContactGroup group) {
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendAmountRequest(Long.parseLong(group.label), 0);
    }

    /**
     * item.getName holds the number of contacts loaded so far, for example 20 after two full pages
     * of 10, and item.label is the group label copied by initEntry.
     */
    protected void openEntry(MenuItem2 item) {
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendAmountRequest(Long.parseLong(item.label), Integer.parseInt(item.getName()));
    }

    /**
     * Sets up a new load-more entry with name "0" as its loaded count, status 2, level -8,
     * disabled, and the group's label; a null entry is ignored.
     */
    private void initEntry(CacheEntry entry, String title, String label) {
        if(entry != null) {
            entry.setTitle(title);
            entry.setName(String.valueOf("0"));
            entry.setStatus((short)2);
            entry.setLevel(-8);
            entry.label = label;
            entry.enabled = false;
        }

    }

    /**
     * Example with pageSize 10: a first page of 10 creates the entry, raises its count from 0 to
     * 10, appends the contacts and adds the entry back at the end with sortOrder 1. A later page
     * of 4 raises the count to 14 and leaves the entry out, with sortOrder 0.
     */
    public void addItems(String groupName, ContactInfo[] contacts) {
        ContactGroup group = this.screenModel.findCategory(groupName);
        CacheEntry entry = (CacheEntry)this.findEntry(group);
        if(entry == null) {
            entry = new CacheEntry();
            this.initEntry(entry, Strings.getInstance().moreLabel, group.label);
        }

        // The count is stored as decimal text in the entry's name and grows by the size of each
        // page.
        entry.setName(String.valueOf(Integer.parseInt(entry.getName()) + contacts.length));
        // The entry is taken out before the new contacts are appended so that it does not end up
        // between old and new contacts.
        if(group.getChildren() != null && group.getChildren().length > 0) {
            group.removeChild(entry);
        }

        for(int index = 0; index < contacts.length; ++index) {
            group.addChild(contacts[index]);
        }

        // a full page means more may follow, so the load-more entry goes back at the end
        if(contacts.length >= this.pageSize) {
            group.addChild(entry);
            group.sortOrder = 1;
        } else {
            group.sortOrder = 0;
        }

        // Clearing iconPath makes NextItemAction2 toggle this group instead of fetching it again.
        group.setClosed(false);
        group.setLevel(-6);
        group.iconPath = null;
        this.screenModel.markDirty();
        MainCanvas.hideWaiting();
    }

    /**
     * Returns the first child titled moreLabel, or null for a null group, null children or no
     * match.
     */
    protected MenuItem2 findEntry(ContactGroup group) {
        if(group == null) {
            return null;
        } else if(group.getChildren() == null) {
            return null;
        } else {
            for(int index = 0; index < group.getChildren().length; ++index) {
                if(group.getChildren()[index].getTitle().equals(Strings.getInstance().moreLabel)) {
                    return group.getChildren()[index];
                }
            }

            return null;
        }
    }

    /**
     * Detaches the entry from its current parent and, unless the target is the fixed group, puts
     * it first among the target's children; an empty or childless target just gets addChild.
     */
    public void moveEntryTo(MenuItem2 item, String groupName) {
        CacheEntry entry = (CacheEntry)item;
        this.screenModel.findParentOf(entry).removeChild(entry);
        ContactGroup group = this.screenModel.findCategory(groupName);
        if(group.iconPath == null || !group.iconPath.equals(Strings.getInstance().fixedGroup)) {
            if(group.getChildren() != null && group.getChildren().length != 0) {
                // Prepends by copying into an array one longer, so [a, b] becomes [entry, a, b].
                MenuItem2[] children = new MenuItem2[group.getChildren().length + 1];
                children[0] = entry;

                for(int index = 0; index < group.getChildren().length; ++index) {
                    children[index + 1] = group.getChildren()[index];
                }

                group.setChildren(children);
                this.screenModel.markDirty();
            } else {
                group.addChild(entry);
            }
        }
    }

    /**
     * Removes the one child whose name matches, never the load-more entry, and commits only when
     * exactly one child was dropped. With [x, y, more], removing y keeps x and more and commits.
     * With no match, the third keeper finds count equal to the length and returns unchanged. Two
     * matches or skipped nulls leave count below the length, which also returns unchanged.
     */
    public void removeEntry(String name, String groupName) {
        MenuItem2 group = this.screenModel.findCategory(groupName);
        if(group != null) {
            MenuItem2[] children = group.getChildren();
            // Fixed groups are never edited.
            if(group.iconPath != null && group.iconPath.equals(Strings.getInstance().fixedGroup)) {
                return;
            }

            if(children != null && children.length != 0) {
                MenuItem2[] remaining = new MenuItem2[children.length - 1];
                int count = 0;

                for(int index = 0; index < children.length; ++index) {
                    if(children[index] != null && (!children[index].getName().equals(name) || children[index].getTitle().equals(Strings.getInstance().moreLabel))) {
                        if(count == remaining.length) {
                            return;
                        }

                        remaining[count] = children[index];
                        ++count;
                    }
                }

                if(count < remaining.length) {
                    return;
                }

                group.setChildren(remaining);
                this.screenModel.markDirty();
            }
        }

    }

    /**
     * The base overlay is drawn first, so the busy indicator lands on top of it.
     */
    protected void paintOverlay(Graphics graphics) {
        super.paintOverlay(graphics);
        if(this.showOverlay) {
            MainCanvas.paintBusyIndicator(graphics);
        }

    }

    static {
        CalraRel.classLoaded("ny");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ny");
    }

    public static void staticSuperCleaningRoutine() {}
}
