/*
 * Holds one chat message through plain accessors: sender and receiver ids, text, media id, two
 * timestamps, a flag byte and an array of ContactGroup2. The receiver and media id have no getters
 * and are read back only through toString.
 */
package unnamed;

import calrarel.CalraRel;

public class ChatEntry {
	private String senderId;
	private String message;
	private String receiverId;
	private String mediaId;
	private long time;
	private long createdAt;
	private byte flags = 0;
 
	/**
	 * getGroups returns this same array, so changes made through it reach the entry.
	 */
	private ContactGroup2[] groups;

	static {
		CalraRel.classLoaded("ab");
	}
 
	public String getSenderId() {
		return senderId;
	}
 
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
 
	public void setReceiverId(String id) {
		this.receiverId = id;
	}
 
	public String getMessage() {
		return message;
	}
 
	public void setMessage(String message) {
		this.message = message;
	}
 
	public long getTime() {
		return time;
	}
 
	public void setTime(long time) {
		this.time = time;
	}
 
	public void setMediaId(String id) {
		mediaId = id;
	}
 
	/**
	 * createdAt, flags and groups are left out, and unset strings print as "null".
	 */
	public String toString() {
		return "[Sender Id]: " + senderId + " [Receiver Id]: " + receiverId
				+ " [Message]: " + message + " [Media Id]: " + mediaId
				+ " [Time]: " + time;
	}
 
	public ContactGroup2[] getGroups() {
		return this.groups;
	}
 
	public void setGroups(ContactGroup2[] groups) {
		this.groups = groups;
	}
 
	public long getCreatedAt() {
		return createdAt;
	}
 
	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}
 
	public byte getFlags() {
		return flags;
	}
 
	public void setFlags(byte flags) {
		this.flags = flags;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ab");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
