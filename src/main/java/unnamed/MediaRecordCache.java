/*
 * Keeps a persistent cache of media payloads in one record store, next to a saved server address
 * list. Record 1 holds the address list and record 2 an index of up to 30 entries, each written as
 * five pipe-separated fields; both start with a four-byte payload length. Every other record holds
 * one media payload padded to MAX_RECORD_SIZE. The singleton constructor reads both index records
 * into memory, and later put, remove and the address methods write that state back. Each method
 * that touches the store opens it when the store field is null, then closes and nulls it again in
 * a finally block.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

public class MediaRecordCache {

  /**
   * Created lazily by getInstance and cleared by staticSuperCleaningRoutine.
   */
  private static MediaRecordCache instance;

  // Record store name.
  static final String STORE_NAME = "cached_media_314";

  // Old store name; deleted when found.
  static final String STORE_NAME_OLD = "cached_media";

  // Fixed size of a media record (in bytes).
  static final int MAX_RECORD_SIZE = 30720;

  /**
   * Holds an open handle only during a single operation and is null between calls, which is how
   * each method knows to reopen it.
   */
  private RecordStore store;
  /**
   * The most recently written or loaded entry sits at index 0, so a scan from the end meets the
   * oldest entries first.
   */
  private StringList entries; // CacheEntry list (30 max)

  // Address list, starting with the defaults.
  private String serialized = "";
  /**
   * Starts as the same array object as ConnectionConfig.addresses, not a copy; loadFromStore may
   * replace it with the stored list or with null.
   */
  private String[] addresses = ConnectionConfig.addresses;

  /**
   * Nothing in this class resets this flag, so after one store failure put, markCached, loadMedia
   * and remove return at once until staticSuperCleaningRoutine drops the instance.
   */
  private boolean failed = false;

  /**
   * The joined default list is used only when a fresh store needs its address record. A store
   * listed under the old name is deleted, a store under the current name is opened without
   * creation, and if no listing is returned the store is opened with creation allowed.
   */
  private MediaRecordCache() {

    // Build serialized string from config addresses.
    serialized = addresses[0];
    for (int i = 1; i < addresses.length; i++) {
      serialized += "|" + addresses[i];
    }

    // Open or create store.
    String[] stores = CalraRel.listRecordStores("vp");
    if (stores != null) {
      try {
        for (int i = 0; i < stores.length; i++) {
          if (stores[i] != null) {
            // Delete the old store.
            if (stores[i].equals(STORE_NAME_OLD)) {
              try {
                CalraRel.deleteRecordStore(STORE_NAME_OLD, "vp");
              } catch (Throwable t) {
              }
            } else if (stores[i].equals(STORE_NAME)) {
              store = CalraRel.openRecordStore(STORE_NAME,
                  false, "vp");
              loadFromStore();
              // Returning here skips the create path below.
              return;
            }
          }
        }
        // Reached when the current name was not listed, so the store is created and then given its
        // two index records.
        store = CalraRel.openRecordStore(STORE_NAME,
            true, "vp");
        loadFromStore();
        return;
      } catch (Throwable t) {
        // Deleting the store after a failure lets the next instance start from an empty one.
        failed = true;
        // Delete the store after a failure.
        try {
          CalraRel.deleteRecordStore(STORE_NAME, "vp");
        } catch (Throwable t2) {
        }
        return;
      }
    }

    // No store list, create or open the store.
    try {
      store = CalraRel.openRecordStore(STORE_NAME, true, "vp");
      loadFromStore();
    } catch (Throwable t) {
      this.failed = true;
    }

  }

  // Loads address list (record 1) and entry list (record 2).
  // Creates them if they don't exist yet.
  private void loadFromStore() {

    try {
      // A store that has records is expected to hold records 1 and 2 already; an empty store gets
      // both added below in that order, so they receive IDs 1 and 2.
      if (store.getNumRecords() > 0) {

        try {

          // Reload addresses.
          byte[] addrRec = store.getRecord(1);
          // An unreadable address record is ignored here, so the current address list stays and
          // the entry index still loads.
          try {
            // Bytes 0 to 3 hold the payload length, the text starts at byte 4, and the rest of the
            // 500-byte record is padding.
            int len = PhoneUtils.combineFourBytes(
                addrRec[0], addrRec[1], addrRec[2], addrRec[3]);
            if (len > 0) {
              byte[] dataArr = new byte[len];
              System.arraycopy(addrRec, 4, dataArr, 0, dataArr.length);
              String data = new String(dataArr, 0, dataArr.length, "UTF-8");
              if (data != null) {
                String[] addr = ChatUtil.split(data, "|");
                if (addr != null && addr.length > 0) {
                  addresses = addr;
                  // A list that fails validation becomes null, which makes getAddresses return the
                  // defaults.
                  if (!isValidAddressList(addresses)) {
                    addresses = null;
                  }
                }
              }
            } else {
              // A zero length also clears the list, giving the same fallback.
              addresses = null;
            }
          } catch (Throwable t) {
          }

          // Reload entries.
          byte[] edata = store.getRecord(2);
          if (edata != null) {
            int len2 = PhoneUtils.combineFourBytes(
                edata[0], edata[1], edata[2], edata[3]);
            if (len2 > 0) {
              byte[] dataArr2 = new byte[len2];
              System.arraycopy(edata, 4, dataArr2, 0, dataArr2.length);
              // Decoded with the platform default charset.
              String data2 = new String(dataArr2, 0, dataArr2.length);
              String[] bits = ChatUtil.split(data2, "|");
              // Example: two entries give ten fields, so count is 2. A field count not divisible
              // by five leaves entries null, which put later replaces with an empty list.
              if (bits != null && bits.length >= 5 && bits.length % 5 == 0) {
                int count = bits.length / 5;
                entries = new StringList(30);
                for (int i = 0; i < count && i < 30; i++) {
                  CacheEntry ce = new CacheEntry();
                  String key = bits[i * 5];
                  String location = bits[i * 5 + 1];
                  String perm = bits[i * 5 + 2];
                  String size = bits[i * 5 + 3];
                  String recordId = bits[i * 5 + 4];
                  ce.key = key;
                  ce.location = location;
                  if (perm.equals("1")) {
                    ce.permanent = true;
                  } else {
                    ce.permanent = false;
                  }
                  // A non-numeric size or record ID throws into the outer catch, keeping only the
                  // entries parsed before it.
                  ce.size = Integer.parseInt(size);
                  ce.recordId = Integer.parseInt(recordId);
                  entries.add(ce);
                }
              }
            }
          }

        } catch (Exception e) {
        }

      } else {

        try {

          // Create address record and entry record.
          try {
            byte[] data = serialized.getBytes("UTF-8");
            if (data == null || data.length == 0) {
              data = serialized.getBytes();
            }
            // The address record is a fixed 500 bytes; saveAddresses rewrites it at the same size.
            byte[] rec = new byte[500];
            byte[] dataLen = PhoneUtils.intToBytes(data.length);
            rec[0] = dataLen[0];
            rec[1] = dataLen[1];
            rec[2] = dataLen[2];
            rec[3] = dataLen[3];
            System.arraycopy(data, 0, rec, 4, data.length);
            store.addRecord(rec, 0, rec.length);
            // The index record is 1504 bytes with a zero length prefix, which loadFromStore reads
            // as no entries.
            byte[] entryRec = new byte[10 * 150 + 4];
            entryRec[0] = 0;
            entryRec[1] = 0;
            entryRec[2] = 0;
            entryRec[3] = 0;
            store.addRecord(entryRec, 0, entryRec.length);
          } catch (Throwable t) {
            // UnsupportedEncodingException - fall back to default charset.
            byte[] data = serialized.getBytes();
            byte[] rec = new byte[500];
            byte[] dataLen = PhoneUtils.intToBytes(data.length);
            rec[0] = dataLen[0];
            rec[1] = dataLen[1];
            rec[2] = dataLen[2];
            rec[3] = dataLen[3];
            System.arraycopy(data, 0, rec, 4, data.length);
            store.addRecord(rec, 0, rec.length);
            byte[] entryRec = new byte[10 * 150 + 4];
            entryRec[0] = 0;
            entryRec[1] = 0;
            entryRec[2] = 0;
            entryRec[3] = 0;
            store.addRecord(entryRec, 0, entryRec.length);
          }

        } catch (Throwable t) {
          this.failed = true;
        }

      }
    } catch (Throwable t) {
      failed = true;
    } finally {
      try {
        // Closing here leaves store null after construction; later methods reopen it as needed.
        store.closeRecordStore();
        store = null;
      } catch (Throwable t2) {
      }
    }

  }

  // Stores a media entry and its data. Evicts the oldest
  // non-permanent entry when full.
  public void put(CacheEntry entry) {
    // Handles three cases: the key is already indexed, the index already holds 30 entries, or
    // there is room. The payload is written only if it fits MAX_RECORD_SIZE, and the index gets
    // the entry at position 0 before saveEntriesAndClose writes record 2 and closes the store.
    try {
      if (entry.key == null) {
        return;
      }
      if (failed) {
        return;
      }
      // Stays -1 when no record is written, for example when the data is larger than
      // MAX_RECORD_SIZE; loadMedia then returns null for that key.
      int recordId = -1;
      try {
        if (store == null) {
          store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
        }
      } catch (Throwable t) {
        failed = true;
        return;
      }
      if (entries == null) {
        entries = new StringList(30);
      }

      // Check if the key already exists.
      for (int i = 0, len = entries.count(); i < len; i++) {
        CacheEntry myEntry = (CacheEntry) entries.get(i);
        if (entry.key.equals(myEntry.key)) {
          // An indexed key without a record gets a new record, and one with a record has it
          // overwritten in place, keeping its ID.
          if (myEntry.recordId <= 0) {
            // Re-write.
            try {
              if (entry.data.length <= MAX_RECORD_SIZE) {
                byte[] data = padRecord(entry.data);
                entry.recordId = store.addRecord(data, 0, data.length);
              }
            } catch (Throwable t) {
              failed = true;
            } finally {
              try {
                store.closeRecordStore();
                store = null;
              } catch (Throwable t2) {
              }
            }
          } else {
            // Overwrite.
            try {
              if (entry.data.length <= MAX_RECORD_SIZE) {
                byte[] data = padRecord(entry.data);
                store.setRecord(myEntry.recordId, data, 0, data.length);
                entry.recordId = myEntry.recordId;
              }
            } catch (Throwable t) {
              return;
            }
          }

          // Here the caller's own object replaces the old entry, while the other two cases copy
          // fields into a new CacheEntry.
          entries.removeAt(i);

          entries.insert(entry, 0);
          if (entry.permanent) {
            evictSurplus();
          }
          saveEntriesAndClose();
          return;
        }
      }

      if (entries.count() >= 30) {
        // Find a free (non-permanent) slot.
        int freeSlot = findFreeSlot();
        if (!failed) {
          if (freeSlot >= 0) {
            int reuseRecordId = ((CacheEntry) entries.get(freeSlot)).recordId;
            try {
              if (reuseRecordId > 0) {
                // Overwrite existing record.
                if (entry.data.length <= MAX_RECORD_SIZE) {
                  byte[] data = padRecord(entry.data);
                  store.setRecord(reuseRecordId, data, 0, data.length);
                  recordId = reuseRecordId;
                }
              } else {
                // Create new record.
                if (entry.data.length <= MAX_RECORD_SIZE) {
                  byte[] data = padRecord(entry.data);
                  recordId = store.addRecord(data, 0, data.length);
                }
              }
            } catch (Throwable t) {
              return;
            }
          } else {
            // No free slot available.
            return;
          }
        }

        // Remove old entry.
        entries.removeAt(freeSlot);

        // Add new entry.
        CacheEntry myEntry = new CacheEntry();
        // Only these fields are copied, so the payload bytes are not kept in the in-memory index.
        myEntry.key = entry.key;
        myEntry.location = entry.location;
        myEntry.size = entry.size;
        myEntry.permanent = entry.permanent;
        myEntry.recordId = recordId;
        entries.insert(myEntry, 0);
        // A permanent insert may drop the oldest other permanent entry, so no more than two
        // permanent entries stay behind the newest one.
        if (myEntry.permanent) {
          evictSurplus();
        }
      } else {

        if (!this.failed) {
          try {
            if (entry.data.length <= MAX_RECORD_SIZE) {
              byte[] data = padRecord(entry.data);
              recordId = store.addRecord(data, 0, data.length);
            }
          } catch (Throwable t) {
            // A failed add marks the cache failed but still indexes the key with record ID -1.
            recordId = -1;
            failed = true;
          }
        }

        // Add new entry.
        CacheEntry myEntry = new CacheEntry();
        myEntry.key = entry.key;
        myEntry.location = entry.location;
        myEntry.size = entry.size;
        myEntry.permanent = entry.permanent;
        myEntry.recordId = recordId;
        entries.insert(myEntry, 0);
        if (myEntry.permanent) {
          evictSurplus();
        }

      }

      saveEntriesAndClose();
    } catch (Throwable t) {
      failed = true;
    }

  }

  // Returns the index of a non-permanent entry (from the end), or -1.
  private int findFreeSlot() {
    // Example: with entries 0 to 29 where 28 and 29 are permanent, index 27 is returned; an index
    // of only permanent entries gives -1.
    for (int i = entries.count() - 1; i >= 0; i--) {
      CacheEntry entry = (CacheEntry) entries.get(i);
      if (!entry.permanent) {
        return i;
      }
    }
    return -1;
  }

  // Removes an excess permanent entry: if more than 2 permanent
  // entries exist after index 0 (the newest, just inserted), the
  // one nearest the end (oldest) is removed.
  private void evictSurplus() {
    if (entries == null) {
      return;
    }

    int permCount = 0;
    int removeIndex = -1;
    // Index 0 is skipped because it holds the entry just inserted. Example: permanent entries at
    // 1, 3 and 5 give permCount 3 and removeIndex 5, the first one met from the end.
    for (int i = entries.count() - 1; i >= 1; i--) {
      CacheEntry myEntry = (CacheEntry) entries.get(i);
      if (myEntry.permanent) {
        permCount++;
        if (removeIndex < 0) {
          removeIndex = i;
        }
      }
    }
    if (permCount > 2) {
      int evictedId = ((CacheEntry) entries.get(removeIndex)).recordId;
      entries.removeAt(removeIndex);
      // IDs 1 and 2 are the address and index records, so they are never deleted here.
      if (evictedId > 2) {
        try {
          if (store == null) {
            store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
          }
          // The store is left open; put always calls saveEntriesAndClose afterwards, which closes
          // it.
          store.deleteRecord(evictedId);
        } catch (Throwable t) {
        }
      }
    }
  }

  // Writes the entry index and closes the store.
  private void saveEntriesAndClose() {
    try {
      if (store == null) {
        store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
      }
      // Update entry record.
      saveEntries();
    } catch (Throwable t) {
    } finally {
      try {
        store.closeRecordStore();
        store = null;
      } catch (Throwable t2) {
        store = null;
      }
    }
  }

  /**
   * Joins every entry as key, location, 1 or 0 for permanent, size and record ID with pipes and
   * overwrites record 2. An empty list returns before writing, so record 2 keeps its old contents.
   * The caller must have the store open and close it afterwards.
   */
  private void saveEntries() throws RecordStoreException {
    String entryState = "";
    if (entries.count() > 0) {
      CacheEntry entry = (CacheEntry) entries.get(0);
      entryState = entry.key + "|" + entry.location + "|" +
      (entry.permanent
          ? "1" : "0") + "|" + String.valueOf(entry.size) + "|" +
      String.valueOf(entry.recordId);
    } else {
      return;
    }
    for (int i = 1, len = entries.count(); i < len; i++) {
      CacheEntry entry = (CacheEntry) entries.get(i);
      entryState += "|" + entry.key + "|" + entry.location + "|" +
      (entry.permanent
          ? "1" : "0") + "|" + String.valueOf(entry.size) + "|" +
      String.valueOf(entry.recordId);
    }
    byte[] rec = null;
    byte[] data = null;
    try {
      data = entryState.getBytes("UTF-8");
    } catch (Throwable t) {
      // UnsupportedEncodingException - fall back to default charset.
      data = entryState.getBytes();
    }
    if (data != null) {
      // The record is at least 1504 bytes and grows with a longer index. Example: a 2000-byte
      // payload gives a 2004-byte record.
      rec = new byte[Math.max(10 * 150, data.length) + 4];
      // Set true length in beginning.
      byte[] dataLen = PhoneUtils.intToBytes(data.length);
      rec[0] = dataLen[0];
      rec[1] = dataLen[1];
      rec[2] = dataLen[2];
      rec[3] = dataLen[3];
      System.arraycopy(data, 0, rec, 4, data.length);
      store.setRecord(2, rec, 0, rec.length);
    }
  }

  // Checks if an address is in our cache table.
  public boolean contains(String address) {
    // Scans the in-memory index; keys blanked by remove no longer match their old address.
    try {
      if (entries == null) {
        return false;
      }
      for (int i = 0, len = entries.count(); i < len; i++) {
        CacheEntry entry = (CacheEntry) entries.get(i);
        if (entry.key.equals(address)) {
          return true;
        }
      }
      return false;
    } catch (Throwable t) {
      return false;
    }
  }

  // Returns the stored location for a key, or null if it is not
  // in the cache table.
  public String getLocation(String address) {
    try {
      if (entries == null) {
        return null;
      }
      for (int i = 0, len = entries.count(); i < len; i++) {
        CacheEntry entry = (CacheEntry) entries.get(i);
        if (entry.key.equals(address)) {
          return entry.location;
        }
      }
      return null;
    } catch (Throwable t) {
      return null;
    }
  }

  // Flags each given entry whose key is in the cache table.
  public void markCached(CacheEntry[] published) {
    if (failed) {
      return;
    }
    try {

      if (published == null || entries == null) {
        return;
      }

      for (int i = 0; i < published.length; i++) {
        for (int j = 0, len2 = entries.count(); j < len2; j++) {
          CacheEntry entry = (CacheEntry) entries.get(j);
          // Nested scan: each published entry is compared with every indexed key.
          if (published[i].key.equals(entry.key)) {
            // Mark it as cached.
            published[i].cached = true;
          }
        }
      }

    } catch (Throwable t) {
    }
  }

  // Returns the cached data for a key, or null.
  public byte[] loadMedia(String address) {
    if (failed) {
      return null;
    }
    if (entries == null) {
      return null;
    }
    try {
      for (int i = 0, len = entries.count(); i < len; i++) {
        CacheEntry entry = (CacheEntry) entries.get(i);
        // Moving the hit to index 0 changes only memory; the new order reaches record 2 on the
        // next save.
        if (entry.key.equals(address)) {

          // Push to top (most recently used).
          entries.removeAt(i);
          entries.insert(entry, 0);

          int recordId = entry.recordId;
          // A value of -1 marks an entry whose data was never written, and ID 1 is the address
          // record.
          if (recordId <= 1) {
            // Not a 'cached' file.
            return null;
          }
          byte[] record = null;
          try {
            if (store == null) {
              store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
            }
            record = store.getRecord(recordId);

            byte[] data = null;
            // Records are padded to MAX_RECORD_SIZE, so the first size bytes are the payload.
            // Example: a 1000-byte item read back as 30720 bytes is trimmed to 1000.
            if (record.length != entry.size) {
              data = new byte[entry.size];
              System.arraycopy(record, 0, data, 0, data.length);
              record = null;
              return data;
            } else {
              return record;
            }
          } catch (Throwable t) {
            return null;
          } finally {
            try {
              store.closeRecordStore();
              store = null;
            } catch (Throwable t2) {
            }
          }
        }
      }
      return null;
    } catch (Throwable t) {
      failed = true;
      return null;
    }
  }

  // Deletes an entry.
  public void remove(String address) {
    if (entries == null) {
      return;
    }
    if (failed) {
      return;
    }
    try {
      if (store == null) {
        store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
      }
    } catch (Throwable t) {
      failed = true;
      return;
    }
    try {
      for (int i = 0, len = entries.count(); i < len; i++) {
        CacheEntry entry = (CacheEntry) entries.get(i);
        // Blanking to nil keeps the slot and its record ID, and because the entry is no longer
        // permanent, findFreeSlot can hand that record to a later put.
        if (address.equals(entry.key)) {
          // Only clear the entry; the record itself is kept.
          entry.key = "nil";
          entry.location = "nil";
          entry.permanent = false;
          break;
        }
      }
      // Update entry record.
      saveEntries();
    } catch (Throwable t) {
    } finally {
      try {
        store.closeRecordStore();
        store = null;
      } catch (Throwable t2) {
        store = null;
      }
    }
  }

  // Returns the singleton instance of this class.
  public static MediaRecordCache getInstance() {
    // The first call runs the constructor, which opens and reads the store.
    if (instance == null) {
      instance = new MediaRecordCache();
    }
    return instance;
  }

  // Returns the stored addresses, or the defaults if there are none.
  public String[] getAddresses() {
    // An empty or null list falls back to ConnectionConfig.addresses.
    if (addresses != null && addresses.length != 0) {
      return addresses;
    }
    return ConnectionConfig.addresses;
  }

  // Checks if addresses is valid.
  private boolean isValidAddressList(String[] addresses) {
    try {
      for (int i = 0; i < addresses.length; i++) {
        String[] bits = ChatUtil.split(addresses[i], ".");
        if (bits != null && bits.length == 4) {
          // Is IP address... check numbers.
          for (int j = 0; j < bits.length; j++) {
            Integer.parseInt(bits[j]);
          }
        }
      }
      return true;
    } catch (Throwable t) {
      return false;
    }
  }

  // Moves the address to the front of the list, adding it if new.
  public void addAddress(String address) {
    if (address == null) {
      return;
    }
    // An existing address is swapped with index 0, not shifted. Example: adding C to [A, B, C]
    // gives [C, B, A], while adding D gives [D, A, B, C].
    if (addresses != null && addresses.length > 0) {
      for (int i = 0; i < addresses.length; i++) {
        if (address.equals(addresses[i])) {
          // Already exists - swap.
          String old = addresses[i];
          addresses[i] = addresses[0];
          addresses[0] = old;
          saveAddresses(addresses);
          return;
        }
      }
      String[] newList = new String[addresses.length + 1];
      newList[0] = address;
      System.arraycopy(addresses, 0, newList, 1, addresses.length);
      addresses = newList;
    } else {
      addresses = new String[]{
          address
      };
    }
    saveAddresses(addresses);
  }

  // Persists new addresses to record store.
  public void saveAddresses(String[] addresses) {
    // A null or empty list, or any null element, returns without writing.
    if (addresses == null || addresses.length == 0) {
      return;
    }
    for (int i = 0; i < addresses.length; i++) {
      if (addresses[i] == null) {
        return;
      }
    }
    try {
      if (store == null) {
        store = CalraRel.openRecordStore(STORE_NAME, false, "vp");
      }
      String addressString = addresses[0];
      for (int i = 1; i < addresses.length; i++) {
        addressString += "|" + addresses[i];
      }
      byte[] record = null;
      byte[] data = null;
      try {
        data = addressString.getBytes("UTF-8");
      } catch (Throwable t) {
        // UnsupportedEncodingException - fall back to default charset.
        data = addressString.getBytes();
      }
      // The record stays 500 bytes, leaving 496 for the joined text; longer text throws inside the
      // try, so neither the record nor the field changes.
      record = new byte[500];
      // Set true length in beginning.
      byte[] dataLen = PhoneUtils.intToBytes(data.length);
      record[0] = dataLen[0];
      record[1] = dataLen[1];
      record[2] = dataLen[2];
      record[3] = dataLen[3];
      System.arraycopy(data, 0, record, 4, data.length);
      store.setRecord(1, record, 0, record.length);
      // The field is updated only after the record write succeeds.
      this.addresses = addresses;
    } catch (Throwable t) {
    } finally {
      try {
        store.closeRecordStore();
        store = null;
      } catch (Throwable t2) {
      }
    }
  }

  // Pads a record to exactly MAX_RECORD_SIZE bytes.
  // Returns null if the data exceeds MAX_RECORD_SIZE.
  private byte[] padRecord(byte[] data) {
    // Example: 1000 bytes becomes a 30720-byte array with 29720 trailing zero bytes, and exactly
    // 30720 bytes is returned unchanged.
    if (data.length > MAX_RECORD_SIZE) {
      return null;
    }
    if (data.length == MAX_RECORD_SIZE) {
      return data;
    }
    byte[] padded = new byte[MAX_RECORD_SIZE];
    System.arraycopy(data, 0, padded, 0, data.length);
    return padded;
  }


  public static void staticClinitSuperClone() {
    // Passes the same store tag used by every CalraRel call in this class.
    CalraRel.classLoaded("vp");
  }

  public static void staticSuperCleaningRoutine() {
    // Dropping the reference makes the next getInstance run the constructor again and reload both
    // index records from the store.
    instance = null;
  }

}
