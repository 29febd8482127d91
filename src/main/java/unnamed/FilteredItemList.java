package unnamed;

import calrarel.CalraRel;

// Categorised contact-list model: groups with their contacts.
// Mode 0 shows every contact, mode 1 only the online ones (status 2); mode 2
// (the room list, whose groups are LabeledItems) shows every entry too.
public class FilteredItemList extends BaseItemList {
    private int mode = 0;
    private Task pendingListener = null;

    static {
        CalraRel.classLoaded("FilteredItemList");
    }

    public FilteredItemList() {
    }

    protected MenuItem2[] buildVisible() {
        if (allItems == null) {
            return new MenuItem2[0];
        }
        int count = 0;
        for (int g = 0; g < allItems.length; g++) {
            count++;
            if (!allItems[g].isClosed()) {
                MenuItem2[] children = allItems[g].getChildren();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        if (isShown(children[i])) {
                            count++;
                        }
                    }
                }
            }
        }
        MenuItem2[] rows = new MenuItem2[count];
        int row = 0;
        for (int g = 0; g < allItems.length; g++) {
            ContactGroup group = allItems[g];
            MenuItem2[] children = group.getChildren();
            updateGroupTitle(group);
            rows[row++] = group;
            if (!group.isClosed()) {
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        if (isShown(children[i])) {
                            rows[row++] = children[i];
                        }
                    }
                }
            }
        }
        return rows;
    }

    private boolean isShown(MenuItem2 item) {
        return mode != 1 || item.getKind() != 1 || ((ContactInfo) item).getStatus() == 2;
    }

    // Group row text: its name, with "(online/total)" when the group shows a count.
    private void updateGroupTitle(ContactGroup group) {
        String name = group instanceof LabeledItem ? ((LabeledItem) group).getCaption()
                : (group.getName2() != null ? group.getName2() : group.getName());
        if (group.selectable) {
            MenuItem2[] children = group.getChildren();
            int total = children != null ? children.length : 0;
            int online = 0;
            for (int i = 0; i < total; i++) {
                if (children[i].getKind() == 1 && ((ContactInfo) children[i]).getStatus() == 2) {
                    online++;
                }
            }
            group.setTitle(name + " (" + online + "/" + total + ")");
        } else {
            group.setTitle(name);
        }
    }

    public void tick() {
        boolean rebuilt = dirty;
        super.tick();
        if (rebuilt && pendingListener != null) {
            Task action = pendingListener;
            pendingListener = null;
            action.run();
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        markDirty();
    }

    // One-shot callback run after the next rebuild.
    public void setListener(Task action) {
        pendingListener = action;
    }

    public TreeMenuView getListener() {
        return listener;
    }

    public ContactGroup[] getCategories() {
        return allItems;
    }

    public void setCategories(ContactGroup[] groups) {
        allItems = groups;
        // the decoded contacts get their row title and name (ContactInfo.refresh) before they are shown
        for (int g = 0; groups != null && g < groups.length; g++) {
            MenuItem2[] children = groups[g].getChildren();
            for (int i = 0; children != null && i < children.length; i++) {
                if (children[i] instanceof ContactInfo) {
                    ((ContactInfo) children[i]).refresh();
                }
            }
        }
        markDirty();
    }

    public void addCategory(ContactGroup group) {
        if (allItems == null) {
            allItems = new ContactGroup[] { group };
        } else {
            ContactGroup[] groups = new ContactGroup[allItems.length + 1];
            System.arraycopy(allItems, 0, groups, 0, allItems.length);
            groups[allItems.length] = group;
            allItems = groups;
        }
        markDirty();
    }

    public ContactGroup findCategory(String key) {
        if (allItems == null || key == null) {
            return null;
        }
        for (int g = 0; g < allItems.length; g++) {
            if (key.equals(allItems[g].getSortKey())) {
                return allItems[g];
            }
        }
        return null;
    }

    public boolean containsFolder(String key) {
        return findCategory(key) != null;
    }

    // Contact with this ident, over all groups.
    public MenuItem2 findItem(String ident) {
        if (allItems == null || ident == null) {
            return null;
        }
        for (int g = 0; g < allItems.length; g++) {
            MenuItem2[] children = allItems[g].getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (ident.equals(identOf(children[i]))) {
                        return children[i];
                    }
                }
            }
        }
        return null;
    }

    private static String identOf(MenuItem2 item) {
        if (item instanceof ContactInfo && ((ContactInfo) item).getIdent() != null) {
            return ((ContactInfo) item).getIdent();
        }
        return item.getName();
    }

    public boolean containsContact(String ident) {
        return findItem(ident) != null;
    }

    public ContactGroup findParentOf(MenuItem2 item) {
        if (allItems == null || item == null) {
            return null;
        }
        for (int g = 0; g < allItems.length; g++) {
            MenuItem2[] children = allItems[g].getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] == item) {
                        return allItems[g];
                    }
                }
            }
        }
        return null;
    }

    // Visible row of the entry with this ident, or -1.
    public int indexOf(String ident) {
        if (visibleItems == null || ident == null) {
            return -1;
        }
        for (int i = 0; i < visibleItems.length; i++) {
            if (visibleItems[i].getKind() != 2 && ident.equals(identOf(visibleItems[i]))) {
                return i;
            }
        }
        return -1;
    }

    public boolean isFolderSelected() {
        MenuItem2 item = getSelectedItem();
        return item != null && item.getKind() == 2;
    }

    // Selected folder, or the folder of the selected entry.
    public ContactGroup getCategory() {
        MenuItem2 item = getSelectedItem();
        if (item == null) {
            return null;
        }
        if (item instanceof ContactGroup) {
            return (ContactGroup) item;
        }
        return findParentOf(item);
    }

    public String currentId() {
        MenuItem2 item = getSelectedItem();
        return item != null ? identOf(item) : null;
    }

    public void toggleSelected() {
        MenuItem2 item = getSelectedItem();
        if (item instanceof ContactGroup) {
            ContactGroup group = (ContactGroup) item;
            group.setClosed(!group.isClosed());
            group.setLevel(group.isClosed() ? -7 : -6);
            markDirty();
        }
    }

    public void select(LabeledItem item) {
        if (visibleItems == null) {
            return;
        }
        for (int i = 0; i < visibleItems.length; i++) {
            if (visibleItems[i] == item) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    // After a connection flush: with offline set, shows every contact of this
    // provider as offline.
    public void select(short provider, boolean offline) {
        if (!offline || allItems == null) {
            return;
        }
        for (int g = 0; g < allItems.length; g++) {
            MenuItem2[] children = allItems[g].getChildren();
            for (int i = 0; children != null && i < children.length; i++) {
                if (children[i].getKind() == 1 && ((ContactInfo) children[i]).getProvider() == provider) {
                    ((ContactInfo) children[i]).setStatus((short) 0);
                    ((ContactInfo) children[i]).refresh();
                }
            }
            allItems[g].sortChildren();
        }
        markDirty();
    }

    // Collapses the group of the selection and selects the group row.
    public void clearSelection() {
        ContactGroup group = getCategory();
        if (group != null) {
            group.setClosed(true);
            group.setLevel(-7);
            for (int i = 0; visibleItems != null && i < visibleItems.length; i++) {
                if (visibleItems[i] == group) {
                    selectedIndex = i;
                }
            }
            markDirty();
        }
    }

    // Removes the folder with this name.
    public void removeContact(String name) {
        if (allItems == null || name == null) {
            return;
        }
        for (int g = 0; g < allItems.length; g++) {
            if (name.equals(allItems[g].getName2())) {
                ContactGroup[] groups = new ContactGroup[allItems.length - 1];
                System.arraycopy(allItems, 0, groups, 0, g);
                System.arraycopy(allItems, g + 1, groups, g, allItems.length - g - 1);
                allItems = groups;
                markDirty();
                return;
            }
        }
    }

    // Removes the contact with this ident.
    public void removeBuddy(String ident) {
        MenuItem2 item = findItem(ident);
        if (item != null) {
            findParentOf(item).removeChild(item);
            markDirty();
        }
    }

    // Moves the contact oldName into the group newName (RenameCommand2), else renames an entry.
    public void replaceItem(String oldName, String newName) {
        MenuItem2 item = findItem(oldName);
        ContactGroup target = newName == null ? null : findGroupByName(newName);
        if (item != null && target != null) {
            findParentOf(item).removeChild(item);
            target.addChild(item);
        } else if (item != null) {
            item.setName(newName);
            if (item instanceof ContactInfo) {
                ((ContactInfo) item).setIdent(newName);
            }
        } else {
            ContactGroup group = findGroupByName(oldName);
            if (group == null) {
                return;
            }
            group.setName2(newName);
            group.setName(newName);
        }
        markDirty();
    }

    private ContactGroup findGroupByName(String name) {
        for (int g = 0; allItems != null && g < allItems.length; g++) {
            if (name.equals(allItems[g].getName2())) {
                return allItems[g];
            }
        }
        return null;
    }

    // Re-inserts the contact with this ident so that its group orders it again
    // (online first), and rebuilds.
    public void markReady(String ident) {
        reinsert(ident, true);
    }

    public void unmarkReady(String ident) {
        MenuItem2 item = findItem(ident);
        if (item == null) {
            return;
        }
        ContactGroup group = findParentOf(item);
        group.removeChild(item);
        MenuItem2[] children = group.getChildren();
        int n = children != null ? children.length : 0;
        MenuItem2[] moved = new MenuItem2[n + 1];
        if (n > 0) {
            System.arraycopy(children, 0, moved, 0, n);
        }
        moved[n] = item;
        group.setChildren(moved);
        markDirty();
    }

    public void markUpdated(String ident) {
        reinsert(ident, false);
    }

    // A group with this name was added (S:17): shows it, empty, unless it is there.
    public void bringToFront(String name) {
        if (findCategory(name) == null) {
            addCategory(new ContactGroup(name));
        }
    }

    private void reinsert(String ident, boolean toTop) {
        MenuItem2 item = findItem(ident);
        if (item == null) {
            return;
        }
        ContactGroup group = findParentOf(item);
        group.removeChild(item);
        if (toTop) {
            MenuItem2[] children = group.getChildren();
            int n = children != null ? children.length : 0;
            MenuItem2[] moved = new MenuItem2[n + 1];
            moved[0] = item;
            if (n > 0) {
                System.arraycopy(children, 0, moved, 1, n);
            }
            group.setChildren(moved);
        } else {
            group.addChild(item);
        }
        markDirty();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("FilteredItemList");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
