package unnamed;

import calrarel.CalraRel;

// Tree-list model shown by a TreeMenuView: top-level groups in allItems, the
// flattened rows on screen in visibleItems, rebuilt on the next tick after
// markDirty().
public abstract class BaseItemList {
    public ContactGroup[] allItems = null;
    public MenuItem2[] visibleItems = new MenuItem2[0];
    public boolean changed = false;
    protected boolean dirty = false;
    protected int selectedIndex = 0;
    protected TreeMenuView listener = null;

    static {
        CalraRel.classLoaded("BaseItemList");
    }

    // Builds the rows shown on screen from allItems.
    protected abstract MenuItem2[] buildVisible();

    public void setListener(TreeMenuView view) {
        listener = view;
    }

    public int countVisible(MenuItem2 parent) {
        return visibleItems == null ? 0 : visibleItems.length;
    }

    public MenuItem2 getVisibleAt(MenuItem2 parent, int row) {
        if (visibleItems == null || row < 0 || row >= visibleItems.length) {
            return null;
        }
        return visibleItems[row];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        int count = countVisible(null);
        if (index >= count) {
            index = count - 1;
        }
        if (index < 0) {
            index = 0;
        }
        selectedIndex = index;
        changed = true;
    }

    public MenuItem2 getSelectedItem() {
        return getVisibleAt(null, selectedIndex);
    }

    public boolean isLeaf(MenuItem2 item) {
        return item != null && item.getKind() != 2;
    }

    public void markDirty() {
        dirty = true;
    }

    public void tick() {
        if (dirty) {
            dirty = false;
            visibleItems = buildVisible();
            if (visibleItems == null) {
                visibleItems = new MenuItem2[0];
            }
            if (selectedIndex >= visibleItems.length) {
                selectedIndex = visibleItems.length - 1;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            changed = true;
        }
    }

    public void clear() {
        allItems = null;
        visibleItems = new MenuItem2[0];
        selectedIndex = 0;
        changed = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BaseItemList");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
