/*
 * Orders ChatEntry objects by getTime. The order is ascending by default and descending when the
 * constructor is given false.
 */
package unnamed;

import calrarel.CalraRel;

public class TimestampComparator implements ItemComparator {
   private int order;

   static {
      CalraRel.classLoaded("ac");
   }

   public TimestampComparator() {
      this(true);
   }

   public TimestampComparator(boolean ascending) {
      if(ascending) {
         this.order = 1;
      } else {
         this.order = -1;
      }

   }

   public int compare(Object first, Object second) {
      ChatEntry firstEntry = (ChatEntry)first;
      ChatEntry secondEntry = (ChatEntry)second;
      // The long difference is reduced to -1, 0 or 1 rather than cast to int, because a cast could
      // flip the sign for gaps beyond int range. For example, times 5 and 9 give sign -1, which
      // becomes 1 when order is -1.
      long diff = firstEntry.getTime() - secondEntry.getTime();
      int sign = 0;
      if(diff < 0L) {
         sign = -1;
      } else if(diff > 0L) {
         sign = 1;
      }

      return this.order * sign;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ac");
   }

   public static void staticSuperCleaningRoutine() {}
}
