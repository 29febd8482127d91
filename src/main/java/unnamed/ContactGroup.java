/*
 * A menu node holding a group's name, sort key, short type code and closed flag. It keeps its
 * children ordered so that those with status 2 come before the rest. Each addChild call runs
 * MenuItem2's insertion and then re-partitions the children. The partition is skipped when
 * sortOnlineFirst is false or the group has no children.
 */
package unnamed;

import calrarel.CalraRel;

public class ContactGroup extends MenuItem2 {

    private String name2;

    private String sortKey2;

    private short type;

    private boolean closed = false;

    /** sắp xếp ưu tiên người online lên trước  */
    public boolean sortOnlineFirst = true;

    public int sortOrder = 0;

    public int position = 0;
    public ContactGroup() {
    }

    public ContactGroup(String name) {
        super();
        // The same name fills name2, the sort key and the inherited name. The no-argument
        // constructor leaves the first two null.
        this.name2 = this.sortKey2 = name;
        this.name = name;
    }

    public String getName2() {
        return this.name2;
    }

    public void setName2(String name) {
        this.name2 = name;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** sắp xếp lại các phần tử có trạng thái online lên trên đầu, offline xuống cuối
     */

    public void sortChildren() {

        if (this.sortOnlineFirst
                && this.children != null
                && this.children.length != 0) {

            // The copy is needed because the loops below overwrite this.children in place while
            // still reading the original order.
            final MenuItem2[] children2 = new MenuItem2[this.children.length];

            for (int i = 0; i < children2.length; i++) {
                children2[i] = this.children[i];
            }

            // jj marks the last filled slot. It starts at -1 so the first pre-increment writes
            // index 0.
            int jj = -1;

            for (int j = 0; j < children2.length; j++) {

                // Every child is cast to ContactInfo, so a child of any other type throws
                // ClassCastException.
                final ContactInfo info = (ContactInfo) children2[j];

                if (info.getStatus() == 2) {
                    jj++;
                    this.children[jj] = children2[j];
                }
            }

            // The second pass appends the remaining children. Both passes keep relative order, so
            // statuses [0,2,1,2] become [2,2,0,1].
            for (int j = 0; j < children2.length; j++) {

                final ContactInfo info = (ContactInfo) children2[j];

                if (info.getStatus() != 2) {
                    jj++;
                    this.children[jj] = children2[j];
                }
            }
        }
    }

    public void addChild(final MenuItem2 child) {

        super.addChild(child);

        this.sortChildren();
    }

    public String getSortKey() {
        return this.sortKey2;
    }

    public void setSortKey(String sortKey) {
        this.sortKey2 = sortKey;
    }

    public short getType() {
        return this.type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String toString() {

        final StringBuffer toString = new StringBuffer();

        toString.append("[Group Name]: ").append(
                this.name2).append(" [Type]: ").append(this.type)
                .append(" [Closed]: ").append(this.closed).append(
                        " [Sort Online First]: ")
                .append(this.sortOnlineFirst);

        return toString.toString();
    }

    public int getKind() {
        return 2;
    }
    static {
        calrarel.CalraRel.classLoaded("x");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
