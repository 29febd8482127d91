/*
 * Holds the pixel tables and two lazily loaded sheet images used to draw small icons and
 * emoticons, and turns typed emoticon codes in text into "|0NN" tags. Static draw and getAdvance
 * serve icon ids -24 to 0 from the icons sheet and pass other ids to IconRenderer, while
 * drawSmiley crops an emoticon from the smileys sheet by id. The tables are parallel arrays filled
 * by the static block and refilled identically by staticClinitSuperClone.
 * staticSuperCleaningRoutine drops the singleton and images, so the next getInstance reloads them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class SmileyIcons
{

    static
    {
        CalraRel.classLoaded("bw");
        // Icon sprite tables hold 25 parallel entries, index = icon id + 24; spriteY starts all
        // zero, so each icon is cut from y = 0 unless the array is reassigned.
        spriteX = (new int[] {
            0, 9, 24, 33, 43, 59, 67, 73, 89, 105, 
            121, 137, 152, 163, 179, 202, 210, 221, 229, 243, 
            259, 275, 291, 305, 315
        });
        spriteY = new int[25];
        spriteWidth = (new int[] {
            9, 15, 9, 10, 16, 8, 6, 16, 16, 16, 
            16, 15, 11, 16, 23, 8, 11, 8, 14, 16, 
            16, 16, 14, 10, 6
        });
        spriteHeight = (new int[] {
            9, 15, 15, 12, 16, 11, 10, 16, 16, 16, 
            16, 13, 15, 16, 20, 8, 10, 14, 8, 16, 
            16, 16, 14, 11, 12
        });
        // Codes are matched in array order, so longer forms come first: ":))" at index 3 is
        // replaced before ":)" at index 28 could split it.
        smileyCodes = (new String[] {
            ":-)", ":-P", ">:D<", ":))", ":\">", "B-)", ":-X", ":-*", ":-|", ":-D", 
            ";-)", "I-)", "(:|", ":-/", ":-<", ":-&", ":-(", ":-B", ":-O", ":-h", 
            ":-S", ":-?", ":((", "=((", "=;", ":-W", "X-(", ">:)", 
            ":)", ":-p", ">:d", "b-)", ":-x", ":-d", ";-)", "i-)", 
            "(:|", ":-b", ":-o", ":-h", ":-s", ":-?", "=;", ":-w", 
            "x-(", ":P", ":X", ":*", ":|", ":D", ";)", ":(", 
            ":O", "X(", ":p", ":x", ":d", ";)", ":o", "x("
        });
        // Parallel to smileyCodes (60 entries each), this gives each code's id into the 28-entry
        // emoticon tables; case variants share ids, e.g. ":-P" and ":-p" both map to 1.
        smileyIconIds = (new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
            20, 21, 22, 23, 24, 25, 26, 27, 0, 1, 
            2, 5, 6, 9, 10, 11, 12, 17, 18, 19, 
            20, 21, 24, 25, 26, 1, 6, 7, 8, 9, 
            10, 16, 18, 26, 1, 6, 9, 10, 18, 26
        });
        shoutTexts = (new String[] {
            "alo!", "ding!", "haha!", "ph\371!", "grr!", "eh!", "zzz!"
        });
        // Only the second character of each entry is compared by encodeSmileys.
        tagCodes = (new String[] {
            "|n", "|u", "|h", "|c"
        });
        // Emoticon image tables hold 28 parallel entries indexed by emoticon id; smileyY starts
        // all zero, so each image is cropped from y = 0.
        smileyX = (new int[] {
            0, 20, 40, 81, 101, 121, 143, 166, 186, 206, 
            226, 247, 272, 292, 319, 339, 362, 382, 409, 431, 
            453, 473, 497, 526, 557, 581, 606, 628
        });
        smileyY = new int[28];
        smileyWidths = (new int[] {
            20, 20, 41, 20, 20, 22, 23, 20, 20, 20, 
            21, 25, 20, 27, 20, 23, 20, 27, 22, 22, 
            20, 24, 29, 31, 24, 25, 22, 22
        });
        smileyHeights = (new int[] {
            20, 20, 20, 21, 20, 20, 20, 20, 20, 22, 
            21, 21, 21, 20, 20, 20, 20, 20, 20, 20, 
            20, 22, 20, 22, 20, 20, 21, 22
        });
        smileyYOffsets = (new int[] {
            2, 2, 2, 1, 2, 2, 2, 2, 2, 0, 
            1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 
            2, 1, 2, 1, 2, 2, 1, 1
        });
        smileyBaselines = (new int[] {
            0, 0, 0, -2, 0, 0, 1, -2, 0, 0, 
            -1, 0, 0, 3, 0, -3, 0, 2, 0, -3, 
            0, 2, 0, 2, 1, 1, 0, -2
        });
    }

    /**
     * A failed load is only printed, so the affected image field keeps its previous value, null on
     * first use.
     */
    private SmileyIcons()
    {
        try
        {
            smileysImage = MainCanvas.loadImage(getClass(), "smileys", 6041);
            iconsImage = MainCanvas.loadImage(getClass(), "icons", 3010);
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Creates the instance, and so loads both sheets, on the first call or after
     * staticSuperCleaningRoutine cleared it.
     */
    public static SmileyIcons getInstance()
    {
        if(instance == null)
            instance = new SmileyIcons();
        return instance;
    }

    /**
     * i - -24 is i + 24: ids -24 to 0 return their spriteHeight entry, e.g. -24 gives 9 and 0
     * gives 12.
     */
    public static int getAdvance(int i)
    {
        // ids -24..0 are the built-in icons, the rest is delegated
        if(i - -24 >= 0 && i - -24 < 25)
            return spriteHeight[i - -24];
        else
            return IconRenderer.getInstance().getAdvance(i);
    }

    /**
     * Id 888 goes to MainCanvas.drawSpecial at (i1, i2), ignoring i3; every other id goes through
     * the singleton, loading the sheets on first use.
     */
    public static void draw(Graphics g, int i, int i1, int i2, int i3)
    {
        if(i != 888)
            getInstance().drawIcon(g, i, i1, i2, i3);
        else
            MainCanvas.drawSpecial(g, i1, i2);
    }

    /**
     * Id -99 draws nothing. Ids -24 to 0 crop the icons sheet with i3 as anchor, e.g. id 0 maps to
     * index 24, a 6 by 12 region at x 315; other ids go to IconRenderer.
     */
    private void drawIcon(Graphics g, int i, int i1, int i2, int i3)
    {
        if(i == -99)
            return;
        if(i - -24 >= 0 && i - -24 < 25)
            g.drawRegion(iconsImage, spriteX[i - -24], spriteY[i - -24], spriteWidth[i - -24], spriteHeight[i - -24], 0, i1, i2, i3);
        else
            IconRenderer.getInstance().drawIcon(g, i, i1, i2, i3);
    }

    // Replaces smiley codes with "|0NN" tags and separates tags from preceding text by a space
    public static String encodeSmileys(String s)
    {
        // Each occurrence of a code is replaced until indexOf finds none. For example,
        // "hi:-)there" becomes "hi |000 there": id 0 is padded to "|000", and spaces are added
        // because 'i' and 't' touch the code.
        String s1 = s;
        for(int i = 0; i < smileyCodes.length; i++)
        {
            int j = 0;
            while(j != -1) 
            {
                j = s1.indexOf(smileyCodes[i]);
                if(j != -1)
                {
                    String s2 = "|0";
                    // Ids below 10 get an extra zero so every tag is four characters: id 7 gives
                    // "|007", id 12 gives "|012".
                    if(smileyIconIds[i] < 10)
                        s2 = "|00";
                    s2 = (new StringBuffer(String.valueOf(s2))).append(String.valueOf(smileyIconIds[i])).toString();
                    // A space is added only where the neighbouring character exists and is not
                    // already a space, so a code at either end of the string gets none on that
                    // side.
                    if(j > 0 && s1.charAt(j - 1) != ' ')
                        s2 = (new StringBuffer(" ")).append(s2).toString();
                    if(j + smileyCodes[i].length() < s1.length() && s1.charAt(j + smileyCodes[i].length()) != ' ')
                        s2 = (new StringBuffer(String.valueOf(s2))).append(" ").toString();
                    s1 = (new StringBuffer(String.valueOf(s1.substring(0, j)))).append(s2).append(s1.substring(j + smileyCodes[i].length(), s1.length())).toString();
                }
            }
        }

        // A space goes before any "|n", "|u", "|h" or "|c" that is not at the start and not
        // already after a space, e.g. "a|nb" becomes "a |nb". The index then lands on the moved
        // '|', whose left neighbour is now a space, so it is not padded twice.
        for(int k = 0; k < tagCodes.length; k++)
        {
            for(int l = 0; l < s1.length() - 1; l++)
                if(s1.charAt(l) == '|' && s1.charAt(l + 1) == tagCodes[k].charAt(1) && l > 0 && s1.charAt(l - 1) != ' ')
                    s1 = (new StringBuffer(String.valueOf(s1.substring(0, l)))).append(" ").append(s1.substring(l, s1.length())).toString();
        }
        return s1;
    }

    public static int drawSmiley(Graphics g, int smiley, int x, int y, int anchor)
    {
        return getInstance().drawSmileyImage(g, smiley, x, y, anchor);
    }

    /**
     * Returns the drawn width so callers can advance. The image is shifted down by the id's
     * smileyYOffsets entry, e.g. id 9 draws 20 by 22 from x 206 with no shift.
     */
    private int drawSmileyImage(Graphics g, int smiley, int x, int y, int anchor)
    {
        int sx = smileyX[smiley];
        int sy = smileyY[smiley];
        int sh = smileyHeights[smiley];
        int sw;
        if(smiley < 28)
            sw = smileyWidths[smiley];
        else if(smiley < 35)
            sw = 40;
        else
            return 0;
        g.drawRegion(smileysImage, sx, sy, sw, sh, 0, x, y + smileyYOffsets[smiley], anchor);
        return sw;
    }

    /**
     * Refills the tables as the static block does; it neither reloads images nor creates the
     * instance.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("bw");
        spriteX = (new int[] {
            0, 9, 24, 33, 43, 59, 67, 73, 89, 105, 
            121, 137, 152, 163, 179, 202, 210, 221, 229, 243, 
            259, 275, 291, 305, 315
        });
        spriteY = new int[25];
        spriteWidth = (new int[] {
            9, 15, 9, 10, 16, 8, 6, 16, 16, 16, 
            16, 15, 11, 16, 23, 8, 11, 8, 14, 16, 
            16, 16, 14, 10, 6
        });
        spriteHeight = (new int[] {
            9, 15, 15, 12, 16, 11, 10, 16, 16, 16, 
            16, 13, 15, 16, 20, 8, 10, 14, 8, 16, 
            16, 16, 14, 11, 12
        });
        smileyCodes = (new String[] {
            ":-)", ":-P", ">:D<", ":))", ":\">", "B-)", ":-X", ":-*", ":-|", ":-D", 
            ";-)", "I-)", "(:|", ":-/", ":-<", ":-&", ":-(", ":-B", ":-O", ":-h", 
            ":-S", ":-?", ":((", "=((", "=;", ":-W", "X-(", ">:)", 
            ":)", ":-p", ">:d", "b-)", ":-x", ":-d", ";-)", "i-)", 
            "(:|", ":-b", ":-o", ":-h", ":-s", ":-?", "=;", ":-w", 
            "x-(", ":P", ":X", ":*", ":|", ":D", ";)", ":(", 
            ":O", "X(", ":p", ":x", ":d", ";)", ":o", "x("
        });
        smileyIconIds = (new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
            20, 21, 22, 23, 24, 25, 26, 27, 0, 1, 
            2, 5, 6, 9, 10, 11, 12, 17, 18, 19, 
            20, 21, 24, 25, 26, 1, 6, 7, 8, 9, 
            10, 16, 18, 26, 1, 6, 9, 10, 18, 26
        });
        shoutTexts = (new String[] {
            "alo!", "ding!", "haha!", "ph\371!", "grr!", "eh!", "zzz!"
        });
        tagCodes = (new String[] {
            "|n", "|u", "|h", "|c"
        });
        smileyX = (new int[] {
            0, 20, 40, 81, 101, 121, 143, 166, 186, 206, 
            226, 247, 272, 292, 319, 339, 362, 382, 409, 431, 
            453, 473, 497, 526, 557, 581, 606, 628
        });
        smileyY = new int[28];
        smileyWidths = (new int[] {
            20, 20, 41, 20, 20, 22, 23, 20, 20, 20, 
            21, 25, 20, 27, 20, 23, 20, 27, 22, 22, 
            20, 24, 29, 31, 24, 25, 22, 22
        });
        smileyHeights = (new int[] {
            20, 20, 20, 21, 20, 20, 20, 20, 20, 22, 
            21, 21, 21, 20, 20, 20, 20, 20, 20, 20, 
            20, 22, 20, 22, 20, 20, 21, 22
        });
        smileyYOffsets = (new int[] {
            2, 2, 2, 1, 2, 2, 2, 2, 2, 0, 
            1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 
            2, 1, 2, 1, 2, 2, 1, 1
        });
        smileyBaselines = (new int[] {
            0, 0, 0, -2, 0, 0, 1, -2, 0, 0, 
            -1, 0, 0, 3, 0, -3, 0, 2, 0, -3, 
            0, 2, 0, 2, 1, 1, 0, -2
        });
    }

    /**
     * Drops the singleton and both images but keeps the tables; the next getInstance reloads the
     * sheets.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        smileysImage = null;
        iconsImage = null;
    }

    public static int spriteX[];
    public static int spriteY[];
    public static int spriteWidth[];
    public static int spriteHeight[];
    public static String smileyCodes[];
    public static int smileyIconIds[];
    public static String shoutTexts[];
    public static String tagCodes[];
    public static int smileyX[];
    public static int smileyY[];
    public static int smileyWidths[];
    public static int smileyHeights[];
    public static int smileyYOffsets[];
    public static int smileyBaselines[];
    private static SmileyIcons instance;
    public static Image smileysImage;
    public static Image iconsImage;
}
