/*
 * Runs a background thread that reads packets from an input stream and turns each one into a call
 * on a NetworkClient callback, updating the shared ServerSession, AppConfig and cache singletons
 * along the way. The constructor wraps the stream in a PacketReader and starts the thread at once.
 * run loops on readPacket, counts consecutive failed reads, and after the tenth gives up and
 * suspends an active session. Each packet goes through dispatch, which switches on the packet
 * type, pulls tagged fields out of it and either forwards them to the callback or hands the packet
 * to a private handler. Multi-record packets are walked by following the positions of one anchor
 * tag and reading the other fields that lie between one anchor and the next; stop ends the loop
 * and closes the reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Item;

import calrarel.CalraRel;

/**
 * Reading state is used by run and dispatch on the thread this object starts, while stop may be
 * called from another thread to end it.
 */
class PacketReader2 implements Runnable {
  /**
   * Receives every decoded packet; while it is null, dispatch drops packets, and since the thread
   * starts inside the constructor, packets that arrive before a caller assigns this field are
   * lost.
   */
  public NetworkClient callback;
  /**
   * Source of packets; stop closes it and sets it to null, after which readPacket returns null.
   */
  public PacketReader reader;

  /**
   * Loop flag for run, set either by stop or by run itself once ten consecutive reads have failed.
   */
  private boolean stopped = false;
  static {
    // Runs CalraRel.classLoaded as soon as the class is loaded, the same call that
    // staticClinitSuperClone makes.
    CalraRel.classLoaded("vi");
  }

  /**
   * Wraps the stream and starts the reading thread before returning, so there is no separate start
   * step and callback should be assigned right after construction if early packets matter.
   */
  public PacketReader2(InputStream input) {
    this.reader = new PacketReader(input);
    this.stopped = false;

    new Thread(this).start();
  }

  /**
   * Returns null once stop has cleared the reader; run counts that as a failed read, the same as a
   * stream that yields nothing.
   */
  private Packet readPacket() throws IOException {
    if (this.reader == null) {
      return null;
    }

    return this.reader.read();
  }

  /**
   * Reads until stopped. errors counts down from 10 on each null read or thrown exception and goes
   * back to 10 after any good packet, so only ten failures in a row end the loop: ten null reads
   * in a row mean nine 3-second pauses, about 27 seconds, before the loop ends and an active
   * session is suspended.
   */
  public void run() {
    int errors = 10;
    this.stopped = false;

    while (!stopped) {
      Packet packet = null;

      try {
        packet = this.readPacket();
        // A null packet counts as a failed read, not as end of stream; the loop keeps trying until
        // its budget is spent.
        if (packet == null) {
          --errors;
          if (errors <= 0) {
            this.stopped = true;
            // Only an active session is suspended; in either case the loop ends after this pass.
            if (ServerSession.getInstance().sessionActive) {
              ServerSession.getInstance().suspendConnection();
            }
          } else {
            try {
              // Pause before retrying so a stream that keeps returning nothing does not spin the
              // thread.
              Thread.sleep(3000L);
            } catch (Throwable e) {
            }
          }
        } else {
          // Any successful read restores the full budget, so scattered failures never add up to a
          // stop.
          errors = 10;
        }
      } catch (Throwable e) {
        // An exception costs one attempt like a null read, but the wait before retrying is one
        // second instead of three.
        --errors;
        if (errors <= 0) {
          this.stopped = true;
          if (ServerSession.getInstance().sessionActive) {
            ServerSession.getInstance().suspendConnection();
          }
        } else {
          try {
            Thread.sleep(1000L);
          } catch (Throwable error2) {
          }
        }
        // Cleared so the dispatch below receives null and returns at once for a failed read.
        packet = null;
      }

      // Dispatch runs on this same thread, so a slow callback delays the next read.
      this.dispatch(packet);
    }
  }

