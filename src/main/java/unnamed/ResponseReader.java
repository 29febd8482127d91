/*
 * Runs a background thread that reads server packets through a YmsgReader, records the session id
 * they carry, and routes each one by its type to a handler that turns it into ContactInfo,
 * ContactGroup or ChatEntry objects for the NetworkClient listener. Type 241 group packets and,
 * before login completes, contact status packets are collected in groupPacket and pendingPacket;
 * the type 18 login packet then builds the group tree from them, merges the buffered statuses and
 * clears both. A dead socket or a read error stops the loop and closes the secondary channel
 * through ServerSession. Packets are dropped while no listener is set, so setListener should be
 * called before the server starts sending.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads responses sent by the server.
 */
public class ResponseReader implements Runnable {

	/**
	 *  pending YmsgPacket
	 */
	private YmsgPacket pendingPacket = null;
	/**
	 * List packet
	 */
	private YmsgPacket groupPacket = null;
	/**
	 * NetworkClient or listener info
	 */
	private NetworkClient listener;
	/**
	 * reads packets from the input stream
	 */
	private YmsgReader packetReader;
	/**
	 * boolean stop
	 */
	private boolean stopped = false;


	/**
	 * Starts a thread that reads the packets sent by the server and dispatches them
	 *
	 * @param is - stream to read packets from
	 */
	public ResponseReader(InputStream is) {
		// The fields are reset before the thread starts so run sees a fresh reader; reading begins
		// as soon as the constructor returns.
		pendingPacket = null;
		groupPacket = null;
		packetReader = new YmsgReader(is);
		stopped = false;
		new Thread(this).start();
	}

	/**
	 * Reads the next packet from the input stream
	 * 
	 * @return YmsgPacket object
	 * @throws IOException
	 */
	private YmsgPacket readPacket() throws IOException {
		
			// packetReader is null after stop, so a later read returns null instead of throwing,
			// and run counts that as a missed read.
			if(packetReader != null)
			{
				YmsgPacket packet = packetReader.read();
				// the server gives the session id in its headers; requests send it back
				if (packet != null && packet.sessionId != 0)
					ServerSession.getInstance().sessionId = packet.sessionId;
				return packet;
			}
			else
				return null;
	}

	 /**
	  * Loop while waiting for and receiving all packets from the server
	  */
	public void run()
	{
		this.stopped = false;
		
		// Ten consecutive null reads are allowed, with a 3-second sleep after each of the first
		// nine, so a silent stream is given up after about 27 seconds of waiting; any real packet
		// resets the counter.
		int retryForDead = 10;
		
		while (!this.stopped) {

			YmsgPacket packet = null;
			try {
				packet = this.readPacket();
				if (packet == null)
				{
					// Pre-decrement: the tenth null in a row takes the counter from 1 to 0 and
					// ends the loop.
					if(--retryForDead <= 0)
					{
						this.stopped = true;

						// The listener gets code 29 only while the secondary channel is active and
						// state is neither 5 nor 6; its errors are swallowed so the channel is
						// still closed below.
						if (this.listener != null && ServerSession.getInstance().secondaryActive && ServerSession.getInstance().state != 5 && ServerSession.getInstance().state != 6) {
							try {
								this.listener.sendStringIntString(null, 29, null);
							} catch (Throwable localThrowable)
							{}
						}
						ServerSession.getInstance().closeSecondaryChannel();
					}
					else
					{
						// wait 3 seconds for dead socket						
						try {
							Thread.sleep(3000);
						} catch (Throwable e) {}
					}
					
				}
				else
					retryForDead = 10;

                                
			} catch (Throwable localThrowable1) {
				// Any read failure ends the loop at once, with the same notification and close as
				// the dead-stream path.
				this.stopped = true;

				if (this.listener != null && ServerSession.getInstance().secondaryActive && ServerSession.getInstance().state != 5 && ServerSession.getInstance().state != 6) {
					try {
						this.listener.sendStringIntString(null, 29, null);
					}
					catch (Throwable localThrowable2)
					{}
				}
                
		        ServerSession.getInstance().closeSecondaryChannel();
			}
			
			// Reached on every pass; packet is still null when readPacket threw, so dispatch
			// returns at once and the loop then exits on stopped.
			this.dispatch(packet);
		}
	}

