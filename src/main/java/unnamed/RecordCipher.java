/*
 * XOR-masks short strings against a random key so they can be kept as bytes and read back.
 * randomBytes makes the key, whose first byte is a shift telling where the text sits; encode XORs
 * the UTF-8 text into the key bytes after that byte and puts the text length in front; decode
 * reverses this with the same key. Callers must keep the key next to the encoded data, since
 * decode needs both.
 */
package unnamed;

import java.util.Random;

import calrarel.CalraRel;

public class RecordCipher {
   /**
    * Shared generator; randomBytes needs it non-null, and staticClinitSuperClone recreates it
    * after staticSuperCleaningRoutine clears it.
    */
   private static Random random = new Random();

   // random key; its first byte is the offset at which the text starts
   public static byte[] randomBytes() {
      int seed = random.nextInt();
      // The sign flip is there so seed % 15 gives an offset from 0 to 14 and the key has 20 +
      // offset bytes; e.g. seed 37 gives offset 7 and a 27-byte key.
      if (seed < 0) {
         seed *= -1;
      }

      byte offset = (byte)(seed % 15);
      int baseLength = 20;
      byte[] key = new byte[baseLength + offset];
      int pos = 0;

      // Each pass draws a fresh int and spends up to four of its bytes, low byte first; the shift
      // in the outer update is overwritten by the next draw.
      for(int length = key.length; pos < length; seed >>= 8) {
         seed = random.nextInt();
         int count = length - pos;
         if (count > 4) {
            count = 4;
         }

         for(; count-- > 0; seed >>= 8) {
            key[pos++] = (byte)seed;
         }
      }

      // The random first byte is replaced by the offset that encode and decode read back.
      key[0] = offset;
      return key;
   }

   // XORs the UTF-8 text into the key; the first output byte holds the text length
   public static byte[] encode(byte[] key, String text) {
      try {
         if (key == null || key.length == 0) {
            return null;
         }

         // Text that is empty or reduced to nothing by TextLayout.trimSpaces gives null instead of
         // an encoding.
         if (TextLayout.trimSpaces(text).length() == 0) {
            return null;
         }

         byte[] result = null;
         byte offset = key[0];
         byte[] textBytes = text.getBytes("UTF-8");
         // The output covers the whole key after its first byte or the text at its shift,
         // whichever is longer; e.g. a 27-byte key with offset 7 and 5 text bytes gives max(26,
         // 12) = 26 data bytes plus the length byte.
         int length = Math.max(key.length - 1, textBytes.length + offset);
         result = new byte[length + 1];
         // The text length is kept in a single signed byte, which decode uses to size its buffer.
         result[0] = (byte)textBytes.length;

         for(int i = 0; i < result.length - 1; ++i) {
            // Positions past the end of the key use this fixed mask; positions outside the text
            // XOR with zero and so hold the bare key byte.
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
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static String decode(byte[] key, byte[] data) {
      if (data != null && data.length != 0) {
         if (key != null && key.length != 0) {
            byte textLength = data[0];
            byte offset = key[0];
            byte[] textBytes = new byte[textLength];

            try {
               // Only the text window from offset to offset + length - 1 is walked; the + 1 on
               // both indexes skips the length byte of data and the offset byte of key, mirroring
               // encode.
               for(int i = offset; i < textBytes.length + offset; ++i) {
                  byte keyByte = '\u0011';
                  int spare = 0;
                  if (i + 1 < key.length) {
                     keyByte = key[i + 1];
                  }

                  textBytes[i - offset] = (byte)(keyByte ^ data[i + 1]);
               }

               return new String(textBytes, 0, textBytes.length, "UTF-8");
            } catch (Exception e) {
               // If UTF-8 decoding throws, the same bytes are decoded with the platform default
               // charset.
               return new String(textBytes, 0, textBytes.length);
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   static {
      CalraRel.classLoaded("xz");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xz");
      random = new Random();
   }

   public static void staticSuperCleaningRoutine() {
      random = null;
   }
}
