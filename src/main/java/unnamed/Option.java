package unnamed;

import calrarel.CalraRel;

// Promotional option sent by the server: a line shown in a new chat, with an
// overlay menu, handed out over a number of chat slots.
public class Option {
    private byte type;
    private String id;
    private String text;
    private ContactGroup2[] options;
    private byte limit;
    private short count;

    static {
        CalraRel.classLoaded("Option");
    }

    public Option() {
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setCaption(String text) {
        this.text = text;
    }

    public ContactGroup2[] getChildren() {
        return options;
    }

    public void setOptions(ContactGroup2[] options) {
        this.options = options;
    }

    public byte getLimit() {
        return limit;
    }

    public void setLimit(byte limit) {
        this.limit = limit;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Option");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
