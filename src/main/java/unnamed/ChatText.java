/*
 * Builds one chat line item. The constructor cuts a single ESC-to-'#' markup span out of the raw
 * text into a CacheEntry and picks an icon id from its kind and code. It then wraps the remaining
 * text to the given width and adds up the line heights, which grow where a "|0NN" smiley appears.
 * paintText draws the background or focus fill, then the markup icons placed after the last line,
 * then each wrapped line. Focusing the item starts a tick counter that update advances. lineHeight
 * is static, so all instances share the value from the most recent constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ChatText extends Item2 {
    public String[] lines;
    public int fontStyle = 0;
    public TextRenderer font = TextLayout.cacheSmall;
    public int background = -1;
    /**
     * Shared by every instance; each constructor overwrites it with the font ascent plus 2, and
     * scanWidth and paintText use it as the minimum line height.
     */
    public static int lineHeight = 0;
    public int lineCount = 0;
    public Option link = null;
    public int variant = 0;
    /**
     * Zero while idle; setFocused sets it to 1, update counts it up once per tick, and it drops
     * back to 0 on reaching 200.
     */
    private int timeout = 0;
    public Item2 owner;
    /**
     * Set by parseText from the ESC...# span; it stays null when the text has no span with
     * content.
     */
    private CacheEntry markup = null;
    /**
     * parseText maps kind 1 to -14, or to -23 for codes '3' and '5'; kind 2 maps to -15, kind 3 to
     * -16, and anything else to -17.
     */
    private int iconId = -17;
    private int iconX;
    private ContactGroup2[] children;
    public String subtitle = null;
    public boolean expanded = false;

    static {
        CalraRel.classLoaded("cb");
    }

    public ChatText(String raw, int style, int bg, TextRenderer tf, int wrapWidth, Item2 owner, int variant) {
        // parseText has to run before wrapping so the span is removed and markup and iconId are
        // set before iconX is worked out.
        String text = this.parseText(raw);
        this.variant = variant;
        this.owner = owner;
        this.font = tf;
        this.lines = TextLayout.wrapLines(text, wrapWidth, tf);
        if (this.markup != null) {
            this.iconX = 2 + (this.posX + tf.stringWidth(this.lines[-1 + this.lines.length]));
            if (this.iconX + 16 >= this.posX + wrapWidth) {
                this.iconX = -1 + (this.posX + wrapWidth) - 16;
            }
        }
        this.lineCount = this.lines.length;
        // Must be set before the loop, because scanWidth starts from this value.
        ChatText.lineHeight = 2 + tf.getAscent();
        this.height = 0;
        for (int i = 0; i < this.lines.length; ++i) {
            this.height += this.scanWidth(this.lines[i]);
        }
        this.fontStyle = style;
        this.width = wrapWidth;
        this.background = bg;
        super.visible = false;
    }

    // Extracts the markup between ESC and '#' and returns the remaining text.
    private String parseText(String text) {
        if (text == null) {
            return text;
        }
        if (text.length() == 0) {
            return text;
        }
        try {
            // Cleared first, so text without a usable span leaves markup null.
            this.markup = null;
            int startIdx = text.indexOf('\u001b');
            if (startIdx < 0) {
                return text;
            }
            int endIdx = text.indexOf('#', startIdx);
            // This also catches an ESC with no '#' after it (endIdx is -1) and an empty span; the
            // text is then returned unchanged.
            if (endIdx <= startIdx + 1) {
                return text;
            }
            String content = text.substring(startIdx + 1, endIdx);
            if (content.length() > 0) {
                this.markup = new CacheEntry();
                this.markup.setDescription(content);
                if (this.markup.kind == 1) {
                    this.iconId = this.markup.code != '3' && this.markup.code != '5' ? -14 : -23;
                } else if (this.markup.kind == 2) {
                    this.iconId = -15;
                } else if (this.markup.kind == 3) {
                    this.iconId = -16;
                } else {
                    this.iconId = -17;
                }
            } else {
                this.markup = null;
            }
            // A '#' directly before the ESC is removed together with the span. Example:
            // "ab#<ESC>xy#cd" has startIdx 3 and endIdx 6, so it returns trimText("ab" + "cd") =
            // "abcd".
            if (startIdx > 0 && text.charAt(startIdx - 1) == '#') {
                if (startIdx > 1) {
                    return endIdx < text.length() - 1 ? this.trimText(text.substring(0, startIdx - 1) + text.substring(endIdx + 1)) : this.trimText(text.substring(0, startIdx - 1));
                }
                if (endIdx < text.length() - 1) {
                    return this.trimText(text.substring(endIdx + 1));
                }
                // Nothing is left on either side, so closeText from Strings is returned instead of
                // an empty line.
                return Strings.getInstance().closeText;
            }
            if (startIdx > 0) {
                return endIdx < text.length() - 1 ? this.trimText(text.substring(0, startIdx) + text.substring(endIdx + 1)) : this.trimText(text.substring(0, startIdx));
            } else {
                return endIdx < text.length() - 1 ? this.trimText(text.substring(endIdx + 1)) : Strings.getInstance().closeText;
            }
        } catch (Throwable t) {
            return text;
        }
    }

    /**
     * Trims the text. An empty result, or any exception (for example on null input), returns
     * closeText.
     */
    private String trimText(String text) {
        try {
            String trimmed = text.trim();
            if (trimmed.length() > 0) {
                return trimmed;
            }
        } catch (Throwable throwable) {
            // empty catch block
        }
        return Strings.getInstance().closeText;
    }

    // Line height, raised to the tallest "|0NN" smiley in the line.
    private int scanWidth(String text) {
        int height = ChatText.lineHeight;
        int length = text.length();
        for (int i = 0; i < length; ++i) {
            if (i >= length - 1 || text.charAt(i) != '|' || i >= length - 3 || text.charAt(i) != '|' || text.charAt(i + 1) != '0' || text.charAt(i + 2) < '0' || text.charAt(i + 2) > '9' || text.charAt(i + 3) < '0' || text.charAt(i + 3) > '9') {
                continue;
            }
            // Example: "|012" gives idx 12, and i then skips the code's characters so its digits
            // are not scanned again.
            int idx = Integer.parseInt(new StringBuffer("").append(text.charAt(i + 2)).append(text.charAt(i + 3)).toString());
            i += 3;
            if (height >= SmileyIcons.smileyHeights[idx]) {
                continue;
            }
            height = SmileyIcons.smileyHeights[idx];
        }
        return height;
    }

    public void paintText(Graphics graphics, int yOffset) {
        // When not focused, the fill is skipped for background -1 and palette entry 70 is used for
        // -2. When focused, a gradient is drawn, or palette entry 65 for variant 11. Each fill
        // starts 2 pixels above posY + yOffset.
        if (!this.isFocused() || !this.owner.isFocused()) {
            if (this.background != -1) {
                if (this.background == -2) {
                    graphics.setColor(MainCanvas.colors[70]);
                } else {
                    graphics.setColor(this.background);
                }
                graphics.fillRect(this.posX, this.posY + yOffset - 2, this.width, this.height);
            }
        } else if (this.variant != 11) {
            MainCanvas.fillGradient(graphics, this.posX, this.posY + yOffset - 2, this.width, this.height, 55, 40);
        } else {
            graphics.setColor(MainCanvas.colors[65]);
            graphics.fillRect(this.posX, this.posY + yOffset - 2, this.width, this.height);
        }
        TextRenderer drawFont = this.font;
        // Focused items draw in white with the large cache font. Variant 11 instead draws with the
        // small cache font and sets colour 0 on this item's own font.
        if (this.isFocused() && this.owner.isFocused()) {
            if (this.variant != 11) {
                drawFont = TextLayout.cacheLarge;
                drawFont.setColor(0xffffff);
            } else {
                drawFont = TextLayout.cacheSmall;
                this.font.setColor(0);
            }
        } else {
            drawFont.setColor(this.fontStyle);
        }
        if (this.markup != null) {
            // The markup icon sits at the item's bottom edge at iconX. Code '0' adds a second icon
            // 11 pixels to the right and 18 pixels higher; code '2' adds one 17 pixels higher.
            SmileyIcons.draw(graphics, this.iconId, this.iconX, this.posY + this.height + yOffset - 2, 36);
            if (this.markup.code == '0') {
                SmileyIcons.draw(graphics, 0, this.iconX + 11, this.posY + this.height + yOffset - 20, 0);
            } else if (this.markup.code == '2') {
                SmileyIcons.draw(graphics, -18, this.iconX + 11, this.posY + this.height + yOffset - 19, 0);
            }
        }
        int currentY = 0;
        int lineH = ChatText.lineHeight;
        drawFont.reset();
        for (int j = 0; j < this.lines.length; ++j) {
            int inlineH = TextLayout.drawTaggedText(drawFont, graphics, this.lines[j], this.posX, this.posY + currentY + yOffset, 0);
            // Each line moves down by its drawn height, but never by less than the shared
            // lineHeight, the same minimum the constructor used.
            if (inlineH < ChatText.lineHeight) {
                inlineH = ChatText.lineHeight;
            }
            currentY += inlineH;
        }
        // The link icon appears only while the focus timer runs, that is, until update has counted
        // it up to 200.
        if (this.isFocused() && this.owner.isFocused() && this.link != null && this.timeout > 0) {
            SmileyIcons.draw(graphics, -12, this.posX + this.width / 2, this.posY + this.height + yOffset - 2, 33);
        }
    }

    @Override
    public String getTypeName() {
        return "chatText";
    }

    public void handleKey(int keyCode) {
    }

    @Override
    public void paint(Graphics graphics) {
    }

    @Override
    public void update() {
        if (this.timeout > 0) {
            ++this.timeout;
        }
        // When the timer reaches 200 it stops and marks the current chat dirty, so the next paint
        // leaves out the link icon.
        if (this.timeout == 200) {
            this.timeout = 0;
            MainCanvas.currentChat.markDirty();
        }
    }

    @Override
    public void pointerPressed(int x, int y) {
    }

    @Override
    public void pointerReleased(int x, int y) {
    }

    @Override
    public void setFocused(boolean v) {
        super.setFocused(v);
        // Gaining focus restarts the timer from 1; losing focus leaves it running.
        if (v) {
            this.timeout = 1;
        }
    }

    public CacheEntry getMarkup() {
        return this.markup;
    }

    public ContactGroup2[] getChildren() {
        return this.children;
    }

    public void setChildren(ContactGroup2[] chl) {
        this.children = chl;
    }

    /**
     * Makes the same classLoaded call, with the same tag, as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
        // The next constructor sets the shared line height again.
        ChatText.lineHeight = 0;
    }
}