	/**
	 * Parse the response from the server, store necessary information for later use,
	 * and send the data received to the listener.
	 *
	 */
	private void dispatch(YmsgPacket packet) {		if (packet == null) {
			return;
		}
		// Without a listener the packet is discarded, including group and status packets that
		// handleLogin would otherwise collect.
		if (this.listener == null) {
			return;
		}
		try
		{

			int responseCode = packet.type;
			// packets with status -1 are handled separately
			if (packet.status == -1L) {
				// Type 2 goes to handleLogout only under status -1 and to handleContactList
				// otherwise; type 84 reaches handleError under either status.
				switch (responseCode) {
				case 2 :
					this.handleLogout(packet);
					return;
				case 84 :
					handleError(packet);
					return;
				default :
					// Other status -1 packets with at most one field are dropped; larger ones fall
					// through to the main switch.
					if (packet.fields.length <= 1)
						return;
					break;
				}
			}
			switch (responseCode) {
			case 18 :
				this.handleLogin(packet);
				break;
			case 2 :
				handleContactList(packet);
				break;
			case 190 :
				this.handleStatus(packet);
				break;
			case 241 :
				// Group packets are appended into one packet until a type 18 login consumes it; if
				// login arrives first, groupPacket is null, handleLogin's count call throws inside
				// its try and the listener gets the connection-failure message.
				if (this.groupPacket == null)
					this.groupPacket = packet;
				else {
					this.groupPacket.append(packet);
				}
				break;
			case 84 :
				handleError(packet);
				break;
			case 6 :
				this.handleMessages(packet);
				break;
			case 87 :
				// Keys 13 and 94 are passed to sendPushAck as given, even when either is missing.
				String appid = packet.getValue("13");;
				String xml = packet.getValue("94");
				ServerSession.getInstance().sendPushAck(appid, xml);
				break;
			case 3 :
			case 4 :
			case 198 :
			case 240 :
				// Before login finishes, status packets are buffered for handleLogin to merge into
				// the group tree; once secondaryActive is set they are parsed and sent straight to
				// the listener.
				if (!ServerSession.getInstance().secondaryActive)
				{
					if (pendingPacket == null)
						pendingPacket = packet;
					else
					{
						pendingPacket.append(packet);
					}
				}
				else
				{
					ContactInfo[] users = parseContacts(packet);
					if (this.listener != null) {
						try {
							this.listener.sendItems(users, (short) 1);
						}
						catch (Throwable localThrowable1)
						{}
					}
				}
				break;
			case 746 :
				this.handleNotification(packet);
				break;
			case 133 :
				handleStatusText(packet);
				break;			
			}
		} catch (Throwable t) {
			// dispatch is called outside run's try, so an exception escaping here would end the
			// reader thread; swallowing it loses only this packet.
			return;
		}
	}

	/**
	 * Handles packet type 2 with status -1
	 *
	 * @param packet - the packet.
	 */
	private void handleLogout(YmsgPacket packet) {
		try
		{
			// Without key 7 the packet is a logout: the session is marked inactive, the channel
			// closed and the listener sent code 1. With key 7 it is a contact list, used only
			// while the session is active.
			String status = packet.getValue("7");

			if(status == null)
			{
				ServerSession.getInstance().secondaryActive = false;
		        ServerSession.getInstance().closeSecondaryChannel();

	            if (this.listener != null)
	            {
	                try
	                {
	                    this.listener.requestCodeShort((short) 1);
	                }
	                catch (Throwable localThrowable)
	                {}
	            }
			}
			else if(ServerSession.getInstance().secondaryActive)
			{
				handleContactList(packet);
			}
		}
		catch(Throwable t)
			{}
	}

