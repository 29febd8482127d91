package unnamed;

import java.util.Date;

import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public class FormItemFactory {

    static {
        CalraRel.classLoaded("wd");
    }

    public static Item createItem(int itemType) {
        Object t3;
        switch (itemType) {
            case 1:
                t3 = new TextField("", "", 150, 524288);
                break;
            case 2:
                t3 = new TextField("", "", 150, 2);
                break;
            case 3:
                t3 = new TextField("", "", 150, 3);
                break;
            case 4:
                t3 = new IndexedChoiceGroup("", 2);
                break;
            case 5:
                t3 = new IndexedChoiceGroup("", 1);
                break;
            case 6:
                t3 = new IndexedChoiceGroup("", 4);
                break;
            case 7:
                t3 = new DateField("", DateField.DATE);
                ((DateField) t3).setDate(new Date(java.lang.System.currentTimeMillis()));
                break;
            case 8:
                t3 = new DateField("", DateField.DATE_TIME);
                ((DateField) t3).setDate(new Date(java.lang.System.currentTimeMillis()));
                break;
            case 10:
                t3 = new TextField("", "", 150, 131072);
                break;
            default:
                t3 = null;
        }
        return (Item) t3;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
