/*
 * Holds one contact's identity, alias, status and device fields on top of MenuItem2 and turns them
 * into list display state. refresh derives the inherited level and priority from provider, status,
 * deviceType and hasError. It then cleans statusMsg with stripEscapes, splits it with
 * ChatUtil.extractUrl, and sets the title and name. stripEscapes reads level and writes tag2 and
 * sortKey, and refresh calls it after its setLevel step.
 */
package unnamed;

import calrarel.CalraRel;

public class ContactInfo extends MenuItem2 {
    public String ident;
    public String alias;
    public String statusMsg;
    public String subStatus = null;
    public long confId = 0L;
    public CacheEntry tag2 = null;
    public long extra = 0L;
    public boolean hasError = false;
    public boolean alternateMenu = false;
    public int count = 0;
    public long timestamp = 0L;
    public String numberText = null;
    public long statusCode = 0L;
    protected short status = 0;
    protected short deviceType;
    protected short provider;
    protected short permission;
    protected boolean paused = false;
    protected boolean finished = false;

    static {
        CalraRel.classLoaded("q");
    }

    /**
     * Clears the inherited children list and both lifecycle flags.
     */
    public ContactInfo() {
        children = null;
        paused = false;
        finished = false;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getIdent() {
        return ident;
    }

    /**
     * Falls back to ident when alias is null or empty, so alias "" with ident "u1" gives "u1".
     */
    public String getDisplayName() {
        return alias != null && alias.length() > 0 ? alias : ident;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The VIP icon lives in the inherited level field and is cast to short on read. refresh and
     * stripEscapes read the same field.
     */
    public short getVipIcon() {
        return (short)level;
    }

    public void setVipIcon(short vipIcon) {
        level = vipIcon;
    }

    public long getExtra() {
        return extra;
    }

    public void setExtra(long extra) {
        this.extra = extra;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    /**
     * Level step: provider 0 with status 2 keeps a positive level and replaces 0 or below with -4.
     * Provider 0 with any other status gives -5. Other providers give -3 for status 2 and -2
     * otherwise.
     */
    public void refresh() {
        String[] parts;
        if (provider == 0) {
            if (status == 2) {
                if (level <= 0) {
                    setLevel(-4);
                }
            } else {
                setLevel(-5);
            }
        } else if (status == 2) {
            setLevel(-3);
        } else {
            setLevel(-2);
        }

        // hasError wins. For provider 0 with status 2, deviceType 1 gives -19, deviceType 3 gives
        // -21, and any other nonzero deviceType leaves priority unchanged.
        if (hasError) {
            priority = -22;
        } else if (provider == 0 && deviceType != 0 && status == 2) {
            if (deviceType == 1) {
                priority = -19;
            } else if (deviceType == 3) {
                priority = -21;
            }
        } else {
            priority = -99;
        }

        // With an alias the title is "alias - statusMsg", so "Ann" and "busy" give "Ann - busy".
        // subStatus is reset to null when the split yields fewer than two parts.
        if (alias != null && alias.length() > 0) {
            statusMsg = stripEscapes(statusMsg);
            parts = ChatUtil.extractUrl(statusMsg);
            if (parts != null && parts.length > 1) {
                statusMsg = parts[0];
                subStatus = parts[1];
            } else {
                subStatus = null;
            }

            if (statusMsg != null && statusMsg.length() > 0) {
                setTitle(alias + " - " + statusMsg);
            } else {
                setTitle(alias);
            }
        } else {
            // Without an alias, subStatus keeps its previous value when no split happens, and the
            // title falls back to ident when the message is empty.
            statusMsg = stripEscapes(statusMsg);
            parts = ChatUtil.extractUrl(statusMsg);
            if (parts != null && parts.length > 1) {
                statusMsg = parts[0];
                subStatus = parts[1];
            }

            if (statusMsg != null && statusMsg.length() > 0) {
                setTitle(statusMsg);
            } else {
                setTitle(ident);
            }
        }

        setName(ident);
    }

    public short getProvider() {
        return provider;
    }

    public void setProvider(short provider) {
        this.provider = provider;
    }

    /**
     * Null ident, alias or statusMsg segments are left out. The numeric fields are always
     * appended.
     */
    public String toString() {
        String text = (ident != null ? "[Id]: " + ident : "") +
                (alias != null ? "  [Alias]: " + alias : "") +
                (statusMsg != null ? "  [Status Msg]: <" + statusMsg + ">" : "");
        text = text + "  [Status]: " + status +
               "  [Device Type]: " + deviceType +
               "  [VIP Icon]: " + level +
               "  [Permission]: " + permission +
               "  [Conf Id]: " + String.valueOf(confId) +
               "  [Provider]: " + provider;
        return text;
    }

    public int getKind() {
        return 1;
    }

    // Removes ESC-started tags ending at '#' and keeps the last parsed tag in tag2 / sortKey
    public String stripEscapes(String text) {
        // Resets these first, so text with no tag leaves tag2 null and sortKey at -99.
        tag2 = null;
        sortKey = -99;
        if (text != null && text.length() != 0) {
            // Levels below 2 and level 5 return the text unchanged.
            if (level < 2 || level == 5) {
                return text;
            } else {
                String result = "";
                char escape = "\u001b[".charAt(0);

                for (int i = 0; i < text.length(); ++i) {
                    if (text.charAt(i) == escape) {
                        // Steps past the ESC and collects characters up to the next '#'. The outer
                        // ++i then skips that '#'.
                        ++i;

                        String tag;
                        for (tag = ""; i < text.length() && text.charAt(i) != '#'; ++i) {
                            tag = tag + text.charAt(i);
                        }

                        // Each tag replaces tag2, so only the last tag counts. An empty tag nulls
                        // tag2 but leaves any sortKey set by an earlier tag.
                        if (tag.length() > 0) {
                            tag2 = new CacheEntry();
                            tag2.setDescription(tag);
                            // kind and code are read from the new entry after setDescription. Kind
                            // 1 gives -23 for codes '3' and '5' and -14 for other codes; kinds 2
                            // and 3 give -15 and -16, and any other kind gives -17.
                            if (tag2.kind == 1) {
                                if (tag2.code != '3' && tag2.code != '5') {
                                    sortKey = -14;
                                } else {
                                    sortKey = -23;
                                }
                            } else if (tag2.kind == 2) {
                                sortKey = -15;
                            } else if (tag2.kind == 3) {
                                sortKey = -16;
                            } else {
                                sortKey = -17;
                            }
                        } else {
                            tag2 = null;
                        }
                    } else if (text.charAt(i) != '#' || i + 1 < text.length() && text.charAt(i + 1) != escape) {
                        result = result + text.charAt(i);
                    }
                }

                return result;
            }
        } else {
            return text;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {}
}
