/*
 * Checks the name and password typed on an AccountScreen, starts a login for the screen's mode,
 * and records the result in SettingsStore. The run method reads the screen's two text fields and
 * two check boxes. It writes shared static state on MainCanvas and AppConfig. It then either calls
 * ServerSession at once or, for MODE_YM on an early attempt, opens a confirmation dialog whose OK
 * task sends the request. SettingsStore.values is changed in place and then saved, so the slot
 * indices used here must match the ones AccountScreen's constructor reads.
 */
package unnamed;

import calrarel.CalraRel;

class AccountLoginAction implements Task {
	final AccountScreen screen;

	/**
	 * Either AccountScreen.MODE_OLA or MODE_YM. It picks both the login path and the SettingsStore
	 * slots written at the end.
	 */
	private final byte mode;

	AccountLoginAction(AccountScreen accountscreen, byte byte0) {
		screen = accountscreen;
		mode = byte0;
	}

	public void run() {
		String s;
		
		// An empty or null name or password shows an error and returns before any state is
		// changed, so nothing below runs on incomplete input.
		if (screen.nameField.getText() == null || screen.nameField.getText().length() <= 0) {
			MainCanvas.showMessage(Strings.getInstance().enterNickError, 5);
			return;
		}
		if (screen.passwordField.getText() == null || screen.passwordField.getText().length() <= 0) {
			MainCanvas.showMessage(Strings.getInstance().enterPasswordError, 5);
			return;
		}
				
		s = screen.nameField.getText();
		// The name is lowercased, as the constructor of AccountScreen does with stored names, so
		// saved and prefilled names agree.
		if (s != null) s = s.toLowerCase();
		else s = "";
		String as = screen.passwordField.getText();
		if (as == null)	as = "";
		String ss = as;
		if (mode == AccountScreen.MODE_OLA) {
			MainCanvas.setStatusText(Strings.getInstance().olaTitle);
			ServerSession.getInstance().sessionActive = false;
			MainCanvas.loginStep = 1;
		} else {
			screen.title = Strings.getInstance().olaTitle;			
			screen.setPaused(true);
		}

		// Status is 1 when the auto-login box is checked and 2 otherwise. The same value goes to
		// the server and into statusPlayer0 or statusPlayer1.
		int status = 1;
		if (!AccountScreen.getAutoLoginBox(screen).checked) status = 2;
		if (mode == AccountScreen.MODE_YM) MainCanvas.currentUser = s;
		AppConfig.showNotifications = false;
		// Notifications stay off only when the current user equals slot 27 and the time in slot 25
		// is at most three days old (259,200,000 ms, which fits in an int). A null or unparsable
		// slot throws, and the catch turns them on.
		try {
			if (!MainCanvas.currentUser.equals(SettingsStore.values[27])) AppConfig.showNotifications = true;			
			else if (System.currentTimeMillis()  - Long.parseLong(SettingsStore.values[25]) > 3 * 24 * 60 * 60 *1000) AppConfig.showNotifications = true;			
		} catch (Throwable e) { 
			AppConfig.showNotifications = true;
		}
		if (mode == AccountScreen.MODE_YM) {
			// With attempts at 0 or 1 the dialog is shown and the counter rises and is saved to
			// slot 29. From 2 upward the account is set directly, with no question.
			if (MainCanvas.attempts > 1) {
				ServerSession.getInstance().setAccount(s, ss, (short) status);
			} else {			
				String as1[] = new String[2];
				as1[0] = Strings.getInstance().okLabel;
				as1[1] = Strings.getInstance().cancelLabel;
				Task atask[] = new Task[2];				
				atask[0] = new SendRequestAction(this, s, ss, (short) status);
				atask[1] = new ToggleSettingAction(this);
				MainCanvas.showDialog(Strings.getInstance().yahooCostQuestion, as1, atask, 1);
				MainCanvas.attempts ++;
				SettingsStore.values[29] = String.valueOf(MainCanvas.attempts);
				SettingsStore.getInstance().saveValues();
			}
		} else {
			// Slot 16 equal to "1" selects "en"; any other value selects "vn".
			if (SettingsStore.values[16].equals("1")) {
				MainCanvas.language = "en";
			} else {
				MainCanvas.language = "vn";
			}
			ServerSession.getInstance().login(s, ss, (short) status, mode);
		}
		if (mode == AccountScreen.MODE_OLA) MainCanvas.statusPlayer0 = (short) status;
		else MainCanvas.statusPlayer1 = (short) status;

		if(mode == AccountScreen.MODE_OLA) MainCanvas.currentAccount = s;		

		String s2 = "0";
		if(AccountScreen.getRememberBox(screen).checked) s2 = "1";
		String s3 = "0";
		if(AccountScreen.getAutoLoginBox(screen).checked) s3 = "1";

		// When remember is checked, s2 is always "1" here and the mode's slots get the flags, name
		// and password. Otherwise the slots are reset. Slot 7 ties the MODE_YM credentials to
		// MainCanvas.currentAccount, which AccountScreen compares before prefilling.
		if(AccountScreen.getRememberBox(screen).checked) {										
			if (mode == AccountScreen.MODE_OLA) {
				SettingsStore.values[0] = s2;
				SettingsStore.values[3] = s3;
				SettingsStore.values[1] = s;
				SettingsStore.values[2] = ss;
			} else {							
				SettingsStore.values[9] = s2;
				SettingsStore.values[6] = s3;			
				SettingsStore.values[4] = s;
				SettingsStore.values[5] = ss;
				SettingsStore.values[7] = MainCanvas.currentAccount;
			}
		} else {
			if (mode == AccountScreen.MODE_OLA) {
				SettingsStore.values[0] = "0";
				SettingsStore.values[3] = "";
				SettingsStore.values[1] = "";
				SettingsStore.values[2] = "";
			} else {
				SettingsStore.values[9] = "0";
				SettingsStore.values[6] = "";
				SettingsStore.values[4] = "";			
				SettingsStore.values[5] = "";	
				SettingsStore.values[7] = "";
			}
		}		
		SettingsStore.getInstance().saveValues();			
	}
	
	static AccountScreen getScreen(AccountLoginAction accountloginaction)
	{
		return accountloginaction.screen;
	}

	static 
	{
		CalraRel.classLoaded("nf");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nf"); }
	public static void staticSuperCleaningRoutine () {}
}
