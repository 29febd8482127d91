/*
 * Selection listener that PagedListScreen.addMenuCommands installs on the menu container. For a
 * selected folder, a ContactGroup with a non-null iconPath is fetched through openFolder, and
 * otherwise screenModel.toggleSelected runs. For a plain item, the load-more entry titled
 * moreLabel fetches the next page through openEntry, and any other item re-centres the cursor.
 */
package unnamed;

import calrarel.CalraRel;

class NextItemAction2 implements Task {
    final PagedListScreen owner;

    NextItemAction2(PagedListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        if(this.owner.screenModel.isFolderSelected()) {
            ContactGroup group = (ContactGroup)this.owner.screenModel.getSelectedItem();
            if(group.iconPath != null) {
                this.owner.openFolder(group);
            } else {
                this.owner.screenModel.toggleSelected();
            }
        } else {
            MenuItem2 item = this.owner.screenModel.getSelectedItem();
            if(item.getTitle().equals(Strings.getInstance().moreLabel)) {
                this.owner.openEntry(item);
            } else {
                this.owner.centerCursor();
            }
        }

    }

    static {
        CalraRel.classLoaded("ob");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ob");
    }

    public static void staticSuperCleaningRoutine() {}
}
