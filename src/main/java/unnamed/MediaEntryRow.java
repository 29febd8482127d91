package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MediaEntryRow extends Item2 {
    private ChatEntry entry;
    private String[] detailLines;
    private String name;
    private byte iconType;
    private int pressCount = 0;
    public boolean highlighted = true;
    private int iconId = -1;
    private CacheEntry mediaInfo;
    private String caption;
    private int iconOffset = 0;

    static {
        CalraRel.classLoaded("ch");
    }

    public MediaEntryRow(ChatEntry conversation, int x, int y, int width) {
        this.entry = conversation;
        iconId = -1;
        if (conversation.getGroups() != null && conversation.getGroups().length > 0) {
            for (int i = 0; i < conversation.getGroups().length; i++) {
                if (conversation.getGroups()[i].getMediaInfo() != null) {
                    // found entry
                    mediaInfo = conversation.getGroups()[i].getMediaInfo();
                    if (mediaInfo.kind == 1) {
                        if (mediaInfo.code == '3' || mediaInfo.code == '5') {
                            iconId = -23;
                        } else {
                            iconId = -14;
                        }
                    } else if (mediaInfo.kind == 3) {
                        iconId = -16;
                    } else if (mediaInfo.kind == 2) {
                        iconId = -15;
                    } else {
                        iconId = -17;
                    }
                }
            }
        }
   
        this.posX = x;
        this.posY = y;
        this.width = width;

        detailLines = TextLayout.wrapLines(SmileyIcons.encodeSmileys(conversation.getMessage()), this.width - 2 * 2, TextLayout.cacheSmall);
        name = conversation.getSenderId();

        iconType = conversation.getFlags();
        if (iconType != 0) {
            iconOffset = 25;
        }
        caption = name + " (" + ChatUtil.formatDateTimeNoYear(entry.getTime()) + ")";

        this.height = (detailLines.length + 1) * TextLayout.cacheSmall.getAscent() + 5 * 2 + 2;
        this.colorIndex = 76;
    }

    public void paint(Graphics g) {
        if (!isFocused()) {
            TextLayout.cacheSmall.setSize(7);
            TextLayout.cacheLarge.reset();

            g.setColor(MainCanvas.colors[40]);
            g.fillRect(posX + 2 - 1, posY, width - 2 * 2 + 2, TextLayout.cacheLarge.getAscent());

            MainCanvas.drawFrame(g, MainCanvas.colors[20], posX + 2 - 2, posY - 1, width - 2 * 2 + 4, TextLayout.cacheLarge.getAscent() + 2, 1);

            TextLayout.cacheLarge.setColor(0xFFFFFF);
            TextLayout.cacheLarge.drawString(g, caption, posX + 2 + 2 + iconOffset, posY, 0);

            if (highlighted) {
                g.setColor(MainCanvas.colors[74]);
            } else {
                g.setColor(MainCanvas.colors[74]);
            }
            g.fillRect(posX + 1, posY + TextLayout.cacheSmall.getAscent(), width - 2, height - TextLayout.cacheSmall.getAscent() - 1);
            MainCanvas.drawShadowFrame(g, colorIndex * 2 / 3, posX, posY + TextLayout.cacheSmall.getAscent(), width, height - TextLayout.cacheSmall.getAscent(), 1);

            TextLayout.cacheSmall.reset();
        } else {
            TextRenderer cache;
            if (MainCanvas.layoutMode == 2) {
                cache = TextLayout.cacheSmall;
                cache.setColor(0);
                cache.setSize(1);
            } else {
                cache = TextLayout.cacheMedium;
            }
            MainCanvas.fillGradient(g, posX + 1, posY + 1, width - 3, height - TextLayout.cacheSmall.getAscent() + cache.getAscent() - 2, 5 * 11, 40);
            g.setColor(colorIndex);
            MainCanvas.drawBox(g, MainCanvas.colors[20], posX, posY, width, height - TextLayout.cacheSmall.getAscent() + cache.getAscent() + 1, 1);
            cache.drawString(g, caption, posX + 2 + 2 + iconOffset, posY + 2, 0);
            g.setColor(MainCanvas.colors[40]);
        }
        // message lines
        if (!isFocused()) {
            TextLayout.cacheSmall.reset();
            TextLayout.cacheSmall.setColor(0);
            for (int i = 0; i < detailLines.length; i++) {
                TextLayout.drawTaggedText(TextLayout.cacheSmall, g, detailLines[i], posX + 2, posY + 5 + (i + 1) * TextLayout.cacheSmall.getAscent(), 0);
            }

            if (iconType == 1) {
                g.drawImage(MainCanvas.clanLeaderIcon, posX + 2 + 3, posY, 0);
            } else if (iconType == 2) {
                g.drawImage(MainCanvas.clanLeaderIcon2, posX + 2 + 3, posY + 1, 0);
            } else if (iconType > 2) {
                SmileyIcons.draw(g, (iconType - 2 - 25), posX + 2 + 3, posY + 1, 0);
            }
        } else {
            TextLayout.cacheLarge.reset();
            TextLayout.cacheLarge.setColor(0xFFFFFF);
            for (int i = 0; i < detailLines.length; i++) {
                TextLayout.drawTaggedText(TextLayout.cacheLarge, g, detailLines[i], posX + 2, posY + 5 + (i + 1) * TextLayout.cacheLarge.getAscent(), 0);
            }

            if (iconType == 1) {
                g.drawImage(MainCanvas.clanLeaderIcon, posX + 2 + 3, posY + 1, 0);
            } else if (iconType == 2) {
                g.drawImage(MainCanvas.clanLeaderIcon2, posX + 2 + 3, posY + 1, 0);
            } else if (iconType > 2) {
                SmileyIcons.draw(g, (iconType - 2 - 25), posX + 2 + 3, posY + 1, 0);
            }
        }
        if (iconId != -1) {
            SmileyIcons.draw(g, iconId, posX + width - 2, posY + height - 2, 40);
            // special icons
            if (!mediaInfo.cached) {
                MainCanvas.drawBadge(g, posX + width - 21, posY + height - 17);
            }
            if (mediaInfo.code == '0') {
                SmileyIcons.draw(g, 0, posX + width - 8, posY + height - 20, 0);
            } else if (mediaInfo.code == '2') {
                SmileyIcons.draw(g, -18, posX + width - 8, posY + height - 19, 0);
            }
        }
    }

    public String getTypeName() {
        return "meMessage";
    }

    private void openActions() {
        if (entry.getGroups() == null || entry.getGroups().length == 0) {
            return;
        }
        parent.overlayItems = null;
        ContactGroup2[] entries = entry.getGroups();
        for (int i = 0; i < entries.length; i++) {
            MenuItem item;
            item = new MenuItem(entries[i].getLabel(), new EntryAction(this, entries, i));
            parent.addOverlayItem(item);
        }

        int hinty = posY + height / 2;
        if (hinty <= 0) {
            hinty = 1;
        }
        parent.openRightScreen(posX + width / 2, hinty);
    }

    public void handleKey(int keyCode) {
        if (keyCode == -5) {
            openActions();
        }
    }

    public void setFocused(boolean focused) {
        super.setFocused(focused);
        pressCount = 0;
    }

    public void pointerPressed(int x, int y) {
        pressCount++;
        if (isFocused() && pressCount > 1 && x >= posX && x <= posX + width && y >= posY + TextLayout.cacheSmall.getAscent() + 1 && y <= posY + height) {
            openActions();
        }
    }

    public void pointerReleased(int x, int y) {
    }

    static CacheEntry mediaInfoOf(MediaEntryRow row) {
        return row.mediaInfo;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ch");
    }

    public static void staticSuperCleaningRoutine() {}
}
