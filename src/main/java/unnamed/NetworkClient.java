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

   void sendUnitsWithData(Category[] units, byte[] data, boolean flag, short cmd);

   void sendUnits(Category[] units, short cmd);

   void requestCodeShort(short cmd);

   void sendIntBytes(int cmd, byte[] data);

   void requestNamePair(String s1, String s2);

   void sendBytes(byte[] data);

   void clearState();

   void sendItems(ConversationScreen[] items, short cmd);

   void sendCards(Card[] cards, short cmd);

   void sendCard(Card card, short cmd);

   void sendRecordWithData(String s1, String s2, String s3, long val, byte[] data, byte typeByte);

   void cancelPending();

   void requestNamedShort(String name, short val);

   void sendNameShortC(String name, short val);

   void sendNameTextShort(String s1, String s2, short val);

   void sendItemNameShort(ConversationScreen item, String s1, short val);

   void sendItem(ConversationScreen item, short cmd);

   void requestNameTextShort(String s1, String s2, short val);

   void requestItems(ConversationScreen[] items, short cmd);

   void resync();

   void sendRecords(Record[] records);

   void sendLongItems(long val, ConversationScreen[] items);

   void sendLongItemShort(long val, ConversationScreen item, short cmd);

   void requestNameLong(String name, long val);

   void requestRecords(Record[] records);

   void sendLongTextShort(long val, String s1, String s2, short cmd);

   void sendLongShort(long val, short cmd);

   void sendNameLongShort(String name, long val, short cmd);

   void requestNameLongShort(String name, long val, short cmd);

   void sendNameLongShortC(String name, long val, short cmd);

   void sendNameLongShortD(String name, long val, short cmd);

   void sendNameLongTextShort(String name, long val, String s, short cmd);

   void sendItemsC(ConversationScreen[] items, short cmd);

   void sendItemsOnly(ConversationScreen[] items);

   void sendIntMenus(int style, Menu[] menus);

   void sendTasks(Task[] tasks);

   void sendLongTasks(long val, Task[] tasks);

   void sendPacketsAndLabels(String s1, String s2, Packet[] packets, Label[] labels);

   void sendPacketShort(Packet packet, short cmd);

   void sendPacket(Packet packet);

   void sendInt(int cmd);

   void requestPacket(Packet packet);

   void sendPacketC(Packet packet);

   void sendPackets(Packet[] packets);

   void sendLongPackets(long val, Packet[] packets);

   void sendFourInts(int i1, int i2, int i3, int i4);

   void sendNameShortCards(String name, short val, Card[] cards);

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

   void sendCardsName(Card[] cards, String name);

   void refreshAll();

   void sendNameBytes(String name, byte[] data);

   void requestPacketD(Packet packet);

   void requestInt(int cmd);

   void requestPackets(Packet[] packets);

   void requestLongPackets(long val, Packet[] packets);

   void sendPacketTwoLongs(Packet packet, long v1, long v2);

   void sendLongNameP(long val, String name, Event event);

   void sendString(String cmd);

   void sync();

   void sendOptions(Option[] options);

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

   void requestItemsOnly(ConversationScreen[] items);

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
