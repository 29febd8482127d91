/*
 * Converts between big-endian byte arrays and Java integers, and reads handset and network
 * identifiers from system properties. Encoders write the most significant byte first and decoders
 * read it first, so intToBytes followed by bytesToInt returns the original value. Each identifier
 * lookup tries a fixed chain of property keys and stops at the first usable value. It returns null
 * when no key gives a usable value or the lookup throws.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Class thong tin dien thoai
 */
public class PhoneUtils {
    /**
     * Chuyen sang gia tri unsigned 
     */
    public static int toUnsigned(byte b){
        // Masking drops the byte's sign extension, so -1 becomes 255 and every result lies in 0 to
        // 255.
        return b &0xFF;
    }
    /**
     * Chuyen tu 2 byte trong mang sang so
     */
    public static int bytesToShortValue(byte[] data){
        // Only the first two elements are read, high byte first. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        return combineTwoBytes(data[0],data[1]);
    }
    /**
     * Chuyen doi tu 2 byte sang so
     */
    public static int combineTwoBytes(byte high, byte low) {
        int value = 0;
        // Both bytes are masked before shifting, so a negative byte adds 0 to 255. For example,
        // 0x01 and 0xFF give 256 + 255 = 511.
        value += (high& 0xFF) <<8;
        value += (low& 0xFF);
        return value;
    }
    /**
     * Chuyen sang kieu so
     */
    public static int bytesToInt(byte[] data){
        // Uses the first four elements, most significant first. Fewer than four throws
        // ArrayIndexOutOfBoundsException.
        return combineFourBytes(data[0],data[1],data[2],data[3]);
    }
    /**
     * Chuyen 4 byte sang kieu so
     */
    public static int combineFourBytes(byte byte1, byte byte2, byte byte3, byte byte4) {
        int value = 0;
        // The top byte shifted by 24 lands on the sign bit, so bytes 0x80,0,0,0 give
        // Integer.MIN_VALUE. The lower bytes are masked and never subtract.
        value += (byte1& 0xFF) <<24;
        value += (byte2& 0xFF) <<16;
        value += (byte3& 0xFF) <<8;
        value += (byte4& 0xFF);
        return value;
    }
    /**
     * Chuyen sang mang byte
     */
    public static byte[] intToBytes(int value ){
        byte[] data=new byte[4];
        // Unsigned shifts put the highest byte at index 0, so 258 becomes {0, 0, 1, 2} and -1
        // becomes four 0xFF bytes.
        data[0] = (byte)((value >>> 24) & 0xFF);
        data[1] = (byte)((value >>> 16) & 0xFF);
        data[2] = (byte)((value >>> 8) & 0xFF);
        data[3] = (byte)((value >>> 0) & 0xFF);
        return data;
    }
    /**
     * Chuyen sang mang byte
     */
    public static byte[] longToBytes(long value ){
        byte[] data=new byte[8];
        // The byte cast keeps only the low eight bits of each shifted value, so no mask is needed
        // here.
        data[0] = (byte)(value >>> 56);
        data[1] = (byte)(value >>> 48);
        data[2] = (byte)(value >>> 40);
        data[3] = (byte)(value >>> 32);
        data[4] = (byte)(value >>> 24);
        data[5] = (byte)(value >>> 16);
        data[6] = (byte)(value >>> 8);
        data[7] = (byte)(value >>> 0);
        return data;
    }
    /**
     * Chuyen sang kieu byte
     */
    public static byte[] shortToBytes(short value ){
        byte[] data=new byte[2];
        // The short is widened before shifting, but the mask keeps one byte, so -2 becomes {0xFF,
        // 0xFE}.
        data[0] = (byte)((value >>> 8) & 0xFF);
        data[1] = (byte)((value >>> 0) & 0xFF);
        return data;
    }
    /**
     * Chuyen doi sang kieu so
     */
    public static long bytesToLong(byte[] data){
        // A null array throws NullPointerException when its length is read.
        if(data.length < 8){
            int val=0;
            int bitOffset = 56;
            int i;
            for(i = 0;i<data.length;i++){
                val+= (data[i]& 0xFF) <<bitOffset;
                bitOffset -=8;
            }
            for(;i<8;i++){
                val+=0<<bitOffset;
                bitOffset-=8;
            }
            return val;
        }
        // Longer arrays are read from their first eight bytes only.
        if(data.length > 8)
        {
            long val = 0;
            int bitOffset=56;
            for(int i = 0;i<8;i++)
            {
                val+= ((long)(data[i]& 0xFF)) <<bitOffset;
                bitOffset -=8;
            }
            return val;
        }
        return combineEightBytes(data[0],data[1],data[2],data[3],data[4],data[5],data[6],data[7]);
    }
    /**
     * Chuyen 8 byte sang kieu so
     */
    public static long combineEightBytes(byte byte1, byte byte2, byte byte3, byte byte4,
            byte byte5, byte byte6, byte byte7, byte byte8) {
        long value = 0;
        // byte1 is not masked, but its sign-extended bits fall off after the 56-bit shift. The top
        // byte alone sets the long's sign.
        value +=((long)byte1) <<56;
        value += (long)(byte2& 0xFF) <<48;
        value += (long)(byte3& 0xFF) <<40;
        value += (long)(byte4& 0xFF) <<32;
        value += (long)(byte5& 0xFF) <<24;
        // These are shifted as int, and each masked value stays below 2^24, so no sign bit leaks
        // into the long.
        value += (byte6& 0xFF) <<16;
        value += (byte7& 0xFF) <<8;
        value += (byte8& 0xFF)<<0;
        return value;
    }
    /**
     * Lay Cell ID
     */
    public static String getCellId() {
        String cellId = null;
        try {
            // Each step moves to the next key only when the previous read gave null, the text
            // "null" or an empty string.
            cellId = System.getProperty("Cell-ID");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("CellID");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("com.nokia.mid.cellid");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("com.sonyericsson.net.cellid");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("phone.cid");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("com.samsung.cellid");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("com.siemens.cellid");
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                cellId = System.getProperty("cid");
            // When every key fails, the method returns null rather than an unusable string. Any
            // Exception also yields null.
            if (cellId == null || cellId.equals("null") || cellId.equals(""))
                return null;
            return cellId;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Lay LAC
     */
    public static String getLac() {
        String LAC = null;
        try {
            // Same fallback pattern as getCellId, over four keys.
            LAC = System.getProperty("phone.lac");
            if (LAC == null || LAC.equals("null") || LAC.equals(""))
                LAC = System.getProperty("com.nokia.mid.lac");
            if (LAC == null || LAC.equals("null") || LAC.equals(""))
                LAC = System.getProperty("com.sonyericsson.net.lac");
            if (LAC == null || LAC.equals("null") || LAC.equals(""))
                LAC = System.getProperty("LocAreaCode");
            if (LAC == null || LAC.equals("null") || LAC.equals(""))
                return null;
            return LAC;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Lay IMEI
     */
    public static String getImei() {
        String imei = null;
        try {
            // This lookup catches Throwable, so errors as well as exceptions end in null.
            imei = System.getProperty("phone.imei");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.nokia.IMEI");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.nokia.imei");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.sonyericsson.imei");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("IMEI");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.motorola.IMEI");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.samsung.imei");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = System.getProperty("com.siemens.imei");
            if (imei == null || imei.equals("null") || imei.equals(""))
                imei = null;
        } catch (Throwable e) {
            imei = null;
        }
        return imei;
    }
    /**
     * Lay MCC 
     */
    public static String getMcc() {
        String MCC = null;
        try {
            // This first check always holds because MCC starts as null.
            if (MCC == null || MCC.equals("null") || MCC.equals(""))
                MCC = System.getProperty("phone.mcc");
            if (MCC == null || MCC.equals("null") || MCC.equals(""))
                MCC = System.getProperty("com.nokia.mid.mcc");
            if (MCC == null || MCC.equals("null") || MCC.equals(""))
                MCC = System.getProperty("com.sonyericsson.net.mcc");
            if (MCC == null || MCC.equals("null") || MCC.equals(""))
                MCC = System.getProperty("mcc");
            if (MCC == null || MCC.equals("null") || MCC.equals(""))
                return null;
            return MCC;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Lay MNC
     */
    public static String getMnc() {
        String MNC = null;
        try {
            // As in getMcc, the opening check always holds and three more keys follow.
            if (MNC == null || MNC.equals("null") || MNC.equals(""))
                MNC = System.getProperty("phone.mnc");
            if (MNC == null || MNC.equals("null") || MNC.equals(""))
                MNC = System.getProperty("com.nokia.mid.mnc");
            if (MNC == null || MNC.equals("null") || MNC.equals(""))
                MNC = System.getProperty("com.sonyericsson.net.mnc");
            if (MNC == null || MNC.equals("null") || MNC.equals(""))
                MNC = System.getProperty("mnc");
            if (MNC == null || MNC.equals("null") || MNC.equals(""))
                return null;
            return MNC;
        } catch (Exception e) {
            return null;
        }
    }
    static {
        // Initialization passes "wg" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("wg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
