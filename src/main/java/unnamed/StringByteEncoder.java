/*
 * Same XOR layout as RecordCipher.encode: the key's first byte is the text's shift, the first
 * output byte is its length, and each other byte is key byte XOR text byte. It has no checks for a
 * null or empty key or blank text, and if the UTF-8 pass throws it repeats with the platform
 * default charset, returning null only if that also fails.
 */
package unnamed;

import calrarel.CalraRel;

public class StringByteEncoder {
   public static byte[] encode(byte[] key, String text) {
      try {
         byte[] result = null;
         byte offset = key[0];
         byte[] textBytes = text.getBytes("UTF-8");
         // e.g. a 22-byte key with offset 2 and 30 text bytes gives max(21, 32) = 32 data bytes,
         // so the key runs out and the fixed mask fills the tail.
         int length = Math.max(key.length - 1, textBytes.length + offset);
         result = new byte[length + 1];
         result[0] = (byte)textBytes.length;

         for(int i = 0; i < result.length - 1; ++i) {
            byte keyByte = '\u0011';
            byte textByte = 0;
            if (i + 1 < key.length) {
               keyByte = key[i + 1];
            }

            if (i >= offset && i - offset < textBytes.length) {
               textByte = textBytes[i - offset];
            }

            result[i + 1] = (byte)(keyByte ^ textByte);
         }

         return result;
      } catch (Throwable e) {
         try {
            byte[] result = null;
            byte offset = key[0];
            byte[] textBytes = text.getBytes();
            int length = Math.max(key.length - 1, textBytes.length + offset);
            result = new byte[length + 1];
            result[0] = (byte)textBytes.length;

            for(int i = 0; i < result.length - 1; ++i) {
               byte keyByte = '\u0011';
               byte textByte = 0;
               if (i + 1 < key.length) {
                  keyByte = key[i + 1];
               }

               if (i >= offset && i - offset < textBytes.length) {
                  textByte = textBytes[i - offset];
               }

               result[i + 1] = (byte)(keyByte ^ textByte);
            }

            return result;
         } catch (Throwable e1) {
            return null;
         }
      }
   }

   static {
      CalraRel.classLoaded("xy");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
