/*
 * Static helpers for a chat client. They split and join strings, format timestamps, map media
 * codes to MIME strings, clip a Graphics area, strip inline markup, pull links and prefix tags out
 * of text, and store ident/name pairs. They also build and parse context-menu arrays of
 * ContactGroup2, expand smiley codes, pick camera snapshot encodings, sort arrays and normalise
 * phone numbers. The class has no instance state. The menu builders, parseMenuItems,
 * deserializePairs and getSnapshotEncodings all depend on split. getSnapshotEncodings also calls
 * makeSnapshotEncodings with a tier index that advances only when a device size is accepted. The
 * two public cache arrays are the only shared static state, and staticSuperCleaningRoutine clears
 * them.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public class ChatUtil
{
    /**
     * Runs once when the class is initialised and passes the tag "yc" to CalraRel.classLoaded;
     * staticClinitSuperClone makes the same call on demand.
     */
    static
    {
        CalraRel.classLoaded("yc");
    }

    /**
     * Splits with no cap on the number of pieces: any negative maxLen, here -1, means unlimited.
     */
    public static String[] split(String str, String divider)
    {
        return split(str, divider, -1);
    }
    
    /**
     * Scans str one position at a time and compares each divider-length window with divider. On a
     * match it stores the text between the end of the previous match (m) and this one, so adjacent
     * dividers give an empty piece. A trailing divider gives no empty last piece. Example:
     * split("a,,b", ",") gives ["a", "", "b"]. A positive maxLen caps the count: split("k:t:v:w",
     * ":", 3) gives ["k", "t", "v:w"], with the rest kept whole in the last piece. Returns null
     * for null or empty str, for maxLen 0, or when nothing was collected.
     */
    public static String[] split(String str, String divider, int maxLen)
    {
        if(maxLen == 0 || str == null || str.length() == 0)
            return null;
        
        String[] ret = null;
        int m = 0;
        
        StringList rl = new StringList(30);
        
        // The upper bound stops the window at the last position where a whole divider still fits
        // inside str.
        for(int i = 0; i < str.length() - divider.length() + 1; i++)
        {
            String dum = str.substring(i, i + divider.length());

            if(divider.equals(dum))
            {
                rl.add(str.substring(m, i));
                m = i + divider.length();
                
                // Once maxLen - 1 pieces are stored, everything after this divider becomes the
                // final piece, even if it contains more dividers.
                if(maxLen > 0 && rl.count() >= (maxLen - 1))
                {
                    rl.add(str.substring(m));
                    break;
                }   
                
                // Setting i to m - 1 makes the loop's increment resume scanning at m, the first
                // character after the divider, so matches never overlap.
                i = m - 1;
            }
        }
        
        // Adds the text after the last divider, if any. When the cap was already reached in the
        // loop, the count equals maxLen and this piece is not added twice.
        if(m < str.length())
        {
            if(maxLen < 0)
                rl.add(str.substring(m));
            else
            {
                if(rl.count() < maxLen)
                    rl.add(str.substring(m));
            }
        }   
        
        // Copies the list into an exactly sized array; an empty list leaves ret null.
        if(rl.count() > 0)
        {
            ret = new String[rl.count()];
            
            for(int i = 0; i < rl.count(); i++)
                ret[i] = (String)rl.get(i);
        }
        
        return ret;
    }
    
    /**
     * Formats the timestamp in the default time zone as "H:M-D/M/YYYY" with no zero padding. Hour
     * 9, minute 5, day 3 and Calendar.MONTH 1 give "9:5-3/2/" followed by the year.
     */
    public static String formatDateTime(long tm)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(tm));

        String str = "";
        str += c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + "-";
        // Calendar months are zero-based, so one is added to get the usual month number.
        str += c.get(Calendar.DAY_OF_MONTH) + "" + "/" + String.valueOf((c.get(Calendar.MONTH) + 1)) + "/" + c.get(Calendar.YEAR);
        return str;
    }

    /**
     * Same layout as formatDateTime without the year: hour 9, minute 5, day 3 and Calendar.MONTH 1
     * give "9:5-3/2".
     */
    public static String formatDateTimeNoYear(long tm)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(tm));

        String str = "";
        str += c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + "-";
        str += c.get(Calendar.DAY_OF_MONTH) + "" + "/" + String.valueOf((c.get(Calendar.MONTH) + 1));
        return str;
    }
    
    /**
     * Date only, as "D/M/YYYY", unpadded, with the month shifted from zero-based to one-based.
     */
    public static String formatDate(long tm)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(tm));

        String str = "";
        str += c.get(Calendar.DAY_OF_MONTH) + "" + "/" + String.valueOf((c.get(Calendar.MONTH) + 1)) + "/" + c.get(Calendar.YEAR);
        return str;
    }
 
    /**
     * Day and one-based month only, as "D/M", unpadded.
     */
    public static String formatDayMonth(long tm)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(tm));

        String str = "";
        str += c.get(Calendar.DAY_OF_MONTH) + "" + "/" + String.valueOf((c.get(Calendar.MONTH) + 1));
        return str;
    }
    
    /**
     * Maps a media code to a full MIME type. Codes 13 to 15 give audio/amr, 16 gives audio/midi,
     * and 10 to 12 give video/3gpp. Any other code returns null.
     */
    public static String getMimeType(short code)
    {
        //audios + videos             
        switch(code)
        {
            case 13:
            case 14:
            case 15:
                
                return "audio/amr";
                
            case 16:
                
                return "audio/midi";
                
            case 10:
            case 11:
            case 12:
                
                return "video/3gpp";
        }
        
        return null;
    }
    
    /**
     * Maps each media code to a subtype string on its own. 13 to 16 are the audio codes and 10 to
     * 12 the video codes, as in getMimeType. Unknown codes return null.
     */
    public static String getMimeSubtype(short code)
    {
        //audios + videos             
        switch(code)
        {
            case 13:
                
                return "amr"; //audio/amr
                
            case 14:
                
                return "x-mpeg";
                
            case 15:
                
                return "x-wav";
                
            case 16:
                
                return "midi";
                
            case 10:
                
                return "3gpp";
                
            case 12:
                
                return "x-msvideo";
                
            case 11:
                
                return "mpeg";
        }
        
        return null;
    }
    
    /**
     * Intersects the target rectangle (tx, ty, tw, th) with the bounds (left, top, w, h) and
     * installs the result as the clip of g. The right and bottom edges are added in long so that a
     * coordinate plus a size cannot overflow int. Example: target (10, 10, 100, 50) and bounds (0,
     * 0, 80, 40) give x 10, y 10, right min(110, 80) = 80, bottom min(60, 40) = 40, so the clip is
     * (10, 10, 70, 30).
     */
    public static void setClipRect(Graphics g, int tx, int ty, int tw, int th, int left, int top, int w, int h)
    {  
        int x = tx;
        int y = ty;
        long r = (long)x + (long)tw; //right
        long b = (long)y + (long)th; //bottom
        
        long r2 = (long)left + (long)w; //right
        long b2 = (long)top + (long)h; //bottom

        // Moves the top-left corner inward to the bounds and the bottom-right corner inward to the
        // bounds' far edges. When the rectangles do not overlap, the width or height comes out
        // zero or negative.
        x = (x < left) ? left : x;
        y = (y < top) ? top : y;
        r = (r > r2) ? r2 : r;
        b = (b > b2) ? b2 : b;

        long cw = r - x;
        long ch = b - y;

        // keep the size inside the int range before narrowing
        if(cw < Integer.MIN_VALUE)
            cw = Integer.MIN_VALUE;
        if(ch < Integer.MIN_VALUE)
            ch = Integer.MIN_VALUE;

        // The parameters w and h are reused to hold the narrowed clip size.
        w = (int)cw;
        h = (int)ch;

        g.setClip(x, y, w, h);
    }
    
    /**
     * Removes four kinds of inline markup in a fixed order and keeps the text between the tags.
     * First come escape sequences that start with ESC and '[' and end at a later 'm'. Then come
     * "<font ...>" tags with their "</font>", then "<FADE...>" with "</FADE>", then "<ALT...>"
     * with "</ALT>". Each search is case-sensitive and works on the result of the step before. The
     * input must not be null, because indexOf is called on it straight away.
     */
    public static String stripMarkup(String str)
    {
        String dum = "\33[";
        
        String en1 = "<font ";
        String en2 = "</font>";
        
        String en3 = "<FADE";
        String en4 = "</FADE>";
        
        String en5 = "<ALT";
        String en6 = "</ALT>";
        
        String dumStr = str;
        
        int a = dumStr.indexOf(dum);
        
        while(a >= 0)
        {
            String str1 = "";
            
            if(a > 0)
                str1 = dumStr.substring(0, a);
            
            String str2;
            
            // Looks for the closing 'm' at offsets 3 to 11 from the ESC and drops everything up to
            // and including it. If none is found there, exactly 13 characters are dropped.
            // Example: "x" + ESC + "[1;31mred" has ESC at 1 and 'm' at offset 6, so the text from
            // index 8 on is kept and the result is "xred".
            if(dumStr.charAt(a + 3) == 'm')
                str2 = dumStr.substring(a + 4);
            else if(dumStr.charAt(a + 4) == 'm')
                str2 = dumStr.substring(a + 5);
            else if(dumStr.charAt(a + 5) == 'm')
                str2 = dumStr.substring(a + 6);
            else if(dumStr.charAt(a + 6) == 'm')
                str2 = dumStr.substring(a + 7);
            else if(dumStr.charAt(a + 7) == 'm')
                str2 = dumStr.substring(a + 8);
            else if(dumStr.charAt(a + 8) == 'm')
                str2 = dumStr.substring(a + 9);
            else if(dumStr.charAt(a + 9) == 'm')
                str2 = dumStr.substring(a + 10);
            else if(dumStr.charAt(a + 10) == 'm')
                str2 = dumStr.substring(a + 11);                
            else if(dumStr.charAt(a + 11) == 'm')
                str2 = dumStr.substring(a + 12);
            else
                str2 = dumStr.substring(a + 13);
            
            // Rebuilds the string without the sequence and searches again from the start, so
            // several sequences in a row are removed one at a time.
            dumStr = str1 + str2;
            a = dumStr.indexOf(dum);
        }
        
        // For each opening font tag, keeps the text before it and drops everything through the
        // next '>'. It then removes the first "</font>" in the rest of the string. Example:
        // "a<font color=red>b</font>c" becomes "abc".
        a = dumStr.indexOf(en1);
        
        while(a >= 0)
        {
            String str1 = "";
            
            if(a > 0)
            {
                str1 = dumStr.substring(0, a);
                dumStr = dumStr.substring(a);
            }
            
            int b = dumStr.indexOf(">");
            
            if(b > 0)
                dumStr = dumStr.substring(b + 1);
            
            dumStr = str1 + dumStr;
            // Without a '>' after the tag start nothing is removed, so the loop must stop here or
            // indexOf would find the same tag forever.
            if(b <= 0)
                break;
            
            a = dumStr.indexOf(en2);
            
            if(a >= 0)
            {
                str1 = dumStr.substring(0, a);
                
                String str2 = "";
                
                // Handles a closing tag at the very end of the string, where there is no text
                // after it to append.
                if(a + en2.length() < dumStr.length())
                    str2 = dumStr.substring(a + en2.length());
                
                dumStr = str1 + str2;
            }
            
            a = dumStr.indexOf(en1);
        }
        
        // The same removal for uppercase FADE tags. The closing tag is only searched for after the
        // opening tag's '>' has been found and cut.
        a = dumStr.indexOf(en3);
        
        while(a >= 0)
        {
            String str1 = "";
            
            if(a > 0)
            {
                str1 = dumStr.substring(0, a);
                dumStr = dumStr.substring(a);
            }
            
            int b = dumStr.indexOf(">");
            
            if(b > 0)
            {
                dumStr = dumStr.substring(b + 1);
                
                a = dumStr.indexOf(en4);
            
                if(a >= 0)
                {
                    String s1 = dumStr.substring(0, a);
                    String s2 = dumStr.substring(a + en4.length());
                    dumStr = s1 + s2;
                }
            }
            
            dumStr = str1 + dumStr;
            if(b <= 0)
                break;
            a = dumStr.indexOf(en3);
        }
        
        // The same removal for uppercase ALT tags, with the same rule that an unterminated opening
        // tag stops the loop unchanged.
        a = dumStr.indexOf(en5);
        
        while(a >= 0)
        {
            String str1 = "";
            
            if(a > 0)
            {
                str1 = dumStr.substring(0, a);
                dumStr = dumStr.substring(a);
            }
            
            int b = dumStr.indexOf(">");
            
            if(b > 0)
            {   
                dumStr = dumStr.substring(b + 1);
                a = dumStr.indexOf(en6);
            
                if(a >= 0)
                {
                    String s1 = dumStr.substring(0, a);
                    String s2 = dumStr.substring(a + en6.length());
                    dumStr = s1 + s2;
                }
            }
            
            dumStr = str1 + dumStr;
            if(b <= 0)
                break;
            a = dumStr.indexOf(en5);
        }
        
        return dumStr;
    }

    // removes the links from the text; returns the rest of the text and the last link found
    public static String[] extractUrl(String txt)
    {
        String str = null;
        String url = null;

        if(txt == null)
            return null;

        try
        {
            str = txt;

            String wapHeader = "http://";
            int wapHeaderIdx = str.toLowerCase().indexOf(wapHeader);

            while(wapHeaderIdx >= 0)
            {
                String part1 = "";

                // For a link that starts after the beginning, the text before it is kept. The link
                // and its following space are cut out, or everything from the link onward when no
                // space follows.
                if(wapHeaderIdx > 0)
                {
                    part1 = str.substring(0, wapHeaderIdx);
                    String part2 = str.substring(wapHeaderIdx);
                    int sp = part2.indexOf(" ");

                    if(sp > 0)
                    {
                        url = part2.substring(0, sp).trim();
                        str = part1 + part2.substring(sp + 1);
                    }
                    else
                    {
                        url = part2.trim();
                        str = part1;
                    }

                    wapHeaderIdx = str.toLowerCase().indexOf(wapHeader);
                    continue;
                }

                // For a link at index 0, the first space-delimited token is the link and the text
                // after the space is kept. With no space, the whole trimmed text is the link and
                // the loop ends, leaving str as it was.
                int sp = str.indexOf(" ");

                if(sp > 0)
                {
                    url = str.substring(0, sp).trim();
                    str = part1 + str.substring(sp + 1);
                    wapHeaderIdx = str.toLowerCase().indexOf(wapHeader);
                    continue;
                }

                url = str.trim();
                break;
            }


            String wwwHeader = "www.";
            int wwwHeaderIdx = str.toLowerCase().indexOf(wwwHeader);

            while(wwwHeaderIdx >= 0)
            {
                String part1 = "";
    
                if(wwwHeaderIdx > 0)
                {
                    part1 = str.substring(0, wwwHeaderIdx);
                    String part2 = str.substring(wwwHeaderIdx);
                    int sp = part2.indexOf(" ");

                    if(sp > 0)
                    {
                        url = part2.substring(0, sp).trim();
                        str = part1 + part2.substring(sp + 1);
                    }
                    else
                    {
                        url = part2.trim();
                        str = part1;
                    }

                    wwwHeaderIdx = str.toLowerCase().indexOf(wwwHeader);
                    continue;
                }

                int sp = str.indexOf(" ");

                if(sp > 0)
                {
                    url = str.substring(0, sp).trim();
                    str = part1 + str.substring(sp + 1);
                    wwwHeaderIdx = str.toLowerCase().indexOf(wwwHeader);
                    continue;
                }
    
                url = str.trim();
                break;
            }


            String rssHeader = "rss://";
            int rssHeaderIdx = str.toLowerCase().indexOf(rssHeader);

            while(rssHeaderIdx >= 0)
            {
                String part1 = "";
    
                if(rssHeaderIdx > 0)
                {
                    part1 = str.substring(0, rssHeaderIdx);
                    String part2 = str.substring(rssHeaderIdx);
                    int sp = part2.indexOf(" ");

                    if(sp > 0)
                    {
                        url = part2.substring(0, sp).trim();
                        str = part1 + part2.substring(sp + 1);
                    }
                    else
                    {
                        url = part2.trim();
                        str = part1;
                    }

                    rssHeaderIdx = str.toLowerCase().indexOf(rssHeader);
                    continue;
                }

                int sp = str.indexOf(" ");

                if(sp > 0)
                {
                    url = str.substring(0, sp).trim();
                    str = part1 + str.substring(sp + 1);
                    rssHeaderIdx = str.toLowerCase().indexOf(rssHeader);
                    continue;
                }
    
                url = str.trim();
                break;
            }

            // Returns a pair only when a non-empty link was taken, with the remaining text first
            // and the link second.
            if(url != null && url.length() > 0)
                return new String[] { str, url };
        }
        catch(Throwable f)
        {
        }

        return null;
    }

    /**
     * Serialises contacts whose display name is non-empty and differs from the ident, ignoring
     * case. The output is a count line followed by "\nident:name" for each such contact. Example:
     * contacts ("bob", "Bobby") and ("amy", "AMY") give "1\nbob:Bobby". If none qualify the result
     * is just "0". A null or empty array returns null. deserializePairs reads this format.
     */
    public static String serializePairs(ContactInfo[] t)
    {
        if(t == null || t.length == 0)
            return null;

        // The initial capacity assumes about 30 characters per pair; the buffer grows if more are
        // needed.
        StringBuffer bb = new StringBuffer(t.length * 30);

        int n = 0;
        
        for(int i = 0; i < t.length; i++)
        {
            ContactInfo pp = t[i];
            
            if(pp.getDisplayName() != null && pp.getDisplayName().length() > 0 && !pp.getDisplayName().toLowerCase().equals(pp.getIdent().toLowerCase()))
            {
                bb.append("\n" + pp.getIdent() + ":" + pp.getDisplayName());
                n++;
            }
        }

        // The count is only known after the loop, so it is inserted in front of the first "\n"
        // afterwards.
        bb.insert(0, "" + n);

        return bb.toString();
    }

    /**
     * Parses the format written by serializePairs. The first line is the expected count, and each
     * following line is "ident:alias", split at the first colon so the alias may itself contain
     * colons. Example: "1\nbob:Bobby" gives one ContactInfo with ident "bob" and alias "Bobby". A
     * count mismatch, a line with no colon or an empty ident, or any exception returns null.
     */
    public static ContactInfo[] deserializePairs(String data)
    {
        if(data == null || data.length() == 0)
            return null;

        ContactInfo[] ret = null;

        int vi = data.indexOf('\n');

        // Requires a non-empty count line before the first newline. Input without a newline, such
        // as the "0" produced for an empty set, leaves ret null.
        if(vi > 0)
        {
            try
            {
                String st1 = data.substring(0, vi);
                String st2 = data.substring(vi + 1);

                int ln = Integer.parseInt(st1);
                ret = new ContactInfo[ln];

                String[] pairs = split(st2, "\n");

                // The number of lines must equal the stated count exactly; otherwise the whole
                // result is rejected.
                if(ln != pairs.length)
                    return null;

                for(int i = 0; i < pairs.length; i++)
                {
                    int ui = pairs[i].indexOf(":");

                    if(ui <= 0)
                        return null;

                    String one = pairs[i].substring(0, ui);
                    String two = pairs[i].substring(ui + 1);

                    ret[i] = new ContactInfo();
                    ret[i].setIdent(one);
                    ret[i].setAlias(two);
                }
            }
            catch(Throwable e)
            {
                return null;
            }
        }

        return ret;
    }
    
    /**
     * Joins the list items with '|', so "a", "b", "c" give "a|b|c". A null or empty list returns
     * null, and a single item is returned unchanged.
     */
    public static String joinWithBar(StringList list)
    {
        String str = null;

        if(list == null || list.count() <= 0)
            return str;

        str = (String)list.get(0);

        for(int i = 1, sz = list.count(); i < sz; i++)
        {
            str += "|" + (String)list.get(i);
        }

        return str;
    }
    
    /**
     * Builds menu entries for text without a message context. It passes MainCanvas.selfId as chat,
     * a null current chat, zero as nid and copy off, so no copy or delete entries are added.
     */
    public static ContactGroup2[] buildMenu(String str, String media, boolean mentionChat)
    {
        return buildMenuItems(null, MainCanvas.selfId, str, media, 0, false, mentionChat);
    }
    
    public static ContactGroup2[] buildMenuItems(String currentchat, String chat, String str, String media, long nid, boolean copy, boolean mentionChat) 
    {
        // Names of 14 or more characters are shortened to 11 characters plus "...", so
        // "abcdefghijklmn" becomes "abcdefghijk...". Link labels use the same rule at 16, keeping
        // 13 characters.
        final int MAXCHAR1 = 14;
        final int MAXCHAR2 = 16;
        final int MAXSIZE = 30;
        
        String delim1 = " ";
        String[] words = split(str, delim1);
            
        int cnt = 0;
        
        ContactGroup2[] ret = null;
        
        // Builds a CacheEntry from the media description and marks whether MediaRecordCache
        // already holds it. Its kind then selects an open entry titled as photo, video or audio.
        // Any other kind becomes a "wap" entry whose value is the entry's url.
        if(media != null) 
        {
            if(ret == null)
                ret = new ContactGroup2[MAXSIZE];

            CacheEntry entry = new CacheEntry();
            entry.setDescription(media);
            entry.cached = MediaRecordCache.getInstance().contains(media);
            
            switch(entry.kind)
            {
                case 1:
                    
                    ret[cnt] = new ContactGroup2("openphoto");
                    ret[cnt].setTitle(Strings.getInstance().photoLabel);
                    ret[cnt].setEntry(entry);
                    ++cnt;
                    break;
                
                case 2:
                    
                    ret[cnt] = new ContactGroup2("openvideo");
                    ret[cnt].setTitle(Strings.getInstance().videoLabel);
                    ret[cnt].setEntry(entry);
                    ++cnt;
                    break;
                
                case 3:
                    
                    ret[cnt] = new ContactGroup2("openaudio");
                    ret[cnt].setTitle(Strings.getInstance().audioLabel);
                    ret[cnt].setEntry(entry);
                    ++cnt;
                    break;
                
                default:
                    
                    ret[cnt] = new ContactGroup2("wap");
                    ret[cnt].setTitle(Strings.getInstance().viewWapLabel);
                    ret[cnt].setValue(entry.url);
                    ++cnt;
            }
        }
        
        // Chat is compared with the lower-cased selfId. A chat equal to that value is treated as
        // the user's own and gets no chat, reply or view entries.
        if(!chat.equals(MainCanvas.selfId.toLowerCase()))
        {
            if(ret == null)
                ret = new ContactGroup2[MAXSIZE];

            ret[cnt] = new ContactGroup2("chatto");

            String t = chat;

            // Shortens the displayed name with the 14-character rule; the entry value keeps the
            // full chat name.
            if(t.length() >= MAXCHAR1)
            {
                t = t.substring(0, MAXCHAR1 - 3);
                t = t + "...";
            }

            ret[cnt].setTitle("Chat \"" + t + "\"");
            ret[cnt].setValue(chat);
            ++cnt;
            
            ret[cnt] = new ContactGroup2("replyto");
            ret[cnt].setTitle(Strings.getInstance().replyToLabel + " " + "\"" + t + "\"");
            ret[cnt].setValue(chat);
            // The reply entry carries nid as its id, and delme uses the same value, so zero also
            // means there is no message to delete.
            ret[cnt].setId(nid);
            ++cnt;
            
            // The view entry for the chat is skipped when the user is already in that chat,
            // comparing with currentchat lower-cased.
            if(currentchat == null || !chat.equals(currentchat.toLowerCase()))
            {
                ret[cnt] = new ContactGroup2("viewme");
                ret[cnt].setTitle(Strings.getInstance().viewMeLabel + " \"" + t + "\"");
                ret[cnt].setValue(chat);
                ++cnt;
            }
        }
        
        int wapCnt = 1;
        int rssCnt = 1;
        
        // Visits words while fewer than 30 entries exist. Words that are not mentions, tags or
        // links add nothing.
        for(int a = 0; a < words.length && cnt < MAXSIZE; a++) 
        {
            int linkIdx;

            // A mention must start with '@', have at least one more character, and not name chat
            // itself; the word is lower-cased for this last check.
            if(words[a].startsWith("@") && words[a].length() > 1 && !words[a].toLowerCase().equals("@" + chat)) 
            {   
                String user = words[a].substring(1).trim();
                
                // Cuts the name at the first character that is not an ASCII letter, digit, '.' or
                // '_'. For example "@Ann!," gives "Ann".
                for(int b = 0, len2 = user.length(); b < len2; b++) 
                {
                    if((user.charAt(b) < 'a' || user.charAt(b) > 'z') && (user.charAt(b) < 'A' || user.charAt(b) > 'Z') &&
                            (user.charAt(b) < '0' || user.charAt(b) > '9') && 
                            user.charAt(b) != '.' && user.charAt(b) != '_') 
                    {    
                        user = user.substring(0,b);
                        break;
                    }
                }
                    
                if(user.length() > 0 && !user.toLowerCase().equals(chat.toLowerCase()))
                {
                    if(ret == null)
                        ret = new ContactGroup2[MAXSIZE];
        
                    String dum = user.toLowerCase();

                    if(!dum.equals(MainCanvas.selfId.toLowerCase()))
                    {
                        int b = 0;
                        // Skips a mention that already has a view entry with the same lower-cased
                        // value, so repeated mentions add only one entry.
                        for(; b < cnt; b++)
                        {
                            if(ret[b] != null && ret[b].getType().equals("viewme") && ret[b].getValue().toLowerCase().equals(dum))
                                break;
                        }

                        if(b >= cnt)
                        {  
                            // Drops trailing dots from the name, so "ann.." becomes "ann". This
                            // happens after the duplicate check, which compared the name with its
                            // dots still on.
                            int extra = dum.length() - 1;
                            while(extra > 0 && dum.charAt(extra) == '.')
                                extra--;

                            if(extra < (dum.length() - 1))
                                dum = dum.substring(0, extra + 1);
                            
                            String t = dum;

                            if(t.length() >= MAXCHAR1)
                            {
                                t = t.substring(0, MAXCHAR1 - 3);
                                t = t + "...";
                            }

                            // When mentionChat is set, a chat entry for the mentioned user is
                            // added before its view entry, so one mention can take two slots.
                            if(mentionChat)
                            {
                                ret[cnt] = new ContactGroup2("chatto");
                                ret[cnt].setTitle("Chat \"" + t + "\"");
                                ret[cnt].setValue(dum);
                                ++cnt;
                            }
                            
                            ret[cnt] = new ContactGroup2("viewme");
                            ret[cnt].setTitle(Strings.getInstance().viewMeLabel + " \"" + t + "\"");

                            ret[cnt].setValue(dum);
                            ++cnt;
                        }
                    }
                }
            }
            else if(words[a].startsWith("#") && words[a].length() > 1 && !words[a].toLowerCase().equals("#" + chat))
            {
                String dum2 = words[a].substring(1);
                
                // A tag whose first character after '#' is not an ASCII letter or digit is skipped
                // entirely.
                if((dum2.charAt(0) < 'a' || dum2.charAt(0) > 'z') && (dum2.charAt(0) < 'A' || dum2.charAt(0) > 'Z') &&
                        (dum2.charAt(0) < '0' || dum2.charAt(0) > '9'))
                    continue;

                dum2 = dum2.trim();
             
                for(int b = 0, len2 = dum2.length(); b < len2; b++) 
                {
                    if((dum2.charAt(b) < 'a' || dum2.charAt(b) > 'z') && (dum2.charAt(b) < 'A' || dum2.charAt(b) > 'Z') &&
                            (dum2.charAt(b) < '0' || dum2.charAt(b) > '9') && 
                            dum2.charAt(b) != '.' && dum2.charAt(b) != '_')
                    {    
                        dum2 = dum2.substring(0,b);
                        break;
                    }
                }
                
                if(dum2 == null || dum2.length() == 0)
                    continue;

                // Skips the tag of the group the user is already in, compared case-insensitively
                // with currentchat.
                if(currentchat != null && ("#" + dum2).toLowerCase().equals(currentchat.toLowerCase()))
                    continue;

                if(ret == null)
                    ret = new ContactGroup2[MAXSIZE];

                String htag = dum2.toLowerCase();
                
                int hi = 0;
                
                // Finds an existing view entry whose value is the same "#tag". If one is found,
                // the tag is skipped.
                while(hi < cnt && (ret[hi] == null || !ret[hi].getType().equals("viewme") || !ret[hi].getValue().toLowerCase().equals("#" + htag)))
                    hi++;

                if(hi < cnt)
                   continue;

                ret[cnt] = new ContactGroup2("viewme");

                int extra = htag.length() - 1;
                while(extra > 0 && htag.charAt(extra) == '.')
                    extra--;

                if(extra < (htag.length() - 1))
                    htag = htag.substring(0, extra + 1);

                String t = htag;
                
                if(t.length() >= MAXCHAR1)
                {
                    t = t.substring(0, MAXCHAR1 - 3);
                    t += "...";
                }
                
                ret[cnt].setTitle(Strings.getInstance().toGroupLabel + " \"" + t + "\"");
                // The value keeps the '#' prefix and has trailing dots removed; the title uses the
                // group label and the shortened name.
                ret[cnt].setValue("#" + htag);
                
                ++cnt;
            }       
            else if((linkIdx = words[a].toLowerCase().indexOf("http://")) >= 0) 
            {
                if(ret == null)
                    ret = new ContactGroup2[MAXSIZE];

                String label = Strings.getInstance().wapLinkLabel + " " + wapCnt;
                int c2 = words[a].indexOf('\n');
                
                if(linkIdx > c2 && a+1 < words.length && words[a+1].startsWith("<")) 
                {
                    for(int b = a+2; b < words.length; b++) 
                    {
                        if(words[b].endsWith(">")) 
                        {
                            String temp = words[a+1].substring(1);
                            label = temp;
                            
                            for(int c = a+2; c <= b ; c++) 
                            {
                                String temp2 = words[c];
                                if(c == b)
                                    temp2 = temp2.substring(0, temp2.length()-1);
                                
                                temp += " " + temp2;
                                if(temp.length() >= MAXCHAR2) {
                                    temp =temp.substring(0, MAXCHAR2 - 3);
                                    temp += "...";
                                }
                                label = temp;
                                // Decrementing here offsets the increment below, so a link that
                                // gets its own label leaves the running number unchanged for the
                                // next unlabelled link.
                                wapCnt--;
                            }   
                        }   
                    }
                }
                
                ret[cnt] = new ContactGroup2("wap");

                String link;

                if(linkIdx > c2)
                    link = words[a].substring(words[a].toLowerCase().indexOf("http://"));
                else
                    link = words[a].substring(words[a].toLowerCase().indexOf("http://"), c2);

                ++wapCnt;

                ret[cnt].setTitle(label);
                ret[cnt].setValue(link);
                ++cnt;
            }
            else if((linkIdx = words[a].toLowerCase().indexOf("rss://")) >= 0) 
            {
                if(ret == null)
                    ret = new ContactGroup2[MAXSIZE];

                String label = Strings.getInstance().rssLinkLabel + " " + rssCnt;
                int c2 = words[a].indexOf('\n');
                
                if(linkIdx > c2 && a+1 < words.length && words[a+1].startsWith("<")) 
                {
                    for(int b = a+2; b < words.length; b++) 
                    {
                        if(words[b].endsWith(">")) 
                        {
                            String temp = words[a+1].substring(1);
                            label = temp;
                            
                            for(int c = a+2; c <= b ; c++) 
                            {
                                String temp2 = words[c];
                                if(c == b)
                                    temp2 = temp2.substring(0, temp2.length()-1);
                                
                                temp += " " + temp2;
                                if(temp.length() >= MAXCHAR2) 
                                {
                                    temp =temp.substring(0, MAXCHAR2 - 3);
                                    temp += "...";
                                }
                                label = temp;
                                rssCnt--;
                            }   
                        }   
                    }
                }

                ret[cnt] = new ContactGroup2("rss");

                String link;

                if(linkIdx > c2)
                    link = words[a].substring(words[a].toLowerCase().indexOf("rss://") + 6);
                else
                    link = words[a].substring(words[a].toLowerCase().indexOf("rss://") + 6, c2);

                ++rssCnt;
                
                ret[cnt].setTitle(label);
                
                // A link spelled "null", in any case, is stored as a null value.
                if(link.toLowerCase().equals("null"))
                    link = null;
                
                ret[cnt].setValue(link);
                ++cnt;
            }
        }

        // Makes sure the work array exists so the copy and delete entries can be added even when
        // no other entry was made.
        if(ret == null)
            ret = new ContactGroup2[MAXSIZE];

        if(copy)
        {
            ret[cnt] = new ContactGroup2("copy");
            ret[cnt].setTitle(Strings.getInstance().copyLabel);
            ret[cnt].setCopyText(str);
            ++cnt;
        }

        if(nid != 0)
        {
            ret[cnt] = new ContactGroup2("delme");
            ret[cnt].setTitle(Strings.getInstance().deleteLabel);
            ret[cnt].setId(nid);
            ++cnt;
        }

        // Copies the used slots into an exactly sized array so callers never see null padding.
        if(cnt > 0) 
        {
            ContactGroup2[] ret2 = new ContactGroup2[cnt];
            System.arraycopy(ret, 0, ret2, 0, ret2.length);
            return ret2;
        }
        
        return null;
    }
    
    /**
     * Parses a server menu string. Entries are separated by '^', and each is "type:title:data" or
     * "type:data", optionally followed by '|' and extra text. Data is split at its first space
     * into a value before it and a label after it. Example: "call:Ask:123 Desk" gives a call entry
     * with value "123", title "Desk" and prefix "Ask". Types wap, rss, vip, call, sms and msg are
     * recognised; other entries are dropped and the result is trimmed.
     */
    public static ContactGroup2[] parseMenuItems(String menustr) 
    {
        String delim1 = "^";
        String delim2 = "#";
        String delim3 = "|";
        
        String[] entries = split(menustr, delim1);
        
        if(entries == null || entries.length == 0)
            return null;
        
        ContactGroup2[] items = new ContactGroup2[entries.length];
        
        int cnt = 0;
        
        for(int a = 0; a < entries.length; a++) 
        {
            // Splits off at most one '|' part; the text after it is used only by sms and msg
            // entries.
            String[] items1 = split(entries[a], delim3, 2);
            String[] items2 = split(items1[0], ":", 3);
            
            String type = items2[0];

            String title = null;
            
            if(items2.length == 3)
                title = items2[1];

            String data1 = null;

            if(items2.length == 3)
                data1 = items2[2];
            else
                data1 = items2[1];
            
            // With no space the whole data is the label and the value is empty. With a leading
            // space the value is also empty and the label is the text after the space.
            int idx = data1.indexOf(' ');
            
            String label = null;
            
            if(idx < 0)
                label = data1;
            else
                label = data1.substring(idx+1);

            String phone = null;
            
            if(idx <= 0)
                phone = "";
            else
                phone = data1.substring(0, idx);
            
            if(type.toLowerCase().equals("wap".toLowerCase())) 
            {
                items[cnt] = new ContactGroup2("wap");
                items[cnt].setValue(phone);
                items[cnt].setTitle(label);
                items[cnt].setPrefix(title);
                
                cnt++;
            }
            
            if(type.toLowerCase().equals("rss".toLowerCase())) 
            {
                items[cnt] = new ContactGroup2("rss");
                items[cnt].setValue(phone);
                items[cnt].setTitle(label);
                items[cnt].setPrefix(title);
                
                cnt++;
            }
            
            if(type.toLowerCase().equals("vip".toLowerCase())) 
            {
                items[cnt] = new ContactGroup2("vip");
                
                // A vip entry without a value uses the logged-in user's name from ServerSession.
                if(phone == null || phone.length() == 0)
                    phone = ServerSession.getInstance().login;
                
                items[cnt].setValue(phone);
                items[cnt].setTitle(label);
                items[cnt].setPrefix(title);

                cnt++;
            }
            else if(type.toLowerCase().equals("call".toLowerCase())) 
            {
                items[cnt] = new ContactGroup2("call");
                items[cnt].setValue(phone);
                items[cnt].setTitle(label);
                items[cnt].setPrefix(title);

                cnt++;
            }
            else if(type.toLowerCase().equals("sms".toLowerCase()) || type.toLowerCase().equals("msg".toLowerCase())) 
            {
                items[cnt] = new ContactGroup2(type);
                items[cnt].setValue(phone);
                items[cnt].setTitle(label);
                items[cnt].setPrefix(title);
                
                // The text after '|' is split on '#'. The first part is the message and every
                // later part describes a form field as "label|code|...". The code is passed to
                // FormItemFactory.createItem.
                String[] dum = split(items1[1], delim2);
                String message = dum[0];

                if(dum.length > 1) 
                {
                    FormField[] fields = new FormField[dum.length - 1];

                    for(int b = 1; b < dum.length; b++) 
                    {
                        String[] fdata = split(dum[b], "|");
                        String fl = fdata[0];

                        int fc = Integer.parseInt(fdata[1]);
                        Item fi = FormItemFactory.createItem(fc);
                        fi.setLabel(fl);

                        fields[b-1] = new FormField();
                        fields[b-1].setItem(fi);
                        
                        // Code 10 is cast to a TextField and filled with the third part, or with
                        // selfId when there is none.
                        if(fc == 10)
                        {
                            if(fdata.length > 2)
                                ((TextField) fi).setString(fdata[2]);
                            else
                                ((TextField) fi).setString(MainCanvas.selfId);
                        }
                        else if(fc == 4 || fc == 5 || fc == 6) 
                        {
                            // For codes 4, 5 and 6 the parts after the code alternate label and
                            // value. For example "Pick|4|Red|r|Blue|b" gives labels [Red, Blue]
                            // and values [r, b].
                            if(fdata.length > 2) 
                            {
                                String[] labels = new String[(fdata.length-2) / 2];
                                String[] values = new String[(fdata.length-2) / 2];

                                int e = 0;
                                
                                for(int c = 2; c < fdata.length; c++) 
                                {
                                    labels[e] = fdata[c];
                                    ++c;
                                    values[e] = fdata[c];
                                    ++e;
                                }
                                
                                fields[b-1].setLabels(labels);
                                fields[b-1].setValues(values);
                            }
                        }
                    }
                    
                    items[cnt].setFields(fields);
                }

                items[cnt].setMessage(message);
                cnt++;
            }
        }
        
        // Shrinks the array when some entries had unrecognised types, so no trailing nulls are
        // returned.
        if(items != null && cnt < items.length) 
        {
            ContactGroup2[] dum = new ContactGroup2[cnt];
            System.arraycopy(items, 0, dum, 0, cnt);
            items = dum;
        }

        return items;
    }

    /**
     * Expands smiley codes. Each "|0" followed by two characters is replaced by the entry of sm at
     * the index those two characters parse to. Example: "hi |003" becomes "hi :))". If the
     * characters do not give a valid index, the "|0" is dropped and the two characters are kept,
     * so "|0ab" becomes "ab". A marker with fewer than two characters after it is left as is. Null
     * or empty input, or an empty result, gives "".
     */
    public static String replaceSmileys(String str) 
    {
        if(str == null || str.length() == 0)
            return "";
        
        String[] sm = { ":-)", ":-P", ">:D<", ":))", ":\">", "B-)", ":-X", 
                ":-*", ":-|", ":-D", ";-)", "I-)", "(:|", ":-/", ":-<",
                ":-&", ":-(", ":-B", ":-O", ":-h", ":-S", ":-?", ":((", "=((", "=;",
                ":-W", "X-(", ">:)" };
            
        try 
        {
            String predum = "|0";
            int a = str.indexOf(predum);
            
            while(a >= 0) 
            {
                String str2 = "";
                
                if(a > 0)
                    str2 = str.substring(0,a);

                if(a + 4 <= str.length()) 
                {
                    String text = "";

                    if(a + 4 < str.length())
                        text = str.substring(a + 2, a + 4);
                    else
                        text = str.substring(a + 2);

                    try
                    {
                        int idx = Integer.parseInt(text);
                        str2 += sm[idx];
                    }
                    catch(Throwable r)
                    {
                        str2 += text;
                    }
                    
                    if(a + 4 < str.length()) 
                    {
                        text = str.substring(a + 4);
                        str2 += text;
                    }
                    
                    str = str2;
                }

                // Continues the search two characters past the current marker position in the
                // rebuilt string.
                a = str.indexOf(predum, a+2);
            }
        }
        catch(Throwable e)
        {
        }
        
        if(str == null || str.length() == 0)
            return "";
        
        return str;
    }

    /**
     * Returns six JPEG snapshot encodings, a portrait and landscape pair for each of three size
     * tiers. The defaults are ordered with landscape first when MainCanvas.orientation is 0. Sizes
     * listed in the space-separated "video.snapshot.encodings" system property then replace tiers
     * in order, through makeSnapshotEncodings. A listed size that does not fit the current tier is
     * skipped and is never tried against a later tier.
     */
    public static String[] getSnapshotEncodings() 
    {
        String[] sizes = new String[6];
        String size1;
        String size2;
        String size3;
        String size4;
        String size5;
        String size6;
    
        size1 = "encoding=jpeg&width=120&height=160";
        size2 = "encoding=jpeg&width=160&height=120";
        size3 = "encoding=jpeg&width=480&height=640";
        size4 = "encoding=jpeg&width=640&height=480";
        size5 = "encoding=jpeg&width=960&height=1280";
        size6 = "encoding=jpeg&width=1280&height=960";
        
        if(MainCanvas.orientation == 0) 
        {
            sizes[0] = size2;
            sizes[1] = size1;
            sizes[2] = size4;
            sizes[3] = size3;
            sizes[4] = size6;
            sizes[5] = size5;
        }
        else 
        {
            sizes[0] = size1;
            sizes[1] = size2;
            sizes[2] = size3;
            sizes[3] = size4;
            sizes[4] = size5;
            sizes[5] = size6;
        }
        
        String enc = System.getProperty("video.snapshot.encodings");
            
        if(enc != null) 
        {
            String delim1 = " ";
            String[] sizeProps = split(enc, delim1);

            if(sizeProps != null) 
            {
                int e = 0;
                
                for(int a = 0; a < sizeProps.length; a++) 
                {
                    sizeProps[a] = sizeProps[a].trim();
                    
                    int ix = sizeProps[a].indexOf("width=");
                    int iy = sizeProps[a].indexOf("height=");
                    
                    // Only entries that contain both width= and height= are considered. Whichever
                    // appears first must be followed by '&', otherwise the entry is ignored. A
                    // parse failure leaves the size at 0, which also skips the entry.
                    if(ix >= 0 && iy >= 0) 
                    {
                        int x = 0;
                        int y = 0;
                        
                        if(iy > ix) 
                        {
                            int b = sizeProps[a].indexOf('&', ix);
                            
                            if(b > 0)
                            {
                                try
                                {
                                    x = Integer.parseInt(sizeProps[a].substring(ix + 6, b));
                                    b = sizeProps[a].indexOf('&', iy);
                    
                                    if(b > 0)
                                        y = Integer.parseInt(sizeProps[a].substring(iy + 7, b));
                                    else
                                        y = Integer.parseInt(sizeProps[a].substring(iy + 7));
                                }
                                catch(Throwable r)
                                {
                                }
                            }
                        } 
                        else 
                        {
                            int b = sizeProps[a].indexOf('&', iy);
                            
                            if(b > 0) 
                            {
                                try
                                {
                                    y = Integer.parseInt(sizeProps[a].substring(iy + 7, b));
                                    b = sizeProps[a].indexOf('&', ix);
                    
                                    if(b > 0)
                                        x = Integer.parseInt(sizeProps[a].substring(ix + 6, b));
                                    else
                                        x = Integer.parseInt(sizeProps[a].substring(ix + 6));
                                }
                                catch(Throwable r)
                                {
                                }
                            }
                        }
                        
                        if(x > 0 && y > 0) 
                        {
                            // Example: with "encoding=jpeg&width=176&height=144
                            // encoding=jpeg&width=640&height=480", 176x144 fills tier 0 and
                            // 640x480 fills tier 1. The smallest and middle slots then hold the
                            // device sizes, in parsed order, and the largest pair keeps its
                            // default.
                            String[] s = makeSnapshotEncodings(x, y, e);
                            
                            if(s != null) 
                            {
                                switch(e) 
                                {
                                    case 0:
                                        sizes[0] = s[0];
                                        sizes[1] = s[1];
                                        e++;
                                        break;

                                    case 1:
                                        sizes[2] = s[0];
                                        sizes[3] = s[1];
                                        e++;
                                        break;

                                    case 2:
                                        sizes[4] = s[0];
                                        sizes[5] = s[1];
                                        // Once the third tier is filled there is nothing left to
                                        // replace, so the method returns at once.
                                        return sizes;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return sizes;
    }
        
    /**
     * Accepts a size for a tier and returns it with its swapped version. Portrait sizes (width
     * less than height) must be within 240x320 for tier 0, above that and within 480x640 for tier
     * 1, and above that and within 960x1280 for tier 2. Landscape and square sizes use the swapped
     * limits. Example: 176x144 in tier 0 gives width 176, height 144 and then width 144, height
     * 176. Out-of-range sizes fall out of the switch and return null.
     */
    private static String[] makeSnapshotEncodings(int width, int height, int index)
    {
      switch(index)
      {
      case 0:
      {
        if(width < height) 
        {
          if((width > 240) || (height > 320)) break;
          String s3 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
          String s4 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
          return new String[] { s3, s4 };
        } 
        
        if((width > 320) || (height > 240))
            break;

        String s1 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
        String s2 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
        return new String[] { s1, s2 };
      }
      case 1:
      {
        if(width < height) 
        {
          if((width <= 240) || (height <= 320) || (width > 480) || (height > 640)) 
            break;
          String s3 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
          String s4 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
          return new String[] { s3, s4 };
        } 
        
        if((width <= 320) || (height <= 240) || (width > 640) || (height > 480)) break;
        String s1 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
        String s2 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
        
        return new String[] { s1, s2 };
      }
      case 2:
      {
        if(width < height) 
        {
          if((width <= 480) || (height <= 640) || (width > 960) || (height > 1280)) 
            break;
          String s3 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
          String s4 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
          return new String[] { s3, s4 };
        } 
        
        if((width <= 640) || (height <= 480) || (width > 1280) || (height > 960)) 
          break;
        String s1 = "encoding=jpeg&width=" + String.valueOf(width) + "&height=" + String.valueOf(height);
        String s2 = "encoding=jpeg&width=" + String.valueOf(height) + "&height=" + String.valueOf(width);
        
        return new String[] { s1, s2 };
      }
      }
      
      return null;
    }
    
    /**
     * Pulls a tag out of text. The tag is the text between the first ESC character and the next
     * '#'; that span is removed, together with a '#' just before the ESC. Example: "hi#" + ESC +
     * "red#there" returns ["red", "hithere"]. If nothing is left, the text becomes
     * Strings.defaultText. Without a non-empty tag the text is returned unchanged with a null tag.
     */
    public static String[] extractPrefixTag(String text)
    {
        String ret = null;
        
        if(text != null)
        {
            int i = text.indexOf('\u001b');
            
            if(i >= 0)
            {
                int j = text.indexOf('#', i);
                
                // Requires at least one character between ESC and '#'; an empty tag leaves both
                // results untouched.
                if(j > i + 1)
                {
                    ret = text.substring(i + 1, j);

                    if(i > 0 && text.charAt(i - 1) == '#')
                    {
                        if(i > 1)
                        {
                            if(j < text.length() - 1)
                                text = text.substring(0, i - 1) + text.substring(j + 1);
                            else
                                text = text.substring(0, i - 1);
                        }
                        else
                        {
                            if(j < text.length() - 1)
                                text = text.substring(j + 1);
                            else
                                text = Strings.getInstance().defaultText;
                        }
                    }
                    else if(i > 0)
                    {
                        if(j < text.length() - 1)
                            text = text.substring(0, i) + text.substring(j + 1);
                        else
                            text = text.substring(0, i);
                    }
                    else
                    {
                        if(j < text.length() - 1)
                            text = text.substring(j + 1);
                        else
                            text = Strings.getInstance().defaultText;
                    }
                }
            }
        }

        return new String[] { ret, text };
    }
    
    /**
     * Replaces every underscore with a dash; null passes through as null.
     */
    public static String underscoreToDash(String str)
    {
        if(str == null)
            return null;
        
        return str.replace('_', '-');
    }
    
    /**
     * Sorts arr in place by alternating passes and returns the same array. A forward pass moves
     * the largest remaining element to the end and shrinks limit. A backward pass moves the
     * smallest to the front and raises j. Only strictly smaller elements are swapped, so equal
     * elements keep their order. Example: [3, 1, 2] becomes [1, 2, 3] in one forward pass, and the
     * next forward pass finds no swaps and returns.
     */
    public static Object[] sortObjects(Object[] arr, ItemComparator ic)
    {
        if(arr == null)
            return arr;
        
        int j = 1;
        int limit = arr.length;
        boolean swapped;
          
        do 
        {
            swapped = false;

            for(int i = j; i < limit; i++)
            { 
                if(ic.compare(arr[i], arr[i - 1]) < 0) 
                {
                    swapElements(arr, i, i - 1);
                    swapped = true;
                }
            }
            
            --limit;
            // A forward pass with no swaps means the remaining range is already ordered, so the
            // method returns without a backward pass.
            if(!swapped)
                return arr;
            
            for(int i = limit - 1; i >= j; i--) 
            {
                if(ic.compare(arr[i], arr[i - 1]) < 0) 
                {
                    swapElements(arr, i, i - 1);
                    swapped = true;
                }
            }
            
            ++j;
        } while(swapped);
        
        return arr;
    }
    
    public static void swapElements(Object[] arr, int a, int b) 
    {
        Object tmp = arr[a];
        arr[a] = arr[b];
        arr[b] = tmp;
    }
    
    /**
     * Maps a carrier id from 1 to 4 to a fixed package-name string, and anything else to null.
     * getCarrierId only returns values in this range.
     */
    public static String getOperatorPackage(int idx)
    {
        switch(idx)
        {
            case 1:
                return "pcsms.vn.gapit_mobifone";
            
            case 2:
                return "pcsms.vn.gapit_vinaphone";

            case 3:
                return "pcsms.vn.gapit_viettel";
            
            case 4:
                return "pcsms.vn.gapit_sfone";
        }

        return null;
    }

    /**
     * Brings a number of at least 10 characters to a form that starts with "84". A leading "+" is
     * removed, a number already starting with "84" is kept, and a leading "0" before "9" or "1" is
     * replaced by "84". Example: "0912345678" becomes "84912345678". Shorter or other numbers
     * return null.
     */
    public static String normalizePhone(String str)
    {
        if(str == null)
            return null;
        
        if(str.length() < 10)
            return null;

        if(str.startsWith("+84"))
            return str.substring(1);
        else if(str.startsWith("84"))
            return str;
        else if(str.startsWith("09") || str.startsWith("01"))
            return "84" + str.substring(1);

        return null;
    }
    
    /**
     * Matches the start of a number in normalizePhone's form against fixed prefix lists and
     * returns 1 to 4. A number that matches no list also returns 1. Example: "84912345678" starts
     * with "8491" and gives 2.
     */
    public static int getCarrierId(String str)
    {
        if(str.startsWith("8490") || str.startsWith("8493") || str.startsWith("84120") || str.startsWith("84121") || str.startsWith("84122") ||
                str.startsWith("84126") || str.startsWith("84128"))
            return 1;

        if(str.startsWith("8491") || str.startsWith("8494") || str.startsWith("84123") || str.startsWith("84125") || str.startsWith("84127") ||
                str.startsWith("84129"))
            return 2;

        if(str.startsWith("8497") || str.startsWith("8498") || str.startsWith("84161") || str.startsWith("84162") || str.startsWith("84163") ||
                str.startsWith("84164") || str.startsWith("84165") || str.startsWith("84166") || str.startsWith("84167") || str.startsWith("84168") ||
                str.startsWith("84169"))
            return 3;

        if(str.startsWith("8495"))
            return 4;
        
        return 1;
    }
    
    /**
     * Closes the record store and swallows every Throwable, including the NullPointerException
     * raised when str is null.
     */
    public static void closeStore(RecordStore str)
    {        
        try
        {
            str.closeRecordStore();
            str = null;
        } 
        catch(Throwable e)
        {
        }
    }
    
    public static boolean isEmpty(Object[] arr)
    {
        return arr == null || arr.length == 0;
    }
    
    /**
     * Decodes the bytes as UTF-8. If that throws, it falls back to the platform default encoding;
     * null input returns null.
     */
    public static String bytesToUtf8(byte[] arr)
    {
        if(arr == null)
            return null;
        
        try
        {
            return new String(arr, 0, arr.length, "UTF-8");
        }
        catch(Throwable e)
        {
            return new String(arr);
        }
    }
    
    /**
     * Makes the same CalraRel.classLoaded call as the static initialiser.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("yc");
    }
    
    /**
     * Drops the references held by both public cache arrays so they can be collected.
     */
    public static void staticSuperCleaningRoutine()
    {
        intCache = null;
        longCache = null;
    }
    
    /**
     * Public static arrays, null at class initialisation and reset to null by
     * staticSuperCleaningRoutine.
     */
    public static int[] intCache = null;
    public static long[] longCache = null;
}
