/*
 * Plain holder for one stored login's name, password, index, token and level, with a getter and a
 * setter for each. It does no validation.
 */
package unnamed;

import calrarel.CalraRel;

public class SavedLogin {

	private String name;
	private String password;
	private int index;
	private String token;
	private int level;


	public String getName() {
		return name;
	}

	public void setName(String p_name) {
		name = p_name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int p_index) {
		index = p_index;
	}
	
	/**
	 * Gives name and index joined by a semicolon; for example, name "abc" with index 2 gives
	 * "abc;2". With a null name it returns null instead.
	 */
	public String toString() {
		if(name != null) return name + ";" + index;
		else return null;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String p_password) {
		password = p_password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String p_token) {
		token = p_token;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int p_level) {
		level = p_level;
	}	
	

	static {		
		CalraRel.classLoaded("n");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("n"); }
	public static void staticSuperCleaningRoutine () {}

};
