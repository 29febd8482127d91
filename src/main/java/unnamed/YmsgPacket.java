package unnamed;

/**
 * A packet read from the Yahoo (YMSG) secondary channel. It is not the OLA {@link Packet}:
 * its fields are ASCII keys with string values.
 * Like ResponseReader, which reads it, this class has no obfuscated original name.
 */
public class YmsgPacket {

	/** service number of the header */
	public int type;
	/** status of the header, sign-extended (0xFFFFFFFF is -1) */
	public long status;
	/** session id of the header */
	public long sessionId;
	/** the payload split at each 0xC0 0x80: key, value, key, value, ... (an empty payload gives at most one element) */
	public String[] fields = new String[0];

	private int pairs() {
		return this.fields.length / 2;
	}

	/** Index (pair number) of the first field with the key at or after from, or -1 */
	public int indexOf(String key, int from) {
		for (int i = from < 0 ? 0 : from; i < this.pairs(); ++i) {
			if (key.equals(this.fields[2 * i])) {
				return i;
			}
		}
		return -1;
	}

	/** Index of the next field with the key after idx, or -1 */
	public int nextIndex(String key, int idx) {
		return this.indexOf(key, idx + 1);
	}

	/** Index of the next field with the key after idx and before end (end below 0: no limit), or -1 */
	public int nextIndexBefore(String key, int idx, int end) {
		int i = this.nextIndex(key, idx);
		if (end >= 0 && i >= end) {
			return -1;
		}
		return i;
	}

	/** Number of fields with the key after start and before end (end below 0: no limit) */
	public int countBetween(String key, int start, int end) {
		int n = 0;
		for (int i = this.nextIndexBefore(key, start, end); i >= 0; i = this.nextIndexBefore(key, i, end)) {
			++n;
		}
		return n;
	}

	public int count(String key) {
		return this.countBetween(key, -1, -1);
	}

	public String valueAt(int idx) {
		if (idx < 0 || idx >= this.pairs()) {
			return null;
		}
		return this.fields[2 * idx + 1];
	}

	/** Value of the first field with the key, or null */
	public String getValue(String key) {
		return this.valueAt(this.indexOf(key, 0));
	}

	/** Adds the fields of another part of a list sent in several packets */
	public void append(YmsgPacket other) {
		if (other == null) {
			return;
		}
		String[] joined = new String[2 * this.pairs() + 2 * other.pairs()];
		System.arraycopy(this.fields, 0, joined, 0, 2 * this.pairs());
		System.arraycopy(other.fields, 0, joined, 2 * this.pairs(), 2 * other.pairs());
		this.fields = joined;
	}
}
