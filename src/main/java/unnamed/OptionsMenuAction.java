package unnamed;

import calrarel.CalraRel;

class OptionsMenuAction implements Task
{
	final MainMenuScreen3 owner;

	static
	{
		CalraRel.classLoaded("qz");
	}

	OptionsMenuAction(MainMenuScreen3 owner)
	{
		this.owner = owner;
	}

	public void perform()
	{
		owner.clearOverlayItems();
		owner.addOverlayItem(MainMenuScreen2.kenCommand);
		owner.addOverlayItem(AppConfig.getLoginCommand());
		owner.addOverlayItem(AppConfig.jhKenCommand);
		owner.addOverlayItem(AppConfig.getLogoutCommand());
		owner.addOverlayItem(AppConfig.jiKenCommand);
		owner.addOverlayItem(BaseScreen.searchCommand);
		owner.addOverlayItem(AppConfig.primaryKenCommand);
		owner.addOverlayItem(BaseScreen.helpCommand);
		owner.addOverlayItem(AppConfig.laKenCommand);

		owner.openRightScreen(13, owner.getSubHeight());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
