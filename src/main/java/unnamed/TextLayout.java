/*
 * Picks one family of text renderers for the device, passes their sizes to layout fields of other
 * screens, and offers static helpers to wrap, draw, trim and compare text. ensureInstance must run
 * before the renderer fields are read, because only the private constructor fills them. wrapLines
 * splits text into word pieces and then packs them into lines. drawWrappedLines draws those lines
 * and keeps the last wrap result in static fields for reuse. drawTaggedText draws text one
 * character at a time and draws "|0" plus two digits as a smiley icon, and the two reset methods
 * clear the static state so ensureInstance rebuilds it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextLayout {
    static {
        CalraRel.classLoaded("da");
    }

    /**
     * Only marks that the constructor has run; every field it sets is static.
     */
    private static TextLayout instance = null;
    public static TextRenderer cacheSmall;
    public static TextRenderer cacheLarge;
    public static TextRenderer cacheMedium;
    public static TextRenderer fontDefault;
    public static int renderMode = 0;
    public static int itemHeight = 0;
    /**
     * cachedLines, cachedText, cachedWidth and cachedRenderer together hold the last wrap stored
     * by drawWrappedLines, and they are only meaningful as a set.
     */
    public static String[] cachedLines = null;
    private static String cachedText = null;
    private static int cachedWidth = -1;
    private static TextRenderer cachedRenderer = null;

    private TextLayout() {
        // Platform kind 2 wins over audio mode; otherwise audio mode 3 gives mode 3, audio mode 0
        // gives mode 1, and any other value gives mode 0.
        if (MainCanvas.platformKind == 2) {
            renderMode = 2;
        } else if (MainCanvas.audioMode == 3) {
            renderMode = 3;
        } else if (MainCanvas.audioMode == 0) {
            renderMode = 1;
        } else {
            renderMode = 0;
        }
        // In modes 0, 1 and 3 fontDefault is the same object as cacheMedium, but in mode 2 it is a
        // separate renderer.
        if (renderMode == 3) {
            cacheSmall = new BigBlackFont();
            cacheLarge = new BigBlackFont3();
            cacheMedium = new BigBlackFont2();
            fontDefault = cacheMedium;
        } else if (renderMode == 1) {
            cacheSmall = new SmallFontRendererA();
            cacheLarge = new SmallFontRendererB();
            cacheMedium = new SmallFontRendererC();
            fontDefault = cacheMedium;
        } else if (renderMode == 0) {
            cacheSmall = new PlainFontRendererA();
            cacheLarge = new PlainFontRendererB();
            cacheMedium = new PlainFontRendererC();
            fontDefault = cacheMedium;
        } else {
            cacheSmall = new ParamFontRenderer(0, 0, 8);
            cacheLarge = new ParamFontRenderer(0, 0, 8);
            cacheMedium = new ParamFontRenderer(0, 1, 0);
            fontDefault = new ParamFontRenderer(0, 0, 8);
        }
        // These sizes come from the fonts chosen above, so they are right only after construction;
        // for example, a large-font ascent of 12 makes Screen2.barHeight 22.
        Screen2.barHeight = 10 + cacheLarge.getAscent();
        HorizontalPicker.sharedCountA = 3 + cacheSmall.getAscent();
        HorizontalPicker.sharedCountB = 4 + cacheSmall.getAscent();
        GameCanvas.sharedWidth = 4 + cacheLarge.getAscent();
        ChatView.bottomMargin = 2 + cacheSmall.getAscent();
        GameCanvas.sharedHeight = 10 + cacheMedium.stringWidth(Strings.getInstance().language);
    }

    /**
     * Later calls do nothing, so the fonts are picked once unless a reset method clears instance
     * first.
     */
    public static void ensureInstance() {
        if (instance == null) {
            instance = new TextLayout();
        }
    }

    /**
     * Example with 6-pixel characters and maxWidth 40: "ab cd efg" gives the pieces "ab " (18),
     * "cd " (18) and "efg " (24). It packs "ab cd " (36), because 36+24-6=54 is not below 40, and
     * so it returns ["ab cd ", "efg "].
     */
    public static String[] wrapLines(String text, int maxWidth, TextRenderer renderer) {
        StringList pieces = new StringList(10);
        int pos = 0;
        int lastPos = -1;
        String word = "";

        // Runs only once: after the inner loop uses up the text, the rest of the body builds the
        // result and returns it.
        while(true) {
            while(pos < text.length()) {
                if (lastPos == pos) {
                    ++pos;
                }

                // Spaces between words are skipped and not kept, because each piece gets its own
                // single trailing space.
                for(; pos < text.length() && text.charAt(pos) == ' '; lastPos = pos++) {
                }

                // keep the leading indentation of the text as its own piece
                if (pos > 0 && pieces.count() == 0 && pos * renderer.charWidth(' ') < maxWidth) {
                    String indent = "";

                    for(int count = 0; count < pos; ++count) {
                        indent = indent + ' ';
                    }

                    pieces.add(indent);
                }

                // A word ends at a space, a carriage return or the end of the text.
                for(; pos < text.length() && text.charAt(pos) != ' ' && text.charAt(pos) != '\r'; ++pos) {
                    word = word + text.charAt(pos);
                    lastPos = pos;
                }

                if (word != null && word.length() > 0) {
                    String piece;
                    // A word followed by '\r' keeps the '\r' instead of a trailing space, and this
                    // later forces a line break after it.
                    if (pos < text.length() && text.charAt(pos) == '\r') {
                        piece = word + '\r';
                        lastPos = pos;
                        ++pos;
                    } else {
                        piece = word + " ";
                    }

                    int charIndex;
                    String chunk;
                    if (renderer.stringWidth(piece) >= maxWidth) {
                        // split a word that is wider than the line into chunks that fit
                        charIndex = 0;
                        chunk = "";
                        int chunkWidth = 0;

                        while(charIndex < piece.length()) {
                            if (chunkWidth + renderer.charWidth(piece.charAt(charIndex)) < maxWidth) {
                                chunkWidth += renderer.charWidth(piece.charAt(charIndex));
                                chunk = chunk + piece.charAt(charIndex);
                                ++charIndex;
                                // The last chunk is added only when the piece ends, so it carries
                                // the piece's trailing space or '\r'.
                                if (charIndex >= piece.length() && chunk != null && chunk.length() > 0) {
                                    pieces.add(chunk);
                                    break;
                                }
                            } else {
                                // A character that would bring the chunk up to maxWidth closes the
                                // chunk; charIndex is not advanced, so that character starts the
                                // next chunk.
                                pieces.add(chunk);
                                chunkWidth = 0;
                                chunk = "";
                            }
                        }
                    } else {
                        pieces.add(piece);
                    }
                } else if (pos < text.length() && text.charAt(pos) == '\r') {
                    lastPos = pos;
                    ++pos;
                }

                word = "";
            }

            String[] pieceArray = new String[pieces.count()];

            for(pos = 0; pos < pieceArray.length; ++pos) {
                pieceArray[pos] = (String)pieces.get(pos);
            }

            StringList lines = new StringList(10);
            String line = "";
            int lineWidth = 0;

            for(pos = 0; pos < pieceArray.length; ) {
                int pieceWidth = renderer.stringWidth(pieceArray[pos]);
                // The width of one space is subtracted so a piece's trailing space may hang past
                // maxWidth.
                if (lineWidth + pieceWidth - renderer.charWidth(' ') < maxWidth) {
                    lineWidth += pieceWidth;
                    line = line + pieceArray[pos];
                    // The line closes after a piece ending in '\r', and the '\r' stays in the line
                    // string.
                    if (pieceArray[pos].length() > 0 && pieceArray[pos].charAt(pieceArray[pos].length() - 1) == '\r') {
                        lines.add(line);
                        line = "";
                        lineWidth = 0;
                    }
                    ++pos;
                    continue;
                }

                // a piece wider than a line stands alone; otherwise the line is closed and the piece tried again
                if (pieceWidth - renderer.charWidth(' ') >= maxWidth) {
                    lines.add(pieceArray[pos]);
                    ++pos;
                } else {
                    // pos is not advanced, so the same piece is tried again on the now empty line.
                    lines.add(line);
                }

                line = "";
                lineWidth = 0;
            }

            // Keeps the last, partly filled line.
            if (line != null && line.length() > 0) {
                lines.add(line);
            }

            String[] result = new String[lines.count()];

            for(pos = 0; pos < result.length; ++pos) {
                result[pos] = (String)lines.get(pos);
            }

            return result;
        }
    }

    /**
     * Returns true once a drawn line's top is within two ascents of the box bottom, which means at
     * most one more line fits. Lines are stacked one ascent apart.
     */
    public static boolean drawWrappedLines(Graphics graphics, TextRenderer renderer, String text, int x, int y, int width, int height, int align) {
        String[] lines;
        // reuse the last wrapped result when the text, width and renderer match
        if (text.length() > 8 && text.equals(cachedText) && width == cachedWidth && renderer == cachedRenderer) {
            lines = cachedLines;
        } else {
            lines = wrapLines(text, width, renderer);
            // Results are stored for texts longer than four characters but reused only for texts
            // longer than eight, and the renderer must be the same object.
            if (text.length() > 4) {
                cachedLines = lines;
                cachedText = text;
                cachedWidth = width;
                cachedRenderer = renderer;
            }
        }

        boolean overflow = false;
        int lineY = y;

        for(int index = 0; index < lines.length; ++index) {
            // Example: with height 30 and ascent 10, lines are drawn at y, y+10 and y+20; at y+20
            // overflow becomes true, and at y+30 the loop stops.
            if (lineY + 2 * renderer.getAscent() > y + height) {
                overflow = true;
            }

            if (lineY + renderer.getAscent() > y + height) {
                break;
            }

            // Any other align value draws nothing for the line, but the next line still moves down
            // one ascent.
            if (align == 1) {
                renderer.drawString(graphics, lines[index], x + width / 2, lineY, 1);
            } else if (align == 0) {
                renderer.drawString(graphics, lines[index], x, lineY, 0);
            }

            lineY += renderer.getAscent();
        }

        return overflow;
    }

    /**
     * Removes leading and trailing spaces only, so "  ab " becomes "ab", and an all-space string
     * or null becomes "".
     */
    public static String trimSpaces(String text) {
        if (text == null) {
            return "";
        } else {
            String result = "";
            int index = 0;

            while(true) {
                if (index >= text.length() || text.charAt(index) != ' ') {
                    text = text.substring(index, text.length());

                    // The scan stops at index 0, which after the leading trim holds a non-space;
                    // for an empty string index is -1 and substring(0, 0) gives "".
                    for(index = text.length() - 1; index > 0 && text.charAt(index) == ' '; --index) {
                    }

                    text = text.substring(0, index + 1);
                    return text;
                }

                ++index;
            }
        }
    }

    /**
     * Returns true when first sorts at or after second, ignoring case by character code; "abc" vs
     * "ABD" gives false, equal strings give true, and "ab" vs "abc" gives false since the shorter
     * prefix sorts first.
     */
    public static boolean compareIgnoreCase(String first, String second) {
        String firstLower = first.toLowerCase();
        String secondLower = second.toLowerCase();

        for(int index = 0; index < firstLower.length() && index < secondLower.length(); ++index) {
            if (firstLower.charAt(index) > secondLower.charAt(index)) {
                return true;
            }

            if (firstLower.charAt(index) < secondLower.charAt(index)) {
                return false;
            }
        }

        return firstLower.length() >= secondLower.length();
    }

    /**
     * Returns the tallest smiley height drawn, or 0 if none is drawn; the alignment width is
     * measured on the raw text, tags included.
     */
    static public int drawTaggedText(TextRenderer renderer, Graphics graphics, String text, int x, int y, int align) {
        int result = 0;
        int length = text.length();
        int width = renderer.stringWidth(text); // Get the string width based on the text renderer
        int smileyWidth; // Current x position for drawing

        if (align == 0) {
            // Text starts at x
            smileyWidth = x;
        } else if (align == 1) {
            // Text ends at x
            smileyWidth = x - width;
        } else {
            // Text is centered on x
            smileyWidth = x - (width >> 1);
        }

        for (int i = 0; i < length; i++) {
            // Check if the current character is a smiley icon
            if (i < length - 1 && text.charAt(i) == '|') {
                // A '|' that is not followed by "0" and two digits, or whose index is outside
                // smileyHeights, is skipped and not drawn, while a '|' in the last position falls
                // through and is drawn as a normal character.
                if (i < length - 3 && text.charAt(i) == '|' && text.charAt(i + 1) == '0' && text.charAt(i + 2) >= '0' && text.charAt(i + 2) <= '9' && text.charAt(i + 3) >= '0' && text.charAt(i + 3) <= '9') {
                    // Get the smiley index from the two digits after "|0"
                    int smileyIndex = Integer.parseInt(new StringBuffer(String.valueOf("")).append(text.charAt(i + 2)).append(text.charAt(i + 3)).toString());

                    if (smileyIndex >= 0 && smileyIndex < SmileyIcons.smileyHeights.length) {
                        // Draw the smiley icon and advance the x position
                        smileyWidth += SmileyIcons.drawSmiley(graphics, smileyIndex, smileyWidth, y - 4, 0);
                        i += 3; // Skip the next three characters

                        if (result < SmileyIcons.smileyHeights[smileyIndex])
                            result = SmileyIcons.smileyHeights[smileyIndex]; // Set the result to the smiley height if it's greater
                    }
                }
            } else if (renderer instanceof FontBase) { // Check if the text renderer is a FontBase instance
                // Get the index of the current character in the char set
                FontBase fontBase = (FontBase) renderer;
                // The step comes from glyphWidth plus a one-pixel gap; a character missing from
                // charSet takes the width of glyph 0.
                int charIndex = FontBase.charSet.indexOf(text.charAt(i));

                if (charIndex < 0) {
                    charIndex = 0; // If the character is not found, set the index to 0
                }

                fontBase.drawString(graphics, new StringBuffer().append(text.charAt(i)).toString(), smileyWidth, y, align); // Draw the character at the current x position
                smileyWidth += fontBase.glyphWidth[charIndex] + 1; // Advance the x position
            } else {
                renderer.drawString(graphics, new StringBuffer().append(text.charAt(i)).toString(), smileyWidth, y, align); // Draw the character at the current x position
                smileyWidth += renderer.stringWidth(new StringBuffer().append(text.charAt(i)).toString()); // Advance the x position
            }
        }

        return result;
    }

    /**
     * Resets the fields that have initial values as static initialization does, but keeps the
     * renderer fields as they are.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("da");
        instance = null;
        renderMode = 0;
        itemHeight = 0;
        cachedLines = null;
        cachedText = null;
        cachedWidth = -1;
        cachedRenderer = null;
    }

    /**
     * Nulls all state, renderers included, so the next ensureInstance builds fresh fonts;
     * cachedWidth is left, but with cachedText null no cache hit can happen before a new store.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        cacheSmall = null;
        cacheLarge = null;
        cacheMedium = null;
        fontDefault = null;
        renderMode = 0;
        itemHeight = 0;
        cachedLines = null;
        cachedText = null;
        cachedRenderer = null;
    }
}
