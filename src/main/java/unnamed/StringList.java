/*
 * A growable list of objects backed by an array that grows by 10 slots, with size counting the
 * slots in use. add appends, insert shifts later items right and removeAt shifts them left. get
 * and peekLast return null for out-of-range positions, while insert and removeAt throw.
 */
package unnamed;

import calrarel.CalraRel;

public class StringList {
    /**
     * Slots from size onward are unused; null until the first add or insert unless a capacity was
     * given.
     */
    Object[] items;
    private int size = 0;
    
    static {
        CalraRel.classLoaded("vo");
    }
    
    public StringList() {}
    
    public StringList(int length) {
        this();
        items = new Object[length];
    }
    
    public void add(Object obj) {
        if (items == null) {
            items = new Object[10];
        }
        
        if (size >= items.length) {
            // When full, items are copied into an array 10 slots longer, e.g. from 10 to 20.
            Object[] tmp = new Object[items.length + 10];
            System.arraycopy(items, 0, tmp,
                    0, items.length);
            items = tmp;
            tmp = (Object[]) null;
        }
        
        items[size] = obj;
        size++;
    }
    
    public void insert(Object obj, int index) {
        // An index equal to count() is allowed and appends.
        if (index < 0 || index > count()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        
        if (items == null) {
            items = new Object[10];
        }
        
        Object[] tmp = null;
        
        // Every insert allocates a new array, 10 slots longer only when full; the first copy keeps
        // the slots before index and the second moves the rest up by one.
        tmp = new Object[size >= items.length ? items.length + 10 : items.length];
        System.arraycopy(items, 0, tmp, 0, index);
        System.arraycopy(items, index, tmp, index + 1, size - index);
        
        items = tmp;
        tmp = (Object[]) null;
        
        items[index] = obj;
        size ++;
    }
    
    public Object removeAt(int index) {
        if (items == null) {
            return null;
        }
        
        if (index < 0 || index >= count()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        
        Object temp = items[index];
        items[index] = null;
        size --;
        
        // After size is decremented, size - index items follow the removed slot and move down one.
        if (index < items.length - 1) {
            System.arraycopy(items, index + 1, items, index, size - index);
        }
        
        return temp;
    }
    
    public void clear() {
        // With the array dropped, the next add starts again with 10 slots.
        items = null;
        size = 0;
    }
    
    public Object peekLast() {
        if (items == null) {
            return null;
        }
        
        if (count() > 0) {
            return items[size - 1];
        } else {
            return null;
        }
    }
    
    public Object get(int index) {
        if (items == null) {
            return null;
        }
        
        if (index < size && index >= 0) {
            return items[index];
        } else {
            return null;
        }
    }
    
    public int count() {
        return size;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vo");
    }
    
    public static void staticSuperCleaningRoutine() {}
}
