/*
 * Builds a scrollable form asking the user to accept the terms: a header text box and a centred
 * accept button, stacked top to bottom. The menu offers accept, view terms and exit. The accept
 * menu item reuses the button's action, so both run the same TermsAcceptAction. A notice message
 * is shown once the form is built.
 */
package unnamed;

import calrarel.CalraRel;

public class TermsScreen extends ScrollableForm {
	
	private TextBoxItem header;
    private TextButton termsBox;
    
    private MenuItem exitButton;
    private MenuItem linkButton;
    private MenuItem acceptButton;
	
    private String termsUrl = "http://term.example";

    static
    {
    	CalraRel.classLoaded("te");
    }
    
	public TermsScreen() {
    	
		super();
		
    	header = new TextBoxItem(Strings.getInstance().termsTitle, Strings.getInstance().acceptTermsQuestion, super.width);
		
		placeBelow(header);
		
		// The button spans the middle two-thirds of the width; e.g. width 240 gives x 40 and width
		// 160.
		termsBox = new TextButton(Strings.getInstance().acceptLabel, new TermsAcceptAction(this), width / 6, 0, 2 * width / 3, TextLayout.cacheMedium.getHeight() + 6);
		
		placeBelow(termsBox);
		termsBox.setFocused(true);
		
		exitButton = new MenuItem(Strings.getInstance().exitLabel, new ExitAction3(this));
		linkButton = new MenuItem(Strings.getInstance().viewTermsLabel, new OpenTermsLinkAction(this));
		acceptButton = new MenuItem(Strings.getInstance().acceptLabel, termsBox.action);
		
		addMainItem(acceptButton);
		addMainItem(linkButton);
		addMainItem(exitButton);
		MainCanvas.showMessage(Strings.getInstance().termsNotice);
	}
	
	/**
	 * The first item goes below the top offset, spacing and scroll position; each later item goes
	 * 5 pixels below the bottom of the last one added.
	 */
	private void placeBelow(Item2 sprite) {
		if (sprites == null || sprites.length == 0) {
			sprite.posY = offsetY + 5 + spacing + scrollPos;
		} else {
			sprite.posY = sprites[sprites.length - 1].posY + sprites[sprites.length - 1].height + 5;
		}
		
		super.addSprite(sprite);
	}
	
	static String getTermsUrl(TermsScreen screen)
	{
		return screen.termsUrl;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("te");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