	/**
	 * Handles packet type 84 (error)
	 *
	 * @param packet - the packet.
	 */
	private void handleError(YmsgPacket packet) {
		try
		{

			// Error codes 13, 14 and 3 map to listener code 7 and all others to 30; a missing key
			// 66 does nothing, and a non-numeric value throws before any notification or close.
			String code = packet.getValue("66");
			if (code != null)
			{
				long errorCode = Long.parseLong(code);
				if (this.listener != null)
				{
				    if(errorCode == 13L || errorCode == 14L || errorCode == 3L)
				    {
				        this.listener.sendStringIntString(null, 7, null);
				    }
				    else
				    {
				        this.listener.sendStringIntString(null, 30, null);
				    }
				}
        
			    ServerSession.getInstance().closeSecondaryChannel();
			}
        }
        catch (Throwable t)
		{
			
		}
	}

	/**
	 * Handles a chat message
	 *
	 * @param packet - the packet.
	 */
	private void handleMessages(YmsgPacket packet) {

		String body = packet.getValue("14");
		if (body != null) 
		{
			// Status 5 carries a batch; key 31 occurrences give the count, and the key 4, 5, 14
			// and 15 positions advance together so the i-th of each forms one message.
			if(packet.status == 5L)
			{
				int count = packet.count("31");
				// With status 5 and no key 31 entries nothing is delivered, since the
				// single-message branch is only for other statuses.
				if(count > 0)
				{
					ChatEntry[] cards = new ChatEntry[count];

					int idx4 = packet.indexOf("4", 0);
					int idx5 = packet.indexOf("5", 0);
					int idx14 = packet.indexOf("14", 0);
					int idx15 = packet.indexOf("15", 0);

					for (int i = 0; i < count; ++i)
					{
						String mRecipient = packet.valueAt(idx4);
						String mSender = packet.valueAt(idx5);
						body = packet.valueAt(idx14);
						// Key 15 is in seconds and becomes milliseconds, e.g. "1200" gives
						// 1200000; a non-numeric value throws to dispatch and the whole batch is
						// lost.
						long send_time = Long.parseLong(packet.valueAt(idx15)) * 1000;

						idx4 = packet.nextIndex("4", idx4);
						idx5 = packet.nextIndex("5", idx5);
						idx14 = packet.nextIndex("14", idx14);
						idx15 = packet.nextIndex("15", idx15);						
						
						cards[i] = new ChatEntry();

						cards[i].setSenderId(mSender);
						cards[i].setReceiverId(mRecipient);
						// Markup is removed first, so both the menu and the stored message use the
						// plain text.
						body = ChatUtil.stripMarkup(body);
						ContactGroup2[] menu = ChatUtil.buildMenu(body, null, true);
						cards[i].setGroups(menu);
						cards[i].setMessage(body);
						cards[i].setTime(send_time);
					}

					if (this.listener != null)
					{
						try
						{
							this.listener.sendCards(cards, (short) 1);
						} catch (Throwable e)
						{
						}
					}
						return;
				}
			}
			else
			{
				String mSender = packet.getValue("5");
				String mRecipient = packet.getValue("4");
				String savedForLater = packet.getValue("450");

				// Any key 450 value other than "0" marks the message as held for later, and it is
				// not delivered now.
				if (savedForLater != null && !savedForLater.equals("0"))
					return;
				if (this.listener != null) {

					// The comparison is case-insensitive, so "<DING>" or "OLA" are replaced too.
					if (body.toLowerCase().equals("<ding>") || body.toLowerCase().equals("ola"))
					{
						body = "Ola!!!";
					}
					String requestCode = packet.getValue("429");
					ChatEntry cards = new ChatEntry();
					
						cards.setSenderId(mSender);
						cards.setReceiverId(mRecipient);
						body = ChatUtil.stripMarkup(body);
						ContactGroup2[] menu = ChatUtil.buildMenu(body, null, true);
						cards.setGroups(menu);
				
				cards.setMessage(body);
			
	
				try {
					// Both calls share one try, so if sending the request code fails the card is
					// not delivered.
					if(requestCode != null) ServerSession.getInstance().sendRequestCode(mRecipient, requestCode);
					this.listener.sendCard(cards, (short) 1);
					}
				catch (Throwable localThrowable1)
				{
				}
			}
		}
		}

	}

