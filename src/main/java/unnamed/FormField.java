/*
 * Wraps an LCDUI Item with optional parallel label and value arrays, and getValue turns the item's
 * current state into a string. Text fields give their trimmed text, choice groups map the selected
 * indices to entries of values, and date fields give milliseconds; any other item gives null.
 * Results that contain a space are wrapped in double quotes.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public class FormField {
    
    private Item item;
    
    private String[] labels;
    
    private String[] values;
    
    static {
        CalraRel.classLoaded("l");
    }
    
    public Item getItem() {
        return item;
    }
    
    public void setItem(Item item) {
        this.item = item;
    }
    
    public String[] getLabels() {
        return labels;
    }
    
    public void setLabels(String[] labels) {
        this.labels = labels;
    }
    
    public void setValues(String[] values) {
        this.values = values;
    }
    
    public String getValue() {
        String value;
        if (item instanceof TextField) {
            value = ((TextField)item).getString();
            if (value != null && value.length() >= 0) {
                value = value.trim();
                // After trim no space can sit at index 0, so any inner space quotes the result: "a
                // b" becomes "\"a b\"".
                if (value.indexOf(" ") > 0) value = new StringBuffer().append("\"").append(value).append("\"").toString();
                return value;
            }
        } else if (item instanceof IndexedChoiceGroup) {
            IndexedChoiceGroup choice = (IndexedChoiceGroup)item;
            value = "";
            // multiple selection: join all selected values
            if (choice.getChoiceType() == 2) {
                boolean[] flags = new boolean[((ChoiceGroup)choice).size()];
                ((ChoiceGroup)choice).getSelectedFlags(flags);
                try {
                    // Selected values are joined by spaces; flags [true, false, true] with values
                    // [x, y, z] give "x z", later quoted. A throwable here keeps whatever was
                    // joined so far.
                    for (int i = 0; i < flags.length; i++) if (flags[i]) if (value.length() > 0) value = new StringBuffer().append(value).append(" ").append(values[i]).toString(); else value = values[i];
                } catch (Throwable throwable) {
                }
            } else try {
                // A bad selected index or missing values array is caught and leaves value as "".
                value = values[((ChoiceGroup)choice).getSelectedIndex()];
            } catch (Throwable throwable) {
            }
            if (value != null && value.length() >= 0) {
                String trimmed = value.trim();
                if (trimmed.indexOf(" ") > 0) trimmed = new StringBuffer().append("\"").append(trimmed).append("\"").toString();
                return trimmed;
            }
        } else if (item instanceof DateField && ((DateField)item).getDate() != null) return String.valueOf(((DateField)item).getDate().getTime());
        return null;
    }
    
    public String toString() {
        if (item == null) return "";
        String str = new StringBuffer().append("[Type] ").append(item.getClass().getName()).append(" [Label] ").append(item.getLabel()).toString();
        if (labels != null) {
            // values must be at least as long as labels, or indexing it throws.
            for (int i = 0; i < labels.length; i++) str = new StringBuffer().append(str).append(" [Label] ").append(labels[i]).append(" [Value] ").append(values[i]).toString();
            return str;
        }
        return str;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("l");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
