/*
 * Keeps a small on-device cache of recent chat threads in the record store arc_msg_3121, which it
 * reaches through CalraRel. Record 1 holds a name list that saveNames writes and loadNames reads.
 * Record 2 holds the thread index, which load reads into entries and flush writes back. Each later
 * record holds one encoded thread. getInstance builds the single instance, whose constructor opens
 * or creates the store and runs load; every later method reopens the store when store is null and
 * closes it again in its finally block. Once any step throws, failed stays set, and loadNames,
 * saveNames, cacheThread and flush then return at once.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public class RecordCache {
    /**
     * The single shared instance; staticSuperCleaningRoutine resets it to null, so the next
     * getInstance call builds and loads a new one.
     */
    private static RecordCache instance;
    /**
     * Open only within one call: each method that opens it closes it and sets it back to null in
     * its finally block.
     */
    private RecordStore store;
    /**
     * In-memory copy of the thread index in record 2, newest cached thread first, at most 15
     * SavedLogin entries; null until load parses a well-formed index or cacheThread creates it.
     */
    private StringList entries;
    /**
     * Sticky error flag: any caught failure sets it, and only building a new instance clears it.
     */
    private boolean failed = false;

    static {
        CalraRel.classLoaded("vm");
    }

    /**
     * Deletes the store arc_msg_312 if it is listed, then opens arc_msg_3121 and loads its index.
     * A listed arc_msg_3121 is opened with false and a missing one with true. On any failure
     * failed is set and arc_msg_3121 is deleted, so a later construction opens it afresh.
     */
    private RecordCache() {
        String[] recordStores = CalraRel.listRecordStores("vm");
        
        if (recordStores != null) {
            try {
                for (int i = 0; i < recordStores.length; i++) {
                    try {
                        if (recordStores[i] != null) {
                            // Only the first matching name is deleted; if the delete throws, the
                            // error is swallowed and the loop goes on to the next name.
                            if (recordStores[i].equals("arc_msg_312")) {
                                CalraRel.deleteRecordStore("arc_msg_312", "vm");
                                break;
                            }
                        }
                    } catch (Throwable t) {}
                }
                
                for (int i = 0; i < recordStores.length; i++) {
                    if (recordStores[i] != null) {
                        if (recordStores[i].equals("arc_msg_3121")) {
                            store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
                            
                            // load closes the store and sets store to null in its finally, so the
                            // constructor leaves no store open.
                            load();
                            
                            return;
                        }
                    }
                }
                // Reached only when arc_msg_3121 is not listed; load then finds no records and
                // writes the two empty header records.
                store = CalraRel.openRecordStore("arc_msg_3121", true, "vm");
                
                load();
            } catch (Throwable t) {
                // load catches its own errors, so this handles failures from listing, opening or
                // deleting.
                failed = true;
                
                try {
                    CalraRel.deleteRecordStore("arc_msg_3121", "vm");
                } catch (Throwable t2) {}
            }
        } else {
            // With no listing, arc_msg_312 is not deleted, and a failure here keeps arc_msg_3121
            // in place.
            try {
                store = CalraRel.openRecordStore("arc_msg_3121", true, "vm");
                
                load();
            } catch (Throwable t) {
                failed = true;
            }
        }
    }
    
    /**
     * Builds the instance, and so opens and loads the store, on the first call only; later calls
     * return the same object.
     */
    public static RecordCache getInstance() {
        if (instance == null) {
            instance = new RecordCache();
        }
        
        return instance;
    }
    
    // Record 1 holds the names, record 2 the entry index; each starts with a 4-byte length.
    private void load() {
        try {
            // A store with records is taken to hold records 1 and 2 already; only the index in
            // record 2 is parsed here, while loadNames reads the names on demand.
            if (store.getNumRecords() > 0) {
                byte[] recordEntries = store.getRecord(2);
                int length = PhoneUtils.combineFourBytes(recordEntries[0], recordEntries[1], recordEntries[2], recordEntries[3]);
                
                // A zero length, as written for a new store, leaves entries null.
                if (length > 0) {
                    byte[] data = new byte[length];
                    System.arraycopy(recordEntries, 4, data, 0, data.length);
                    
                    String result = null;
                    
                    // If UTF-8 decoding throws, the platform default charset is used instead.
                    try {
                        result = new String(data, 0, data.length, "UTF-8");
                    } catch (Throwable t) {
                        result = new String(data, 0, data.length);
                    }
                    
                    if (result != null) {
                        String[] entryTokens = ChatUtil.split(result, "|");
                        
                        // The index is name|password|index triples, e.g. "bob|ann|3" becomes one
                        // SavedLogin with name bob, password ann and record 3; any other token
                        // count leaves entries null.
                        if (entryTokens != null && entryTokens.length > 0 && entryTokens.length % 3 == 0) {
                            entries = new StringList(15);
                            
                            for (int i = 0; i < entryTokens.length; i += 3) {
                                String name = entryTokens[i];
                                String password = entryTokens[i + 1];
                                // A non-numeric index throws, which the catch below turns into
                                // failed.
                                int index = Integer.parseInt(entryTokens[i + 2]);
                                SavedLogin login = new SavedLogin();
                                login.setName(name);
                                login.setPassword(password);
                                login.setIndex(index);
                                
                                entries.add(login);
                            }
                            
                            // The finally block still closes the store after this return.
                            return;
                        }
                    }
                }
            } else {
                // First use of an empty store: the first two added records get IDs 1 and 2,
                // matching getRecord(1) and getRecord(2) elsewhere. Each starts with a zero
                // length, followed by room for 750 and 1800 bytes of payload.
                byte[] tmp = new byte[754];
                tmp[0] = 0;
                tmp[1] = 0;
                tmp[2] = 0;
                tmp[3] = 0;
                
                
                store.addRecord(tmp, 0, tmp.length);
                
                tmp = new byte[1804];
                tmp[0] = 0;
                tmp[1] = 0;
                tmp[2] = 0;
                tmp[3] = 0;
                
                
                store.addRecord(tmp, 0, tmp.length);
            }
        } catch (Throwable t) {
            failed = true;
        } finally {
            // Closing here is why every later call reopens the store when store is null.
            try {
                store.closeRecordStore();
                store = null;
            } catch (Throwable t) {}
        }
    }
    
    /**
     * Returns the |-separated tokens of record 1, whose first token is the user stored by
     * saveNames. Returns null when failed is set, when record 1's length is zero, or when anything
     * throws.
     */
    public String[] loadNames() {
        if (failed) {
            return null;
        }
        
        try {
            if (store == null) {
                store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
            }
            
            if (store.getNumRecords() > 0) {
                byte[] recordNames = store.getRecord(1);
                int length = PhoneUtils.combineFourBytes(recordNames[0], recordNames[1], recordNames[2], recordNames[3]);
                
                if (length > 0) {
                    byte[] data = new byte[length];
                    System.arraycopy(recordNames, 4, data, 0, data.length);
                    
                    // Unlike load there is no fallback charset here: if UTF-8 decoding throws,
                    // failed is set and null is returned.
                    String result = new String(data, 0, data.length, "UTF-8");
                    
                    if (result != null) {
                        String[] tokens = ChatUtil.split(result, "|");
                        
                        return tokens;
                    }
                }
            }
        } catch (Throwable t) {
            failed = true;
        } finally {
            try {
                store.closeRecordStore();
                store = null;
            } catch (Throwable t) {}
        }
        
        return null;
    }
    
    /**
     * Rewrites record 1 with MainCanvas.currentUser followed by the given names, e.g. user ann
     * with {"bob", null, "cy"} gives "ann|bob|cy"; only the first 15 array slots are read and null
     * slots are skipped.
     */
    public void saveNames(String[] names) {
        if (failed) {
            return;
        }
        
        try {
            if (store == null) {
                store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
            }
            
            // The current user always leads, so loadNames returns it as token 0.
            String result = MainCanvas.currentUser;
            
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    if (i >= 15) {
                        break;
                    }
                    
                    if (names[i] != null) {
                        result += '|';
                        result += names[i];
                    }
                }
            }
            
            byte[] data = null;
            
            try {
                data = result.getBytes("UTF-8");
            } catch (Throwable t) {
                data = result.getBytes();
            }
            
            // Record 1 keeps a fixed 754-byte size, a 4-byte length followed by the text, so the
            // UTF-8 text must fit in 750 bytes; otherwise the copy throws and failed is set.
            byte[] tmp = new byte[754];
            byte[] len = PhoneUtils.intToBytes(data.length);
            tmp[0] = len[0];
            tmp[1] = len[1];
            tmp[2] = len[2];
            tmp[3] = len[3];
            
            System.arraycopy(data, 0, tmp, 4, data.length);
            
            store.setRecord(1, tmp, 0, tmp.length);
        } catch (Throwable t) {
            failed = true;
        } finally {
            try {
                store.closeRecordStore();
                store = null;
            } catch (Throwable t) {}
        }
    }
    
    /**
     * Looks up the chat for each key, sorts the chats oldest first with ThreadComparator, and
     * caches at most the 15 newest that hold at least 10 items. Nothing happens until
     * AppConfig.ready is set.
     */
    public void cacheThreads(String[] keys) {
        if (!AppConfig.ready) {
            return;
        }
        
        if (keys == null || keys.length == 0) {
            return;
        }
        
        ChatView[] threads = new ChatView[keys.length];
        
        for (int i = 0; i < threads.length; i++) {
            // A lookup may leave a null slot; the comparator sorts nulls to the front and the loop
            // below skips them.
            threads[i] = MainCanvas.chatList.findChat(keys[i], (short) 0);
        }
        
        ChatUtil.sortObjects(threads, new ThreadComparator(this));
        
        // Only the 15 most recent threads are kept.
        for (int i = threads.length > 15 ? threads.length - 15 : 0; i < threads.length; i++) {
            // For 20 threads the loop starts at 5. Going from oldest to newest matters because
            // each newly cached thread is inserted at the front of entries, so the newest ends up
            // first.
            if (threads[i] != null) {
                StringList items = threads[i].items;
                
                // The contact ident is the name the thread is stored under and later found by in
                // getEntries.
                if (items != null && items.count() >= 10) {
                    cacheThread(threads[i].contact.getIdent(), threads[i]);
                }
            }
        }
    }
    
    /**
     * Stores the encoded thread for the pair of MainCanvas.currentUser and name, both compared
     * case-insensitively and stored lowercase, then rewrites the index through flush. An existing
     * entry keeps its record and its position. A new entry goes to the front, taking a fresh
     * record while fewer than 15 entries exist and otherwise the record of the last entry.
     */
    private void cacheThread(String name, ChatView thread) {
        if (failed) {
            return;
        }
        
        if (thread == null) {
            return;
        }
        
        try {
            if (store == null) {
                store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
            }
            
            if (entries == null) {
                entries = new StringList(15);
            }
            
            if (entries.count() < 15) {
                for (int i = 0, len = entries.count(); i < len; i++) {
                    SavedLogin login = (SavedLogin) entries.get(i);
                    
                    // An entry's password field holds the owning user, so the same contact can
                    // have separate entries for different users.
                    if (login.getPassword().toLowerCase().equals(MainCanvas.currentUser.toLowerCase())) {
                        if (login.getName().toLowerCase().equals(name.toLowerCase())) {
                            byte[] data = encodeThread(thread.items, MainCanvas.currentUser.toLowerCase(), name.toLowerCase());
                            
                            if (data == null) {
                                return;
                            }
                            
                            // An index of zero or less means no record was assigned yet, so one is
                            // added and its ID kept.
                            if (login.getIndex() > 0) {
                                store.setRecord(login.getIndex(), data, 0, data.length);
                            } else {
                                login.setIndex(store.addRecord(data, 0, data.length));
                            }
                            
                            // flush closes the store and sets it to null, so the finally below
                            // calls close on null and its empty catch absorbs the exception.
                            flush();
                            
                            return;
                        }
                    }
                }
                
                // No entry matched, so the thread gets a new record and its entry goes in at index
                // 0.
                byte[] data = encodeThread(thread.items, MainCanvas.currentUser.toLowerCase(), name.toLowerCase());
                
                if (data == null) {
                    return;
                }
                
                int recordIndex = store.addRecord(data, 0, data.length);
                
                SavedLogin login = new SavedLogin();
                login.setPassword(MainCanvas.currentUser.toLowerCase());
                login.setName(name.toLowerCase());
                login.setIndex(recordIndex);
                entries.insert(login, 0);
                flush();
            } else {
                for (int i = 0, len = entries.count(); i < len; i++) {
                    SavedLogin login = (SavedLogin) entries.get(i);
                    
                    if (login.getPassword().toLowerCase().equals(MainCanvas.currentUser.toLowerCase())) {
                        if (login.getName().toLowerCase().equals(name.toLowerCase())) {
                            byte[] data = encodeThread(thread.items, MainCanvas.currentUser.toLowerCase(), name.toLowerCase());
                            
                            if (data == null) {
                                return;
                            }
                            
                            if (login.getIndex() > 0) {
                                store.setRecord(login.getIndex(), data, 0, data.length);
                            } else {
                                login.setIndex(store.addRecord(data, 0, data.length));
                            }
                            
                            flush();
                            
                            return;
                        }
                    }
                }
                
                // Full: reuse the oldest entry's record for this thread.
                SavedLogin last = (SavedLogin) entries.removeAt(entries.count() - 1);
                byte[] data = encodeThread(thread.items, MainCanvas.currentUser.toLowerCase(), name.toLowerCase());
                
                if (data == null) {
                    return;
                }
                
                if (last.getIndex() > 0) {
                    store.setRecord(last.getIndex(), data, 0, data.length);
                } else {
                    last.setIndex(store.addRecord(data, 0, data.length));
                }
                
                // The reused entry is relabelled for the current user and this name and moved to
                // the front.
                last.setPassword(MainCanvas.currentUser.toLowerCase());
                last.setName(name.toLowerCase());
                entries.insert(last, 0);
                
                flush();
            }
        } catch (Throwable t) {
            failed = true;
        } finally {
            try {
                store.closeRecordStore();
                store = null;
            } catch (Throwable t) {}
        }
    }
    
    /**
     * Decodes a contact's cached thread into one SavedLogin per line: name holds the contact,
     * password the user, level the item variant and token the message text. Returns null when no
     * matching entry with a record ID above zero can be read, or when any line belongs to another
     * user.
     */
    public SavedLogin[] getEntries(String name) {
        if (entries == null) {
            return null;
        }
        
        if (name == null) {
            return null;
        }
        
        for (int i = 0, len = entries.count(); i < len; i++) {
            SavedLogin login = (SavedLogin) entries.get(i);
            
            // Matching uses the name alone and ignores the owning user; the per-line user check
            // below rejects a match cached for someone else.
            if (login.getName().toLowerCase().equals(name.toLowerCase())) {
                int index = login.getIndex();
                
                if (index > 0) {
                    try {
                        if (store == null) {
                            store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
                        }
                                                
                        byte[] threadData = store.getRecord(index);
                        
                        if (threadData != null) {
                            // The length prefix bounds the decoded text, so the zero padding after
                            // it in the 5000-byte record is never read.
                            int threadLength = PhoneUtils.combineFourBytes(threadData[0], threadData[1], threadData[2], threadData[3]);
                            
                            String result = null;
                            
                            try {
                                result = new String(threadData, 4, threadLength, "UTF-8");
                            } catch (Throwable t) {
                                result = new String(threadData, 4, threadLength);
                            }
                            
                            if (result != null) {
                                String[] tokens = ChatUtil.split(result, "\n");
                                
                                if (tokens != null && tokens.length > 0) {
                                    SavedLogin[] logins = new SavedLogin[tokens.length];
                                    
                                    for (int j = 0; j < logins.length; j++) {
                                        // Fields are name:user:variant:text as encodeThread writes
                                        // them; a line that does not yield exactly four parts
                                        // leaves a null slot in the result.
                                        String[] subTokens = ChatUtil.split(tokens[j], ":", 4);
                                        
                                        if (subTokens != null && subTokens.length == 4) {
                                            String loginName = subTokens[0];
                                            String loginPassword = subTokens[1];
                                            
                                            // A single line from another user rejects the whole
                                            // thread.
                                            if (!loginPassword.toLowerCase().equals(MainCanvas.currentUser.toLowerCase())) {
                                                return null;
                                            }
                                            
                                            int loginLevel = Integer.parseInt(subTokens[2]);
                                            
                                            logins[j] = new SavedLogin();
                                            logins[j].setName(loginName);
                                            logins[j].setPassword(loginPassword);
                                            logins[j].setLevel(loginLevel);
                                            logins[j].setToken(subTokens[3]);
                                        }
                                    }
                                    
                                    return logins;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // After a failure the loop goes on to later matching entries.
                        failed = true;
                    } finally {
                        try {
                            store.closeRecordStore();
                            store = null;
                        } catch (Throwable t) {}
                    }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Turns the last 50 items of a thread into lines of name:password:variant:text, then into a
     * fixed 5000-byte record holding a 4-byte length and the UTF-8 text. Returns null when no item
     * qualifies, when the text exceeds 4996 bytes, or when anything throws.
     */
    private byte[] encodeThread(StringList items, String password, String name) {
        try {
            if (items != null) {
                String result = null;
                
                // Only the last 50 items are encoded.
                for (int i = items.count() < 50 ? 0 : items.count() - 50, len = items.count(); i < len; i++) {
                    ChatText item = (ChatText) items.get(i);
                    
                    if (item != null) {
                        String[] lines = item.lines;
                        int variant = item.variant;
                        
                        // Only items with variant 0 or 1 are written; all others are skipped.
                        if (variant == 1 || variant == 0) {
                            String msg = null;
                            
                            // The item's lines are joined with single spaces, e.g. {"hi", "there"}
                            // becomes "hi there".
                            for (int j = 0; j < lines.length; j++) {
                                if (msg == null) {
                                    msg = lines[j];
                                } else {
                                    msg += ' ';
                                    msg += lines[j];
                                }
                            }
                            
                            if (result != null) {
                                result += name;
                                result += ':';
                                result += password;
                                result += ':';
                                result += variant;
                                result += ':';
                                result += msg;
                            } else {
                                result = name + ':' + password + ':' + variant + ':' + msg;
                            }
                        }
                    }
                    
                    // Once any line exists, a separator follows every item but the last, so a
                    // skipped item after a written one still adds a newline and leaves an empty
                    // line.
                    if (i < len - 1) {
                        if (result != null) {
                            result += '\n';
                        }
                    }
                }
                
                if (result != null && result.length() > 0) {
                    byte[] rawData = null;
                    
                    try {
                        rawData = result.getBytes("UTF-8");
                    } catch (Throwable t) {
                        rawData = result.getBytes();
                    }
                    
                    // 4996 is the 5000-byte record minus the 4-byte length.
                    if (rawData.length > 4996) {
                        return null;
                    }
                    
                    byte[] data = new byte[5000];
                    byte[] length = PhoneUtils.intToBytes(rawData.length);
                    data[0] = length[0];
                    data[1] = length[1];
                    data[2] = length[2];
                    data[3] = length[3];
                    
                    System.arraycopy(rawData, 0, data, 4, rawData.length);
                    
                    return data;
                }
            }
        } catch (Throwable t) {
        
        }
        
        return null;
    }
    
    /**
     * Writes entries to record 2 as name|password|index triples in list order, e.g. two entries
     * give "bob|ann|3|cy|ann|4", in a 1804-byte record whose text must fit in 1800 bytes. A null
     * or empty list leaves record 2 as it was.
     */
    private void flush() {
        if (failed) {
            return;
        }
        
        if (entries == null || entries.count() == 0) {
            return;
        }
        
        try {
            if (store == null) {
                store = CalraRel.openRecordStore("arc_msg_3121", false, "vm");
            }
            
            SavedLogin login = (SavedLogin) entries.get(0);
            
            String result = login.getName() + '|' + login.getPassword() + '|' + login.getIndex();
            
            for (int i = 1, len = entries.count(); i < len; i++) {
                login = (SavedLogin) entries.get(i);
                result += '|';
                result += login.getName();
                result += '|';
                result += login.getPassword();
                result += '|';
                result += login.getIndex();
            }
            
            byte[] data = null;
            
            try {
                data = result.getBytes("UTF-8");
            } catch (Throwable t) {
                data = result.getBytes();
            }
            
            byte[] tmp = new byte[1804];
            byte[] len = PhoneUtils.intToBytes(data.length);
            tmp[0] = len[0];
            tmp[1] = len[1];
            tmp[2] = len[2];
            tmp[3] = len[3];
            
            System.arraycopy(data, 0, tmp, 4, data.length);
            
            // Record 2 is the index that load reads when the instance is next built.
            store.setRecord(2, tmp, 0, tmp.length);
        } catch (Throwable t) {
            failed = true;
        } finally {
            try {
                store.closeRecordStore();
                store = null;
            } catch (Throwable t) {}
        }
    }
    
    /**
     * Repeats the static initializer's call for callers that run it explicitly.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vm");
    }
    
    /**
     * Drops the shared instance without touching the store.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
