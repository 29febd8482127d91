package unnamed;

import calrarel.CalraRel;

public class RecordItem extends ContactInfo {

    private String caption;
    private String value;
    private long timestamp;
    private long duration;

    private int priority2;

    static {
        CalraRel.classLoaded("w");
    }

    public void setCaption(String s) {
        caption = s;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String s) {
        value = s;
    }

    public void setTimestamp(long l) {
        timestamp = l;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long l) {
        duration = l;
    }

    public int getPriority() {
        return priority2;
    }

    public void setPriority(int i) {
        priority2 = i;
    }

    public void refresh() {
        setName(String.valueOf(timestamp));
        paused = false;
        iconPath = Strings.getInstance().warningTitle;
        setTitle(caption);
        setStatus((short) 2);
        level = -13;
    }

    public int getKind() {
        return 3;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
