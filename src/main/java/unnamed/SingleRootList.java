package unnamed;

import calrarel.CalraRel;

// Flat list model: the rows are the children of one hidden root group.
public class SingleRootList extends BaseItemList {
    private ContactGroup root;

    static {
        CalraRel.classLoaded("SingleRootList");
    }

    public SingleRootList() {
        root = new ContactGroup();
        root.sortOnlineFirst = false;
        root.visible = false;
        allItems = new ContactGroup[] { root };
    }

    public ContactGroup getRoot() {
        return root;
    }

    public boolean hasVisibleChild() {
        return root.getChildren() != null && root.getChildren().length > 0;
    }

    // True if a row has the same ident and provider as the given contact.
    public boolean containsSameItem(ContactInfo item) {
        MenuItem2[] children = root.getChildren();
        if (item == null || children == null) {
            return false;
        }
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof ContactInfo) {
                ContactInfo other = (ContactInfo) children[i];
                if (other.getProvider() == item.getProvider() && other.getIdent() != null
                        && other.getIdent().equals(item.getIdent())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected MenuItem2[] buildVisible() {
        MenuItem2[] children = root.getChildren();
        if (children == null) {
            return new MenuItem2[0];
        }
        MenuItem2[] rows = new MenuItem2[children.length];
        System.arraycopy(children, 0, rows, 0, children.length);
        return rows;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SingleRootList");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