	/**
	 * Handles packet type 2 (contact list)
	 *
	 * @param packet - the packet.
	 */
	private void handleContactList(YmsgPacket packet) {
		// One ContactInfo with status 0 per key 7 value. The walk processes the current entry even
		// when no further key 7 exists: entries at 2 and 5 give n=2, p=5, then n=5, p=-1 and the
		// loop ends with two contacts.
		int count = packet.count("7");
		if(count > 0)
		{

			int i = 0;
			int o = 0;
			int len = count;

				ContactInfo[] result = new ContactInfo[len];
				
				int p = packet.indexOf("7", o);
				boolean end = false;
				while (!end)
				{
					int n = p;
					p = packet.nextIndex("7", n);
					if (p < 0)
						end = true;
					String login = packet.valueAt(n);
					result[i] = new ContactInfo();
					result[i].setIdent(login);
					result[i].setStatus((short)0);

					i++;
				}

				if (this.listener != null) {
					try
					{
						this.listener.sendItems(result, (short)1);
					} catch (Throwable localThrowable1)
					{
					}
				}
		}

	}

	/**
	 * handle success login
	 */
	private void handleLogin(YmsgPacket packet) {
		// builds the groups and their contacts from the collected group packets

		ContactGroup[] groups = (ContactGroup[])null;
		
		try
		{
			// Each key 65 value opens a group whose contacts are the key 7 entries before the next
			// key 65; a packet with no key 65 leaves groups null.
			int count = groupPacket.count("65");
			if (count > 0) {
				groups = new ContactGroup[count];
				int i = 0;
				boolean end = false;

				// Starting from -1 makes nextIndex return the first key 65 entry.
				int p = this.groupPacket.nextIndex("65", -1);
				while (!end)
				{
					int n = p;
					p = this.groupPacket.nextIndex("65", n);
					if (p < 0)
						end = true;
					String groupName = this.groupPacket.valueAt(n);
					groups[i] = new ContactGroup(groupName);
					
					int count2 = this.groupPacket.countBetween("7", n, p);
					if(count2 > 0)
					{
						int j = this.groupPacket.nextIndex("7", n);

						int r = 0;
						int t = 0;
						ContactInfo[] contacts = new ContactInfo[count2];

						boolean end2 = false;
						while (!end2)
						{
							int m = j;
							// The search is bounded by the next group header; when no contact is
							// left, j is set to that header so the last contact's attributes are
							// searched up to the group's end.
							j = this.groupPacket.nextIndexBefore("7", m, p);
							if (j < 0)
							{
								j = p;
								end2 = true;
							}
							String login = this.groupPacket.valueAt(m).toLowerCase();
							contacts[r] = new ContactInfo();

							// Key 317 with value "2" between this contact and the next marks it
							// paused.
							int ind = this.groupPacket.nextIndexBefore( "317", m, j);							
							if (ind >= 0)
							{
								String status = this.groupPacket.valueAt(ind);
								if (status.equals("2"))
								{
									contacts[r].setPaused(true);
								}
							}

							// Contacts whose key 301 value is "320" are skipped: t counts them and
							// r is not advanced, so the next contact reuses the slot.
							ind = this.groupPacket.nextIndexBefore( "301", m, j);							
							if (ind >= 0)
							{
								String type = this.groupPacket.valueAt(ind);
								if (type.equals("320"))
								{
									t++;
									continue;
								}
							}
							
							contacts[r].setIdent(login);
							

							contacts[r].setAlias(login);

							contacts[r].setStatus((short)0);
							contacts[r].setDeviceType((short)2); 
							contacts[r].setProvider((short)1);

							r++;
						}

						// The array is cut by the skipped count: four contacts with one skipped
						// leave r at 3, and only slots 0 to 2 are copied.
						if(t > 0)
						{
							if(contacts != null && contacts.length > 0)
							{
								ContactInfo[] small = new ContactInfo[contacts.length-t];
								System.arraycopy(contacts, 0,
					                    small, 0,
					                    small.length);
								contacts = small;
							}
						}

						groups[i].setChildren(contacts);
					}
					i++;
				}

			}
		} catch(Throwable t)
		{
			
		}
    
        // Cleared so the next series of group packets starts a new list.
        groupPacket = null;
    
		if(pendingPacket != null)
		{
			// Buffered statuses are applied to the matching contacts in the new tree, then the
			// buffer is dropped.
			ContactInfo[] users = parseContacts(pendingPacket);
			
			if(users!=null)
			{
				int A = 0;
				int len = users.length;
				for (;A<len;A++)
				{
					mergeContact(groups, users[A]);
				}
			}
			pendingPacket = null;
		}

		if (this.listener != null) {

			if(groups != null)
			{
				try
				{
			
					// Set before the follow-up requests so status packets that answer them bypass
					// buffering in dispatch.
					ServerSession.getInstance().secondaryActive = true;
					this.listener.sendUnitsWithData(groups, (byte[]) null, true, (short) 1);

					ServerSession.getInstance().markNotifyReady();
					ServerSession.getInstance().checkPresence();
					ServerSession.getInstance().sendStatusQuery();
					ServerSession.getInstance().sendSavedSignature();
					ServerSession.getInstance().refreshContacts();
					ServerSession.getInstance().syncRegistration();
				}
				catch (Throwable localThrowable1) {}
			}
			else
			{
				// A failed group build is reported as a connection failure and the channel is
				// closed.
				this.listener.sendStringIntString(null, 0, Strings.getInstance().connectionFailError);
				ServerSession.getInstance().closeSecondaryChannel();
			}
		}
	}
	

