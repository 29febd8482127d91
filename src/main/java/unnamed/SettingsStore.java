/*
 * Keeps 54 string settings in a static array that mirrors the 54 records of one MIDP record store,
 * with slots 2 and 5 also kept XOR-encoded in a second store through RecordCipher. getInstance
 * builds the single instance, which fills the array with empty strings and loads the stored values
 * once; callers then change values[] directly or through the setters here, and then call
 * saveValues, which rewrites every record. The settings store is opened and closed around each
 * load and save, and storeOpen and settingsExist are shared with the static record helpers. A list
 * of remembered key/value pairs is cached, serialized into slot 45 and capped at 30 entries.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public class SettingsStore {
   /**
    * Set once loadValues finishes so a second call does nothing; initValues clears it first, so
    * each new instance reloads.
    */
   private boolean loaded = false;
   /**
    * Handle to the settings store, usable only while storeOpen is true.
    */
   private static RecordStore recordStore = null;
   /**
    * Slot i, from 0 to 53, is record id i + 1; action classes write slots directly and then call
    * saveValues.
    */
   public static String[] values;
   private static SettingsStore instance = null;
   /**
    * appendRecord, readRecord and writeRecord only touch the store while this is true; closeStore
    * resets it.
    */
   private static boolean storeOpen = false;
   /**
    * Chooses whether openSettingStore opens with creation allowed; it stays false after the store
    * is created on this run, so later opens keep asking to create.
    */
   private static boolean settingsExist = false;
   /**
    * Cached pair list; null until loadPairs parses slot 45 or rememberPair starts one.
    */
   private KeyValueRecord pairs;

   /**
    * The first call builds the instance, and that constructor reads both record stores.
    */
   public static SettingsStore getInstance() {
      if (instance == null) {
         instance = new SettingsStore();
      }

      return instance;
   }

   protected SettingsStore() {
      this.initValues();
   }

   private void initValues() {
      // A new array drops any earlier values, and every slot starts as an empty string before
      // loading.
      values = new String[54];
      this.loaded = false;

      for(int i = 0; i < values.length; ++i) {
         values[i] = "";
      }

      this.loadValues();
   }

   private void loadValues() {
      if (!this.loaded) {
         // The store names are listed to decide whether the settings store must be created and
         // seeded.
         String[] storeNames = CalraRel.listRecordStores("xu");
         settingsExist = false;
         int i;
         if (storeNames != null && storeNames.length > 0) {
            for(i = 0; i < storeNames.length; ++i) {
               if (storeNames[i].equals("ola3_setting_record_name_38")) {
                  settingsExist = true;
                  break;
               }
            }
         }

         // Opened before any record access, since the record helpers refuse to work on a closed
         // store.
         this.openSettingStore();
         if (!settingsExist) {
            // A new store gets 54 empty records so ids 1 to 54 exist for later setRecord calls.
            for(i = 0; i < 54; ++i) {
               this.appendRecord("");
            }
         } else {
            try {
               // An older store with fewer records is padded before reading; e.g. 50 records get
               // ids 51 to 54 added as empty text.
               if (recordStore.getNumRecords() < 54) {
                  for(i = recordStore.getNumRecords() + 1; i <= 54; ++i) {
                     this.appendRecord("");
                  }
               }
            } catch (Throwable ignored) {
            }

            for(i = 0; i < 54; ++i) {
               // readRecord returns null if the store failed to open, which leaves that slot null.
               values[i] = this.readRecord(i + 1);
            }
         }

         closeStore();
         String savedTag = values[30];
         // the encoded entries are only kept while the stored tag still matches the MIDlet's
         if ((OlaMEMIDlet.imei != null || savedTag.length() != 0) && !savedTag.equals(OlaMEMIDlet.imei)) {
            try {
               try {
                  // Any failure to delete is ignored, and the slots below are still cleared.
                  CalraRel.deleteRecordStore("ola3_music_record_name_38", "xu");
               } catch (Exception ignored) {
               }

               // These cleared slots and the new tag stay only in memory until the next
               // saveValues.
               values[2] = "";
               values[5] = "";
               if (OlaMEMIDlet.imei == null) {
                  values[30] = "";
               } else {
                  values[30] = OlaMEMIDlet.imei;
               }
            } catch (Exception ignored) {
            }
         } else {
            try {
               // The encoded store holds record 1 as the key and records 2 and 3 as the encoded
               // slots 2 and 5.
               RecordStore musicStore = CalraRel.openRecordStore("ola3_music_record_name_38", true, "xu");
               String first = "";
               String second = "";
               // Only a store with exactly three records is decoded; any other count leaves slots
               // 2 and 5 as empty strings.
               if (musicStore.getNumRecords() == 3) {
                  byte[] key = musicStore.getRecord(1);
                  byte[] firstData = musicStore.getRecord(2);
                  byte[] secondData = musicStore.getRecord(3);
                  // A record of one byte is the placeholder saveValues writes for empty text, so
                  // it is not decoded.
                  if (firstData.length <= 1) {
                     first = "";
                  } else {
                     first = RecordCipher.decode(key, firstData);
                  }

                  if (secondData.length <= 1) {
                     second = "";
                  } else {
                     second = RecordCipher.decode(key, secondData);
                  }
               }

               values[2] = first;
               values[5] = second;
               musicStore.closeRecordStore();
            } catch (Exception ignored) {
            }
         }

         this.loaded = true;
      }
   }

   /**
    * Rewrites all 54 slots in order; slots 2 and 5 get a fixed placeholder in the settings store,
    * and their real text goes only to the encoded store below.
    */
   public synchronized void saveValues() {
      try {
         this.openSettingStore();
         // Padding up to 54 records first makes sure every setRecord id below exists.
         if (recordStore.getNumRecords() < 54) {
            for(int i = recordStore.getNumRecords() + 1; i <= 54; ++i) {
               this.appendRecord("");
            }
         }

         for(int index = 1; index <= 54; ++index) {
            // index - 1 is the slot number, so record ids 3 and 6 take the placeholder.
            if (index - 1 == 2 || index - 1 == 5) {
               writeRecord(index, "ilovemusic");
            } else {
               writeRecord(index, values[index - 1]);
            }
         }
      } catch (Throwable ignored) {
      }

      // Runs even when writing failed part-way, so storeOpen is reset for the next open.
      closeStore();

      // entries 2 and 5 are kept encoded in a separate record store
      try {
         RecordStore musicStore = CalraRel.openRecordStore("ola3_music_record_name_38", true, "xu");
         // A fresh key is drawn on every save, and both slots are encoded with it and stored next
         // to it.
         byte[] key = RecordCipher.randomBytes();
         byte[] firstData = RecordCipher.encode(key, values[2]);
         byte[] secondData = RecordCipher.encode(key, values[5]);
         // Empty or blank text encodes to null; a single zero byte takes its place, which
         // loadValues reads back as an empty string.
         if (firstData == null) {
            firstData = new byte[1];
         }

         if (secondData == null) {
            secondData = new byte[1];
         }

         // Three existing records are overwritten in place; any other count is deleted from the
         // highest id down and rebuilt as three records in the order key, first, second.
         if (musicStore.getNumRecords() == 3) {
            musicStore.setRecord(1, key, 0, key.length);
            musicStore.setRecord(2, firstData, 0, firstData.length);
            musicStore.setRecord(3, secondData, 0, secondData.length);
         } else {
            if (musicStore.getNumRecords() > 0) {
               for(int recordId = musicStore.getNumRecords(); recordId >= 1; --recordId) {
                  musicStore.deleteRecord(recordId);
               }
            }

            musicStore.addRecord(key, 0, key.length);
            musicStore.addRecord(firstData, 0, firstData.length);
            musicStore.addRecord(secondData, 0, secondData.length);
         }

         musicStore.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Does nothing if already open; if opening throws, storeOpen stays false, so later reads and
    * writes only print a message.
    */
   private void openSettingStore() {
      if (!storeOpen) {
         try {
            if (settingsExist) {
               recordStore = CalraRel.openRecordStore("ola3_setting_record_name_38", false, "xu");
               storeOpen = true;
            } else {
               recordStore = CalraRel.openRecordStore("ola3_setting_record_name_38", true, "xu");
               storeOpen = true;
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Adds one record holding the text as UTF-8, using default-charset bytes when encoding throws
    * or gives no bytes; empty text is stored as a zero-length record.
    */
   public void appendRecord(String text) {
      if (!storeOpen) {
         CalraRel.out.println("addRecord error: Record store is not opened");
      } else {
         try {
            try {
               byte[] data = text.getBytes("UTF-8");
               // UTF-8 and default charset both give zero bytes for empty text, so this retry
               // still yields an empty array.
               if (data == null || data.length == 0) {
                  data = text.getBytes();
               }

               recordStore.addRecord(data, 0, data.length);
            } catch (Exception e) {
               byte[] data = text.getBytes();
               recordStore.addRecord(data, 0, data.length);
            }

         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Closes only when a handle exists and storeOpen is true; if closing throws, storeOpen stays
    * true.
    */
   public static void closeStore() {
      if (recordStore != null) {
         if (!storeOpen) {
            return;
         }
         try {
            recordStore.closeRecordStore();
            storeOpen = false;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns null when the store is not open or has no handle, an empty string for an empty record
    * or any read failure, and otherwise the UTF-8 text, falling back to the default charset.
    */
   public String readRecord(int recordId) {
      if (!storeOpen) {
         CalraRel.out.println("addRecord error: Record store is not opened");
         return null;
      } else {
         try {
            if (recordStore == null) {
               return null;
            }

            byte[] data = recordStore.getRecord(recordId);
            // MIDP getRecord returns null for a record with no data, which is read as empty text.
            if (data == null) {
               return "";
            }

            try {
               return new String(data, 0, data.length, "UTF-8");
            } catch (Exception e) {
               return new String(data, 0, data.length);
            }
         } catch (Throwable e) {
            e.printStackTrace();
            return "";
         }
      }
   }

   /**
    * The record id must already exist; the padding to 54 records in loadValues and saveValues
    * keeps ids 1 to 54 present.
    */
   public static void writeRecord(int recordId, String text) {
      if (!storeOpen) {
         CalraRel.out.println("setRecord error: Record store is not opened");
      } else {
         try {
            byte[] data;
            try {
               data = text.getBytes("UTF-8");
               if (data == null || data.length == 0) {
                  data = text.getBytes();
               }

               recordStore.setRecord(recordId, data, 0, data.length);
            } catch (Exception e) {
               data = text.getBytes();
               recordStore.setRecord(recordId, data, 0, data.length);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Returns slots 4, 5 and 6 only when name equals slot 7 exactly, case included; otherwise the
    * defaults are two empty strings and "0". A null name throws.
    */
   public String[] getLoginFields(String name) {
      return name.equals(values[7])
         ? new String[]{values[4], values[5], values[6]}
         : new String[]{"", "", "0"};
   }

   /**
    * Stores the serialized contacts in slot 26, the lower-cased current account in slot 27 and the
    * save time from currentTimeMillis in slot 25, then persists.
    */
   public void saveSnapshot(ContactInfo[] contacts) {
      String serialized = ChatUtil.serializePairs(contacts);
      values[27] = MainCanvas.currentAccount.toLowerCase();
      values[26] = serialized;
      values[25] = String.valueOf(System.currentTimeMillis());
      this.saveValues();
   }

   /**
    * Returns null when slot 26 is null or empty or when ChatUtil.deserializePairs throws.
    */
   public ContactInfo[] loadSnapshot() {
      if (values[26] != null && values[26].length() > 0) {
         try {
            return ChatUtil.deserializePairs(values[26]);
         } catch (Throwable ignored) {
         }
      }

      return null;
   }

   /**
    * Slot 32 holds an expiry compared with now; an unparsable value or one not after now returns
    * false, otherwise a two-button dialog is shown and true is returned. Slot 31, when set, starts
    * the message; e.g. slot 32 = "0", as UnlockConfirmAction writes, returns false for any
    * positive now.
    */
   public boolean promptUpgrade(long now) {
      try {
         long expiry = Long.parseLong(values[32]);
         if (expiry <= now) {
            return false;
         } else {
            String message;
            if (values[31] != null && values[31].length() > 0) {
               message = String.valueOf(values[31]) + Strings.getInstance().phoneReleasedAtText
                  + ChatUtil.formatDateTime(Long.parseLong(values[32]));
            } else {
               message = String.valueOf(Strings.getInstance().phoneLockedUntilText)
                  + " "
                  + ChatUtil.formatDateTime(Long.parseLong(values[32]));
            }

            message = String.valueOf(message) + Strings.getInstance().unlockCostText;
            UpgradeExitAction exitAction = new UpgradeExitAction(this);
            UnlockAction unlockAction = new UnlockAction(this);
            // Labels and tasks line up by index: the exit label runs UpgradeExitAction and the
            // unlock label runs UnlockAction.
            MainCanvas.showDialog(
               message,
               new String[]{Strings.getInstance().exitLabel, Strings.getInstance().unlockLabel},
               new Task[]{exitAction, unlockAction},
               1
            );
            return true;
         }
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * A null name is ignored; an empty name is still stored and saved.
    */
   public void setAccountName(String name) {
      if (name != null) {
         values[33] = name;
         this.saveValues();
      }
   }

   public String getAccountName() {
      return values[33];
   }

   /**
    * Maps the text "1", "2" or "3" in slot 37 to that number; anything else, including a null
    * slot, gives 0.
    */
   public int getLicenseLevel() {
      try {
         if (values[37].equals("1")) {
            return 1;
         } else if (values[37].equals("2")) {
            return 2;
         } else {
            return !values[37].equals("3") ? 0 : 3;
         }
      } catch (Exception e) {
         return 0;
      }
   }

   /**
    * Only the exact text "1" in slot 42 gives 1; a null slot gives 0 through the catch.
    */
   public int getStatusFlag() {
      try {
         return values[42].equals("1") ? 1 : 0;
      } catch (Exception e) {
         return 0;
      }
   }

   /**
    * Returns the literal text "null" rather than null when slot 38 is null or empty.
    */
   public String getServerAddress() {
      return values[38] != null && values[38].length() != 0 ? values[38] : "null";
   }

   /**
    * Stores the key in slot 39, or "null" if empty, and ties it to the lower-cased current user in
    * slot 40, or "n" when no user is set; getVerifiedOwnerKey checks this tie.
    */
   public void setOwnerKey(String key) {
      if (key != null && key.length() != 0) {
         values[39] = key;
      } else {
         values[39] = "null";
      }

      if (MainCanvas.currentUser == null) {
         values[40] = "n";
      } else {
         values[40] = MainCanvas.currentUser.toLowerCase();
      }

      this.saveValues();
   }

   /**
    * Returns slot 39 only when both slots hold real values and slot 40 equals the current user
    * ignoring case; e.g. a key saved with no user has slot 40 = "n", which matches only a user
    * named "n" or "N".
    */
   public String getVerifiedOwnerKey() {
      if (values[39] != null && values[39].length() != 0 && !values[39].equals("null")) {
         if (values[40] != null && values[40].length() != 0 && !values[40].equals("null")) {
            if (MainCanvas.currentUser == null || !values[40].toLowerCase().equals(MainCanvas.currentUser.toLowerCase())) {
               return null;
            } else {
               return values[39];
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Null or empty key or value is ignored. Values are unique: a known value gets its key replaced
    * and keeps its place; a new pair goes first and, at 30 entries, the last one is dropped, e.g.
    * 30 pairs plus one keeps the new pair and the first 29 old ones. The list is then written to
    * slot 45 and saved.
    */
   public void rememberPair(String key, String value) {
      try {
         if (key != null && key.length() != 0 && value != null && value.length() != 0) {
            String[] newKeys;
            // A fresh list is started without reading slot 45, so loadPairs must run first to keep
            // the pairs already stored.
            if (this.pairs == null) {
               this.pairs = new KeyValueRecord();
               newKeys = new String[]{key};
               String[] newValues = new String[]{value};
               this.pairs.setKeys(newKeys);
               this.pairs.setValues(newValues);
            } else {
               String[] keys = this.pairs.getKeys();
               String[] storedValues = this.pairs.getValues();
               if (keys != null && storedValues != null && keys.length != 0 && storedValues.length != 0) {
                  int i;
                  for(i = 0; i < storedValues.length; ++i) {
                     if (storedValues[i].equals(value)) {
                        keys[i] = key;
                        break;
                     }
                  }

                  if (i >= storedValues.length) {
                     // newest pair goes first, at most 30 are kept
                     int size = keys.length + 1;
                     // Capping size means only the first size - 1 old entries are copied behind
                     // the new one.
                     if (size > 30) {
                        size = 30;
                     }

                     String[] grownKeys = new String[size];
                     String[] grownValues = new String[size];
                     grownKeys[0] = key;
                     grownValues[0] = value;
                     System.arraycopy(keys, 0, grownKeys, 1, size - 1);
                     System.arraycopy(storedValues, 0, grownValues, 1, size - 1);
                     this.pairs.setKeys(grownKeys);
                     this.pairs.setValues(grownValues);
                  }
               } else {
                  newKeys = new String[]{key};
                  String[] newValues = new String[]{value};
                  this.pairs.setKeys(newKeys);
                  this.pairs.setValues(newValues);
               }
            }

            // value is reused for the serialized form; an empty result is stored as "null", which
            // hasPairs and loadPairs treat as no pairs.
            value = this.pairs.toPairString();
            if (value == null || value.length() == 0) {
               value = "null";
            }

            values[45] = value;
            this.saveValues();
         } else {
            return;
         }
      } catch (Throwable ignored) {
      }

   }

   /**
    * Removes the first pair whose value matches by rebuilding both arrays without that index, then
    * writes slot 45 and saves; nothing is saved when no value matches or no list is cached.
    */
   public void removePair(String value) {
      try {
         if (value == null || value.length() == 0) {
            return;
         }

         if (this.pairs == null) {
            return;
         }

         String[] storedValues = this.pairs.getValues();
         String[] keys = this.pairs.getKeys();
         if (storedValues == null || storedValues.length == 0) {
            return;
         }

         for(int i = 0; i < storedValues.length; ++i) {
            if (storedValues[i].equals(value)) {
               // Removing the only pair sets both arrays to null, and the list is serialized from
               // that state.
               if (storedValues.length == 1) {
                  this.pairs.setKeys((String[])null);
                  this.pairs.setValues((String[])null);
               } else {
                  String[] remainingValues;
                  String[] remainingKeys;
                  if (i == 0) {
                     remainingValues = new String[storedValues.length - 1];
                     remainingKeys = new String[storedValues.length - 1];
                     System.arraycopy(storedValues, 1, remainingValues, 0, remainingValues.length);
                     System.arraycopy(keys, 1, remainingKeys, 0, remainingKeys.length);
                     this.pairs.setKeys(remainingKeys);
                     this.pairs.setValues(remainingValues);
                  } else if (i == storedValues.length - 1) {
                     remainingValues = new String[storedValues.length - 1];
                     remainingKeys = new String[storedValues.length - 1];
                     System.arraycopy(storedValues, 0, remainingValues, 0, remainingValues.length);
                     System.arraycopy(keys, 0, remainingKeys, 0, remainingKeys.length);
                     this.pairs.setKeys(remainingKeys);
                     this.pairs.setValues(remainingValues);
                  } else {
                     remainingValues = new String[storedValues.length - 1];
                     remainingKeys = new String[storedValues.length - 1];
                     System.arraycopy(storedValues, 0, remainingValues, 0, i);
                     System.arraycopy(keys, 0, remainingKeys, 0, i);
                     System.arraycopy(storedValues, i + 1, remainingValues, i, remainingValues.length - i);
                     System.arraycopy(keys, i + 1, remainingKeys, i, remainingKeys.length - i);
                     this.pairs.setKeys(remainingKeys);
                     this.pairs.setValues(remainingValues);
                  }
               }

               String serialized = this.pairs.toPairString();
               if (serialized == null || serialized.length() == 0) {
                  serialized = "null";
               }

               values[45] = serialized;
               this.saveValues();
               break;
            }
         }

      } catch (Throwable ignored) {
      }
   }

   /**
    * Returns the cached list if there is one; otherwise parses slot 45 and caches the result,
    * returning null for an empty slot, "null", an odd number of parts or any error.
    */
   public KeyValueRecord loadPairs() {
      try {
         if (this.pairs != null) {
            return this.pairs;
         } else {
            String serialized = values[45];
            if (serialized != null && serialized.length() != 0 && !serialized.equals("null")) {
               // stored as key|value|key|value...
               String[] parts = ChatUtil.split(serialized, "|");
               // e.g. "a|1|b|2" gives keys a and b with values 1 and 2, while "a|1|b" has three
               // parts and is rejected.
               if (parts != null && parts.length > 0 && parts.length % 2 == 0) {
                  this.pairs = new KeyValueRecord();
                  String[] keys = new String[parts.length >> 1];
                  String[] storedValues = new String[parts.length >> 1];

                  for(int i = 0; i < keys.length; ++i) {
                     keys[i] = parts[i * 2];
                     storedValues[i] = parts[i * 2 + 1];
                  }

                  this.pairs.setValues(storedValues);
                  this.pairs.setKeys(keys);
                  return this.pairs;
               } else {
                  return null;
               }
            } else {
               return null;
            }
         }
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Clears both the cache and slot 45, so a later loadPairs returns null.
    */
   public void clearPairs() {
      try {
         this.pairs = null;
         values[45] = "null";
         this.saveValues();
      } catch (Throwable ignored) {
      }

   }

   /**
    * Reads slot 45 directly, so it reflects stored pairs even before loadPairs has filled the
    * cache.
    */
   public boolean hasPairs() {
      try {
         String serialized = values[45];
         return serialized != null && serialized.length() != 0 && !serialized.equals("null");
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * When enabled, slot 46 becomes "1" followed by the text of slot 16; e.g. slot 16 = "abc" gives
    * "1abc".
    */
   public void setRememberEnabled(boolean enabled) {
      if (enabled) {
         values[46] = "1" + values[16];
      } else {
         values[46] = "0";
      }

      this.saveValues();
   }

   /**
    * Copies MainCanvas.eggCount into slot 51 and persists; the next two savers do the same for
    * slots 34 and 52.
    */
   public void saveStoredCount() {
      values[51] = String.valueOf(MainCanvas.eggCount);
      this.saveValues();
   }

   public void saveDonationPoints() {
      values[34] = String.valueOf(MainCanvas.donationPoints);
      this.saveValues();
   }

   public void saveRevision() {
      values[52] = String.valueOf(AppConfig.colCount);
      this.saveValues();
   }

   /**
    * Stored as "1" or "0" in slot 53.
    */
   public void saveFeatureFlag() {
      if (MainCanvas.featureFlag) {
         values[53] = "1";
      } else {
         values[53] = "0";
      }

      this.saveValues();
   }

   static {
      CalraRel.classLoaded("xu");
   }

   /**
    * Resets the handle, the singleton and the flags so the next getInstance reloads from storage;
    * values keeps its current array.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xu");
      recordStore = null;
      instance = null;
      storeOpen = false;
      settingsExist = false;
   }

   /**
    * Also drops values, so any direct values[] access before the next getInstance throws.
    */
   public static void staticSuperCleaningRoutine() {
      values = null;
      recordStore = null;
      instance = null;
      storeOpen = false;
      settingsExist = false;
   }
}
