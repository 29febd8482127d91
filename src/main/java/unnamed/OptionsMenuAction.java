package unnamed;

import calrarel.CalraRel;

/**
 * Task that replaces the owning MainMenuScreen3's overlay menu with nine shared commands in a
 * fixed order and opens it as a right-side panel.
 */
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

	public void run()
	{
		owner.clearOverlayItems();
		owner.addOverlayItem(MainMenuScreen2.reloadCommand);
		owner.addOverlayItem(AppConfig.getLoginCommand());
		owner.addOverlayItem(AppConfig.sendOtherKenCommand);
		owner.addOverlayItem(AppConfig.getLogoutCommand());
		owner.addOverlayItem(AppConfig.thirdChoiceKenCommand);
		owner.addOverlayItem(BaseScreen.searchCommand);
		owner.addOverlayItem(AppConfig.primaryKenCommand);
		owner.addOverlayItem(BaseScreen.helpCommand);
		owner.addOverlayItem(AppConfig.firstChoiceKenCommand);

		// The panel height is the owner's subHeight: the canvas height left after the bar and the
		// six menu rows other than selectButton.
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
