package unnamed;

public interface NetworkClient {
   void sendStringPair(String s1, String s2);

   void sendStringLong(String cmd, long val);

   void flush();

   void reconnect();

   void disconnect();

   void sendStringIntString(String s1, int val, String s2);

   void sendLoginRequest(String user, String pass, String url, boolean secure);

   void sendShortCommand(short cmd);

   void requestShort(short cmd);

   void sendNamedShort(String name, short val);

   void sendUnitsWithData(ContactGroup[] units, byte[] data, boolean flag, short cmd);

   void sendUnits(ContactGroup[] units, short cmd);

   void requestCodeShort(short cmd);

   void sendIntBytes(int cmd, byte[] data);

   void requestNamePair(String s1, String s2);

   void sendBytes(byte[] data);

   void clearState();

   void sendItems(ContactInfo[] items, short cmd);

   void sendCards(ChatEntry[] cards, short cmd);

   void sendCard(ChatEntry card, short cmd);

   void sendRecordWithData(String s1, String s2, String s3, long val, byte[] data, byte typeByte);

   void cancelPending();

   void requestNamedShort(String name, short val);

   void sendNameShortC(String name, short val);

   void sendNameTextShort(String s1, String s2, short val);

   void sendItemNameShort(ContactInfo item, String s1, short val);

   void sendItem(ContactInfo item, short cmd);

   void requestNameTextShort(String s1, String s2, short val);

   void requestItems(ContactInfo[] items, short cmd);

   void resync();

   void sendRecords(LabeledItem[] records);

   void sendLongItems(long val, ContactInfo[] items);

   void sendLongItemShort(long val, ContactInfo item, short cmd);

   void requestNameLong(String name, long val);

   void requestRecords(LabeledItem[] records);

   void sendLongTextShort(long val, String s1, String s2, short cmd);

   void sendLongShort(long val, short cmd);

   void sendNameLongShort(String name, long val, short cmd);

   void requestNameLongShort(String name, long val, short cmd);

   void sendNameLongShortC(String name, long val, short cmd);

   void sendNameLongShortD(String name, long val, short cmd);

   void sendNameLongTextShort(String name, long val, String s, short cmd);

   void sendItemsC(ContactInfo[] items, short cmd);

   void sendItemsOnly(ContactInfo[] items);

   void sendIntMenus(int style, Option[] menus);

   void sendTasks(RecordItem[] tasks);

   void sendLongTasks(long val, RecordItem[] tasks);

   void sendPacketsAndLabels(String s1, String s2, CacheEntry[] packets, ContactGroup2[] labels);

   void sendPacketShort(CacheEntry packet, short cmd);

   void sendPacket(CacheEntry packet);

   void sendInt(int cmd);

   void requestPacket(CacheEntry packet);

   void sendPacketC(CacheEntry packet);

   void sendPackets(CacheEntry[] packets);

   void sendLongPackets(long val, CacheEntry[] packets);

   void sendFourInts(int i1, int i2, int i3, int i4);

   void sendNameShortCards(String name, short val, ChatEntry[] cards);

   void requestNameShortD(String name, short val);

   void sendNamePair(String s1, String s2);

   void sendNameInt(String name, int val);

   void requestNameInt(String name, int val);

   void sendNameIntC(String name, int val);

   void sendNameIntD(String name, int val);

   void sendNameIntE(String name, int val);

   void sendNameIntF(String name, int val);

   void sendNameIntG(String name, int val);

   void sendNameIntH(String name, int val);

   void sendNameIntArrays(String name, int val, int[] arr1, int[] arr2);

   void sendStringArrays(String[] arr1, String[] arr2);

   void requestStringArrays(String[] arr1, String[] arr2);

   void sendStringArraysC(String[] arr1, String[] arr2);

   void sendCardsName(ChatEntry[] cards, String name);

   void refreshAll();

   void sendNameBytes(String name, byte[] data);

   void requestPacketD(CacheEntry packet);

   void requestInt(int cmd);

   void requestPackets(CacheEntry[] packets);

   void requestLongPackets(long val, CacheEntry[] packets);

   void sendPacketTwoLongs(CacheEntry packet, long v1, long v2);

   void sendLongNameP(long val, String name, ServerRecord event);

   void sendString(String cmd);

   void sync();

   void sendOptions(Folder[] options);

   void close();

   void sendNameLongC(String name, long val);

   void poll();

   void sendLongName(long val, String name);

   void clear();

   void sendNameTextLong(String s1, String s2, long val);

   void requestString(String cmd);

   void sendNameFlag(String name, boolean flag);

   void sendIntC(int cmd);

   void sendTwoInts(int i1, int i2);

   void requestItemsOnly(ContactInfo[] items);

   void flushAll();

   void sendNameShortLong(String name, short val1, long val2);

   void sendStringC(String cmd);

   void sendStringD(String cmd);

   void sendStringE(String cmd);

   void requestNameShortLong(String name, short val1, long val2);

   void sendLong(long val);

   void shutdown();

   void sendNameShortTwoLongs(String name, short val, long v1, long v2);

   void sendNameShortLongC(String name, short val1, long val2);

   void sendNameShortLongD(String name, short val1, long val2);
}
