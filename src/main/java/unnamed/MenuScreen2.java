/*
 * Shows the shared CaptureScreen image full screen, with a bottom menu whose items depend on the
 * static mode (0, 1 or 2). Keys and drags pan the image, and keys 1 and 3 toggle its transform. In
 * mode 1 a price box is painted over the image; in mode 0, left and right arrows for banner
 * paging. buildMenu runs in the constructor and again each time the left screen opens. It
 * recreates most items and recomputes three row Y positions that other classes read through static
 * getters. Shared media buttons come from the static initialisers and can be rebuilt or cleared by
 * the two static routines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MenuScreen2 extends Screen2 {
	private String caption;
	/**
	 * Height of one menu row: the small font's height plus 5 pixels of padding; the row Y values
	 * below are multiples of it.
	 */
	protected int itemHeight = TextLayout.cacheSmall.getHeight() + 5;
	
    /**
     * Top-left of the image on screen; these go negative when a large image is panned.
     */
    private int offsetX3;
    private int offsetY3;
    /**
     * Transform argument passed to drawRegion; only ever 0 or 3, toggled by keys 1 and 3.
     */
    private int mirrored;
    
    /**
     * Shared by every instance: made in the static block and added to menus by whichever code uses
     * them.
     */
    public static MenuItem forwardButton;
    public static MenuItem sendBySmsButton;
    public static MenuItem deletePictureButton;
    public static MenuItem viewWapButton;
    public static MenuItem reportBadMediaButton;
    public static MenuItem likeButton;
    public static MenuItem unlikeButton;
    private static MenuItem setAvatarButton;

    private static MenuItem actionsButton;
    private static MenuItem functionsButton;
    private static MenuItem markerButton;
    private static MenuItem reportButton;
    private static MenuItem buyButton;
    private static MenuItem buyAndGiveButton;
    private static MenuItem refreshButton;
    private static MenuItem showupButton;
    private static MenuItem setAsLogoButton;
    private static MenuItem extraItemsButton;
    private static MenuItem moreButton;
    
    /**
     * Sent with the image timestamp to the auth listener by ConfirmAction.
     */
    public static String title2;
    
    /**
     * Used only in mode 2: refresh is added when it is set, and showup only when its lower-case
     * form equals the session login.
     */
    public static String userName;
	/**
	 * Set to 1 by a tap on an arrow zone; onUpdate steps it back to 0, and paintContent shifts
	 * that arrow by it as press feedback.
	 */
	private int pressLeftTimer = 0;
	private int pressRightTimer;
	/**
	 * Tops of menu row groups A, B and C; -1 until buildMenu computes them.
	 */
	private int firstRowY = -1;
	private int secondRowY = -1;
	private int thirdRowY = -1;

	/**
	 * Static, so one value covers every instance; a change shows in the menu only after the next
	 * buildMenu.
	 */
	public static int mode = 0;
	
	private MenuItem exitButton;
	
	static
	{
		CalraRel.classLoaded("ti");
	}
	
	static {
		reportBadMediaButton = new MenuItem(Strings.getInstance().reportBadMediaLabel, new ReportBadMediaAction());
		
		likeButton = new MenuItem(Strings.getInstance().likeLabel, new LikeMediaAction());
		unlikeButton = new MenuItem(Strings.getInstance().unlikeLabel, new UnlikeMediaAction());
		forwardButton = new MenuItem(Strings.getInstance().forwardLabel, new OpenTradeTask());
		sendBySmsButton = new MenuItem(Strings.getInstance().sendBySmsLabel, new ShowOptionsTask());
		deletePictureButton = new MenuItem(Strings.getInstance().deleteLabel, new ShowExitTask());
		
		setAvatarButton = new MenuItem(Strings.getInstance().setAvatarLabel, new SetPictureAsAvatarAction());
		setAsLogoButton = new MenuItem(Strings.getInstance().setAsLogoLabel, new ConfirmDialogTask());
	}
    
	/**
	 * Recentres using the screen's own width and height fields rather than the parameters.
	 */
	public void onResize(int width, int height) {
        
		if(CaptureScreen.image != null){
			offsetX3 = (this.width - CaptureScreen.image.getWidth()) / 2;
        	offsetY3 = (this.height - CaptureScreen.image.getHeight()) / 2;
        }
	}

	public MenuScreen2(String caption) {
		// Centres the image; e.g. a 240x320 screen and a 200x400 image give offsets 20 and -40.
		this.offsetX3 = offsetY3 = 0;
    	
        this.caption = caption;
        
        if(CaptureScreen.image != null)
        {
        	offsetX3 = (this.width - CaptureScreen.image.getWidth()) / 2;
        	offsetY3 = (this.height - CaptureScreen.image.getHeight()) / 2;
        }
        
        buildMenu();
	}

	/**
	 * Adds items in a fixed order and counts three groups: B counts actions and everything after
	 * it, C counts functions onward, and A counts only from the extra item onward. The counts
	 * become Y positions above the bar. Buy items are not counted. Example: mode 0 with vibrateOn
	 * false gives B=5, C=3, A=2; with screenHeight 320, barHeight 20 and itemHeight 20 the rows
	 * start at 200, 240 and 260.
	 */
	private void buildMenu() {
		int mainItemsA = 0;
        int mainItemsB = 0;
        int mainItemsC = 0;

        // Built only when saved logins and a default title exist; otherwise the field keeps
        // whatever value it held before.
        if(MainCanvas.savedLogins != null && MainCanvas.savedLogins.length > 0 && AppConfig.defaultTitle != null){
        	extraItemsButton = new MenuItem(AppConfig.defaultTitle, new PopulateListTask(this));
        	extraItemsButton.enabled = false;
        }
        
        exitButton = new MenuItem(Strings.getInstance().exitLabel, new ResetFlagTask(this));
        viewWapButton = new MenuItem(Strings.getInstance().viewWapLabel, new ViewWapAction(this));
        
        markerButton = new MenuItem(Strings.getInstance().markerLabel, new MarkPictureAction(this));
        
        actionsButton = new MenuItem(Strings.getInstance().actionsLabel, new RefreshMenuTask(this));
        actionsButton.enabled = false;

        // Starts the inherited list from scratch on every build.
        mainItems = null;

        if(mode == 1) {
        	buyButton = new MenuItem(Strings.getInstance().buyLabel, new ShowLoginDialogTask(this));
            addMainItem(buyButton);
            buyAndGiveButton = new MenuItem(Strings.getInstance().buyAndGiveLabel, new ShowAlertDialogTask(this));
            addMainItem(buyAndGiveButton);
        }else if(mode == 2){
        	// Only created in mode 2; whether they are added depends on userName further down.
        	refreshButton = new MenuItem(Strings.getInstance().refreshTitle, new RefreshPictureAction(this));
        	showupButton = new MenuItem(Strings.getInstance().showupLabel, new InviteTask(this));
        }
        
        addMainItem(actionsButton);
        mainItemsB++;
    	
    	if(mode == 0){
    		reportButton = new MenuItem(Strings.getInstance().reportLabel, new RefreshSlotsTask(this));
    		reportButton.enabled = false;
    		
    		addMainItem(reportButton);
    		mainItemsB++;
    	}

    	functionsButton = new MenuItem(Strings.getInstance().functionsLabel, new RefreshQuestsTask(this));
    	functionsButton.enabled = false;
    	addMainItem(functionsButton);
        
    	mainItemsB++;
    	mainItemsC++;

    	// The shared delete item is added in mode 0 only when AppConfig.vibrateOn is true.
    	if(mode == 0){
    		if(AppConfig.vibrateOn == true){
    			addMainItem(deletePictureButton);
    			mainItemsB++;
    			mainItemsC++;
    		}
    	}
    	
    	if(mode == 2){
    		if(userName != null && (userName.toLowerCase().equals(ServerSession.getInstance().login))){
    			addMainItem(showupButton);
    			mainItemsB++;
    			mainItemsC++;
    		}
    		
            // The settings and home commands are shared items owned by other screens, not built
            // here.
            addMainItem(BaseScreen.settingsCommand);
            mainItemsB++;
            mainItemsC++;

            addMainItem(CharacterSelectScreen.homeCommand2);
            mainItemsB++;
            mainItemsC++;
            
            addMainItem(extraItemsButton);
            mainItemsA++;
            mainItemsB++;
            mainItemsC++;
            
            if(userName != null){
                addMainItem(refreshButton);
                mainItemsA++;
                mainItemsB++;
                mainItemsC++;
            }
        }
    	
    	moreButton = new MenuItem(Strings.getInstance().moreLabel, new MoreMenuAction(this));
        moreButton.enabled = false;
        addMainItem(moreButton);
        
        mainItemsA++;
        mainItemsB++;
        mainItemsC++;
        
        addMainItem(exitButton);
        mainItemsA++;
        mainItemsB++;
        mainItemsC++;
        
        firstRowY = MainCanvas.screenHeight - barHeight - mainItemsA * itemHeight;
        secondRowY = MainCanvas.screenHeight - barHeight - mainItemsB * itemHeight;
        thirdRowY = MainCanvas.screenHeight - barHeight - mainItemsC * itemHeight;
	}
	
	/**
	 * Rebuilds before the parent opens the menu, so items reflect the current mode, userName and
	 * config.
	 */
	protected void openLeftScreen(int width, int height) {
		this.clearMainItems();
        this.buildMenu();
		
		super.openLeftScreen(width, height);
    }
	
    /**
     * Clears the shared image, so any screen reading CaptureScreen.image afterwards sees null.
     */
    public void dispose() {
    	CaptureScreen.image = null;
    	System.gc();
    	super.dispose();
    }

	protected void paintContent(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(this.offsetX, this.offsetY, this.width, this.height);
		
		if(CaptureScreen.image != null){
			g.drawRegion(CaptureScreen.image, 0, 0, CaptureScreen.image.getWidth(), CaptureScreen.image.getHeight(), mirrored, offsetX3, offsetY3, 0);
		}
		
		String countAText, countBText;
		int countAWidth, countBWidth;
		
		if(mode == 1){
			// Both price lines are measured, and the box takes the wider; e.g. widths 90 and 110
			// give a white box 111 wide at x 2 and a frame 113 wide from x 1.
			countAText = Strings.getInstance().priceColonLabel + " " + MainCanvas.formatAmount(MainCanvas.kenCountA) + " Ken";
			countBText = Strings.getInstance().clearancePriceLabel + " " + MainCanvas.formatAmount(MainCanvas.kenCountB) + " Ken";
			
			countAWidth = TextLayout.cacheMedium.stringWidth(countAText);
			countBWidth = TextLayout.cacheMedium.stringWidth(countBText);

			if(countAWidth < countBWidth){
				countAWidth = countBWidth;
			}
			
			g.setColor(0xFFFFFF);
			g.fillRect(2, 3, (countAWidth + 1), (TextLayout.cacheMedium.getHeight() * 2 + 1));

			MainCanvas.drawFrame(g, MainCanvas.colors[60], 1, 2, (countAWidth + 2)+1, TextLayout.cacheMedium.getHeight() * 2 + 3, 1);
			TextLayout.cacheMedium.setColor(0);
			TextLayout.cacheMedium.drawString(g, countAText, 3, 3, 0);
			TextLayout.cacheMedium.setColor(0);
			TextLayout.cacheMedium.drawString(g, countBText, 3, 3 + TextLayout.cacheMedium.getHeight(), 0);
		}else if(mode == 0){
			// The left arrow needs an earlier banner (index above 0) and the right arrow a later
			// one; both need at least two slots. The "*" and "#" labels match the paging keys.
			if (MainCanvas.bannerSlots != null && MainCanvas.bannerSlots.length > 1 && MainCanvas.bannerIndex > 0) {
				g.drawRegion(SmileyIcons.iconsImage, SmileyIcons.spriteX[18], SmileyIcons.spriteY[18], SmileyIcons.spriteWidth[18], SmileyIcons.spriteHeight[18], 7, 0 + pressLeftTimer, height / 2, Graphics.BOTTOM | Graphics.LEFT);
				
				TextLayout.cacheLarge.setColor(0xFFFFFF);
				TextLayout.cacheLarge.drawString(g, "*", 0, height / 2 + 2, 0);
			}

			if(MainCanvas.bannerSlots != null && MainCanvas.bannerSlots.length > 1 && MainCanvas.bannerIndex < MainCanvas.bannerSlots.length - 1){
				g.drawRegion(SmileyIcons.iconsImage, SmileyIcons.spriteX[18], SmileyIcons.spriteY[18], SmileyIcons.spriteWidth[18], SmileyIcons.spriteHeight[18], 4, width - pressRightTimer, height / 2, Graphics.BOTTOM | Graphics.RIGHT);

				TextLayout.cacheLarge.setColor(0xFFFFFF);
				TextLayout.cacheLarge.drawString(g, "#", width, height / 2 + 2, 2);
			}
		}
	}

	/**
	 * Image keys act only in screenMode 0; other modes go straight to the parent. An image key
	 * with no image loaded returns before markDirty.
	 */
	public void handleKey(int keyCode){
		if(screenMode == 0){
			if(keyCode==-1){
        		if(CaptureScreen.image == null) return;
        		
        		// Moves the image down 5 only while its top is at or above y 5, so it can reach at
        		// most y 10.
        		if(offsetY3 <= 5){
        			offsetY3 += 5;
        		}
        	}else if(keyCode==-2){
        		if(CaptureScreen.image == null) return;
        		
        		// Moves the image up 5 only while its bottom reaches within 5 pixels of the bar.
        		if(offsetY3 + CaptureScreen.image.getHeight() >= MainCanvas.screenHeight - barHeight - 5){
        			offsetY3 -= 5;
        		}
        	}else if(keyCode == 49 || keyCode == 51){
        		if(CaptureScreen.image == null) return;
        		
            	if(mirrored == 0){
            		mirrored = 3;
            	}else{
            		mirrored = 0;
            	}
            }else if(keyCode == 50){
            	if(CaptureScreen.image == null) return;
            	
            	// Steps 20 down, capped so the top sits at most 20 below the screen top.
            	offsetY3 += 20;
            	
            	if(offsetY3 > 20) offsetY3 = 20;
            }else if(keyCode == 56){
            	if(CaptureScreen.image == null) return;
            	
            	offsetY3 -= 20;
            	
            	// Steps 20 up, but the bottom may rise no higher than 20 above the bar; e.g.
            	// screenHeight 320, bar 20 and image height 400 floor the offset at -120.
            	if(offsetY3 + CaptureScreen.image.getHeight() < MainCanvas.screenHeight - barHeight - 20) offsetY3 = MainCanvas.screenHeight - barHeight - 20 - CaptureScreen.image.getHeight();
            }else if(keyCode == 52){
            	if(CaptureScreen.image == null) return;
            	
            	offsetX3 += 20;
            	if(offsetX3 > 20) offsetX3 = 20;
            }else if(keyCode == 54){
            	if(CaptureScreen.image == null) return;
            	
            	offsetX3 -= 20;
            	
            	// The horizontal floor uses the full screen width, with no bar; e.g. width 240 and
            	// image width 300 floor it at -80.
            	if(offsetX3 + CaptureScreen.image.getWidth() < MainCanvas.screenWidth - 20) offsetX3 = MainCanvas.screenWidth - 20 - CaptureScreen.image.getWidth();
            }else if(keyCode == 42){
    			MainCanvas.showPreviousBanner();
    		}else if(keyCode == 35){
    			MainCanvas.showNextBanner();
    		}else{
                // The select key reaches the parent as -6, so it behaves like that key.
                if(keyCode == -5){
                	keyCode = -6;
                }
                
                super.handleKey(keyCode);
            }
			
			markDirty();
		}else{
			super.handleKey(keyCode);
		}
	}
	
	/**
	 * In screenMode 0 only the six panning keys reach this class's handleKey; other keys go to the
	 * parent's handleKey rather than its handleKeyAction.
	 */
	public void handleKeyAction(int keyCode) {
		if (screenMode == 0) {
			if(keyCode == -1 || keyCode == -2 || keyCode == 50 || keyCode == 56 || keyCode == 52 || keyCode == 54){
				handleKey(keyCode);
			}else{
				super.handleKey(keyCode);
			}
		} else {
			super.handleKeyAction(keyCode);
		}
	}

	/**
	 * Drags move the image by the raw delta, without the clamping the key steps apply.
	 */
	protected void dragVertical(int deltaY)
	{
		offsetY3 += deltaY;

		markDirty();
	}

	protected void dragHorizontal(int deltaX)
	{
		offsetX3 += deltaX;

		markDirty();
	}

	/**
	 * Hit zones are the outer tenth of the width on each side, within a tenth of the height around
	 * the middle; e.g. 240x320 gives x 0..24 or 216..240 and y 144..176. The parent still receives
	 * the press afterwards.
	 */
	public void handlePointerDown(int x, int y) {
		if(x>=0 && x<=width/10 && y>=height/2-(height/20) && y<=height/2+(height/20)){
			pressLeftTimer = 1;
			handleKey(42);
		}else if(x>=width-(width/10) && x<=width && y>=height/2-(height/20) && y<=height/2+(height/20)){
			pressRightTimer = 1;
			handleKey(35);
		}

		super.handlePointerDown(x, y);
	}
	
    /**
     * Clears the transform and centres an axis only where the image is smaller than the screen; a
     * larger axis is pinned at 0.
     */
    public void resetImagePosition(){
    	if(CaptureScreen.image != null){
    		mirrored = 0;
    		
    		if(CaptureScreen.image.getWidth() < width) {
    			offsetX3 = (width - CaptureScreen.image.getWidth()) / 2;
            }else{
            	offsetX3 = 0;
            }
            
            if(CaptureScreen.image.getHeight() < height) {
            	offsetY3 = (height - CaptureScreen.image.getHeight()) / 2;
            }else{
            	offsetY3 = 0;
            }
        }
    }
    
    public void setCaption(String caption)
    {
    	this.caption = caption;
    }
	
	/**
	 * Requests a redraw, but the menu keeps its items until buildMenu runs again.
	 */
	public static void setMode(int mode)
	{
		MenuScreen2.mode = mode;
		MainCanvas.redraw();
	}

	/**
	 * A timer set to 1 goes 2, 3, then back to 0 on the third update.
	 */
	protected void onUpdate()
	{
		super.onUpdate();
		if(pressLeftTimer > 0){
			pressLeftTimer++;
			if(pressLeftTimer > 3) pressLeftTimer = 0;
		}
		if(pressRightTimer > 0){
			pressRightTimer++;
			if(pressRightTimer > 3) pressRightTimer = 0;
		}
	}
	
	/**
	 * Return the row positions from the most recent buildMenu, or -1 before any.
	 */
	static int getFirstRowY(MenuScreen2 screen)
	{
		return screen.firstRowY;
	}

	static String getCaption(MenuScreen2 screen)
	{
		return screen.caption;
	}

	static int getSecondRowY(MenuScreen2 screen)
	{
		return screen.secondRowY;
	}

	static MenuItem getSetAsLogoButton()
	{
		return setAsLogoButton;
	}

	static MenuItem getSetAvatarButton()
	{
		return setAvatarButton;
	}

	static MenuItem getMarkerButton()
	{
		return markerButton;
	}

	static int getThirdRowY(MenuScreen2 screen)
	{
		return screen.thirdRowY;
	}

	/**
	 * Repeats the static initialisers: calls classLoaded with the same key, resets mode to 0 and
	 * recreates the eight shared buttons.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ti");
		mode = 0;
		reportBadMediaButton = new MenuItem(Strings.getInstance().reportBadMediaLabel, new ReportBadMediaAction());
		likeButton = new MenuItem(Strings.getInstance().likeLabel, new LikeMediaAction());
		unlikeButton = new MenuItem(Strings.getInstance().unlikeLabel, new UnlikeMediaAction());
		forwardButton = new MenuItem(Strings.getInstance().forwardLabel, new OpenTradeTask());
		sendBySmsButton = new MenuItem(Strings.getInstance().sendBySmsLabel, new ShowOptionsTask());
		deletePictureButton = new MenuItem(Strings.getInstance().deleteLabel, new ShowExitTask());
		setAvatarButton = new MenuItem(Strings.getInstance().setAvatarLabel, new SetPictureAsAvatarAction());
		setAsLogoButton = new MenuItem(Strings.getInstance().setAsLogoLabel, new ConfirmDialogTask());
	}

	/**
	 * Nulls every static item, both strings and the mode; the eight shared buttons stay null until
	 * staticClinitSuperClone recreates them.
	 */
	public static void staticSuperCleaningRoutine()
	{
		forwardButton = null;
		sendBySmsButton = null;
		deletePictureButton = null;
		viewWapButton = null;
		reportBadMediaButton = null;
		likeButton = null;
		unlikeButton = null;
		setAvatarButton = null;
		actionsButton = null;
		functionsButton = null;
		markerButton = null;
		reportButton = null;
		buyButton = null;
		buyAndGiveButton = null;
		refreshButton = null;
		showupButton = null;
		setAsLogoButton = null;
		extraItemsButton = null;
		moreButton = null;
		title2 = null;
		userName = null;
		mode = 0;
	}
}
