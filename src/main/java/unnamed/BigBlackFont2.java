/*
 * Builds one font by loading an image resource, overwriting seven of its bytes in place and
 * decoding it into the inherited image field. It then fills the inherited tables glyphX, glyphY,
 * glyphWidth, glyphHeight and glyphOffsetY, plus lineHeight and baseline, with fixed values. All
 * of this happens in the constructor in that order. A failure while loading or decoding is caught
 * before the tables are built, so they are set even when the image is not. Each of the five tables
 * holds 226 entries, so one index picks a slot in every table. The static initializer and
 * staticClinitSuperClone both pass the tag "dc" to CalraRel.classLoaded.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Declares only a constructor and two static methods; every field it assigns is declared in a
 * superclass, not here.
 */
public class BigBlackFont2 extends FontBase
{
    /**
     * Runs once, when the JVM initializes the class, before the first construction or static call.
     */
    static
    {
        CalraRel.classLoaded("dc");
    }

    /**
     * Makes the same call as the static initializer, but on demand; each call repeats it, so
     * invoking it after class initialization sends a second classLoaded call with the same tag.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("dc");
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void staticSuperCleaningRoutine()
    {
    }
    
    /**
     * Only the image steps depend on order: the byte patch must come before decoding. The tables
     * below never read the image, so they come out the same whether decoding worked or not.
     */
    public BigBlackFont2()
    {
        
        // Loading, patching and decoding share one try block, so a failure at any step skips the
        // steps after it and leaves image unassigned by this constructor.
        try
        {
            // Loads the raw bytes of the resource named "bigblackfont" through MainCanvas, with
            // this class as the lookup anchor and 3227 passed through as given. The writes that
            // follow touch offsets 0x2C through 0x32 (44 to 50), so the array must hold at least
            // 51 bytes. A shorter array raises ArrayIndexOutOfBoundsException and a null result
            // raises NullPointerException; both are caught below.
            final byte abyte0[] = MainCanvas.loadImageBytes(getClass(), "bigblackfont", 3227);
            // Patch the image data before decoding it
            abyte0[0x2C] = 'w';
            abyte0[0x2C+1] = 'w';
            abyte0[0x2C+2] = 'w';
            abyte0[0x2C+3] = (byte) 0xAA;

            // These writes must stay ahead of Image.createImage, which decodes the array as it
            // stands when called; moved after the decode they would not affect the image. Together
            // with the four above, they cover offsets 0x2C to 0x32 with no gap.
            abyte0[0x2C+4] = 'c';
            abyte0[0x2C+5] = (byte) 0xA6;
            abyte0[0x2C+6] = 5;

            // Decodes the whole patched array, from offset 0 for its full length; a decode error
            // is thrown as an exception and lands in the catch below.
            image = Image.createImage(abyte0, 0, abyte0.length);
            Object obj = null;
            // Only asks the VM to collect garbage; there is no guarantee memory is reclaimed, and
            // abyte0 is still in scope at this point.
            System.gc();
        }
        catch (final Throwable throwable)
        {
            // Catching Throwable also swallows errors such as OutOfMemoryError. The trace goes to
            // standard error and construction carries on, so the caller gets an instance whose
            // image this constructor may not have set.
            throwable.printStackTrace();
        }

        // 0xE2 is 226, the same length as the other four tables. Indices never written below keep
        // Java's default of 0: 0x00, 0x01, 0x1E, 0x3C, 0x57, 0x67, 0x77, 0x8D, 0x9C, 0xA8, 0xBA,
        // 0xC9 and 0xDB.
        int[] tmpGlyphOffsets = new int[0xE2];
        // This table is indexed in hex while tmpGlyphWidths below uses decimal; 0x0A here and 10
        // there are the same slot. Worked example for that slot: glyphX 73, glyphY 0, glyphWidth
        // 8, glyphHeight 13, glyphOffsetY 5.
        tmpGlyphOffsets[0x02] = 8;
        tmpGlyphOffsets[0x03] = 14;
        tmpGlyphOffsets[0x04] = 23;
        tmpGlyphOffsets[0x05] = 31;
        tmpGlyphOffsets[0x06] = 40;
        tmpGlyphOffsets[0x07] = 48;
        tmpGlyphOffsets[0x08] = 56;
        tmpGlyphOffsets[0x09] = 64;
        tmpGlyphOffsets[0x0A] = 73;
        tmpGlyphOffsets[0x0B] = 81;
        tmpGlyphOffsets[0x0C] = 83;
        tmpGlyphOffsets[0x0D] = 87;
        tmpGlyphOffsets[0x0E] = 89;
        tmpGlyphOffsets[0x0F] = 91;
        tmpGlyphOffsets[0x10] = 98;
        tmpGlyphOffsets[0x11] = 103;
        tmpGlyphOffsets[0x12] = 108;
        tmpGlyphOffsets[0x13] = 118;
        tmpGlyphOffsets[0x14] = 123;
        tmpGlyphOffsets[0x15] = 130;
        tmpGlyphOffsets[0x16] = 137;
        tmpGlyphOffsets[0x17] = 148;
        tmpGlyphOffsets[0x18] = 156;
        tmpGlyphOffsets[0x19] = 172;
        // Values repeat across indices: 0x1A gets 118 like 0x13, 0x1B gets 81 like 0x0B, 0x1C gets
        // 108 like 0x12 and 0x1D gets 172 like 0x19. Their glyphY entries differ (8 or 10 from
        // index 26 on, 0 for indices up to 25), so each glyphX and glyphY pair is still distinct.
        tmpGlyphOffsets[0x1A] = 118;

        tmpGlyphOffsets[0x1B] = 81;
        tmpGlyphOffsets[0x1C] = 108;
        tmpGlyphOffsets[0x1D] = 172;
        // 0x1E is skipped, so its glyphX stays 0, while glyphY[30] is 13 and glyphOffsetY[0x1E] is
        // 4; the slot is not empty in the other tables.
        tmpGlyphOffsets[0x1F] = 6;
        tmpGlyphOffsets[0x20] = 15;
        
        tmpGlyphOffsets[0x21] = 127;
        tmpGlyphOffsets[0x22] = 24;
        tmpGlyphOffsets[0x23] = 29;
        tmpGlyphOffsets[0x24] = 38;
        tmpGlyphOffsets[0x25] = 40;
        tmpGlyphOffsets[0x26] = 54;
        tmpGlyphOffsets[0x27] = 63;
        tmpGlyphOffsets[0x28] = 72;
        tmpGlyphOffsets[0x29] = 88;
        tmpGlyphOffsets[0x2A] = 137;
        tmpGlyphOffsets[0x2B] = 156;
        tmpGlyphOffsets[0x2C] = 142;
        tmpGlyphOffsets[0x2D] = 163;
        tmpGlyphOffsets[0x2E] = 129;
        tmpGlyphOffsets[0x2F] = 117;
        tmpGlyphOffsets[0x30] = 148;
        tmpGlyphOffsets[0x31] = 97;
        tmpGlyphOffsets[0x32] = 81;
        tmpGlyphOffsets[0x33] = 172;
        
        tmpGlyphOffsets[0x34] = 40;
        tmpGlyphOffsets[0x35] = 48;
        tmpGlyphOffsets[0x36] = 56;
        tmpGlyphOffsets[0x37] = 64;
        tmpGlyphOffsets[0x38] = 156;
        tmpGlyphOffsets[0x39] = 164;
        tmpGlyphOffsets[0x3A] = 105;
        tmpGlyphOffsets[0x3B] = 137;
        tmpGlyphOffsets[0x3D] = 8;
        tmpGlyphOffsets[0x3E] = 16;
        tmpGlyphOffsets[0x3F] = 29;
        tmpGlyphOffsets[0x40] = 145;
        tmpGlyphOffsets[0x41] = 72;
        tmpGlyphOffsets[0x42] = 88;
        tmpGlyphOffsets[0x43] = 129;
        tmpGlyphOffsets[0x44] = 96;
        tmpGlyphOffsets[0x45] = 113;
        tmpGlyphOffsets[0x46] = 121;
        tmpGlyphOffsets[0x47] = 172;
        
        tmpGlyphOffsets[0x48] = 39;
        tmpGlyphOffsets[0x49] = 47;
        tmpGlyphOffsets[0x4A] = 55;
        tmpGlyphOffsets[0x4B] = 155;
        tmpGlyphOffsets[0x4C] = 104;
        tmpGlyphOffsets[0x4D] = 16;
        tmpGlyphOffsets[0x4E] = 24;
        tmpGlyphOffsets[0x4F] = 81;
        tmpGlyphOffsets[0x50] = 65;
        tmpGlyphOffsets[0x51] = 85;
        tmpGlyphOffsets[0x52] = 165;
        tmpGlyphOffsets[0x53] = 69;

        tmpGlyphOffsets[0x54] = 145;
        tmpGlyphOffsets[0x55] = 71;
        tmpGlyphOffsets[0x56] = 80;
        // 0x57 is not written, so glyphX[0x57] stays 0 while glyphY[87] is 45.
        tmpGlyphOffsets[0x58] = 129;

        tmpGlyphOffsets[0x59] = 89;
        tmpGlyphOffsets[0x5A] = 113;
        tmpGlyphOffsets[0x5B] = 32;
        tmpGlyphOffsets[0x5C] = 42;
        tmpGlyphOffsets[0x5D] = 171;
        tmpGlyphOffsets[0x5E] = 52;

        tmpGlyphOffsets[0x5F] = 154;
        tmpGlyphOffsets[0x60] = 61;
        tmpGlyphOffsets[0x61] = 138;
        tmpGlyphOffsets[0x62] = 98;
        tmpGlyphOffsets[0x63] = 9;
        tmpGlyphOffsets[0x64] = 71;
        tmpGlyphOffsets[0x65] = 19;
        tmpGlyphOffsets[0x66] = 124;
        tmpGlyphOffsets[0x68] = 81;
        tmpGlyphOffsets[0x69] = 108;
        tmpGlyphOffsets[0x6A] = 28;
        tmpGlyphOffsets[0x6B] = 148;
        tmpGlyphOffsets[0x6C] = 160;
        tmpGlyphOffsets[0x6D] = 40;
        tmpGlyphOffsets[0x6E] = 133;
        tmpGlyphOffsets[0x6F] = 52;

        tmpGlyphOffsets[0x70] = 90;
        tmpGlyphOffsets[0x71] = 172;
        tmpGlyphOffsets[0x72] = 98;
        tmpGlyphOffsets[0x73] = 9;
        tmpGlyphOffsets[0x74] = 17;
        tmpGlyphOffsets[0x75] = 117;
        tmpGlyphOffsets[0x76] = 106;
        tmpGlyphOffsets[0x78] = 64;
        tmpGlyphOffsets[0x79] = 73;
        tmpGlyphOffsets[0x7A] = 25;
        tmpGlyphOffsets[0x7B] = 83;
        tmpGlyphOffsets[0x7C] = 145;
        tmpGlyphOffsets[0x7D] = 153;
        tmpGlyphOffsets[0x7E] = 36;
        tmpGlyphOffsets[0x7F] = 9;
        tmpGlyphOffsets[0x80] = 164;
        tmpGlyphOffsets[0x81] = 127;
        tmpGlyphOffsets[0x82] = 163;
        
        tmpGlyphOffsets[0x83] = 46;
        tmpGlyphOffsets[0x84] = 106;
        tmpGlyphOffsets[0x85] = 116;
        tmpGlyphOffsets[0x86] = 171;
        tmpGlyphOffsets[0x87] = 58;
        tmpGlyphOffsets[0x88] = 69;
        tmpGlyphOffsets[0x89] = 137;
        tmpGlyphOffsets[0x8A] = 91;
        tmpGlyphOffsets[0x8B] = 17;
        tmpGlyphOffsets[0x8C] = 79;

        tmpGlyphOffsets[0x8E] = 145;
        tmpGlyphOffsets[0x8F] = 155;
        tmpGlyphOffsets[0x90] = 27;

        tmpGlyphOffsets[0x91] = 35;
        tmpGlyphOffsets[0x92] = 127;
        tmpGlyphOffsets[0x93] = 165;
        tmpGlyphOffsets[0x94] = 46;
        tmpGlyphOffsets[0x95] = 101;
        tmpGlyphOffsets[0x96] = 112;
        tmpGlyphOffsets[0x97] = 90;
        tmpGlyphOffsets[0x98] = 16;
        tmpGlyphOffsets[0x99] = 57;
        tmpGlyphOffsets[0x9A] = 68;

        tmpGlyphOffsets[0x9B] = 79;
        // 0x9C is skipped here, yet glyphOffsetY[0x9C] is written as 1.
        tmpGlyphOffsets[0x9D] = 138;
        tmpGlyphOffsets[0x9E] = 150;
        tmpGlyphOffsets[0x9F] = 27;

        tmpGlyphOffsets[0xA0] = 123;
        tmpGlyphOffsets[0xA1] = 161;
        tmpGlyphOffsets[0xA2] = 172;

        tmpGlyphOffsets[0xA3] = 101;
        tmpGlyphOffsets[0xA4] = 109;
        tmpGlyphOffsets[0xA5] = 39;
        tmpGlyphOffsets[0xA6] = 47;
        tmpGlyphOffsets[0xA7] = 90;
        tmpGlyphOffsets[0xA9] = 10;
        tmpGlyphOffsets[0xAA] = 55;
        tmpGlyphOffsets[0xAB] = 65;

        tmpGlyphOffsets[0xAC] = 134;
        tmpGlyphOffsets[0xAD] = 117;
        tmpGlyphOffsets[0xAE] = 20;
        tmpGlyphOffsets[0xAF] = 73;
        tmpGlyphOffsets[0xB0] = 142;
        
        tmpGlyphOffsets[0xB1] = 148;
        tmpGlyphOffsets[0xB2] = 79;
        tmpGlyphOffsets[0xB3] = 26;
        
        tmpGlyphOffsets[0xB4] = 123;
        tmpGlyphOffsets[0xB5] = 98;
        tmpGlyphOffsets[0xB6] = 109;
        tmpGlyphOffsets[0xB7] = 154;
        tmpGlyphOffsets[0xB8] = 165;
        tmpGlyphOffsets[0xB9] = 37;
        
        // 0xBA is skipped here and in the glyphOffsetY table too, so that slot holds 0 in both,
        // while glyphY[186] is 139.
        tmpGlyphOffsets[0xBB] = 12;
        tmpGlyphOffsets[0xBC] = 48;
        tmpGlyphOffsets[0xBD] = 59;
        tmpGlyphOffsets[0xBE] = 72;
        tmpGlyphOffsets[0xBF] = 85;
        
        tmpGlyphOffsets[0xC0] = 134;
        tmpGlyphOffsets[0xC1] = 23;
        tmpGlyphOffsets[0xC2] = 120;
        tmpGlyphOffsets[0xC3] = 109;
        tmpGlyphOffsets[0xC4] = 98;
        tmpGlyphOffsets[0xC5] = 147;
        tmpGlyphOffsets[0xC6] = 157;

        tmpGlyphOffsets[0xC7] = 167;
        tmpGlyphOffsets[0xC8] = 59;
        tmpGlyphOffsets[0xCA] = 72;
        tmpGlyphOffsets[0xCB] = 85;
        tmpGlyphOffsets[0xCC] = 36;

        tmpGlyphOffsets[0xCD] = 133;
        tmpGlyphOffsets[0xCE] = 13;
        tmpGlyphOffsets[0xCF] = 49;
        tmpGlyphOffsets[0xD0] = 23;
        tmpGlyphOffsets[0xD1] = 119;
        tmpGlyphOffsets[0xD2] = 108;
        tmpGlyphOffsets[0xD3] = 59;
        tmpGlyphOffsets[0xD4] = 81;
        
        tmpGlyphOffsets[0xD5] = 146;
        tmpGlyphOffsets[0xD6] = 98;
        tmpGlyphOffsets[0xD7] = 36;
        tmpGlyphOffsets[0xD8] = 167;
        tmpGlyphOffsets[0xD9] = 124;
        tmpGlyphOffsets[0xDA] = 61;

        // 0xDB is skipped here while glyphOffsetY[0xDB] is 5.
        tmpGlyphOffsets[0xDC] = 81;
        tmpGlyphOffsets[0xDD] = 83;
        tmpGlyphOffsets[0xDE] = 12;
        tmpGlyphOffsets[0xDF] = 66;

        tmpGlyphOffsets[0xE0] = 160;
        tmpGlyphOffsets[0xE1] = 77;
        // Only the array reference is stored, as Java array assignment does, so glyphX and this
        // local name the same array.
        glyphX = tmpGlyphOffsets;

        // Indices 1 through 25 are never written and stay 0, so every slot up to 0x19 pairs its
        // glyphX with glyphY 0. Slot 0 alone gets 190, while its glyphX stays 0.
        int[] tmpGlyphWidths = new int[226];
        tmpGlyphWidths[0] = 190;
        // From here every index from 26 through 225 is written, in order and with no gap.
        tmpGlyphWidths[26] = 8;
        tmpGlyphWidths[27] = 10;
        tmpGlyphWidths[28] = 10;
        tmpGlyphWidths[29] = 10;
        tmpGlyphWidths[30] = 13;
        tmpGlyphWidths[31] = 13;
        tmpGlyphWidths[32] = 13;
        tmpGlyphWidths[33] = 8;
        tmpGlyphWidths[34] = 13;
        tmpGlyphWidths[35] = 13;
        tmpGlyphWidths[36] = 13;
        tmpGlyphWidths[37] = 13;
        tmpGlyphWidths[38] = 13;
        tmpGlyphWidths[39] = 13;
        tmpGlyphWidths[40] = 13;
        tmpGlyphWidths[41] = 13;
        tmpGlyphWidths[42] = 13;
        tmpGlyphWidths[43] = 13;
        tmpGlyphWidths[44] = 13;
        tmpGlyphWidths[45] = 13;
        tmpGlyphWidths[46] = 17;
        tmpGlyphWidths[47] = 22;
        tmpGlyphWidths[48] = 17;
        tmpGlyphWidths[49] = 18;
        tmpGlyphWidths[50] = 20;
        tmpGlyphWidths[51] = 20;
        tmpGlyphWidths[52] = 23;
        tmpGlyphWidths[53] = 23;
        tmpGlyphWidths[54] = 23;
        tmpGlyphWidths[55] = 23;
        tmpGlyphWidths[56] = 23;
        tmpGlyphWidths[57] = 23;
        tmpGlyphWidths[58] = 24;
        tmpGlyphWidths[59] = 26;
        tmpGlyphWidths[60] = 27;
        tmpGlyphWidths[61] = 27;
        tmpGlyphWidths[62] = 27;
        tmpGlyphWidths[63] = 27;
        tmpGlyphWidths[64] = 27;
        tmpGlyphWidths[65] = 27;
        tmpGlyphWidths[66] = 27;
        tmpGlyphWidths[67] = 27;
        tmpGlyphWidths[68] = 32;
        tmpGlyphWidths[69] = 32;
        tmpGlyphWidths[70] = 32;
        tmpGlyphWidths[71] = 34;
        tmpGlyphWidths[72] = 37;
        tmpGlyphWidths[73] = 37;
        tmpGlyphWidths[74] = 38;
        tmpGlyphWidths[75] = 39;
        tmpGlyphWidths[76] = 40;
        tmpGlyphWidths[77] = 41;
        tmpGlyphWidths[78] = 41;
        tmpGlyphWidths[79] = 30;
        tmpGlyphWidths[80] = 37;
        tmpGlyphWidths[81] = 30;
        tmpGlyphWidths[82] = 39;
        tmpGlyphWidths[83] = 37;
        tmpGlyphWidths[84] = 41;
        tmpGlyphWidths[85] = 43;
        tmpGlyphWidths[86] = 44;
        tmpGlyphWidths[87] = 45;
        tmpGlyphWidths[88] = 45;
        tmpGlyphWidths[89] = 46;
        tmpGlyphWidths[90] = 46;
        tmpGlyphWidths[91] = 51;
        tmpGlyphWidths[92] = 51;
        tmpGlyphWidths[93] = 49;
        tmpGlyphWidths[94] = 52;
        tmpGlyphWidths[95] = 53;
        tmpGlyphWidths[96] = 54;
        tmpGlyphWidths[97] = 55;
        tmpGlyphWidths[98] = 56;
        tmpGlyphWidths[99] = 58;
        tmpGlyphWidths[100] = 58;
        tmpGlyphWidths[101] = 59;
        tmpGlyphWidths[102] = 59;
        tmpGlyphWidths[103] = 60;
        tmpGlyphWidths[104] = 60;
        tmpGlyphWidths[105] = 60;
        tmpGlyphWidths[106] = 65;
        tmpGlyphWidths[107] = 66;
        tmpGlyphWidths[108] = 66;
        tmpGlyphWidths[109] = 67;
        tmpGlyphWidths[110] = 69;
        tmpGlyphWidths[111] = 70;
        tmpGlyphWidths[112] = 60;
        tmpGlyphWidths[113] = 66;
        tmpGlyphWidths[114] = 70;
        
        tmpGlyphWidths[115] = 73;
        tmpGlyphWidths[116] = 73;
        tmpGlyphWidths[117] = 73;
        tmpGlyphWidths[118] = 74;
        tmpGlyphWidths[119] = 74;
        tmpGlyphWidths[120] = 75;
        tmpGlyphWidths[121] = 75;
        tmpGlyphWidths[122] = 78;
        tmpGlyphWidths[123] = 78;
        tmpGlyphWidths[124] = 80;
        tmpGlyphWidths[125] = 80;
        tmpGlyphWidths[126] = 81;
        // Values do not rise steadily: 127 and 128 drop to 45 and 53 among neighbours in the 80s,
        // and 212, 217, 218, 220 and 221 drop the same way, so no code should assume this table is
        // sorted.
        tmpGlyphWidths[127] = 45;
        tmpGlyphWidths[128] = 53;
        tmpGlyphWidths[129] = 84;
        
        tmpGlyphWidths[130] = 80;
        tmpGlyphWidths[131] = 87;
        tmpGlyphWidths[132] = 87;
        tmpGlyphWidths[133] = 87;
        tmpGlyphWidths[134] = 84;
        tmpGlyphWidths[135] = 88;
        tmpGlyphWidths[136] = 88;
        tmpGlyphWidths[137] = 84;
        tmpGlyphWidths[138] = 88;
        tmpGlyphWidths[139] = 91;
        tmpGlyphWidths[140] = 91;
        tmpGlyphWidths[141] = 92;
        tmpGlyphWidths[142] = 93;
        tmpGlyphWidths[143] = 93;
        tmpGlyphWidths[144] = 91;
        tmpGlyphWidths[145] = 94;
        tmpGlyphWidths[146] = 97;
        tmpGlyphWidths[147] = 97;
        tmpGlyphWidths[148] = 100;
        tmpGlyphWidths[149] = 100;
        tmpGlyphWidths[150] = 100;
        tmpGlyphWidths[151] = 101;
        tmpGlyphWidths[152] = 104;
        tmpGlyphWidths[153] = 104;
        tmpGlyphWidths[154] = 104;
        tmpGlyphWidths[155] = 104;
        tmpGlyphWidths[156] = 105;
        tmpGlyphWidths[157] = 106;
        tmpGlyphWidths[158] = 106;
        tmpGlyphWidths[159] = 111;
        tmpGlyphWidths[160] = 114;
        tmpGlyphWidths[161] = 114;
        tmpGlyphWidths[162] = 114;
        tmpGlyphWidths[163] = 117;
        tmpGlyphWidths[164] = 117;
        tmpGlyphWidths[165] = 118;
        tmpGlyphWidths[166] = 118;
        tmpGlyphWidths[167] = 119;
        tmpGlyphWidths[168] = 122;
        tmpGlyphWidths[169] = 122;
        
        tmpGlyphWidths[170] = 122;
        tmpGlyphWidths[171] = 122;
        tmpGlyphWidths[172] = 123;
        tmpGlyphWidths[173] = 117;
        tmpGlyphWidths[174] = 122;
        tmpGlyphWidths[175] = 122;
        tmpGlyphWidths[176] = 123;
        tmpGlyphWidths[177] = 123;
        tmpGlyphWidths[178] = 125;
        tmpGlyphWidths[179] = 129;
        tmpGlyphWidths[180] = 132;
        tmpGlyphWidths[181] = 134;
        tmpGlyphWidths[182] = 134;
        tmpGlyphWidths[183] = 135;
        tmpGlyphWidths[184] = 135;
        tmpGlyphWidths[185] = 136;
        tmpGlyphWidths[186] = 139;
        tmpGlyphWidths[187] = 139;
        tmpGlyphWidths[188] = 140;
        tmpGlyphWidths[189] = 140;
        tmpGlyphWidths[190] = 142;
        tmpGlyphWidths[191] = 142;
        tmpGlyphWidths[192] = 144;
        tmpGlyphWidths[193] = 146;
        tmpGlyphWidths[194] = 149;
        tmpGlyphWidths[195] = 151;
        tmpGlyphWidths[196] = 152;
        tmpGlyphWidths[197] = 152;
        tmpGlyphWidths[198] = 152;
        tmpGlyphWidths[199] = 152;
        tmpGlyphWidths[200] = 153;
        tmpGlyphWidths[201] = 157;
        tmpGlyphWidths[202] = 159;
        tmpGlyphWidths[203] = 159;
        tmpGlyphWidths[204] = 161;
        tmpGlyphWidths[205] = 161;
        tmpGlyphWidths[206] = 157;
        tmpGlyphWidths[207] = 161;
        tmpGlyphWidths[208] = 164;
        tmpGlyphWidths[209] = 166;
        tmpGlyphWidths[210] = 168;
        tmpGlyphWidths[211] = 169;
        tmpGlyphWidths[212] = 34;
        tmpGlyphWidths[213] = 170;
        tmpGlyphWidths[214] = 169;
        tmpGlyphWidths[215] = 153;
        tmpGlyphWidths[216] = 169;
        tmpGlyphWidths[217] = 46;
        tmpGlyphWidths[218] = 68;
        tmpGlyphWidths[219] = 174;
        tmpGlyphWidths[220] = 3;
        tmpGlyphWidths[221] = 6;
        tmpGlyphWidths[222] = 174;
        tmpGlyphWidths[223] = 176;
        tmpGlyphWidths[224] = 170;
        tmpGlyphWidths[225] = 176;
        // Stored by reference like glyphX. The largest value is 190 at index 0; from index 26 on
        // the largest is 176, at 223 and 225.
        glyphY = tmpGlyphWidths;

        // A literal of 226 values: 27 rows of eight, one row of nine (the row ending 10, 10) and a
        // final single 7. Adding or removing one entry shifts every later value out of step with
        // the other tables, which use the same indices. Values run from 2 to 16.
        glyphWidth = new int[] {
            3, 8, 6, 9, 8, 9, 8, 8,
            8, 9, 8, 2, 4, 2, 2, 7,
            5, 5, 10, 5, 7, 7, 11, 8,
            16, 8, 9, 7, 9, 8, 6, 9,
            9, 2, 5, 9, 2, 14, 9, 9,
            9, 9, 5, 7, 6, 9, 8, 12,
            8, 8, 7, 8, 8, 8, 8, 8,
            8, 8, 8, 8, 8, 8, 8, 10, 10,
            9, 8, 8, 8, 8, 8, 8, 8,
            8, 10, 10, 9, 8, 8, 4, 4,
            3, 6, 2, 9, 9, 9, 9, 9,
            9, 11, 10, 10, 9, 9, 10, 10,
            10, 10, 10, 10, 9, 9, 9, 9,
            9, 12, 12, 12, 12, 12, 12, 8,
            8, 8, 8, 8, 10, 11, 9, 9,
            10, 11, 8, 8, 10, 10, 6, 7,
            10, 8, 12, 10, 11, 9, 11, 10,
            8, 10, 10, 11, 16, 10, 10, 8,
            11, 11, 11, 11, 11, 11, 11, 11,
            11, 11, 11, 11, 12, 11, 12, 11,
            11, 8, 8, 8, 8, 8, 8, 10,
            10, 10, 8, 8, 6, 6, 6, 6,
            6, 11, 11, 11, 11, 11, 11, 12,
            11, 12, 11, 11, 13, 13, 13, 13,
            13, 13, 10, 10, 10, 10, 10, 13,
            13, 13, 13, 13, 13, 10, 10, 10,
            10, 10, 7, 6, 14, 9, 10, 9,
            4, 10, 12, 2, 4, 11, 11, 7,
            7
        };

        // Also 226 values: 28 rows of eight and a final 17, 17. The tallest entry is 21, one less
        // than lineHeight. The shortest is 1, at index 0 and at index 218. Example: index 0x0B
        // holds 3 while its glyphWidth is 2.
        this.glyphHeight = new int[] {
            1, 13, 13, 13, 13, 13, 13, 13,
            13, 13, 13, 3, 6, 10, 13, 13,
            18, 18, 10, 2, 8, 17, 13, 17,
            13, 10, 14, 10, 14, 10, 14, 14,
            14, 13, 17, 14, 14, 10, 10, 10,
            14, 14, 10, 10, 13, 10, 10, 10,
            10, 14, 10, 14, 14, 14, 15, 14,
            14, 16, 16, 17, 17, 18, 14, 14,
            14, 16, 17, 18, 14, 14, 14, 15,
            14, 14, 14, 14, 16, 17, 18, 14,
            14, 14, 14, 17, 14, 14, 14, 15,
            14, 14, 14, 14, 16, 17, 18, 13,
            14, 14, 14, 15, 17, 14, 14, 14,
            15, 14, 13, 14, 14, 14, 15, 17,
            18, 18, 18, 19, 14, 14, 13, 13,
            13, 13, 13, 13, 13, 13, 13, 13,
            13, 13, 13, 13, 13, 13, 13, 16,
            13, 13, 13, 13, 13, 13, 13, 13,
            13, 17, 17, 17, 18, 17, 17, 18,
            18, 18, 18, 21, 17, 17, 17, 18,
            18, 21, 17, 17, 17, 18, 17, 17,
            17, 17, 18, 18, 21, 17, 17, 17,
            18, 17, 17, 17, 17, 18, 17, 17,
            17, 17, 18, 18, 21, 13, 17, 17,
            17, 18, 17, 17, 17, 17, 18, 17,
            16, 17, 17, 17, 18, 20, 17, 17,
            17, 18, 17, 17, 5, 15, 11, 6,
            11, 13, 1, 13, 5, 3, 7, 5,
            17, 17
        };
        
        // 226 slots again. Every index from 0x00 through 0x93 is written. After that the writes
        // skip 0x94, 0x97 to 0x9A, 0x9F, 0xA0, 0xA5, 0xAA, 0xAB, 0xB0, 0xB5, 0xBA, 0xBB, 0xC1,
        // 0xC6, 0xCC and 0xD1, which keep 0.
        int[] tmpGlyphKerning = new int[226];
        // Slot 0 gets 17, the same number as baseline below; that slot also has glyphWidth 3 and
        // glyphHeight 1.
        tmpGlyphKerning[0x00] = 17;

        tmpGlyphKerning[0x01] = 5;
        tmpGlyphKerning[0x02] = 5;
        tmpGlyphKerning[0x03] = 5;
        tmpGlyphKerning[0x04] = 5;
        tmpGlyphKerning[0x05] = 5;
        tmpGlyphKerning[0x06] = 5;
        tmpGlyphKerning[0x07] = 5;
        tmpGlyphKerning[0x08] = 5;
        tmpGlyphKerning[0x09] = 5;
        tmpGlyphKerning[0x0A] = 5;
        tmpGlyphKerning[0x0B] = 15;
        tmpGlyphKerning[0x0C] = 15;
        tmpGlyphKerning[0x0D] = 8;
        tmpGlyphKerning[0x0E] = 5;
        tmpGlyphKerning[0x0F] = 5;

        tmpGlyphKerning[0x10] = 4;
        tmpGlyphKerning[0x11] = 4;
        tmpGlyphKerning[0x12] = 8;
        tmpGlyphKerning[0x13] = 11;
        tmpGlyphKerning[0x14] = 4;
        tmpGlyphKerning[0x15] = 4;
        tmpGlyphKerning[0x16] = 5;
        tmpGlyphKerning[0x17] = 4;
        tmpGlyphKerning[0x18] = 5;
        tmpGlyphKerning[0x19] = 8;

        tmpGlyphKerning[0x1A] = 4;
        tmpGlyphKerning[0x1B] = 8;
        tmpGlyphKerning[0x1C] = 4;
        tmpGlyphKerning[0x1D] = 8;
        tmpGlyphKerning[0x1E] = 4;
        tmpGlyphKerning[0x1F] = 8;
        tmpGlyphKerning[0x20] = 4;
        tmpGlyphKerning[0x21] = 5;

        tmpGlyphKerning[0x22] = 5;
        tmpGlyphKerning[0x23] = 4;
        tmpGlyphKerning[0x24] = 4;
        tmpGlyphKerning[0x25] = 8;
        tmpGlyphKerning[0x26] = 8;
        tmpGlyphKerning[0x27] = 8;
        tmpGlyphKerning[0x28] = 8;
        tmpGlyphKerning[0x29] = 8;
        tmpGlyphKerning[0x2A] = 8;
        
        tmpGlyphKerning[0x2B] = 8;
        tmpGlyphKerning[0x2C] = 5;
        tmpGlyphKerning[0x2D] = 8;
        tmpGlyphKerning[0x2E] = 8;
        tmpGlyphKerning[0x2F] = 8;
        tmpGlyphKerning[0x30] = 8;
        tmpGlyphKerning[0x31] = 8;
        tmpGlyphKerning[0x32] = 8;
        
        tmpGlyphKerning[0x33] = 4;
        tmpGlyphKerning[0x34] = 4;
        tmpGlyphKerning[0x35] = 4;
        tmpGlyphKerning[0x36] = 3;
        tmpGlyphKerning[0x37] = 8;
        tmpGlyphKerning[0x38] = 4;
        tmpGlyphKerning[0x39] = 2;
        tmpGlyphKerning[0x3A] = 2;
        tmpGlyphKerning[0x3B] = 1;
        tmpGlyphKerning[0x3C] = 1;
        tmpGlyphKerning[0x3D] = 4;
        
        tmpGlyphKerning[0x3E] = 4;
        tmpGlyphKerning[0x3F] = 4;
        tmpGlyphKerning[0x40] = 4;
        tmpGlyphKerning[0x41] = 2;
        tmpGlyphKerning[0x42] = 1;
        tmpGlyphKerning[0x43] = 4;
        tmpGlyphKerning[0x44] = 4;
        tmpGlyphKerning[0x45] = 4;
        tmpGlyphKerning[0x46] = 4;
        tmpGlyphKerning[0x47] = 3;
        tmpGlyphKerning[0x48] = 8;
        tmpGlyphKerning[0x49] = 4;
        tmpGlyphKerning[0x4A] = 4;
        tmpGlyphKerning[0x4B] = 4;
        tmpGlyphKerning[0x4C] = 2;
        tmpGlyphKerning[0x4D] = 1;
        tmpGlyphKerning[0x4E] = 4;
        
        tmpGlyphKerning[0x4F] = 4;
        tmpGlyphKerning[0x50] = 4;
        tmpGlyphKerning[0x51] = 4;
        tmpGlyphKerning[0x52] = 4;
        tmpGlyphKerning[0x53] = 5;
        tmpGlyphKerning[0x54] = 4;
        tmpGlyphKerning[0x55] = 4;
        tmpGlyphKerning[0x56] = 4;
        tmpGlyphKerning[0x57] = 3;
        tmpGlyphKerning[0x58] = 8;
        tmpGlyphKerning[0x59] = 4;
        tmpGlyphKerning[0x5A] = 4;
        tmpGlyphKerning[0x5B] = 4;
        tmpGlyphKerning[0x5C] = 2;
        tmpGlyphKerning[0x5D] = 1;
        tmpGlyphKerning[0x5E] = 4;
        
        tmpGlyphKerning[0x5F] = 5;
        tmpGlyphKerning[0x60] = 4;
        tmpGlyphKerning[0x61] = 4;
        tmpGlyphKerning[0x62] = 4;
        tmpGlyphKerning[0x63] = 3;
        tmpGlyphKerning[0x64] = 5;
        tmpGlyphKerning[0x65] = 4;
        tmpGlyphKerning[0x66] = 4;
        tmpGlyphKerning[0x67] = 4;
        tmpGlyphKerning[0x68] = 3;
        tmpGlyphKerning[0x69] = 8;
        tmpGlyphKerning[0x6A] = 5;
        tmpGlyphKerning[0x6B] = 4;
        tmpGlyphKerning[0x6C] = 4;
        tmpGlyphKerning[0x6D] = 4;
        tmpGlyphKerning[0x6E] = 3;
        tmpGlyphKerning[0x6F] = 5;
        
        tmpGlyphKerning[0x70] = 4;
        tmpGlyphKerning[0x71] = 4;
        tmpGlyphKerning[0x72] = 4;
        tmpGlyphKerning[0x73] = 3;
        tmpGlyphKerning[0x74] = 8;
        tmpGlyphKerning[0x75] = 4;
        tmpGlyphKerning[0x76] = 5;
        tmpGlyphKerning[0x77] = 5;
        tmpGlyphKerning[0x78] = 5;
        tmpGlyphKerning[0x79] = 5;
        tmpGlyphKerning[0x7A] = 5;
        tmpGlyphKerning[0x7B] = 5;
        tmpGlyphKerning[0x7C] = 5;
        tmpGlyphKerning[0x7D] = 5;
        tmpGlyphKerning[0x7E] = 5;
        tmpGlyphKerning[0x7F] = 5;
        
        tmpGlyphKerning[0x80] = 5;
        tmpGlyphKerning[0x81] = 5;
        tmpGlyphKerning[0x82] = 5;
        tmpGlyphKerning[0x83] = 5;
        tmpGlyphKerning[0x84] = 5;
        tmpGlyphKerning[0x85] = 5;
        tmpGlyphKerning[0x86] = 5;
        tmpGlyphKerning[0x87] = 5;
        tmpGlyphKerning[0x88] = 5;
        tmpGlyphKerning[0x89] = 5;
        tmpGlyphKerning[0x8A] = 5;
        tmpGlyphKerning[0x8B] = 5;
        tmpGlyphKerning[0x8C] = 5;
        tmpGlyphKerning[0x8D] = 5;
        tmpGlyphKerning[0x8E] = 5;
        tmpGlyphKerning[0x8F] = 5;
        
        tmpGlyphKerning[0x90] = 5;
        // From 0x91 on most values are 1, with 5 at 0x95, 0xA6, 0xB1, 0xB6, 0xBD, 0xC2, 0xC7 and
        // 0xD2, and 2 at 0xC8 and 0xCD.
        tmpGlyphKerning[0x91] = 1;
        tmpGlyphKerning[0x92] = 1;
        tmpGlyphKerning[0x93] = 1;
        tmpGlyphKerning[0x95] = 5;
        tmpGlyphKerning[0x96] = 1;

        tmpGlyphKerning[0x9B] = 1;
        tmpGlyphKerning[0x9C] = 1;
        tmpGlyphKerning[0x9D] = 1;
        tmpGlyphKerning[0x9E] = 1;
        tmpGlyphKerning[0xA1] = 1;
        tmpGlyphKerning[0xA2] = 1;
        tmpGlyphKerning[0xA3] = 1;
        tmpGlyphKerning[0xA4] = 1;
        tmpGlyphKerning[0xA6] = 5;
        tmpGlyphKerning[0xA7] = 1;
        tmpGlyphKerning[0xA8] = 1;
        tmpGlyphKerning[0xA9] = 1;
        tmpGlyphKerning[0xAC] = 1;
        tmpGlyphKerning[0xAD] = 1;
        tmpGlyphKerning[0xAE] = 1;
        tmpGlyphKerning[0xAF] = 1;
        tmpGlyphKerning[0xB1] = 5;
        tmpGlyphKerning[0xB2] = 1;
        tmpGlyphKerning[0xB3] = 1;
        tmpGlyphKerning[0xB4] = 1;
        tmpGlyphKerning[0xB6] = 5;
        tmpGlyphKerning[0xB7] = 1;
        tmpGlyphKerning[0xB8] = 1;
        tmpGlyphKerning[0xB9] = 1;
        tmpGlyphKerning[0xBC] = 1;
        tmpGlyphKerning[0xBD] = 5;
        tmpGlyphKerning[0xBE] = 1;
        tmpGlyphKerning[0xBF] = 1;

        tmpGlyphKerning[0xC0] = 1;
        tmpGlyphKerning[0xC2] = 5;
        tmpGlyphKerning[0xC3] = 1;
        tmpGlyphKerning[0xC4] = 1;
        tmpGlyphKerning[0xC5] = 1;
        tmpGlyphKerning[0xC7] = 5;
        tmpGlyphKerning[0xC8] = 2;
        tmpGlyphKerning[0xC9] = 1;
        tmpGlyphKerning[0xCA] = 1;
        
        tmpGlyphKerning[0xCB] = 1;
        tmpGlyphKerning[0xCD] = 2;
        tmpGlyphKerning[0xCE] = 1;
        tmpGlyphKerning[0xCF] = 1;
        tmpGlyphKerning[0xD0] = 1;
        // From 0xD2 to 0xE1 the values rise again and peak at 20 at 0xDA, the largest value in
        // this table.
        tmpGlyphKerning[0xD2] = 5;
        tmpGlyphKerning[0xD3] = 4;
        tmpGlyphKerning[0xD4] = 4;
        tmpGlyphKerning[0xD5] = 5;
        tmpGlyphKerning[0xD6] = 6;
        tmpGlyphKerning[0xD7] = 10;
        tmpGlyphKerning[0xD8] = 6;
        tmpGlyphKerning[0xD9] = 8;
        tmpGlyphKerning[0xDA] = 20;
        tmpGlyphKerning[0xDB] = 5;
        tmpGlyphKerning[0xDC] = 4;
        tmpGlyphKerning[0xDD] = 4;
        tmpGlyphKerning[0xDE] = 5;
        tmpGlyphKerning[0xDF] = 10;
        
        tmpGlyphKerning[0xE0] = 4;
        tmpGlyphKerning[0xE1] = 4;
        // Stored as glyphOffsetY by reference; its values range from 0 to 20.
        glyphOffsetY = tmpGlyphKerning;
        // Nothing in this constructor reads lineHeight or baseline, so setting them after the
        // tables is not required. 22 is one above the tallest glyphHeight entry of 21.
        lineHeight = 22;
        // 17 is 5 less than lineHeight and equals glyphOffsetY[0].
        baseline = 17;
    }
}
