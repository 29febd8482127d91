package unnamed;

import calrarel.CalraRel;

public class MediaList extends TreeMenuView {
    private SingleRootList items;
    private String[] labels;

    static {
        CalraRel.classLoaded("cd");
    }

    public MediaList(int x, int y, int width, int height) {
        super(x, y, width, height);
        items = new SingleRootList();
        setModel(items);

        emptyText = Strings.getInstance().emptyListText;
        setListener(new OwnerAction(this));
    }

    public void update() {
        super.update();
    }

    public void addItem(MenuItem2 item) {
        items.getRoot().addChild(item);
        items.markDirty();
    }

    public void refreshLabels() {
        if (!AppConfig.enabled) {
            return;
        }
        final MenuItem2[] children = items.getRoot().getChildren();
        if (children != null && children.length > 0) {
            labels = new String[children.length];
            for (int i = 0; i < children.length; i++) {
                if (children[i].getKind() == 1) {
                    ContactInfo info = (ContactInfo) children[i];
                    if (info != null) {
                        String number = info.getIdent();
                        if (number != null && number.length() >= 4 && info.getProvider() == 0) {
                            labels[i] = number;
                        } else {
                            labels[i] = null;
                        }
                    } else {
                        labels[i] = null;
                    }
                }
            }
            RecordCache.getInstance().saveNames(labels);
        } else {
            RecordCache.getInstance().saveNames(null);
        }
    }

    public String[] getLabels() {
        if (labels != null){
            return labels;
        }
        final MenuItem2[] children = items.getRoot().getChildren();
        if (children != null && children.length > 0) {
            labels = new String[children.length];
            for (int i = 0; i < children.length; i++) {
                if (children[i].getKind() == 1) {
                    ContactInfo info = (ContactInfo) children[i];
                    if (info != null) {
                        String number = info.getIdent();
                        if (number != null && number.length() >= 4 && info.getProvider() == 0) {
                            labels[i] = number;
                        } else {
                            labels[i] = null;
                        }
                    } else {
                        labels[i] = null;
                    }
                }
            }
        } else {
            labels = null;
        }
        return labels;
    }

    public void removeItem(MenuItem2 item) {
        items.getRoot().removeChild(item);
        items.markDirty();
    }

    public void removeItemNamed(String text) {
        if (items == null || items.getRoot() == null || items.getRoot().getChildren() == null) {
            return;
        }
        for (int i = 0; i < items.getRoot().getChildren().length; i++) {
            if (((ContactInfo) items.getRoot().getChildren()[i]).getProvider() == 11) {
                if (items.getRoot().getChildren()[i].label.equals(text)) {
                    removeItem(items.getRoot().getChildren()[i]);
                    return;
                }
            }
        }
    }

    public boolean isReady() {
        return items.hasVisibleChild();
    }

    public MenuItem2[] getItems() {
        return (items.getRoot().getChildren() == null || items.getRoot().getChildren().length == 0) ? null : items.getRoot().getChildren();
    }

    static SingleRootList itemsOf(MediaList list) {
        return list.items;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cd");
    }

    public static void staticSuperCleaningRoutine() {}
}