	/**
	 * Searches every group for the first child of kind 1 whose ident matches the contact's
	 * ignoring case, copies its status onto that child and stops. A status message makes it status
	 * 2; otherwise status code 12 or the parser's default code gives 0 and any other code gives 2.
	 */
	private void mergeContact(ContactGroup[] groups, ContactInfo contact)
	{
		if(groups == null || contact == null)
		{
			return;
		}
		
		int A = 0;
		int len = groups.length;
		for (;A<len;A++)
		{
			ContactGroup group = groups[A];
			MenuItem2[] contacts = group.getChildren();
			
			int a = 0;
			int lena = contacts.length;
			for (;a<lena;a++)
			{
				if(contacts[a].getKind() == 1)
				{
					ContactInfo u = (ContactInfo)contacts[a];

					String alias = u.getIdent();
					
					if(alias.toLowerCase().equals(contact.getIdent().toLowerCase()))
					{
						if (contact.getStatusMsg() != null)
						{
							u.setStatus((short)2);
							u.setStatusMsg(contact.getStatusMsg());
						}
						else 
						{
							if (contact.getStatusCode() == 12L || 
								contact.getStatusCode() == 1515563606L) 
							{
								u.setStatus((short)0);
							}
							else
							{
								u.setStatus((short)2);								
							}
						}
						u.setDeviceType((short)2);
						
						return;
					}
				}
			}
		}
	}

	/**
	 * Parses a status paket
	 * @param packet - the packet.
	 */
	private void handleStatus(YmsgPacket packet) {

		// A missing key 4 makes toLowerCase throw inside the try, so nothing is sent.
		String login = packet.getValue("4");
		String statusStr = packet.getValue("20");
		if(this.listener != null)
		{
			try
			{
				String sender = login.toLowerCase();
				
				this.listener.requestNamePair(sender, statusStr);
			} catch (Throwable localThrowable)
			{}
		}
	}

