package unnamed;

import calrarel.CalraRel;

// Server or chat menu action item: "type[:plan]:value label|message#fields".
// Types: wap, rss, vip, call, sms, msg, openphoto, openvideo, openaudio,
// chatto, replyto, viewme, copy, delme.
public class ContactGroup2 {
    private String type;
    private String label;
    private String plan;
    private String value;
    private String message;
    private FormField[] fields;
    private long id;
    private String copyText;
    private CacheEntry entry;

    static {
        CalraRel.classLoaded("ContactGroup2");
    }

    public ContactGroup2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String label) {
        this.label = label;
    }

    public String getPlan() {
        return plan;
    }

    public void setPrefix(String plan) {
        this.plan = plan;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FormField[] getFields() {
        return fields;
    }

    public void setFields(FormField[] fields) {
        this.fields = fields;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public CacheEntry getMediaInfo() {
        return entry;
    }

    public void setEntry(CacheEntry entry) {
        this.entry = entry;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ContactGroup2");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
