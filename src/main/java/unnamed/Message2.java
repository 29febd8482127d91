package unnamed;

import calrarel.CalraRel;

/* A request queued in ServerSession.requests; ServerSession.run() turns it into a Packet2 by its cmdCode. */
public class Message2 {

    public short cmdCode;

    public String user;
    public String firstName;
    public String lastName;
    public String extraInfo;
    public String phone;
    public String body;
    public String recipient;
    public String text;
    public String detail;
    public String info;
    public String nick;
    public String sessionPart;
    public String tag;
    public String tag2;
    public String title;
    public String peerA;
    public String peerB;
    public String version;
    public String platformId;
    public String deviceKey;
    public String urlText;
    public String planText;

    public byte[] cipher;
    public byte[] data;
    public byte[] secret;
    public byte[] extraBytes;
    public byte[] extraSets;
    public String[] phones;
    public long[] ids;

    public long contactId;
    public long msgId;
    public long groupId;
    public long targetId;
    public long nonce;
    public long timeMark;
    public long count;
    public Long stamp;

    public int index;
    public int seq;
    public int width;
    public int height;
    public int totalBytes;
    public int operatorCode;
    public int itemCode;
    public int option;
    public int chunkMode;
    public int flagA;
    public int action;
    public int type;
    public int subType;

    public short variant;
    public short sub;
    public short slot;
    public short status;
    public short tier;

    public byte cipherType;

    public boolean hidden;
    public boolean resend;
    public boolean enable;
    public boolean secure;
    public boolean lazy;
    public boolean ephemeral;

    static {
        CalraRel.classLoaded("vf");
    }

    public Message2(short cmdCode) {
        this.cmdCode = cmdCode;
    }

    /* The data of an upload chunk: a copy of len bytes of src from off */
    public void appendData(byte[] src, int off, int len) {
        this.data = new byte[len];
        System.arraycopy(src, off, this.data, 0, len);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
