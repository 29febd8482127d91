/*
 * Holds parallel key and value arrays plus a title, a time and a kind byte. It can flatten the
 * pairs into one string separated by "|".
 */
package unnamed;

import calrarel.CalraRel;

public class KeyValueRecord {
   private String[] keys = null;
   private String[] values = null;
   private String title = null;
   private long time = 0L;
   private int count = 0;
   private byte kind = 0;

   static {
      CalraRel.classLoaded("ad");
   }

   public byte getKind() {
      return this.kind;
   }

   public void setKind(byte kind) {
      this.kind = kind;
   }

   public String[] getKeys() {
      return this.keys;
   }

   public void setKeys(String[] keys) {
      this.keys = keys;
   }

   public String[] getValues() {
      return this.values;
   }

   public void setValues(String[] values) {
      this.values = values;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public long getTime() {
      return this.time;
   }

   public void setTime(long time) {
      this.time = time;
   }

   /**
    * Gives key0|value0|key1|value1 and so on, so keys {"a","b"} with values {"1","2"} give
    * "a|1|b|2". It returns null when either array is null or empty.
    */
   public String toPairString() {
      if(this.keys != null && this.values != null && this.keys.length != 0 && this.values.length != 0) {
         try {
            String result = this.keys[0] + "|" + this.values[0];
            int index = 1;

            while(true) {
               // The loop is bounded by keys.length only. Values beyond that count are dropped,
               // and a values array shorter than keys throws ArrayIndexOutOfBoundsException, which
               // the catch turns into null.
               if(index >= this.keys.length) {
                  return result;
               }

               String next = result + "|" + this.keys[index] + "|" + this.values[index];
               result = next;
               ++index;
            }
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ad");
   }

   public static void staticSuperCleaningRoutine() {}
}
