/*
 * Orders ChatView objects by ascending timestamp and places null before any view, so a sort puts
 * the oldest threads first and the newest last.
 */
package unnamed;

import calrarel.CalraRel;

class ThreadComparator implements ItemComparator {
    final RecordCache cache;
    
    static {
        CalraRel.classLoaded("vn");
    }
    
    ThreadComparator(RecordCache cache) {
        this.cache = cache;
    }
    
    public int compare(Object o1, Object o2) {
        ChatView a = (ChatView) o1;
        ChatView b = (ChatView) o2;
        
        // Two nulls compare equal.
        if (a == null) {
            if (b == null) {
                return 0;
            } else {
                return -1;
            }
        }
        
        if (b == null) {
            return 1;
        }
        
        // Equal timestamps give 0, so their relative order is left to the sort.
        return a.timestamp < b.timestamp ? -1 : (a.timestamp > b.timestamp ? 1 : 0);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vn");
    }
    
    public static void staticSuperCleaningRoutine() {}
}