	/**
	 * handle a notification message
	 *
	 * @param packet - the packet.
	 */
	private void handleNotification(YmsgPacket packet)
	{
		// Key 14 text is preferred and key 16 is the fallback; the listener is non-null here
		// because dispatch returns early otherwise.
		String url = packet.getValue("16");
		String emailMessageId = packet.getValue("5");
		String nodeNum = packet.getValue("4");
		String text = packet.getValue("14");

		try {
			ChatEntry notification = new ChatEntry();
			notification.setReceiverId(nodeNum);
			notification.setSenderId(emailMessageId);
			if(text != null)
				notification.setMessage(text);
			else
				notification.setMessage(url);

			this.listener.sendCard(notification, (short)1);
		}
		catch (Throwable localThrowable) {}
	}


	/**
	 *  Set the listener
	 */
	public void setListener(NetworkClient client) {
		this.listener = client;
	}

	public void stop()
	{
		// stopped is set before the reader is closed so the loop exits on its next check, and
		// readPacket returns null from then on.
		this.stopped = true;
		if(this.packetReader != null)
		{
			this.packetReader.close();
			this.packetReader = null;
		}
	}


	/**
	 * Parse contact status update from server
	 * @param packet
	 * @return the contacts found in the packet, or null if there are none
	 */
	private ContactInfo[] parseContacts(YmsgPacket packet)
	{
		// Each key 7 entry's status comes from the key 10 and key 19 values found before the next
		// key 7. Key 10 "12" with no key 19 keeps code 12 and shows status 0; adding a key 19
		// message resets the code to 0, which shows status 2.
		int count = packet.count("7");
		if (count > 0) {
			int i = 0;
			int o = count;
			
			ContactInfo[] groups = new ContactInfo[o];

			int p = packet.indexOf("7", 0);
			boolean end = false;
			while (!end)
			{
				int n = p;
				p = packet.nextIndex("7", n);
				if (p < 0)
					end = true;
				String login = packet.valueAt(n);

				groups[i] = new ContactInfo();
				groups[i].setIdent(login);
				long status = 1515563606L;
				String msg = null;
				int ind = packet.nextIndexBefore( "10", n, p);							
				if(ind >= 0)
				{
					 String line = packet.valueAt(ind);
					
					status = Long.parseLong(line);
				}
				ind = packet.nextIndexBefore( "19", n, p);							
				if(ind >= 0)
				{
					msg = packet.valueAt(ind);

					// When extractUrl splits the message into more than one part, only the first
					// part is kept.
					String[] textSplit = ChatUtil.extractUrl(msg);
						if (textSplit != null && textSplit.length > 1)
							msg = textSplit[0];

					status = 0;
				}
				
				if(status != 1515563606L && status != 12)
				{
					groups[i].setStatus((short) 2);					
				}
				else
				{
					groups[i].setStatus((short) 0);					
				}
					
				groups[i].setStatusMsg(msg);
				groups[i].statusCode = status;
				groups[i].setDeviceType((short) 2); 	
				
				
					i++;
			}
			
			return groups;
		}
		
		// null is checked in handleLogin, but dispatch passes it to sendItems directly.
		return null;
	}

	/*
	 * Handles packet type 133: sets the nickname from the first and last name.
	 * 
	 */
	private void handleStatusText(YmsgPacket packet)
	{
		// The first name is trimmed and the surname is not; the two are joined by a space and
		// trimmed, so name " Lee " with no surname gives "Lee", and both missing set the nickname
		// to null.
		String name = packet.getValue("216");
		String surname = packet.getValue("254");
			
		String firstName = "";
		String lastName = "";
		if (name != null) 
			firstName = name.trim();
		if (surname != null) 
			lastName = surname;

		String nickName = (firstName + " " + lastName).trim();
		
		if(nickName.length() > 0)
			ServerSession.getInstance().setNickname(nickName);
		else
			ServerSession.getInstance().setNickname(null);
	}
}
