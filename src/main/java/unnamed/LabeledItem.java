/*
 * A ContactGroup subtype with a caption, a hint, a time stamp and a short code, and its getKind
 * always returns 2. TreeMenuView draws kind 2 rows with no icon indent and a medium-font title.
 */
package unnamed;

import calrarel.CalraRel;

public class LabeledItem extends ContactGroup {
   protected String caption;
   protected String hint;
   protected long stamp;
   protected short code;

   static {
      CalraRel.classLoaded("ae");
   }

   public LabeledItem() {
      // Turns off the inherited sortOnlineFirst flag for every item of this type.
      this.sortOnlineFirst = false;
   }

   public String getCaption() {
      return this.caption;
   }

   public void setCaption(String caption) {
      this.caption = caption;
   }

   public String getHint() {
      return this.hint;
   }

   public void setHint(String hint) {
      this.hint = hint;
   }

   public void setCode(short code) {
      this.code = code;
   }

   public long getStamp() {
      return this.stamp;
   }

   public void setStamp(long stamp) {
      this.stamp = stamp;
   }

   public int getKind() {
      return 2;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ae");
   }

   public static void staticSuperCleaningRoutine() {}
}
