package unnamed;

import calrarel.CalraRel;

class AccountLoginAction implements Task {
	final AccountScreen screen;

	private final byte mode;

	AccountLoginAction(AccountScreen accountscreen, byte byte0) {
		screen = accountscreen;
		mode = byte0;
	}

	public void run() {
		String s;
		
		if (screen.nameField.getText() == null || screen.nameField.getText().length() <= 0) {
			GameController.showMessage(Localizer.getInstance().nameEmptyMsg, 5);
			return;
		}
		if (screen.passwordField.getText() == null || screen.passwordField.getText().length() <= 0) {
			GameController.showMessage(Localizer.getInstance().passwordEmptyMsg, 5);
			return;
		}
				
		s = screen.nameField.getText();
		if (s != null) s = s.toLowerCase();
		else s = "";
		String as = screen.passwordField.getText();
		if (as == null)	as = "";
		String ss = as;
		if (mode == AccountScreen.MODE_OLA) {
			GameController.setTitle(Localizer.getInstance().title);
			GameController.accountSettings.active = false;
			GameController.loginStep = 1;
		} else {
			screen.title = Localizer.getInstance().title;			
			screen.setPaused(true);
		}

		int status = 1;
		if (!AccountScreen.getAutoLoginBox(screen).checked) status = 2;
		if (mode == AccountScreen.MODE_YM) GameController.currentUser = s;
		ChatSession.showNotifications = false;
		try {
			if (!GameController.currentUser.equals(Preferences.values[27])) ChatSession.showNotifications = true;			
			else if (System.currentTimeMillis()  - Long.parseLong(Preferences.values[25]) > 3 * 24 * 60 * 60 *1000) ChatSession.showNotifications = true;			
		} catch (Throwable e) { 
			ChatSession.showNotifications = true;
		}
		if (mode == AccountScreen.MODE_YM) {
			if (GameController.attempts > 1) {
				ServerSession.getInstance().setAccount(s, ss, (short) status);
			} else {			
				String as1[] = new String[2];
				as1[0] = Localizer.getInstance().ok;
				as1[1] = Localizer.getInstance().cancel;
				Task atask[] = new Task[2];				
				atask[0] = new SendRequestAction(this, s, ss, (short) status);
				atask[1] = new ToggleSettingAction(this);
				GameController.showChoice(Localizer.getInstance().loginConfirm, as1, atask, 1);
				GameController.attempts ++;
				Preferences.values[29] = String.valueOf(GameController.attempts);
				Preferences.getInstance().saveValues();
			}
		} else {
			if (Preferences.values[16].equals("1")) {
				GameController.language = "en";
			} else {
				GameController.language = "vn";
			}
			ServerSession.getInstance().login(s, ss, (short) status, mode);
		}
		if (mode == AccountScreen.MODE_OLA) GameController.primaryNetwork = (short) status;
		else GameController.secondaryNetwork = (short) status;

		if(mode == AccountScreen.MODE_OLA) GameController.currentAccount = s;		

		String s2 = "0";
		if(AccountScreen.getRememberBox(screen).checked) s2 = "1";
		String s3 = "0";
		if(AccountScreen.getAutoLoginBox(screen).checked) s3 = "1";

		if(AccountScreen.getRememberBox(screen).checked) {										
			if (mode == AccountScreen.MODE_OLA) {
				Preferences.values[0] = s2;
				Preferences.values[3] = s3;
				Preferences.values[1] = s;
				Preferences.values[2] = ss;
			} else {							
				Preferences.values[9] = s2;
				Preferences.values[6] = s3;			
				Preferences.values[4] = s;
				Preferences.values[5] = ss;
				Preferences.values[7] = GameController.currentAccount;
			}
		} else {
			if (mode == AccountScreen.MODE_OLA) {
				Preferences.values[0] = "0";
				Preferences.values[3] = "";
				Preferences.values[1] = "";
				Preferences.values[2] = "";
			} else {
				Preferences.values[9] = "0";
				Preferences.values[6] = "";
				Preferences.values[4] = "";			
				Preferences.values[5] = "";	
				Preferences.values[7] = "";
			}
		}		
		Preferences.getInstance().saveValues();			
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