  /**
   * Decodes one packet by its type and forwards the result. Fields are looked up by numeric tag;
   * the whole body sits inside a catch-all, so a packet missing a field that is indexed directly,
   * such as a byte array read at [0], is dropped without notice, possibly after some shared state
   * has already changed. Types without a case are ignored.
   */
  private void dispatch(Packet packet) {
    if (packet == null) {
      return;
    }
    if (this.callback == null) {
      return;
    }

    try {
      short type = (short) packet.type;

      switch (type) {
        case 0: {
          // The first byte of tag 0 is read as unsigned, so a byte 0xFF gives 255 rather than -1;
          // tag 8 supplies the text and tag 7 the name.
          int code = PhoneUtils.toUnsigned(packet.getBytes((short) 0)[0]);
          String text = packet.getString((short) 8);
          String name = packet.getString((short) 7);
          this.callback.sendStringIntString(name, code, text);
          break;
        }
        case 1: {
          byte[] sessionKey = packet.getBytes((short) 11);
          byte[] data = packet.getBytes((short) 1);
          // The key is installed before the callback sees the data, so anything the callback sends
          // in reply already uses the new key.
          ServerSession.getInstance().setSessionKey(sessionKey);
          this.callback.sendBytes(data);
          break;
        }
        case 2: {
          this.callback.disconnect();
          break;
        }
        case 6: {
          // Tag 53 carries a one-byte provider value here and in many cases below; when the tag is
          // absent the value stays 0.
          byte[] providerBytes = packet.getBytes((short) 53);
          byte provider = 0;
          if (providerBytes != null) {
            provider = providerBytes[0];
          }
          // The number of tag-7 fields sizes the array; each tag-7 field opens one record whose
          // other fields lie before the next tag-7 field.
          int count = packet.getCount((short) 7);
          ChatEntry[] entries = null;
          if (count > 0) {
            entries = new ChatEntry[count];
            int idx = packet.firstIndex((short) 7, 0);
            boolean done = false;
            int k = 0;
            while (!done) {
              entries[k] = new ChatEntry();
              int start = idx;
              // start holds this record's anchor and idx the next one; a negative idx marks the
              // last record and is still passed as the end bound of the range lookups below.
              idx = packet.nextIndex((short) 7, start);
              if (idx < 0) {
                done = true;
              }

              String name = packet.getStringAt(start);
              String itemText = packet.getStringIn((short) 8, start, idx);
              // The record time defaults to 0 when the record has no tag-9 field.
              long itemTimestamp = packet.getLongIn((short) 9, start, idx, 0L);

              // A message from 'ola' reading 'LOCK <number> <rest>' is a lock notice: for 'LOCK
              // 60000 see you' the callback gets ('see you', 60000) and dispatch returns at once,
              // so no card list is sent for this packet. A second word that is not a number falls
              // through to normal card handling.
              if (name.toLowerCase().equals(("ola").toLowerCase())) {
                String[] segments = ChatUtil.split(itemText, " ", 3);
                if (segments != null && segments.length == 3
                    && segments[0].toLowerCase().equals(("LOCK").toLowerCase())) {
                  try {
                    long lockTime = Long.parseLong(segments[1]);
                    if (this.callback != null) {
                      this.callback.sendStringLong(segments[2], lockTime);
                    }
                    return;
                  } catch (Exception error1) {
                  }
                }
              } else if (name.length() <= 3) {
                String[] segment2Parts = ChatUtil.split(itemText, "|", 2);
                if (segment2Parts != null && segment2Parts.length == 2) {
                  ContactGroup2[] menuItems = ChatUtil.parseMenuItems(segment2Parts[1]);
                  if (menuItems != null && menuItems.length > 0) {
                    itemText = segment2Parts[0];
                    entries[k].setGroups(menuItems);
                  }
                }
              }

              // Menu items built from the text itself are appended after any groups taken from the
              // '|' suffix: with 2 existing groups and 3 built ones, merged holds 5 with the
              // existing 2 first.
              ContactGroup2[] menuItems2 = ChatUtil.buildMenu(itemText, null, true);
              if (menuItems2 != null) {
                ContactGroup2[] currentLabels = entries[k].getGroups();
                if (currentLabels != null) {
                  ContactGroup2[] merged = new ContactGroup2[menuItems2.length
                      + currentLabels.length];
                  System.arraycopy(currentLabels, 0, merged, 0,
                      currentLabels.length);
                  System.arraycopy(menuItems2, 0, merged, currentLabels.length,
                      menuItems2.length);
                  menuItems2 = merged;
                }
                entries[k].setGroups(menuItems2);
              }

              entries[k].setSenderId(name);
              entries[k].setTime(itemTimestamp);
              entries[k].setMessage(itemText);

              ++k;
            }
          }
          // entries is null when the packet had no tag-7 field, and the callback is still called
          // with it.
          this.callback.sendCards(entries, provider);
          break;
        }
        case 7: {
          this.handleServerUrls(packet);
          break;
        }
        case 8: {
          this.handleTimedMessage(packet);
          break;
        }
        case 9: {
          this.handleSearchResults(packet);
          break;
        }
        case 10: {
          this.handleQueryResults(packet);
          break;
        }
        case 11: {
          // A missing tag 4 is replaced by the localized unknown text; the date from tag 58 and
          // the flag from tag 219 default to 0 when absent, and the payload from tag 23 may be
          // null.
          String command = packet.getString((short) 22);
          String senderId = packet.getString((short) 7);
          String senderType = packet.getString((short) 4);
          if (senderType == null) {
            senderType = Strings.getInstance().unknownText;
          }
          byte[] dateBytes = packet.getBytes((short) 58);
          long eventDate = 0L;
          if (dateBytes != null) {
            eventDate = PhoneUtils.bytesToLong(dateBytes);
          }
          byte[] eventPayload = packet.getBytes((short) 23);
          byte eventFlag = 0;
          byte[] flagBytes = packet.getBytes((short) 219);
          if (flagBytes != null) {
            eventFlag = flagBytes[0];
          }
          this.callback.sendRecordWithData(senderId, command, senderType,
              eventDate, eventPayload, eventFlag);
          break;
        }
        case 12: {
          this.callback.cancelPending();
          break;
        }
        case 14: {
          // Single-message form of case 6 with the same 'ola' LOCK handling and '|' menu suffix,
          // except that a lock notice only breaks out of this case; the message text defaults to
          // an empty string.
          byte[] providerBytes = packet.getBytes((short) 53);
          byte n9 = 0;
          if (providerBytes != null) {
            n9 = providerBytes[0];
          }
          String text3 = packet.getString((short) 7);
          String str2b = packet.getString((short) 8);
          if (str2b == null) {
            str2b = "";
          }
          ChatEntry entry = new ChatEntry();
          // The sender from tag 7 must be present; a missing one throws here and the packet is
          // dropped by the outer catch.
          if (text3.toLowerCase().equals(("ola").toLowerCase())) {
            String[] segments = ChatUtil.split(str2b, " ", 3);
            if (segments != null && segments.length == 3
                && segments[0].toLowerCase().equals(("LOCK").toLowerCase())) {
              try {
                long lockExpiry = Long.parseLong(segments[1]);
                if (this.callback != null) {
                  this.callback.sendStringLong(segments[2], lockExpiry);
                }
                break;
              } catch (Exception error1) {
              }
            }
          } else if (text3.length() <= 3) {
            String[] parts = ChatUtil.split(str2b, "|", 2);
            if (parts != null && parts.length == 2) {
              ContactGroup2[] menuGroup2s = ChatUtil.parseMenuItems(parts[1]);
              if (menuGroup2s != null && menuGroup2s.length > 0) {
                str2b = parts[0];
                entry.setGroups(menuGroup2s);
              }
            }
          }

          ContactGroup2[] labels = ChatUtil.buildMenu(str2b, null, true);
          if (labels != null) {
            ContactGroup2[] existing = entry.getGroups();
            if (existing != null) {
              ContactGroup2[] merged = new ContactGroup2[labels.length
                  + existing.length];
              System.arraycopy(existing, 0, merged, 0, existing.length);
              System.arraycopy(labels, 0, merged, existing.length, labels.length);
              labels = merged;
            }
            entry.setGroups(labels);
          }

          entry.setSenderId(text3);
          // A bare message 'ola' in any case is shown as 'Ola!!!'; this runs after the menu is
          // built, so the menu was made from the original text.
          if (str2b.toLowerCase().equals(("ola"))) {
            str2b = "Ola!!!";
          }
          entry.setMessage(str2b);

          if (this.callback != null) {
            this.callback.sendCard(entry, n9);
          }
          break;
        }
        case 15: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b7 = 0;
          if (providerBytes != null) {
            b7 = providerBytes[0];
          }
          ContactInfo info = new ContactInfo();
          String itemType = packet.getString((short) 7);
          String items = packet.getString((short) 22);
          // The alias falls back to the ident when tag 22 is absent.
          if (items == null) {
            items = itemType;
          }
          byte[] itemBytes = packet.getBytes((short) 12);
          short vipIcon = 0;
          short deviceTypeShort = 1;
          short deviceType = 0;
          // One byte of tag 12 packs two values: the high nibble becomes the device type and the
          // low nibble the status, so 0x23 gives device type 0x20 (32) and status 3. Without tag
          // 12 the device type stays 1 and the status 0.
          if (itemBytes != null) {
            deviceTypeShort = (short) (itemBytes[0] & 0xF0);
            deviceType = (short) (itemBytes[0] & 0xF);
          }
          byte[] vipBytes = packet.getBytes((short) 45);
          if (vipBytes != null) {
            vipIcon = (short) vipBytes[0];
          }
          String msg = packet.getString((short) 13);
          String str7 = packet.getString((short) 21);
          info.setIdent(itemType);
          info.setAlias(items);
          info.setVipIcon(vipIcon);
          info.setDeviceType(deviceTypeShort);
          info.setStatus(deviceType);
          info.setStatusMsg(msg);
          this.callback.sendItemNameShort(info, str7, b7);
          break;
        }
        case 16: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b12 = 0;
          if (providerBytes != null) {
            b12 = providerBytes[0];
          }
          ContactInfo info2 = new ContactInfo();
          // Only the ident is filled in; every other ContactInfo field keeps its default.
          info2.setIdent(packet.getString((short) 7));
          this.callback.sendItem(info2, b12);
          break;
        }
        case 17: {
          String handle = packet.getString((short) 21);
          byte[] providerBytes = packet.getBytes((short) 53);
          byte bt2 = 0;
          if (providerBytes != null) {
            bt2 = providerBytes[0];
          }
          this.callback.requestNamedShort(handle, bt2);
          break;
        }
        case 18: {
          String promptText = packet.getString((short) 21);
          byte[] providerBytes = packet.getBytes((short) 53);
          byte providerByte = 0;
          if (providerBytes != null) {
            providerByte = providerBytes[0];
          }
          this.callback.sendNameShortC(promptText, providerByte);
          break;
        }
        case 19: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte providerByte2 = 0;
          if (providerBytes != null) {
            providerByte2 = providerBytes[0];
          }
          String selectedName = packet.getString((short) 7);
          String selectedMo = packet.getString((short) 21);
          this.callback.requestNameTextShort(selectedName, selectedMo,
              providerByte2);
          break;
        }
        case 20: {
          String serverSessionId2 = packet.getString((short) 21);
          String stringArrayItems = packet.getString((short) 26);
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b14 = 0;
          if (providerBytes != null) {
            b14 = providerBytes[0];
          }
          this.callback.sendNameTextShort(serverSessionId2, stringArrayItems,
              b14);
          break;
        }
        case 21: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte providerByte3 = 0;
          if (providerBytes != null) {
            providerByte3 = providerBytes[0];
          }
          // Contact list with one record per tag-7 field; status, icon, device type and status
          // message are read only when the record has a tag-12 block, and otherwise the device
          // type stays at 2 for provider 1 and 0 for any other provider.
          int count = packet.getCount((short) 7);
          // An empty list calls nothing on the callback, unlike case 6 which still reports a null
          // list.
          if (count == 0) {
            return;
          }
          ContactInfo[] items = new ContactInfo[count];
          int idx = packet.firstIndex((short) 7, 0);
          boolean done = false;
          int j = 0;
          // the status message carries over to entries that have no status block
          String itemValue = null;
          while (!done) {
            int current = idx;
            idx = packet.nextIndex((short) 7, current);
            if (idx <= 0) {
              done = true;
            }
            byte vipIcon = 0;
            byte deviceType = 0;
            if (providerByte3 == 1) {
              deviceType = 2;
            }
            byte status = 0;
            String itemName = packet.getStringAt(current);
            // Position of tag 12 inside this record's range, or negative when the record has none.
            int iconIndex = packet.indexIn((short) 12, current, idx);
            if (iconIndex >= 0) {
              // The status is the byte stored at tag 12 itself; the icon, device type and message
              // are looked up in the same record range with the current values as defaults.
              status = packet.getByteAt(iconIndex, (short) status);
              vipIcon = packet.getByteIn((short) 45, current, idx, vipIcon);
              deviceType = packet.getByteIn((short) 38, current, idx, deviceType);
              itemValue = packet.getStringIn((short) 13, current, idx);
            }
            // The extra value comes from tag 58 whether or not the status block exists, and is 0
            // when absent.
            long itemExtra = packet.getLongIn((short) 58, current, idx, 0L);
            items[j] = new ContactInfo();
            items[j].setIdent(itemName);
            items[j].setVipIcon(vipIcon);
            items[j].setDeviceType(deviceType);
            items[j].setStatus(status);
            items[j].setStatusMsg(itemValue);
            items[j].extra = itemExtra;
            items[j].setProvider(providerByte3);
            ++j;
          }
          this.callback.sendItems(items, providerByte3);
          break;
        }
        case 22: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b16 = 0;
          if (providerBytes != null) {
            b16 = providerBytes[0];
          }
          // The session is reset before the callback is asked for a code, so the request starts
          // from a cleared session.
          ServerSession.getInstance().resetSession();
          this.callback.requestCodeShort(b16);
          break;
        }
        case 23: {
          CacheEntry[] buffer = null;
          // Version from tag 200; records are anchored on tag 7 in the same way as case 6, with
          // the text from tag 24, time from tag 9 and size from tag 37 read inside each record.
          long version = PhoneUtils.bytesToLong(packet.getBytes((short) 200));
          int count = packet.getCount((short) 7);
          if (count > 0) {
            buffer = new CacheEntry[count];
            int entryIndex = packet.firstIndex((short) 30, 0);
            if (entryIndex >= 0) {
              packet.getStringAt(entryIndex);
            }

            int startIdx = packet.firstIndex((short) 7, 0);
            boolean done2 = false;
            int k = 0;
            // the record id carries over to entries that have none
            long tim4 = 0L;
            while (!done2) {
              int endIdx = startIdx;
              startIdx = packet.nextIndex((short) 7, endIdx);
              if (startIdx < 0) {
                done2 = true;
              }
              buffer[k] = new CacheEntry();
              String entryKey = packet.getStringAt(endIdx);
              String entryValue = packet.getStringIn((short) 24, endIdx, startIdx);
              tim4 = packet.getLongIn((short) 15, endIdx, startIdx, tim4);
              long entryLong = packet.getLongIn((short) 9, endIdx, startIdx, 0L);
              int entryInt = packet.getIntIn((short) 37, endIdx, startIdx, 0);
              buffer[k].name = entryKey;
              buffer[k].mediaId = tim4;
              buffer[k].setDescription(entryValue);
              buffer[k].timestamp = entryLong;
              buffer[k].size = entryInt;
              // the media box row (MediaBoxScreen.addItems -> refresh): the sender as its title, the time as its name, the file as its tag
              buffer[k].setAlias(entryKey);
              buffer[k].setIdent(String.valueOf(entryLong));
              buffer[k].setTag(entryValue);
              ++k;
            }
          }
          // Entries are marked as cached before being handed to the callback; buffer is null when
          // the packet had no records.
          MediaRecordCache.getInstance().markCached(buffer);
          this.callback.sendLongPackets(version, buffer);
          break;
        }
        case 25: {
          // The encrypted key is applied before the callback resyncs, so the resync traffic
          // already uses it.
          ServerSession.getInstance().applyEncryptedKey();
          this.callback.resync();
          break;
        }
        // Cases 26 to 31 share one shape: a provider byte from tag 53, a name from tag 7 and an id
        // decoded from tag 25; when tag 25 is absent the callback is not called at all.
        case 26: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b19 = 0;
          if (providerBytes != null) {
            b19 = providerBytes[0];
          }
          byte[] metaBytes = packet.getBytes((short) 25);
          if (metaBytes != null) {
            long feedId = PhoneUtils.bytesToLong(metaBytes);
            this.callback.sendLongShort(feedId, b19);
          }
          break;
        }
        case 27: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b20 = 0;
          if (providerBytes != null) {
            b20 = providerBytes[0];
          }
          String str11 = packet.getString((short) 7);
          byte[] metaBytes2 = packet.getBytes((short) 25);
          if (metaBytes2 != null) {
            long feedId2 = PhoneUtils.bytesToLong(metaBytes2);
            this.callback.sendNameLongShort(str11, feedId2, b20);
          }
          break;
        }
        case 28: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b21 = 0;
          if (providerBytes != null) {
            b21 = providerBytes[0];
          }
          String str12 = packet.getString((short) 7);
          byte[] metaBytes3 = packet.getBytes((short) 25);
          if (metaBytes3 != null) {
            long feedId3 = PhoneUtils.bytesToLong(metaBytes3);
            this.callback.requestNameLongShort(str12, feedId3, b21);
          }
          break;
        }
        case 29: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b22 = 0;
          if (providerBytes != null) {
            b22 = providerBytes[0];
          }
          String str13 = packet.getString((short) 7);
          byte[] metaBytes4 = packet.getBytes((short) 25);
          if (metaBytes4 != null) {
            long feedId4 = PhoneUtils.bytesToLong(metaBytes4);
            this.callback.sendNameLongShortC(str13, feedId4, b22);
          }
          break;
        }
        case 30: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b24 = 0;
          if (providerBytes != null) {
            b24 = providerBytes[0];
          }
          String str14 = packet.getString((short) 7);
          byte[] metaBytes5 = packet.getBytes((short) 25);
          if (metaBytes5 != null) {
            long feedId5 = PhoneUtils.bytesToLong(metaBytes5);
            this.callback.sendNameLongShortD(str14, feedId5, b24);
          }
          break;
        }
        case 31: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b24b = 0;
          if (providerBytes != null) {
            b24b = providerBytes[0];
          }
          String str15 = packet.getString((short) 7);
          String str16 = packet.getString((short) 8);
          byte[] metaBytes6 = packet.getBytes((short) 25);
          if (metaBytes6 != null) {
            long feedId6 = PhoneUtils.bytesToLong(metaBytes6);
            this.callback.sendNameLongTextShort(str15, feedId6, str16, b24b);
          }
          break;
        }
        case 34: {
          String str17 = packet.getString((short) 7);
          byte[] payload = packet.getBytes((short) 209);
          this.callback.sendNameBytes(str17, payload);
          break;
        }
        case 35: {
          // Option sets: the type comes from tag 31 and defaults to 3; each option is anchored on
          // tag 29, with its caption in tag 28, its limit in tag 70 (default 1) and an optional
          // menu in tag 30. total sums the limits, so options with limits 1 and 2 give 3.
          int total = 0;
          byte[] providerBytes = packet.getBytes((short) 31);
          byte providerByte4 = 3;
          if (providerBytes != null) {
            providerByte4 = providerBytes[0];
          }
          int optionCount = packet.getCount((short) 29);
          // No options means no callback call.
          if (optionCount <= 0) {
            return;
          }
          Option[] options = new Option[optionCount];
          int optInput = packet.firstIndex((short) 29, 0);
          boolean doneOpt = false;
          int k = 0;
          while (!doneOpt) {
            int optStart = optInput;
            optInput = packet.nextIndex((short) 29, optStart);
            if (optInput < 0) {
              doneOpt = true;
            }
            String idName = packet.getStringAt(optStart);
            String title = packet.getStringIn((short) 28, optStart, optInput);
            byte countByte = packet.getByteIn((short) 70, optStart, optInput,
                (short) 1);
            total += countByte;
            options[k] = new Option();
            options[k].setType(providerByte4);
            options[k].setLimit(countByte);
            options[k].setCaption(title);
            options[k].setId(idName);
            String optionValue = packet.getStringIn((short) 30, optStart,
                optInput);
            if (optionValue != null) {
              ContactGroup2[] menuOptions = ChatUtil.parseMenuItems(optionValue);
              options[k].setOptions(menuOptions);
            }
            ++k;
          }
          this.callback.sendIntMenus(total, options);
          break;
        }
        case 37: {
          this.handleEntryList(packet);
          break;
        }
        case 39: {
          // Notice of a received file. With autoLogin set, the raw CacheEntry goes to the callback
          // and dispatch returns; otherwise a chat card announcing the file is built and sent.
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b32 = 0;
          if (providerBytes != null) {
            b32 = providerBytes[0];
          }
          String str28 = packet.getString((short) 7);
          String str29 = packet.getString((short) 24);
          Long longObj = null;

          byte[] v25 = packet.getBytes((short) 200);
          if (v25 != null) {
            // extraLong stays null rather than 0 when tag 200 is missing.
            longObj = new Long(PhoneUtils.bytesToLong(v25));
          }
          int byteSize = PhoneUtils.bytesToInt(packet.getBytes((short) 37));
          byte[] v26 = packet.getBytes((short) 9);
          long tim;
          if (v26 != null) {
            tim = PhoneUtils.bytesToLong(v26);
          } else {
            // The time falls back to the current clock when tag 9 is absent.
            tim = System.currentTimeMillis();
          }
          packet.getString((short) 30);
          CacheEntry cacheEntry = new CacheEntry();
          cacheEntry.name = str28;
          cacheEntry.setDescription(str29);
          cacheEntry.extraLong = longObj;
          cacheEntry.size = byteSize;
          cacheEntry.timestamp = tim;
          if (this.callback != null) {
            if (AppConfig.autoLogin) {
              this.callback.sendPacketShort(cacheEntry, b32);
              return;
            }
            ChatEntry entry2 = new ChatEntry();
            entry2.setSenderId(str28);
            String sizeLabel;
            // The second character of the tag-24 name picks the label: 'P' photo, 'S' voice, 'V'
            // video, anything else file; the name must therefore have at least two characters.
            switch (str29.charAt(1)) {
              case 'P': {
                sizeLabel = Strings.getInstance().photoLabel;
                break;
              }
              case 'S': {
                sizeLabel = Strings.getInstance().voiceLabel;
                break;
              }
              case 'V': {
                sizeLabel = Strings.getInstance().videoTitle;
                break;
              }
              default: {
                sizeLabel = Strings.getInstance().fileLabel;
                break;
              }
            }
            // The size is shown in whole kilobytes by integer division, so 2560 bytes prints as
            // 2KB and anything under 1024 bytes as 0KB; the name is placed between '#' followed by
            // an ESC character and a closing '#'.
            entry2.setMessage(new StringBuffer(
                String.valueOf(Strings.getInstance().justReceivedOneText))
                    .append(" ")
                    .append(sizeLabel)
                    .append(" ")
                    .append(Strings.getInstance().withSizeText)
                    .append(" ")
                    .append(byteSize / 1024)
                    .append("KB. ")
                    .append(Strings.getInstance().openLabel)
                    .append(" #")
                    .append('\u001b')
                    .append(str29)
                    .append("#")
                    .toString());
            this.callback.sendCard(entry2, b32);
          }
          break;
        }
        case 40: {
          this.handleEntryArray(packet);
          break;
        }
        case 42: {
          ServerSession.getInstance().resetTries();
          break;
        }
        case 43: {
          this.handleRefresh(packet);
          break;
        }
        case 45: {
          this.handleReset(packet);
          break;
        }
        case 46: {
          this.handleProfile(packet);
          break;
        }
        case 47: {
          this.handleNodeList(packet);
          break;
        }
        case 48: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b43 = 0;
          if (providerBytes != null) {
            b43 = providerBytes[0];
          }
          int count2 = packet.getCount((short) 7);
          if (count2 > 0) {
            ContactInfo[] items2 = new ContactInfo[count2];
            // nextIndex from -1 yields the first tag-7 position, the same start that firstIndex
            // gives elsewhere; the alias falls back to the name when the record has no tag 22.
            int idx3 = packet.nextIndex((short) 7, -1);
            boolean done2 = false;
            int m = 0;
            while (!done2) {
              int start = idx3;
              idx3 = packet.nextIndex((short) 7, start);
              if (idx3 < 0) {
                done2 = true;
              }
              String selfName = packet.getStringAt(start);
              String selfStatus = packet.getStringIn((short) 22, start, idx3);
              if (selfStatus == null) {
                selfStatus = selfName;
              }
              items2[m] = new ContactInfo();
              items2[m].setIdent(selfName);
              items2[m].setAlias(selfStatus);
              ++m;
            }
            this.callback.sendItemsC(items2, b43);
            // For provider 1 the same array also goes to sendItemsOnly.
            if (b43 == 1) {
              this.callback.sendItemsOnly(items2);
            }
          }
          break;
        }
        case 49: {
          this.handleLogout(packet);
          break;
        }
        case 54: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b44 = 0;
          if (providerBytes != null) {
            b44 = providerBytes[0];
          }
          int count3 = packet.getCount((short) 7);
          if (count3 > 0) {
            ContactInfo[] contacts = new ContactInfo[count3];
            int idx4 = packet.firstIndex((short) 7, 0);
            // Names and aliases are walked as two parallel sequences, so the i-th tag-22 field
            // pairs with the i-th tag-7 field instead of being searched inside a record range; the
            // alias falls back to the name when it reads as null.
            int i5 = packet.firstIndex((short) 22, 0);

            for (int i1 = 0; i1 < contacts.length; ++i1) {
              String contactName = packet.getStringAt(idx4);
              idx4 = packet.nextIndex((short) 7, idx4);
              String display = packet.getStringAt(i5);
              if (display == null) {
                display = contactName;
              }
              i5 = packet.nextIndex((short) 22, i5);

              contacts[i1] = new ContactInfo();
              contacts[i1].setIdent(contactName);
              contacts[i1].setAlias(display);
            }
            this.callback.requestItems(contacts, b44);
          }
          break;
        }
        case 67: {
          // Entries are anchored on tag 207 and tag-200 values are walked in step, the n-th
          // tag-200 field pairing with the n-th entry; kind (tag 69) and count (tag 205) are
          // searched in the entry's own range with 0 as default.
          int count2b = packet.getCount((short) 207);
          CacheEntry[] entries2 = null;
          if (count2b > 0) {
            entries2 = new CacheEntry[count2b];
            int idx5 = packet.firstIndex((short) 207, 0);
            int timeIdx = packet.firstIndex((short) 200, 0);
            boolean done3 = false;
            int n3b = 0;
            while (!done3) {
              Long longObj2 = null;
              int idxStart = idx5;
              idx5 = packet.nextIndex((short) 207, idxStart);
              if (idx5 < 0) {
                done3 = true;
              }
              String entryNameB = packet.getStringAt(idxStart);
              byte[] bytesAtB = packet.getBytesAt(timeIdx);
              if (bytesAtB != null) {
                longObj2 = new Long(PhoneUtils.bytesToLong(bytesAtB));
              }
              timeIdx = packet.nextIndex((short) 200, timeIdx);
              byte byteAt = packet.getByteIn((short) 69, idxStart, idx5, (short) 0);
              int intAt = packet.getIntIn((short) 205, idxStart, idx5, 0);
              entries2[n3b] = new CacheEntry();
              entries2[n3b].label = entryNameB;
              entries2[n3b].extraLong = longObj2;
              entries2[n3b].kind = byteAt;
              entries2[n3b].count = intAt;
              ++n3b;
            }
          }
          this.callback.sendPackets(entries2);
          break;
        }
        case 68: {
          this.handleNotice(packet);
          break;
        }
        case 69: {
          this.handleClose(packet);
          break;
        }
        case 70: {
          this.handleTimestamp(packet);
          break;
        }
        case 71: {
          this.handleCounts(packet);
          break;
        }
        case 72: {
          this.handleFlag(packet);
          break;
        }
        case 73: {
          this.handleCommand(packet);
          break;
        }
        case 74: {
          this.handleAdFlag(packet);
          break;
        }
        case 81: {
          // Records are anchored on tag 100, whose bytes decode to the stamp; caption, hint and
          // code come from tags 101, 104 and 107 within the record, the code defaulting to 0.
          int count2c = packet.getCount((short) 100);
          LabeledItem[] labels2 = null;
          if (count2c > 0) {
            labels2 = new LabeledItem[count2c];
            int idx6 = packet.firstIndex((short) 100, 0);
            boolean done4 = false;
            int n4b = 0;
            while (!done4) {
              int idxItem = idx6;
              idx6 = packet.nextIndex((short) 100, idxItem);
              if (idx6 < 0) {
                done4 = true;
              }
              long v35 = PhoneUtils.bytesToLong(packet.getBytesAt(idxItem));
              String v36 = packet.getStringIn((short) 101, idxItem, idx6);
              String v37 = packet.getStringIn((short) 104, idxItem, idx6);
              byte v38 = packet.getByteIn((short) 107, idxItem, idx6, (short) 0);
              labels2[n4b] = new LabeledItem();
              labels2[n4b].setStamp(v35);
              labels2[n4b].setCaption(v36);
              labels2[n4b].setHint(v37);
              labels2[n4b].setCode(v38);
              ++n4b;
            }
          }
          this.callback.sendRecords(labels2);
          break;
        }
        case 83: {
          // Same record layout as case 81, keeping only the stamp and the code.
          int count2d = packet.getCount((short) 100);
          LabeledItem[] labels3 = null;
          if (count2d > 0) {
            labels3 = new LabeledItem[count2d];
            int idx7 = packet.firstIndex((short) 100, 0);
            boolean done5 = false;
            int n5d = 0;
            while (!done5) {
              int idxItem2 = idx7;
              idx7 = packet.nextIndex((short) 100, idxItem2);
              if (idx7 < 0) {
                done5 = true;
              }
              long v39 = PhoneUtils.bytesToLong(packet.getBytesAt(idxItem2));
              byte v40 = packet.getByteIn((short) 107, idxItem2, idx7, (short) 0);
              labels3[n5d] = new LabeledItem();
              labels3[n5d].setStamp(v39);
              labels3[n5d].setCode(v40);
              ++n5d;
            }
          }
          this.callback.requestRecords(labels3);
          break;
        }
        case 84: {
          // Needs tag 100 for the id and tag 7 for the ident; without either the callback is not
          // called. The contact is reported with its status fixed at 2.
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b55 = 0;
          if (providerBytes != null) {
            b55 = providerBytes[0];
          }
          byte b57 = 0;
          byte b56 = 0;
          byte[] v45 = packet.getBytes((short) 100);
          if (v45 != null) {
            long v46 = PhoneUtils.bytesToLong(v45);
            String v47 = packet.getString((short) 7);
            if (v47 == null) {
              return;
            }
            String v49 = packet.getString((short) 13);
            byte[] v50 = packet.getBytes((short) 45);
            if (v50 != null) {
              b56 = v50[0];
            }
            byte[] v51 = packet.getBytes((short) 38);
            if (v51 != null) {
              b57 = v51[0];
            }
            ContactInfo info3 = new ContactInfo();
            info3.setIdent(v47);
            info3.setStatus((short) 2);
            info3.setStatusMsg(v49);
            info3.setDeviceType(b57);
            info3.setVipIcon(b56);
            this.callback.sendLongItemShort(v46, info3, b55);
          }
          break;
        }
        case 85: {
          // List form of case 84: the callback runs whenever tag 100 exists, with a null array
          // when there are no tag-7 records, and each alias falls back to the ident.
          byte[] v52 = packet.getBytes((short) 100);
          if (v52 != null) {
            long v53 = PhoneUtils.bytesToLong(v52);
            int count3b = packet.getCount((short) 7);
            ContactInfo[] contacts2 = null;
            if (count3b > 0) {
              contacts2 = new ContactInfo[count3b];
              int idx8 = packet.firstIndex((short) 7, 0);
              boolean done6 = false;
              int n7c = 0;
              while (!done6) {
                int idxContact = idx8;
                idx8 = packet.nextIndex((short) 7, idxContact);
                if (idx8 < 0) {
                  done6 = true;
                }

                String v58 = packet.getStringAt(idxContact);
                String v59 = packet.getStringIn((short) 13, idxContact, idx8);
                String v60 = packet.getStringIn((short) 22, idxContact, idx8);
                if (v60 == null) {
                  v60 = v58;
                }
                byte v61 = packet.getByteIn((short) 38, idxContact, idx8, (short) 0);
                byte v62 = packet.getByteIn((short) 45, idxContact, idx8, (short) 0);
                contacts2[n7c] = new ContactInfo();
                contacts2[n7c].setIdent(v58);
                contacts2[n7c].setAlias(v60);
                contacts2[n7c].setVipIcon(v62);
                contacts2[n7c].setDeviceType(v61);
                contacts2[n7c].setStatus((short) 2);
                contacts2[n7c].setStatusMsg(v59);
                ++n7c;
              }
            }
            this.callback.sendLongItems(v53, contacts2);
          }
          break;
        }
        case 86: {
          String v72 = packet.getString((short) 7);
          long v74 = PhoneUtils.bytesToLong(packet.getBytes((short) 100));
          this.callback.requestNameLong(v72, v74);
          break;
        }
        case 87: {
          byte[] providerBytes = packet.getBytes((short) 53);
          byte b69 = 0;
          if (providerBytes != null) {
            b69 = providerBytes[0];
          }
          // The id stays 0 when tag 100 is missing; the callback is called either way.
          long v79 = 0;
          String str47 = packet.getString((short) 7);
          String v84 = packet.getString((short) 8);
          byte[] v85 = packet.getBytes((short) 100);
          if (v85 != null) {
            v79 = PhoneUtils.bytesToLong(v85);
          }
          this.callback.sendLongTextShort(v79, str47, v84, b69);
          break;
        }
        case 89: {
          this.handleLogin(packet);
          break;
        }
        case 90: {
          // Tag 84 holds '|'-separated hosts; the stored fallback list is replaced only by a
          // non-empty split, and the fallback connection is attempted in every case.
          String hostList = packet.getString((short) 84);
          if (hostList != null) {
            String[] hosts = ChatUtil.split(hostList, "|");
            if (hosts != null && hosts.length > 0) {
              ServerSession.getInstance().fallbackHosts = hosts;
            }
          }
          ServerSession.getInstance().connectToFallback();
          break;
        }
        // Cases 93, 94 and 114 are the same chunked download with modes 2, 1 and 0.
        case 93: {
          this.handleFileChunk(packet, 2);
          break;
        }
        case 94: {
          this.handleFileChunk(packet, 1);
          break;
        }
        case 95: {
          this.handleVersion(packet);
          break;
        }
        case 96: {
          this.handleConfig(packet);
          break;
        }
        case 97: {
          // Login completion: AppConfig is filled from many tags, then the session is marked
          // connected and active, and only after that does the callback hear of it, so it sees the
          // new settings.
          byte[] providerBytes = packet.getBytes((short) 53);
          byte provider = 0;
          if (providerBytes != null) {
            provider = providerBytes[0];
          }
          String str = packet.getString((short) 83);
          if (str != null) {
            try {
              // Tag 83 is a flat '|' list of name/value pairs: 'a|1|b|2' gives names {a,b} and
              // values {1,2}. An odd trailing item is dropped by the division by 2, and a failure
              // keeps whatever arrays were already assigned.
              String[] allItems = ChatUtil.split(str, "|");
              AppConfig.rawNames = new String[allItems.length / 2];
              AppConfig.rawValues = new String[AppConfig.rawNames.length];
              for (int i = 0; i < AppConfig.rawNames.length; ++i) {
                AppConfig.rawNames[i] = allItems[i * 2];
                AppConfig.rawValues[i] = allItems[i * 2 + 1];
              }
            } catch (Throwable caughtAd) {
            }
          }
          // A tag-9 value both locks the app and supplies the lock time reported at the end;
          // MainCanvas.alwaysLocked forces the lock regardless.
          byte[] lockBytes = packet.getBytes((short) 9);
          long lockTime = 0L;
          if (lockBytes != null) {
            AppConfig.locked = true;
            lockTime = PhoneUtils.bytesToLong(lockBytes);
          } else {
            AppConfig.locked = false;
          }
          if (MainCanvas.alwaysLocked) {
            AppConfig.locked = true;
          }

          byte[] depthBytes = packet.getBytes((short) 218);
          if (depthBytes != null) {
            AppConfig.depth = PhoneUtils.bytesToInt(depthBytes);
          }

          // Row count and poll interval keep their previous values when their tags are absent,
          // because the current value is passed as the default.
          AppConfig.rowCount = packet.getIntAt(
              packet.firstIndex((short) 216, 0), AppConfig.rowCount);
          String extraText = packet.getString((short) 217);
          AppConfig.pollInterval = packet.getIntAt(
              packet.firstIndex((short) 19, 0), AppConfig.pollInterval);
          String str33 = packet.getString((short) 36);
          AppConfig.sessionToken = packet.getString((short) 28);
          try {
            String menuText = packet.getString((short) 30);
            if (menuText != null) {
              ContactGroup2[] menu = ChatUtil.parseMenuItems(menuText);
              if (menu != null && menu.length > 0) {
                AppConfig.rootItems = menu;
              }
            }
          } catch (Throwable caughtMenu) {
          }
          AppConfig.defaultTitle = packet.getString((short) 40);
          String s8 = packet.getString((short) 41);
          if (s8 != null) {
            try {
              // Tag 41 pairs are in the opposite order to tag 83, value first and name second, so
              // 'x|Red' gives value 'x' and name 'Red'.
              String[] bits = ChatUtil.split(s8, "|");
              AppConfig.optionNames = new String[bits.length / 2];
              AppConfig.optionValues = new String[AppConfig.optionNames.length];
              for (int bi = 0; bi < AppConfig.optionNames.length; ++bi) {
                AppConfig.optionValues[bi] = bits[bi * 2];
                AppConfig.optionNames[bi] = bits[bi * 2 + 1];
              }
            } catch (Throwable caughtOptions) {
            }
          }
          // The contact list is always decoded from the packet but is loaded into the store only
          // when showAds is set; otherwise the callback receives null for it.
          ContactGroup[] bl = BuddyListStore.decodeItems(packet, null, true);
          ContactGroup[] al = null;
          if (AppConfig.showAds) {
            al = BuddyListStore.getInstance().loadList(bl);
          }

          ServerSession.getInstance().markConnected();
          ServerSession.getInstance().sessionActive = true;
          byte[] ul = null;
          // Stored media for the current login is loaded only when chat is allowed; otherwise ul
          // stays null.
          if (AppConfig.allowChat) {
            ul = MediaRecordCache.getInstance().loadMedia(
                ServerSession.getInstance().login);
          }

          // msg4 is false only when tag 36 is missing and tag 217 is present.
          boolean msg4 = true;
          if (str33 == null && extraText != null) {
            msg4 = false;
          }

          this.callback.sendUnitsWithData(al, ul, msg4, provider);
          // With a tag-36 string the callback first gets that string, then the tag-217 text with
          // false; without it, the text goes with true.
          if (str33 != null) {
            this.callback.requestString(str33);
            this.callback.sendNameFlag(extraText, false);
          } else {
            this.callback.sendNameFlag(extraText, true);
          }
          // When search is allowed and a verified owner key exists, the key becomes
          // MainCanvas.lastUrl, and in startup mode 2 a subscription is sent for it.
          if (AppConfig.allowSearch) {
            String ownerKey = SettingsStore.getInstance().getVerifiedOwnerKey();
            if (ownerKey != null) {
              MainCanvas.lastUrl = ownerKey;
              if (MainCanvas.startupMode == 2) {
                ServerSession.getInstance().sendSubscriptionEx((short) 2,
                    (short) 0, ownerKey, (short) 0, true);
              }
            }
          }

          // The lock time is reported last and only when positive.
          if (lockTime > 0L) {
            this.callback.sendLong(lockTime);
          }
          break;
        }
        case 100: {
          // Three sequences are walked in step, names from tag 207, durations from tag 200 and
          // priorities from tag 205, the n-th of each forming one RecordItem; the loop ends when
          // the tag-207 walk runs out.
          int v86 = packet.getCount((short) 207);
          RecordItem[] v87 = null;
          if (v86 > 0) {
            v87 = new RecordItem[v86];
            int valueIdx = packet.firstIndex((short) 207, 0);
            int durationIdx = packet.firstIndex((short) 200, 0);
            int priorityIdx = packet.firstIndex((short) 205, 0);
            int i = 0;
            while (valueIdx >= 0) {
              String v92 = packet.getStringAt(valueIdx);
              long v93 = PhoneUtils.bytesToLong(packet.getBytesAt(durationIdx));
              int v94 = PhoneUtils.bytesToInt(packet.getBytesAt(priorityIdx));
              v87[i] = new RecordItem();
              v87[i].setValue(v92);
              v87[i].setDuration(v93);
              v87[i].setPriority(v94);
              valueIdx = packet.nextIndex((short) 207, valueIdx);
              durationIdx = packet.nextIndex((short) 200, durationIdx);
              priorityIdx = packet.nextIndex((short) 205, priorityIdx);
              ++i;
            }
          }
          this.callback.sendTasks(v87);
          break;
        }
        case 101: {
          // Same stepwise pattern with captions from tag 28 and timestamps from tag 65, plus a
          // tag-200 value passed alongside the array.
          int tempInput = packet.getCount((short) 28);
          long tempLong3 = PhoneUtils.bytesToLong(packet.getBytes((short) 200));
          RecordItem[] tasks = null;
          if (tempInput > 0) {
            tasks = new RecordItem[tempInput];
            int tempIndexA = packet.firstIndex((short) 28, 0);
            int tempIndexB = packet.firstIndex((short) 65, 0);
            int idxTask = 0;
            while (tempIndexA >= 0) {
              tasks[idxTask] = new RecordItem();
              String taskName = packet.getStringAt(tempIndexA);
              long taskId = PhoneUtils.bytesToLong(packet
                  .getBytesAt(tempIndexB));
              tasks[idxTask].setCaption(taskName);
              tasks[idxTask].setTimestamp(taskId);
              tempIndexA = packet.nextIndex((short) 28, tempIndexA);
              tempIndexB = packet.nextIndex((short) 65, tempIndexB);
              ++idxTask;
            }
          }
          this.callback.sendLongTasks(tempLong3, tasks);
          break;
        }
        case 102: {
          // Each tag-23 field becomes one entry holding its raw bytes; menu actions come from tag
          // 30.
          CacheEntry[] cacheList = null;
          ContactGroup2[] groups = null;
          String menuCaption = packet.getString((short) 28);
          String menuText = packet.getString((short) 29);
          int cards = packet.getCount((short) 23);
          if (cards > 0) {
            cacheList = new CacheEntry[cards];
            int cardIndex = packet.firstIndex((short) 23, 0);
            int idx = 0;
            while (cardIndex >= 0) {
              cacheList[idx] = new CacheEntry();
              cacheList[idx].setData(packet.getBytesAt(cardIndex));
              cardIndex = packet.nextIndex((short) 23, cardIndex);
              ++idx;
            }
          }
          String itemData = packet.getString((short) 30);
          if (itemData != null) {
            // Actions are separated by '^'. Each is 'kind:prefix:value label' or 'kind:value
            // label', optionally followed by '|' and extra data. For 'call:555 Call us' the kind
            // is 'call', the prefix null, the value '555' and the title 'Call us'. The title
            // starts after the first space, so each action needs one.
            String[] menuPairs = ChatUtil.split(itemData, "^");
            groups = new ContactGroup2[menuPairs.length];

            for (int iMenu = 0; iMenu < menuPairs.length; ++iMenu) {
              String[] pairParts = ChatUtil.split(menuPairs[iMenu], "|", 2);
              String[] actionParts = ChatUtil.split(pairParts[0], ":", 3);
              String item = actionParts[0];
              String encoded = null;
              if (actionParts.length == 3) {
                encoded = actionParts[1];
              }
              String encoded2;
              if (actionParts.length == 3) {
                encoded2 = actionParts[2];
              } else {
                encoded2 = actionParts[1];
              }
              int space = encoded2.indexOf(' ');
              String label = encoded2.substring(space + 1);
              String command = encoded2.substring(0, space);
              // Only the kinds wap, call and sms create a group; any other kind leaves a null slot
              // in the array.
              if (item.toLowerCase().equals(("wap").toLowerCase())) {
                groups[iMenu] = new ContactGroup2("wap");
                groups[iMenu].setValue(command);
                groups[iMenu].setTitle(label);
                groups[iMenu].setPrefix(encoded);
              } else if (item.toLowerCase().equals(("call").toLowerCase())) {
                groups[iMenu] = new ContactGroup2("call");
                groups[iMenu].setValue(command);
                groups[iMenu].setTitle(label);
                groups[iMenu].setPrefix(encoded);
              } else if (item.toLowerCase().equals(("sms").toLowerCase())) {
                groups[iMenu] = new ContactGroup2("sms");
                groups[iMenu].setValue(command);
                groups[iMenu].setTitle(label);
                groups[iMenu].setPrefix(encoded);
                // The extra data of an sms action is split on '#': the first part is the message
                // body, and each later part describes one form field as 'name|type|...', where the
                // number in type picks the item made by FormItemFactory.
                String[] smsParts = ChatUtil.split(pairParts[1], "#");
                String smsBody = smsParts[0];
                if (smsParts.length > 1) {
                  FormField[] fields = new FormField[smsParts.length - 1];
                  for (int iField = 1; iField < smsParts.length; ++iField) {
                    String[] fieldParts = ChatUtil.split(smsParts[iField], "|");
                    String fieldName = fieldParts[0];
                    Item fieldItem = FormItemFactory.createItem(
                        Integer.parseInt(fieldParts[1]));
                    fieldItem.setLabel(fieldName);
                    fields[iField - 1] = new FormField();
                    fields[iField - 1].setItem(fieldItem);
                    if (fieldParts.length > 2) {
                      // The pair count is (parts - 2) / 2: 'Size|1|S|s|L|l' gives labels {S,L} and
                      // values {s,l}.
                      String[] lblValues = new String[(fieldParts.length - 2) / 2];
                      String[] valValues = new String[(fieldParts.length - 2) / 2];
                      int kVal = 0;
                      // the remaining parts alternate label, value
                      for (int vi = 2; vi < fieldParts.length; ++vi) {
                        lblValues[kVal] = fieldParts[vi];
                        ++vi;
                        valValues[kVal] = fieldParts[vi];
                        ++kVal;
                      }
                      fields[iField - 1].setLabels(lblValues);
                      fields[iField - 1].setValues(valValues);
                    }
                  }
                  // Body and fields are attached only when at least one field follows the body.
                  groups[iMenu].setMessage(smsBody);
                  groups[iMenu].setFields(fields);
                }
              }
            }
          }
          this.callback.sendPacketsAndLabels(menuCaption, menuText, cacheList,
              groups);
          break;
        }
        case 103: {
          // Message history for a named channel. The tag-7 name is lowercased; when the packet has
          // no tag-67 anchor, the name is written into tag 67 as UTF-8, or in the platform
          // encoding if that gives nothing, so the loop below finds one record.
          String menuText = packet.getString((short) 7);
          byte keysType = 0;
          if (menuText != null) {
            menuText = menuText.toLowerCase();
            if (packet.getCount((short) 67) <= 0) {
              try {
                byte[] utf8 = menuText.getBytes(("UTF-8"));
                if (utf8 == null || utf8.length == 0) {
                  utf8 = menuText.getBytes();
                }
                packet.setBytes((short) 67, utf8);
              } catch (Throwable ignored) {
              }
            }
          }
          byte[] optsByte = packet.getBytes((short) 66);
          if (optsByte != null) {
            keysType = optsByte[0];
          }
          // The low seven bits give the type, so a byte 0x82 yields 2. Types 2 and 3 carry no
          // entries and the callback gets null.
          short menuType = (short) (keysType & 0x7F);
          if (menuType != 2 && menuType != 3) {
            // The array is sized by the total number of tag-8 messages across all records, since
            // each message becomes one entry.
            int entries = packet.getCount((short) 8);
            ChatEntry[] menuEntries = null;
            if (entries > 0) {
              menuEntries = new ChatEntry[entries];
              int entryIdx = 0;
              int pos = packet.nextIndex((short) 67, -1);
              // the time carries over to entries that have none
              long time = 0L;
              boolean finished = false;
              while (!finished) {
                int start = pos;
                pos = packet.nextIndex((short) 67, start);
                if (pos < 0) {
                  finished = true;
                }
                String entryName = packet.getStringAt(start).toLowerCase();
                packet.getByteIn((short) 219, start, pos, (byte) 0);
                // Inside one tag-67 record the inner loop walks its tag-8 messages, each message's
                // fields lying before the next tag-8 field or the record end; tag-72 sizes are
                // used in order across the whole packet, one per message while any remain.
                int tagStart = packet.nextIndex((short) 8, start);
                int sizeStart = packet.nextIndex((short) 72, start);
                boolean innerDone = false;
                while (!innerDone) {
                  int tagIndex = tagStart;
                  tagStart = packet.indexIn((short) 8, tagIndex, pos);
                  if (tagStart < 0) {
                    tagStart = pos;
                    innerDone = true;
                  }
                  String itemsStr = packet.getStringAt(tagIndex);
                  time = packet.getLongIn((short) 9, tagIndex, tagStart, time);
                  byte kind2 = packet.getByteIn((short) 220, tagIndex,
                      tagStart, (byte) 0);
                  long sizeValue = 0L;
                  if (sizeStart >= 0) {
                    sizeValue = PhoneUtils.bytesToLong(packet
                        .getBytesAt(sizeStart));
                    sizeStart = packet.nextIndex((short) 72, sizeStart);
                  }
                  String phoneNum = packet.getStringIn((short) 24, tagIndex, tagStart);
                  menuEntries[entryIdx] = new ChatEntry();
                  menuEntries[entryIdx].setCreatedAt(sizeValue);
                  menuEntries[entryIdx].setSenderId(entryName);
                  menuEntries[entryIdx].setFlags(kind2);
                  menuEntries[entryIdx].setTime(time);
                  // Without tag 24, ChatUtil.extractPrefixTag splits the message into a media id
                  // and the remaining text.
                  if (phoneNum == null) {
                    String[] extra = ChatUtil.extractPrefixTag(itemsStr);
                    phoneNum = extra[0];
                    itemsStr = extra[1];
                  }
                  menuEntries[entryIdx].setMessage(itemsStr);
                  menuEntries[entryIdx].setMediaId(phoneNum);
                  menuEntries[entryIdx].setGroups(ChatUtil.buildMenuItems(menuText,
                      entryName, itemsStr, phoneNum, sizeValue, true, false));
                  ++entryIdx;
                }
              }
              // Entries are sorted with TimestampComparator(false), and the time of the last entry
              // after sorting is stored as lastSyncTime.
              ChatUtil.sortObjects(menuEntries, new TimestampComparator(false));
              AppConfig.lastSyncTime = menuEntries[menuEntries.length
                  - 1].getTime();
            }
            AppConfig.serverHost = menuText;
            // Names starting with '#' are kept in a most-recently-used list of at most four: a
            // name already present moves to the front; a new one goes to the front after the last
            // is dropped when four are held. With [#a,#b,#c,#d] and new #e the list becomes
            // [#e,#a,#b,#c].
            if (menuText != null && menuText.charAt(0) == '#') {
              if (AppConfig.secondScreen != null) {
                int ssCount = AppConfig.secondScreen.count();
                int ssIdx = 0;
                for (; ssIdx < ssCount; ++ssIdx) {
                  String ssItem = (String) AppConfig.secondScreen.get(ssIdx);
                  if (ssItem != null && ssItem.equals(menuText)) {
                    AppConfig.secondScreen.removeAt(ssIdx);
                    AppConfig.secondScreen.insert(ssItem, 0);
                    break;
                  }
                }

                if (ssIdx >= ssCount) {
                  if (AppConfig.secondScreen.count() >= 4) {
                    AppConfig.secondScreen.removeAt(AppConfig.secondScreen.count()
                        - 1);
                  }
                  AppConfig.secondScreen.insert(menuText, 0);
                }
              } else {
                AppConfig.secondScreen = new StringList(4);
                AppConfig.secondScreen.add(menuText);
              }

              // The joined list is saved through the settings store each time a '#' name is seen.
              String joined = ChatUtil.joinWithBar(AppConfig.secondScreen);
              if (joined != null) {
                SettingsStore.getInstance().setAccountName(joined);
              }
            }
            this.callback.sendNameShortCards(menuText, menuType, menuEntries);
            return;
          }
          this.callback.sendNameShortCards(menuText, menuType, (ChatEntry[]) null);
          break;
        }
        case 104: {
          String sVar65 = packet.getString((short) 7);
          String sVar642 = packet.getString((short) 8);
          this.callback.sendNamePair(sVar65, sVar642);
          break;
        }
        case 105: {
          String v169 = packet.getString((short) 7);
          byte v170 = 0;

          byte[] v173 = packet.getBytes((short) 66);
          if (v173 != null) {
            v170 = v173[0];
          }

          this.callback.requestNameShortD(v169, v170);
          break;
        }
        case 109: {
          // Tag 209 is a byte block whose unsigned first byte is passed on; above 2 it goes to
          // requestNameInt alone. Otherwise the second byte picks one of nine callbacks, and
          // subtypes 8 and 9 also combine byte pairs from index 2 onward into ints, giving two
          // two-int arrays for 8 or one for 9. Other subtypes are ignored.
          String v188 = packet.getString((short) 7);
          byte[] v189 = packet.getBytes((short) 209);
          int i9 = PhoneUtils.toUnsigned(v189[0]);
          if (i9 > 2) {
            this.callback.requestNameInt(v188, i9);
            return;
          }

          int v192 = PhoneUtils.toUnsigned(v189[1]);
          switch (v192) {
            case 1: {
              this.callback.sendNameInt(v188, i9);
              return;
            }
            case 2: {
              this.callback.sendNameIntC(v188, i9);
              return;
            }
            case 3: {
              this.callback.sendNameIntD(v188, i9);
              return;
            }
            case 4: {
              this.callback.sendNameIntE(v188, i9);
              return;
            }
            case 5: {
              this.callback.sendNameIntF(v188, i9);
              return;
            }
            case 6: {
              this.callback.sendNameIntG(v188, i9);
              return;
            }
            case 7: {
              this.callback.sendNameIntH(v188, i9);
              return;
            }
            case 8: {
              int[] i_array2 = new int[2];
              int[] i_array3 = new int[2];
              i_array2[0] = PhoneUtils.combineTwoBytes(v189[2], v189[3]);
              i_array2[1] = PhoneUtils.combineTwoBytes(v189[4], v189[5]);
              i_array3[0] = PhoneUtils.combineTwoBytes(v189[6], v189[7]);
              i_array3[1] = PhoneUtils.combineTwoBytes(v189[8], v189[9]);
              this.callback.sendNameIntArrays(v188, i9, i_array2, i_array3);
              return;
            }
            case 9: {
              int[] i_array4 = new int[2];
              i_array4[0] = PhoneUtils.combineTwoBytes(v189[2], v189[3]);
              i_array4[1] = PhoneUtils.combineTwoBytes(v189[4], v189[5]);
              this.callback.sendNameIntArrays(v188, i9, null, i_array4);
              return;
            }
            default:
              return;
          }
        }
        case 113: {
          // Upload progress, handled only while an upload is in progress. A tag-212 field marks
          // completion: transfer state is cleared and the entry goes to sendPacketC when tag 200
          // supplies an id, else to requestPacket. Without it, tag 214 holds the acknowledged
          // sequence and the next chunk is sent for it.
          if (ServerSession.getInstance().uploading) {
            if (packet.getBytes((short) 212) != null) {
              String title = packet.getString((short) 24);
              int size = PhoneUtils.bytesToInt(packet.getBytes((short) 37));
              byte[] seqBytes = packet.getBytes((short) 9);
              long dlObj;
              if (seqBytes != null) {
                dlObj = PhoneUtils.bytesToLong(seqBytes);
              } else {
                dlObj = System.currentTimeMillis();
              }
              long tim4 = 0L;
              byte[] idBytes = packet.getBytes((short) 15);
              if (idBytes != null) {
                tim4 = PhoneUtils.bytesToLong(idBytes);
              }
              CacheEntry entry = new CacheEntry();
              entry.mediaId = tim4;
              entry.setDescription(title);
              entry.timestamp = dlObj;
              entry.size = size;
              byte[] bytesA = packet.getBytes((short) 200);
              ServerSession.getInstance().resetTransferCounters();
              AppConfig.rememberMe = false;
              ServerSession.getInstance().uploading = false;
              if (bytesA != null) {
                entry.extraLong = new Long(PhoneUtils.bytesToLong(bytesA));
                this.callback.sendPacketC(entry);
              } else {
                this.callback.requestPacket(entry);
              }

              // The sent message is remembered and cleared only when the upload completes.
              ServerSession.getInstance().rememberRecent(AppConfig.message);
              AppConfig.message = null;
              return;
            }
            byte[] uploadBytes = packet.getBytes((short) 214);
            int sequence = PhoneUtils.combineTwoBytes(uploadBytes[0],
                uploadBytes[1]);
            ServerSession.getInstance().sendUploadChunk(sequence);
          }
          break;
        }
        case 114: {
          this.handleFileChunk(packet, 0);
          break;
        }
        case 115: {
          // Paged download into AppConfig.iconBytes, accepted only when the sequence matches
          // requestSeq. The page carrying tag 213 sets the page count, at least 1, and allocates
          // the buffer from the tag-37 size; each page is copied at the running pageCount offset.
          byte[] seqBytes = packet.getBytes((short) 214);
          int sequence = PhoneUtils.combineTwoBytes(seqBytes[0], seqBytes[1]);
          if (ServerSession.getInstance().requestSeq == sequence) {
            byte[] sizeBytes = packet.getBytes((short) 213);
            if (sizeBytes != null) {
              ServerSession.getInstance().pendingSeq = PhoneUtils
                  .bytesToShortValue(sizeBytes);
              if (ServerSession.getInstance().pendingSeq <= 0) {
                ServerSession.getInstance().pendingSeq = 1;
              }
              AppConfig.iconBytes = new byte[PhoneUtils
                  .bytesToInt(packet.getBytes((short) 37))];
            }
            int total = ServerSession.getInstance().pendingSeq;
            byte[] chunk = packet.getBytes((short) 23);
            System.arraycopy(chunk, 0, AppConfig.iconBytes, AppConfig.pageCount,
                chunk.length);
            AppConfig.pageCount += chunk.length;
            // Completion at sequence count - 1: with two pages numbered 0 and 1, page 1 hands the
            // buffer to the callback; any earlier page asks for the next one.
            if (sequence >= total - 1) {
              if (this.callback != null) {
                this.callback.sendIntBytes(AppConfig.depth, AppConfig.iconBytes);
                AppConfig.iconBytes = null;
              }
            } else {
              ServerSession.getInstance().requestPageRetry(sequence);
            }
          }
          break;
        }
        case 116: {
          this.handleBookmarks(packet);
          break;
        }
        case 117: {
          this.handleTextList(packet);
          break;
        }
        case 123: {
          this.handleRemove(packet);
          break;
        }
        case 124: {
          this.handleIndexTable(packet);
          break;
        }
        case 125: {
          this.handleStatus(packet);
          break;
        }
        case 151: {
          // The new key is installed before the suspended connection resumes.
          byte[] crypto = packet.getBytes((short) 11);
          ServerSession.getInstance().setSessionKey(crypto);
          ServerSession.getInstance().resumeFromSuspend();
          break;
        }
        case 152: {
          // The session is marked active before reconnecting; the owner-key subscription of case
          // 97 is then repeated, with any failure there ignored so it cannot undo the reconnect.
          ServerSession.getInstance().sessionActive = true;
          ServerSession.getInstance().reconnectAfterSuspend();

          try {
            String ownerKey = SettingsStore.getInstance().getVerifiedOwnerKey();
            if (ownerKey != null) {
              MainCanvas.lastUrl = ownerKey;
              if (MainCanvas.startupMode == 2) {
                ServerSession.getInstance().sendSubscriptionEx((short) 2,
                    (short) 0, ownerKey, (short) 0, true);
              }
            }
          } catch (Throwable caughtChange) {
          }
          break;
        }
        default:
          break;
      }
    } catch (Throwable error3) {
    }
  }

  /**
   * Builds parallel key and value arrays from tag-29 and tag-30 fields, records them in a history
   * of five, and sends them to one of three callbacks chosen by the tag-31 kind. When the kind is
   * 0 and the settings store has pairs, a bookmarks entry is placed first. A failure after the
   * kind is read sends null arrays to the same callback; a missing tag 31 throws before that, and
   * dispatch drops the packet.
   */
  private void handleBookmarks(Packet packet) {
    byte msgType = packet.getBytes((short) 31)[0];

    try {
      int count = packet.getCount((short) 29);
      String[] keys = null;
      String[] values = null;
      if (count > 0) {
        int j = 0;
        if (msgType == 0 && SettingsStore.getInstance().hasPairs()) {
          // the bookmark entry takes the first slot
          j = 1;
          keys = new String[count + 1];
          values = new String[count + 1];
          keys[0] = Strings.getInstance().bookmarksLabel;
          values[0] = "bookmark";
        } else {
          keys = new String[count];
          values = new String[count];
        }
        int pos = 0;
        int dictStart = 0;
        for (; j < keys.length; j++) {
          // Both cursors advance one field per pass, so the i-th key and the i-th value come from
          // the i-th tag-29 and tag-30 fields after the start.
          pos = packet.nextIndex((short) 29, pos);
          dictStart = packet.nextIndex((short) 30, dictStart);
          keys[j] = packet.getStringAt(pos);
          values[j] = packet.getStringAt(dictStart);
        }
      }
      if (this.callback != null) {
        if (AppConfig.screen == null) {
          AppConfig.screen = new StringList(5);
        }
        // The history keeps at most five records, dropping the oldest at index 0 before adding.
        if (AppConfig.screen.count() >= 5) {
          AppConfig.screen.removeAt(0);
        }

        KeyValueRecord record = new KeyValueRecord();
        record.setKind(msgType);
        record.setKeys(keys);
        record.setValues(values);
        record.setTitle(AppConfig.statusText);
        record.setTime(System.currentTimeMillis());
        AppConfig.screen.add(record);
        switch (msgType) {
          case 0: {
            this.callback.sendStringArrays(keys, values);
            break;
          }
          case 1: {
            this.callback.requestStringArrays(keys, values);
            break;
          }
          default: {
            this.callback.sendStringArraysC(keys, values);
            break;
          }
        }
      }
    } catch (Throwable error) {
      if (this.callback != null) {
        switch (msgType) {
          case 0: {
            this.callback.sendStringArrays((String[]) null, (String[]) null);
            break;
          }
          case 1: {
            this.callback.requestStringArrays((String[]) null, (String[]) null);
            break;
          }
          default: {
            this.callback.sendStringArraysC((String[]) null, (String[]) null);
            break;
          }
        }
      }
    }
  }

  /**
   * Splits tag 8 into lines, one card per line, and stores the first line as pendingText: 'a\nb'
   * gives two cards and pendingText 'a'. An absent tag, an empty split or a failure sends null
   * cards instead.
   */
  private void handleTextList(Packet packet) {
    try {
      String value = packet.getString((short) 8);
      if (value != null) {
        String[] parts = ChatUtil.split(value, "\n");
        if (parts != null && parts.length > 0) {
          AppConfig.pendingText = parts[0];
          ChatEntry[] entries = new ChatEntry[parts.length];
          for (int i = 0; i < entries.length; i++) {
            entries[i] = new ChatEntry();
            entries[i].setMessage(parts[i]);
          }
          if (this.callback != null) {
            this.callback.sendCardsName(entries, AppConfig.statusText);
            return;
          }
        }
      }
    } catch (Throwable error) {
    }
    if (this.callback != null) {
      this.callback.sendCardsName((ChatEntry[]) null, AppConfig.statusText);
    }
  }

  /**
   * Ends the read loop and closes the reader. run checks the flag only at the top of each pass;
   * the reader is set to null so any later readPacket call returns null.
   */
  public void stop() {
    this.stopped = true;
    if (this.reader != null) {
      this.reader.close();
      this.reader = null;
    }
  }

  /**
   * Receives a chunked download while downloading is set. mode picks the variant: 0 and 1 request
   * chunks with their own calls and deliver to sendPacket and requestPacketD, while 2 uses lookup
   * requests and delivers to sendPacketTwoLongs with the offset and expiry. A chunk is used only
   * when its sequence equals sendSeq; anything else is ignored.
   */
  private void handleFileChunk(Packet packet, int mode) {
    if (ServerSession.getInstance().downloading) {
      byte[] seqBytes = packet.getBytes((short) 214);
      int sequence = PhoneUtils.combineTwoBytes(seqBytes[0], seqBytes[1]);
      int fileSize = 0;
      if (ServerSession.getInstance().sendSeq == sequence) {
        byte[] totalBytes = packet.getBytes((short) 213);
        // only the first chunk carries the transfer header
        if (totalBytes != null) {
          // The chunk count is at least 1, so a zero or negative header still completes on the
          // first chunk.
          ServerSession.getInstance().expectedChunks = PhoneUtils.bytesToShortValue(totalBytes);
          if (ServerSession.getInstance().expectedChunks <= 0) {
            ServerSession.getInstance().expectedChunks = 1;
          }
          fileSize = PhoneUtils.bytesToInt(packet.getBytes((short) 37));
          AppConfig.logoBytes = new byte[fileSize];
          AppConfig.itemCount = fileSize;
          AppConfig.fileOffset = 0L;
          AppConfig.fileExpiry = 0L;
          AppConfig.fileLocation = packet.getString((short) 27);
          String description = packet.getString((short) 24);
          AppConfig.fileSender = packet.getString((short) 7);
          // A missing description keeps the previous password in modes 0 and 1 but clears it in
          // mode 2.
          if (description != null) {
            AppConfig.password = description;
          } else if (mode == 2) {
            AppConfig.password = null;
          }
          byte[] offsetBytes = packet.getBytes((short) 16);
          if (offsetBytes != null) {
            AppConfig.fileOffset = PhoneUtils.bytesToLong(offsetBytes);
          }
          byte[] expiryBytes = packet.getBytes((short) 18);
          if (expiryBytes != null) {
            AppConfig.fileExpiry = PhoneUtils.bytesToLong(expiryBytes);
          }
        }
        int total = ServerSession.getInstance().expectedChunks;
        byte[] chunk = packet.getBytes((short) 23);
        // Each chunk is appended at the running AppConfig.pageSize offset into the buffer sized
        // from tag 37.
        System.arraycopy(chunk, 0, AppConfig.logoBytes, AppConfig.pageSize,
            chunk.length);
        AppConfig.pageSize += chunk.length;
        // Completion at sequence count - 1: with 3 chunks numbered 0 to 2, chunk 2 finishes the
        // transfer.
        if (sequence >= total - 1) {
          ServerSession.getInstance().downloading = false;
          if (this.callback != null) {
            // Progress is reported with the chunk count as both the done and total values, and the
            // bytes received against the expected size.
            this.callback.sendFourInts(ServerSession.getInstance().expectedChunks,
                ServerSession.getInstance().expectedChunks, AppConfig.pageSize,
                AppConfig.itemCount);
            CacheEntry entry = new CacheEntry();
            entry.permanent = false;
            entry.mediaId = AppConfig.lastUpdateTime;
            entry.setDescription(AppConfig.password);
            if (AppConfig.password != null) {
              entry.location = AppConfig.password;
            } else {
              entry.location = "null";
            }
            entry.setData(AppConfig.logoBytes);
            AppConfig.rememberMe = false;
            try {
              // In mode 1, a file whose lowercased sender equals the login is stored permanently
              // in the media cache under the sender's name, with a saving status shown meanwhile.
              if (mode == 1 && AppConfig.fileSender != null
                  && AppConfig.fileSender.toLowerCase().equals(
                      ServerSession.getInstance().login)) {
                entry.permanent = true;
                entry.setDescription(AppConfig.fileSender);
                MainCanvas.closeDialog();
                MainCanvas.showStatus(Strings.getInstance().savingText);
                MainCanvas.repaintNow();
                MediaRecordCache.getInstance().put(entry);
                MainCanvas.closeDialog();
              }
            } catch (Throwable error) {
            }
            // The other modes store the file in the cache only when AppConfig.visible is set;
            // storage errors are ignored so delivery below still happens.
            if (AppConfig.visible && mode != 1) {
              try {
                MainCanvas.closeDialog();
                MainCanvas.showStatus(Strings.getInstance().savingText);
                MainCanvas.repaintNow();
                MediaRecordCache.getInstance().put(entry);
                MainCanvas.closeDialog();
              } catch (Throwable error) {
              }
            }
            // The description goes back to the password, since the mode-1 branch may have replaced
            // it with the sender.
            entry.setDescription(AppConfig.password);
            if (mode == 0) {
              this.callback.sendPacket(entry);
            } else if (mode == 1) {
              this.callback.requestPacketD(entry);
            } else {
              this.callback.sendPacketTwoLongs(entry, AppConfig.fileOffset,
                  AppConfig.fileExpiry);
            }
            AppConfig.logoBytes = null;
          }
        } else if (sequence == 0 && fileSize >= 102400) {
          // After the first chunk of a file of 102400 bytes (100 KB) or more, modes 0 and 1 hand
          // the size to the callback instead of requesting more; mode 2 requests lookup 0 itself.
          if (this.callback != null) {
            if (mode == 0) {
              this.callback.sendInt(fileSize);
            } else if (mode == 1) {
              this.callback.requestInt(fileSize);
            } else {
              ServerSession.getInstance().sendLookupNext(0);
            }
          }
        } else if (mode == 0) {
          // Smaller files and later chunks go straight on to request the next chunk through the
          // mode's own call.
          ServerSession.getInstance().sendDownloadChunk(sequence);
        } else if (mode == 1) {
          ServerSession.getInstance().sendDownloadNext(sequence);
        } else {
          ServerSession.getInstance().sendLookupNext(sequence);
        }
      }
    }
  }

  /**
   * Collects tag-207 entries, pairing tag-200 values in order, and keeps only those whose tag-205
   * count is positive, compacted into a new array: counts 5, 0 and 2 give two entries. The
   * callback gets null when none qualifies.
   */
  private void handleEntryList(Packet packet) {
    int count = packet.getCount((short) 207);
    CacheEntry[] cacheEntries = null;
    if (count > 0) {
      CacheEntry[] all = new CacheEntry[count];
      int aliasIdx = packet.firstIndex((short) 207, 0);
      int i2 = packet.firstIndex((short) 200, 0);
      boolean done = false;
      int j = 0;

      int validCount = 0;
      while (!done) {
        Long timeValue = null;
        int i1 = aliasIdx;
        aliasIdx = packet.nextIndex((short) 207, i1);
        if (aliasIdx < 0) {
          done = true;
        }
        String aliasText = packet.getStringAt(i1);
        byte[] tBytes = packet.getBytesAt(i2);
        if (tBytes != null) {
          timeValue = new Long(PhoneUtils.bytesToLong(tBytes));
        }
        i2 = packet.nextIndex((short) 200, i2);
        int size = packet.getIntIn((short) 205, i1, aliasIdx, 0);
        if (size > 0) {
          all[j] = new CacheEntry();
          all[j].label = aliasText;
          all[j].extraLong = timeValue;
          all[j].count = size;
          ++validCount;
        }
        ++j;
      }
      if (validCount > 0) {
        cacheEntries = new CacheEntry[validCount];
        int i3 = 0;
        for (int k = 0; k < all.length; k++) {
          if (all[k] != null) {
            cacheEntries[i3] = all[k];
            i3++;
          }
        }
      }
    }
    this.callback.requestPackets(cacheEntries);
  }

  /**
   * Builds one entry per tag-15 field: the id is read at the tag-15 field itself, labels (tag 27)
   * and offsets (tag 16) are walked in step, and the count is the tag-205 value inside the
   * record's range, 0 if absent. The tag-200 value goes alongside the array.
   */
  private void handleEntryArray(Packet packet) {
    CacheEntry[] entries2 = null;
    long versionTime = PhoneUtils.bytesToLong(packet.getBytes((short) 200));
    int count = packet.getCount((short) 15);
    if (count > 0) {
      entries2 = new CacheEntry[count];
      int aliasIdx = packet.firstIndex((short) 15, 0);
      int labelIdx = packet.firstIndex((short) 27, 0);
      int offsetIdx = packet.firstIndex((short) 16, 0);
      packet.firstIndex((short) 205, 0);

      for (int i = 0; i < count; ++i) {
        int aliasStart = aliasIdx;
        aliasIdx = packet.nextIndex((short) 15, aliasStart);
        int recordCount = 0;
        entries2[i] = new CacheEntry();
        long recordId = packet.getLongAt(aliasStart, 0L);
        String recordLabel = packet.getStringAt(labelIdx);
        int countPos = packet.indexIn((short) 205, aliasStart, aliasIdx);
        if (countPos >= 0) {
          recordCount = packet.getIntAt(countPos, recordCount);
        }
        long recordOffset = packet.getLongAt(offsetIdx, 0L);
        entries2[i].mediaId = recordId;
        entries2[i].location = recordLabel;
        entries2[i].offset = recordOffset;
        entries2[i].count = recordCount;
        packet.nextIndex((short) 15, aliasStart);
        labelIdx = packet.nextIndex((short) 27, labelIdx);
        offsetIdx = packet.nextIndex((short) 16, offsetIdx);
      }
    }
    this.callback.requestLongPackets(versionTime, entries2);
  }

  /**
   * Ignores the packet contents and asks the callback to sync.
   */
  private void handleRefresh(Packet packet) {
    this.callback.sync();
  }

  /**
   * Builds folders anchored on tag 200, each labelled by the n-th tag-207 field. A folder's child
   * count is the number of tag-15 fields between its anchor and the next, and the children are
   * read in order from one tag-15 cursor shared by all folders. Each child takes the next tag-27,
   * tag-205 and tag-18 fields after its anchor; flags is 1 when a tag-12 field lies before the
   * next child.
   */
  private void handleNodeList(Packet packet) {
    int count = packet.getCount((short) 200);
    Folder[] folders = null;
    if (count > 0) {
      folders = new Folder[count];
      int aliasIdx = packet.firstIndex((short) 200, 0);
      int uriIdx = packet.firstIndex((short) 207, 0);
      int itemIdx = packet.firstIndex((short) 15, 0);
      long updated = 0L;
      for (int i = 0; i < count; i++) {
        // The previous folder's time is the default when this folder's value can't be read.
        updated = packet.getLongAt(aliasIdx, updated);
        String uri = packet.getStringAt(uriIdx);
        folders[i] = new Folder();
        folders[i].updatedAt = updated;
        folders[i].label = uri;
        int nextAlias = packet.nextIndex((short) 200, aliasIdx);
        int nextUri = packet.nextIndex((short) 207, uriIdx);
        ServerRecord[] children = null;
        int next = packet.countIn((short) 15, aliasIdx, nextAlias);
        if (next > 0 && itemIdx >= 0) {
          children = new ServerRecord[next];
          for (int j = 0; j < next; j++) {
            children[j] = new ServerRecord();
            long childUpdated = packet.getLongAt(itemIdx, 0L);
            String childText = packet
                .getStringAt(packet.nextIndex((short) 27, itemIdx));
            int childCount = packet.getIntAt(packet.nextIndex((short) 205,
                itemIdx), 0);
            long childTtl = packet.getLongAt(packet.nextIndex((short) 18,
                itemIdx), 0L);
            int nextItem = packet.nextIndex((short) 15, itemIdx);
            int flags = packet.indexIn((short) 12, itemIdx, nextItem);
            children[j].flags = 0;
            if (flags >= 0) {
              children[j].flags = 1;
            }
            children[j].timestamp = childUpdated;
            children[j].name = childText;
            children[j].count = childCount;
            children[j].expiry = childTtl;
            itemIdx = nextItem;
          }
        }
        folders[i].items = children;
        aliasIdx = nextAlias;
        uriIdx = nextUri;
      }
    }
    this.callback.sendOptions(folders);
  }

  /**
   * With a tag-7 alias only the alias is reported; otherwise one record is built from the first
   * tag-15, tag-27 and tag-18 fields and sent with the tag-200 value and the tag-207 name.
   */
  private void handleProfile(Packet packet) {
    String alias = packet.getString((short) 7);
    if (alias != null) {
      this.callback.sendString(alias);
    } else {
      long longValue = PhoneUtils.bytesToLong(packet.getBytes((short) 200));
      String nameValue = packet.getString((short) 207);
      ServerRecord mostRecent = new ServerRecord();
      long nameLong = packet.getLongAt(packet.firstIndex((short) 15, 0), 0L);
      String tagValue = packet.getStringAt(packet.firstIndex((short) 27, 0));
      long versionLong = packet.getLongAt(packet.firstIndex((short) 18, 0),
          0L);
      mostRecent.flags = 0;
      mostRecent.timestamp = nameLong;
      mostRecent.name = tagValue;
      mostRecent.count = 0;
      mostRecent.expiry = versionLong;
      this.callback.sendLongNameP(longValue, nameValue, mostRecent);
    }
  }

  /**
   * An alias with a tag-17 id reports that id for the alias; a packet without an alias makes the
   * callback close instead.
   */
  private void handleRemove(Packet packet) {
    String alias = packet.getString((short) 7);
    if (alias != null) {
      long removeId = PhoneUtils.bytesToLong(packet.getBytes((short) 17));
      this.callback.sendNameLongC(alias, removeId);
    } else {
      this.callback.close();
    }
  }

  /**
   * Parses tag 8 as ';'-separated 'int:long' rows into two parallel static caches in ChatUtil,
   * then calls shutdown on the callback: '1:100;2:200' gives intCache {1,2} and longCache
   * {100,200}. A malformed row stops parsing with the caches partly filled, and shutdown is not
   * called.
   */
  private void handleIndexTable(Packet packet) {
    String tableStr = packet.getString((short) 8);
    if (tableStr != null) {
      try {
        String[] rows = ChatUtil.split(tableStr, ";");
        if (rows != null) {
          ChatUtil.intCache = new int[rows.length];
          ChatUtil.longCache = new long[rows.length];

          for (int i = 0; i < rows.length; i++) {
            String[] pair = ChatUtil.split(rows[i], ":");
            ChatUtil.intCache[i] = Integer.parseInt(pair[0]);
            ChatUtil.longCache[i] = Long.parseLong(pair[1]);
          }
          this.callback.shutdown();
        }
      } catch (Throwable e) {}
    }
  }

  /**
   * Routes a status change three ways: the user's own status, matched case-insensitively with the
   * login, goes with both times; other users with a tag-59 expiry use the D variant; the rest use
   * the plain one. A missing tag 59 reads as -1, which is what marks no expiry.
   */
  private void handleStatus(Packet packet) {
    String userId = packet.getString((short) 7);
    byte statusCode = packet.getByteAt(packet.firstIndex((short) 45, 0),
        (byte) 0);
    long timestamp = packet.getLongAt(packet.firstIndex((short) 9, 0), 0L);
    long expiry = packet.getLongAt(packet.firstIndex((short) 59, 0), -1L);
    if (userId.toLowerCase().equals(
        ServerSession.getInstance().login.toLowerCase())) {
      this.callback.sendNameShortTwoLongs(userId, statusCode, timestamp, expiry);
    } else if (expiry >= 0L) {
      this.callback.sendNameShortLongD(userId, statusCode, timestamp);
    } else {
      this.callback.sendNameShortLong(userId, statusCode, timestamp);
    }
  }

  /**
   * Accepts tag 8 only as exactly six ';'-separated parts, assigned in order to the version,
   * about, home, footer, FAQ and support settings; any other count leaves all six unchanged.
   */
  private void handleServerUrls(Packet packet) {
    String raw = packet.getString((short) 8);
    String[] parts = ChatUtil.split(raw, ";");
    if (parts != null && parts.length == 6) {
      AppConfig.versionText = parts[0];
      AppConfig.aboutText = parts[1];
      AppConfig.homeUrl = parts[2];
      AppConfig.footerText = parts[3];
      AppConfig.faqUrl = parts[4];
      AppConfig.supportUrl = parts[5];
    }
  }

  /**
   * Tag 59 is decoded as the time and tag 8 as the text.
   */
  private void handleTimedMessage(Packet packet) {
    long timestamp = PhoneUtils.bytesToLong(packet.getBytes((short) 59));
    String msg = packet.getString((short) 8);
    this.callback.sendLongName(timestamp, msg);
  }

  /**
   * Ignores the packet contents and asks the callback to poll.
   */
  private void handleReset(Packet packet) {
    this.callback.poll();
  }

  /**
   * Stores tag 48 as elapsedTime, or 0 when the tag is absent.
   */
  private void handleTimestamp(Packet packet) {
    AppConfig.elapsedTime = packet.getLongAt(
        packet.firstIndex((short) 48, 0), 0L);
  }

  /**
   * A positive tag-19 delay is reported first; the tag-32 and tag-37 values, 0 when absent, are
   * always reported after it.
   */
  private void handleCounts(Packet packet) {
    int delay = packet.getIntAt(packet.firstIndex((short) 19, 0), 0);
    if (delay > 0) {
      this.callback.sendIntC(delay);
    }
    int i1 = packet.getIntAt(packet.firstIndex((short) 32, 0), 0);
    int i2 = packet.getIntAt(packet.firstIndex((short) 37, 0), 0);
    this.callback.sendTwoInts(i1, i2);
  }

  private void handleClose(Packet packet) {
    this.callback.clear();
  }

  private void handleNotice(Packet packet) {
    String alias = packet.getString((short) 33);
    String text = packet.getString((short) 47);
    long value = packet.getLongAt(packet.firstIndex((short) 48, 0), 0L);
    this.callback.sendNameTextLong(alias, text, value);
  }

  /**
   * Decodes contact groups, reports them, then saves them with the tag-39 count, which defaults to
   * the store's current count; the report comes before the save.
   */
  private void handleSearchResults(Packet packet) {
    int existing = BuddyListStore.getInstance().getCount();
    int requested = packet.getIntAt(packet.firstIndex((short) 39, 0), existing);
    ContactGroup[] groups = BuddyListStore.decodeItems(packet, null, true);
    this.callback.sendUnits(groups, (short) 0);
    BuddyListStore.getInstance().saveList(groups, requested);
  }

  /**
   * Pairs the n-th tag-7 name with the n-th tag-58 value, 0 when missing; an empty result calls
   * nothing.
   */
  private void handleQueryResults(Packet packet) {
    int count = packet.getCount((short) 7);
    if (count > 0) {
      ContactInfo[] items = new ContactInfo[count];
      int nameIdx = packet.nextIndex((short) 7, -1);
      int extraIdx = packet.nextIndex((short) 58, -1);
      for (int i1 = 0; i1 < count; i1++) {
        String keyValue = packet.getStringAt(nameIdx);
        long extraValue = packet.getLongAt(extraIdx, 0L);
        nameIdx = packet.nextIndex((short) 7, nameIdx);
        extraIdx = packet.nextIndex((short) 58, extraIdx);
        items[i1] = new ContactInfo();
        items[i1].setIdent(keyValue);
        items[i1].extra = extraValue;
      }
      this.callback.requestItemsOnly(items);
    }
  }

  private void handleLogout(Packet packet) {
    this.callback.flushAll();
  }

  private void handleFlag(Packet packet) {
    String nickName = packet.getString((short) 7);
    byte visibility = packet.getByteAt(packet.firstIndex((short) 45, 0),
        (short) 0);
    long remainingTime = packet.getLongAt(packet.firstIndex((short) 9, 0),
        0L);
    this.callback.sendNameShortLongC(nickName, visibility, remainingTime);
  }

  /**
   * A tag-62 value of 1 selects sendStringC; any other value, including a missing tag read as 0,
   * selects sendStringD.
   */
  private void handleCommand(Packet packet) {
    byte tag = packet.getByteAt(packet.firstIndex((short) 62, 0),
        (short) 0);
    String url = packet.getString((short) 7);
    if (tag == 1) {
      this.callback.sendStringC(url);
    } else {
      this.callback.sendStringD(url);
    }
  }

  /**
   * Sets or clears AppConfig.locked. With a tag-45 field, a positive value and a positive tag-9
   * time lock the app and notify the callback; otherwise the lock is cleared silently. Without tag
   * 45 the lock is cleared and the name is reported.
   */
  private void handleAdFlag(Packet packet) {
    String name = packet.getString((short) 7);
    if (packet.getBytes((short) 45) != null) {
      byte value = packet.getByteAt(packet.firstIndex((short) 45, 0),
          (short) 0);
      long token = packet.getLongAt(packet.firstIndex((short) 9, 0), 0L);
      if (token > 0L && value > 0) {
        AppConfig.locked = true;
        this.callback.requestNameShortLong(name, value, token);
      } else {
        AppConfig.locked = false;
      }
    } else {
      AppConfig.locked = false;
      this.callback.sendStringE(name);
    }
  }

  /**
   * Tag-77 values '7' and '30' are reported as those codes and end the login; any other value
   * becomes the session tag, with the tag-76 nonce stored beside it, optional menu items are taken
   * from tag 30, and the login auth is sent with the tag-84 name. Tag 77 must be present.
   */
  private void handleLogin(Packet packet) {
    String serverType = packet.getString((short) 77);
    if (serverType.equals(("7"))) {
      this.callback.sendStringIntString(null, 7, null);
      return;
    }
    if (serverType.equals(("30"))) {
      this.callback.sendStringIntString(null, 30, null);
      return;
    }
    ServerSession.getInstance().sessionTag = serverType;
    String sessionId = packet.getString((short) 76);
    ServerSession.getInstance().sessionNonce = sessionId;
    String serverName = packet.getString((short) 84);
    AppConfig.dialogTitle = packet.getString((short) 28);

    try {
      String parseText = packet.getString((short) 30);
      if (parseText != null) {
        ContactGroup2[] parsedItems = ChatUtil.parseMenuItems(parseText);
        if (parsedItems != null && parsedItems.length > 0) {
          AppConfig.menuItems = parsedItems;
        }
      }
    } catch (Throwable caughtText) {
    }

    ServerSession.getInstance().sendLoginAuth(serverName, serverType,
        sessionId);
  }

  /**
   * Installs the session key and a cache key made from the tag-215 time, or the current time when
   * absent. When tag 30 is present and a callback is set, the view is prepared and a login request
   * built from tags 30, 28, 29 and 12 is passed on; otherwise a refresh is sent to the server.
   */
  private void handleConfig(Packet packet) {
    long tim10 = System.currentTimeMillis();
    byte[] timeBytes = packet.getBytes((short) 215);
    if (timeBytes != null) {
      tim10 = PhoneUtils.bytesToLong(timeBytes);
    }
    byte[] sessionKey = packet.getBytes((short) 11);
    ServerSession.getInstance().setSessionKey(sessionKey);
    ServerSession.getInstance().setCacheKey(tim10);
    String uri = packet.getString((short) 30);
    if (uri != null) {
      String uri2 = packet.getString((short) 29);
      String uri3 = packet.getString((short) 28);
      boolean g0 = packet.getBoolean((short) 12);
      if (this.callback != null) {
        MainCanvas.prepareView();
        this.callback.sendLoginRequest(uri, uri3, uri2, g0);
        return;
      }
    }
    ServerSession.getInstance().sendRefresh();
  }

  private void handleVersion(Packet packet) {
    byte[] tagBytes = packet.getBytes((short) 42);
    if (tagBytes != null) {
      String str = "";
      str = new StringBuffer(String.valueOf(str)).append(
          String.valueOf(PhoneUtils.toUnsigned(tagBytes[0]))).toString();
      str = new StringBuffer(String.valueOf(str)).append(".").toString();
      str = new StringBuffer(String.valueOf(str)).append(
          String.valueOf(PhoneUtils.toUnsigned(tagBytes[1]))).toString();
      str = new StringBuffer(String.valueOf(str)).append(".").toString();
      str = new StringBuffer(String.valueOf(str)).append(
          String.valueOf(PhoneUtils.toUnsigned(tagBytes[2]))).toString();
      str = new StringBuffer(String.valueOf(str)).append(".").toString();
      str = new StringBuffer(String.valueOf(str)).append(
          String.valueOf(PhoneUtils.toUnsigned(tagBytes[3]))).toString();
      ServerSession.getInstance().switchServer(str);
    } else {
      ServerSession.getInstance().switchServer((String) null);
    }
  }

  /**
   * Makes the same CalraRel.classLoaded call as the static initializer.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded(("vi"));
  }

  public static void staticSuperCleaningRoutine() {}
}
