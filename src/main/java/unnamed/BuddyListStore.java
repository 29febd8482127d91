package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

public class BuddyListStore {

    private RecordStore store;
    private static BuddyListStore instance;
    private String owner;
    private int count;

    static {
        CalraRel.classLoaded("vq");
    }

    private BuddyListStore() {
        try {
            String[] names;

            try {
                names = CalraRel.listRecordStores("vq");
                if (!ChatUtil.isEmpty(names)) {
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].equals("olabuddylist314")) {
                            this.store = CalraRel.openRecordStore("olabuddylist314", false, "vq");
                            loadHeader();
                            return;
                        }
                    }
                } else {
                    // no record stores yet: create the buddy list store
                    this.store = CalraRel.openRecordStore("olabuddylist314", true, "vq");
                    loadHeader();
                }
            } catch (Throwable e) {
            }
        } finally {
            ChatUtil.closeStore(this.store);
        }
    }

    private void loadHeader() throws RecordStoreException {
        if (this.store == null) return;

        if (this.store.getNumRecords() >= 4) {
            this.owner = ChatUtil.bytesToUtf8(this.store.getRecord(1));
            this.count = PhoneUtils.bytesToInt(this.store.getRecord(2));
        } else {
            this.count = 0;
            this.owner = "nil";
        }
    }

    public static BuddyListStore getInstance() {
        if (instance == null) instance = new BuddyListStore();

        return instance;
    }

    public int getCount() {
        if (ServerSession.getInstance().login.equals(this.owner)) return this.count;

        return 0;
    }

    /**
     * Stores the groups of type 0 with their contacts.
     * Records: 1 = owner login, 2 = count, 3 = number of packed entries, 4 = packed entries.
     */
    public void saveList(ContactGroup[] root, int buddiesOnly) {
        if ((root == null) || (root.length == 0)) return;

        this.count = buddiesOnly;
        this.owner = ServerSession.getInstance().login;

        Packet2 pack = new Packet2();
        int buddy = 0;

        for (int p = 0; p < root.length; p++) {
            ContactGroup g = root[p];

            if (g.getType() == 0) {
                pack.add((short) 21, g.getName2());
                buddy++;

                MenuItem2[] cons = g.getChildren();

                if (cons != null)
                {
                    for (int k = 0; k < cons.length; k++) {
                        if (cons[k] != null)
                        {
                            ContactInfo buddy_i = (ContactInfo) cons[k];
                            pack.add((short) 7, buddy_i.getIdent());
                            pack.add((short) 22, buddy_i.getDisplayName());
                            buddy += 2;
                        }
                    }
                }
            }
        }

        if (buddy == 0) {
            return;
        }

        try {
            this.store = CalraRel.openRecordStore("olabuddylist314", true, "vq");

            if (this.store.getNumRecords() > 0) {
                byte[] packs = pack.toBytes();
                byte[] temp;
                if (packs == null) packs = new byte[1];
                this.store.setRecord(4, packs, 0, packs.length);
                temp = this.owner.getBytes("UTF-8");
                if ((temp == null) || (temp.length == 0)) temp = this.owner.getBytes();
                this.store.setRecord(1, temp, 0, temp.length);
                temp = PhoneUtils.intToBytes(this.count);
                this.store.setRecord(2, temp, 0, temp.length);
                temp = PhoneUtils.intToBytes(buddy);
                this.store.setRecord(3, temp, 0, temp.length);
            } else {
                byte[] packs = this.owner.getBytes("UTF-8");
                byte[] temp;
                if ((packs == null) || (packs.length == 0)) packs = this.owner.getBytes();
                this.store.addRecord(packs, 0, packs.length);
                packs = PhoneUtils.intToBytes(this.count);
                this.store.addRecord(packs, 0, packs.length);
                packs = PhoneUtils.intToBytes(buddy);
                this.store.addRecord(packs, 0, packs.length);

                temp = pack.toBytes();
                if (temp == null) temp = new byte[1];
                this.store.addRecord(temp, 0, temp.length);
            }
        } catch (Throwable e) {
        } finally {
            ChatUtil.closeStore(this.store);
        }
    }

    public ContactGroup[] loadList(ContactGroup[] oldlist) {
        if ((this.owner == null) || (this.owner.equals("nil")))
            return oldlist;
        if (!ServerSession.getInstance().login.equals(this.owner)) {
            return oldlist;
        }
        try
        {
            this.store = CalraRel.openRecordStore("olabuddylist314", false, "vq");

            if (this.store.getNumRecords() <= 0) return oldlist;

            byte[] b = this.store.getRecord(3);

            if ((b == null) || (b.length < 2)) {
                return null;
            }

            int numofpkt = PhoneUtils.bytesToInt(b);

            if (numofpkt == 0) {
                return null;
            }
            b = this.store.getRecord(4);
            ByteArrayInputStream istream = new ByteArrayInputStream(b);

            Packet packets = new Packet();
            Payload[] p = new Payload[numofpkt];

            // each entry: 1 byte code, 4 bytes length, then the payload
            for (int i = 0; i < p.length; i++) {
                b = new byte[5];
                if (readFully(istream, b) < 0) return null;
                short code = (short) PhoneUtils.toUnsigned(b[0]);
                int len = PhoneUtils.combineFourBytes(b[1], b[2], b[3], b[4]);
                b = new byte[len];
                if (readFully(istream, b) < 0) return null;

                p[i] = new Payload();
                p[i].code = code;
                p[i].payload = b;
            }

            packets.payloads = p;
            return decodeItems(packets, oldlist, false);
        } catch (Throwable e) {
        } finally {
            ChatUtil.closeStore(this.store);
        }
        return oldlist;
    }

    private int readFully(InputStream in, byte[] b) throws IOException
    {
        for (int i = 0; i < b.length; ) {
            int s = b.length - i;
            int len = in.read(b, i, s);
            if (len < 0) return -1;
            i += len;
        }

        return b.length;
    }

    public static ContactGroup[] decodeItems(Packet data, ContactGroup[] oldlist, boolean hideOfflines)
    {
        int trg = data.getCount((short) 21) + (oldlist == null ? 0 : oldlist.length);
        ContactGroup[] list = null;
        if (trg <= 0) return list;

        list = new ContactGroup[trg];

        int old = oldlist == null ? 0 : oldlist.length;

        if (old > 0) {
            for (int i = 0; i < old; i++) {
                list[i] = oldlist[i];
            }
        }

        int i = data.firstIndex((short) 21, 0);

        for (int n = old; n < list.length; n++) {
            int s = i;
            i = data.nextIndex((short) 21, s);

            list[n] = new ContactGroup(data.getStringAt(s));
            byte type = data.getByteIn((short) 20, s, i, (short) 0);
            list[n].setType(type);

            int j = data.countIn((short) 7, s, i);
            if (j > 0)
            {
                ContactInfo[] buddies = new ContactInfo[j];
                int pre = data.nextIndex((short) 7, s);

                for (int k = 0; k < j; k++) {
                    int post = pre;
                    pre = data.nextIndex((short) 7, post);

                    String buddyId = data.getStringAt(post).toLowerCase();

                    buddies[k] = new ContactInfo();
                    buddies[k].setIdent(buddyId);

                    String buddyName = data.getStringIn((short) 22, post, pre);
                    if (buddyName == null) buddyName = buddyId;
                    buddies[k].setAlias(buddyName);

                    byte vipIcon = 0;
                    byte devicetype = 0;
                    byte status = 0;
                    byte permission = 0;
                    String description = null;

                    long farewell = data.getLongIn((short) 58, post, pre, 0L);

                    if (hideOfflines) {
                        permission = data.getByteIn((short) 62, post, pre, permission);

                        int at = data.indexIn((short) 12, post, pre);
                        if (at >= 0) {
                            status = data.getByteAt(at, (short) status);
                            vipIcon = data.getByteIn((short) 45, post, pre, vipIcon);
                            devicetype = data.getByteIn((short) 38, post, pre, devicetype);
                        }
                        description = data.getStringIn((short) 13, post, pre);
                    }

                    buddies[k].setVipIcon(vipIcon);
                    buddies[k].setDeviceType(devicetype);
                    buddies[k].setStatus(status);
                    buddies[k].setPermission(permission);
                    buddies[k].setStatusMsg(description);
                    buddies[k].extra = farewell;

                    buddies[k].setProvider((short) 0);
                    buddies[k].refresh();
                }
                list[n].setChildren(buddies);
                list[n].sortChildren();
            }
        }

        sortItems(list);
        return list;
    }

    // insertion sort by name, keeping the leading run of type-1 groups in place
    private static void sortItems(ContactGroup[] arr)
    {
        int n = 0;

        for (int i = 1; i < arr.length; i++) {
            if (arr[(i - 1)].getType() == 1)
            {
                n++;
            } else {
                for (int j = i; j > n; j--) {
                    if (arr[j].getName2().compareTo(arr[(j - 1)].getName2()) >= 0)
                    {
                        break;
                    }
                    ContactGroup temp = arr[(j - 1)];
                    arr[(j - 1)] = arr[j];
                    arr[j] = temp;
                }
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vq");
    }

    public static void staticSuperCleaningRoutine() {
        BuddyListStore.instance = null;
    }
}
