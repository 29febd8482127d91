/*
 * Builds the login form for one of two modes: a name field, a password field and two check boxes,
 * prefilled from SettingsStore, plus the menu items that drive login and related actions. The
 * constructor computes a centred column at most 200 pixels wide and places each widget off screen.
 * positionItems then sets targets so the widgets slide into the column, and onResize recomputes
 * the same geometry. AccountLoginAction reads rememberBox and autoLoginBox through the static
 * accessors. Several menu items are static, so each new instance replaces the earlier ones until
 * staticSuperCleaningRoutine sets them to null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class AccountScreen extends Screen2 {
	public static final byte MODE_YM = 1;
	public static final byte MODE_OLA = 0;
	
	/**
	 * Overwritten by setMode during construction; paintContent, show and positionItems branch on
	 * it.
	 */
	public byte mode = MODE_OLA;
	public ChatSprite nameField;
	public ChatSprite passwordField;
	private CheckBox rememberBox;
	private CheckBox autoLoginBox;
	/**
	 * 18 when layoutMode is 1, 32 when it is 0, and 0 otherwise. Half of it moves the whole column
	 * down.
	 */
	private int topOffset = 0;	
	private Image yahooIcon;
	private MenuItem detailsCommand;
	public static MenuItem loginCommand;
	public static MenuItem cancelCommand;
	public static MenuItem forgotCommand;
	public static MenuItem changeCommand;
	public static MenuItem helpCommand;	
	private MenuItem infoCommand;
	private MenuItem connectCommand;
	private MenuItem removeCommand;
	private MenuItem okCommand;
	private MenuItem backCommand;
	
	/**
	 * The small font height plus 5. ShowSettingsListener uses it to place the overlay four rows
	 * above the bottom bar.
	 */
	protected int rowHeight;
	
	public AccountScreen(byte mode) {
		rowHeight = TextLayout.cacheSmall.getHeight() + 5;
		title = Strings.getInstance().olaTitle;	
		if (MainCanvas.layoutMode == 1) {
			topOffset = 18;			
		} else if (MainCanvas.layoutMode == 0) {
			topOffset = 32;
		}
		accentColorIndex = 75;
		// Example: with screenWidth 240, w is 210 and is capped to 200; with width 240, x is 20.
		// With screenHeight 320 and a small font 15 high, y is (320-90-27)/2 = 101 plus
		// topOffset/2. That centres six text rows and 27 pixels of gaps.
		int w = 7*MainCanvas.screenWidth/8;
		if(w > 200) w = 200;		
		int y=(MainCanvas.screenHeight-6*TextLayout.cacheSmall.getHeight()-27)/2+topOffset/2;
		int x=(width-w)/2;		
		if (mode == MODE_OLA) {								
			// MODE_OLA takes the name from slot 1, lowercased. A null slot passes through as null.
			String name = SettingsStore.values[1];
			if (name != null) name = name.toLowerCase();
			nameField = new ChatSprite(Strings.getInstance().accountLabel, name, x + MainCanvas.screenWidth, y, w, 0);
			nameField.setLabel(Strings.getInstance().olaNickLabel);					
		} else {			
			String name = SettingsStore.values[4];
			if (name != null) name = name.toLowerCase();
			// MODE_YM prefills from slots 4 and 5 only when slot 7 matches
			// MainCanvas.currentAccount, so it must not be null here. Otherwise both fields start
			// empty.
			if (MainCanvas.currentAccount.equals(SettingsStore.values[7])) {
				nameField = new ChatSprite(Strings.getInstance().accountLabel, name ,x + MainCanvas.screenWidth, y, w, 0);				
			} else {
				nameField = new ChatSprite(Strings.getInstance().accountLabel, "" ,x + MainCanvas.screenWidth, y, w, 0);				
			} 			
			nameField.setLabel(Strings.getInstance().yahooNickLabel);
		}
		nameField.setFocusable(false);
		addSprite(nameField);
		nameField.colorIndex = accentColorIndex;
		nameField.setFocused(true);
		if (mode == MODE_OLA) {									
			// Rows sit at y, y+2h+15, y+4h+20 and y+5h+27, where h is the small font height.
			// onResize repeats these offsets exactly, so the two must be changed together.
			passwordField = new ChatSprite(Strings.getInstance().passwordLabel, SettingsStore.values[2], x + MainCanvas.screenWidth*2, y+2*TextLayout.cacheSmall.getHeight()+15, w, 2);		
			passwordField.setLabel(Strings.getInstance().passwordLabel + " Ola");
		} else {
			if (MainCanvas.currentAccount.equals(SettingsStore.values[7])) {
				passwordField = new ChatSprite(Strings.getInstance().passwordLabel, SettingsStore.values[5], x + MainCanvas.screenWidth*2, y+2*TextLayout.cacheSmall.getHeight()+15, w, 2);		
			} else {
				passwordField = new ChatSprite(Strings.getInstance().passwordLabel, "", x + MainCanvas.screenWidth*2, y+2*TextLayout.cacheSmall.getHeight()+15, w, 2);
			}		
			passwordField.setLabel(Strings.getInstance().passwordLabel + " Yahoo");			
		}
		passwordField.colorIndex = accentColorIndex;
		addSprite(passwordField);		
		rememberBox = new CheckBox(Strings.getInstance().rememberLabel);
		autoLoginBox = new CheckBox(Strings.getInstance().invisibleLabel);	
		rememberBox.setPosX(x + MainCanvas.screenWidth*3);
		rememberBox.setPosY(y+4*TextLayout.cacheSmall.getHeight()+20);
		// Remember is checked unless the slot is exactly "0". Auto-login is checked only when its
		// slot is "1", and for MODE_YM only when slot 7 also matches. A null slot throws here.
		if (mode == MODE_OLA) {
			if (SettingsStore.values[0].equals("0")) rememberBox.checked = false;
			else rememberBox.checked = true;
		} else {
			if (SettingsStore.values[9].equals("0")) rememberBox.checked = false;
			else rememberBox.checked = true;					
		}				
		rememberBox.colorIndex = accentColorIndex;
		autoLoginBox.setPosX(x + MainCanvas.screenWidth*4);
		autoLoginBox.setPosY(y+5*TextLayout.cacheSmall.getHeight()+27);
		if (mode == MODE_OLA) {
			if (SettingsStore.values[3].equals("1")) autoLoginBox.checked = true;
			else autoLoginBox.checked = false;
		} else {
			if (SettingsStore.values[6].equals("1") && MainCanvas.currentAccount.equals(SettingsStore.values[7])) autoLoginBox.checked = true;
			else autoLoginBox.checked = false;
		}	
		autoLoginBox.colorIndex = accentColorIndex;
		addSprite(rememberBox);
		addSprite(autoLoginBox);					
		// Must follow the creation of nameField, because setMode sets its hint.
		setMode(mode);		
		// The login item gets an AccountLoginAction with the same mode, so the slots it writes
		// match the ones read above.
		connectCommand = new MenuItem(Strings.getInstance().loginLabel, new AccountLoginAction(this, mode));
		addMainItem(connectCommand);
		if (mode == MODE_OLA) {
			infoCommand = new MenuItem(Strings.getInstance().registerLabel, new DisconnectAction(this));			
			addMainItem(infoCommand);
		}	
		if (mode == MODE_OLA) {
			forgotCommand = new MenuItem(Strings.getInstance().postMeSmsLabel, new OpenMenuAction(this));
			changeCommand = new MenuItem(Strings.getInstance().verifyAccountLabel, new OpenExtendedMenuAction(this));
			// okCommand opens an overlay with forgotCommand and changeCommand, which
			// ShowSettingsListener reads through the static fields set on the lines just above.
			okCommand = new MenuItem(Strings.getInstance().sendBySmsLabel, new ShowSettingsListener(this));				
			// okCommand and removeCommand are added to the menu disabled.
			okCommand.enabled = false;
			addMainItem(okCommand);	
		}
		if (mode == MODE_OLA) {
			detailsCommand = new MenuItem(Strings.getInstance().logoutLabel, MainCanvas.exitAction);		
		}
		cancelCommand = new MenuItem(Strings.getInstance().forgetPassLabel, new ProfileListener(this));	
		
		loginCommand = new MenuItem(Strings.getInstance().closeLabel, new BackAction(this));		
		helpCommand = new MenuItem(Strings.getInstance().refreshTitle, new ReloadAction2(this));		
		if (mode == MODE_OLA) {
			removeCommand = new MenuItem(Strings.getInstance().optionLabel, new RefreshScreenAction(this));
			removeCommand.enabled = false;
			addMainItem(removeCommand); 				
		}		
		backCommand = new MenuItem(Strings.getInstance().backLabel, MainCanvas.backAction);
		addMainItem(backCommand);
		// The last item is labelled exitLabel for MODE_OLA and hideLabel otherwise. ExitAction2
		// gets the mode too.
		addMainItem(new MenuItem(mode == MODE_OLA ? Strings.getInstance().exitLabel : Strings.getInstance().hideLabel, new ExitAction2(this, mode)));
		positionItems(x);									
	}

  /**
   * Starts the name field and auto-login box two screen widths to the right and the other two
   * widgets two screen widths to the left, with targets at x (boxes at x+4), so they slide in. In
   * MODE_YM the start is the target, so nothing visibly moves.
   */
  private void positionItems(int x)
  {
      nameField.posX = x + MainCanvas.screenWidth*2;
      nameField.targetX = x;
      nameField.targetY = nameField.posY;
      passwordField.posX = x - MainCanvas.screenWidth*2;
      passwordField.targetX = x;
      passwordField.targetY = passwordField.posY;
      autoLoginBox.posX = x + MainCanvas.screenWidth*2;
      autoLoginBox.targetX = x + 4;
      autoLoginBox.targetY = autoLoginBox.posY;
      rememberBox.posX = x - MainCanvas.screenWidth*2;
      rememberBox.targetX = x + 4;
      rememberBox.targetY = rememberBox.posY;
      nameField.animating = true;
      passwordField.animating = true;
      autoLoginBox.animating = true;
      rememberBox.animating = true;
      if(mode == MODE_YM)
      {
          nameField.posX = x;
          passwordField.posX = x;
          autoLoginBox.posX = x + 4;
          rememberBox.posX = x + 4;
      }
  }

  /**
   * Ignores w and h and recomputes from MainCanvas sizes with the same formulas as the
   * constructor. The local x holds the column width before it becomes the left edge.
   */
  public void onResize(int w, int h)
  {
	int x = 7*MainCanvas.screenWidth/8;
	if(x > 200)x = 200;
	int y=(MainCanvas.screenHeight-6*TextLayout.cacheSmall.getHeight()-27)/2+topOffset/2;
	x=(width-x)/2;			  
    nameField.posY = y;
    passwordField.posY = y+2*TextLayout.cacheSmall.getHeight()+15;    
    rememberBox.setPosY(y+4*TextLayout.cacheSmall.getHeight()+20); 
    autoLoginBox.setPosY(y+5*TextLayout.cacheSmall.getHeight()+27); 	
    positionItems(x);
  }

    public void dispose()
    {
    	yahooIcon = null;
        super.dispose();
    }

    /**
     * Fills the screen white. Only in MODE_YM with layoutMode other than 2 does it draw the icon
     * above the name field, with anchor 17 (HCENTER|TOP) at the horizontal centre.
     */
    protected void paintContent(Graphics graphics)
    {
        graphics.setColor(0xffffff);
        graphics.fillRect(0, 0, width, height);
        if(mode == MODE_YM && MainCanvas.layoutMode != 2)
            graphics.drawImage(yahooIcon, offsetX + width / 2, nameField.posY - TextLayout.cacheMedium.getHeight() -
                    TextLayout.cacheSmall.getHeight() - 14, 17);
    }

    public void setNameText(String s)
    {
        nameField.setText(s);
    }

    public void setPasswordText(String s)
    {
        passwordField.setText(s);
    }

    /**
     * In MODE_YM with a prefilled name, focus moves from the name field to the auto-login box.
     */
    public void show()
    {
        super.show();
        if(mode == MODE_YM && nameField.getText().length() > 0)
        {
            deselectAll();
            autoLoginBox.setFocused(true);
        }
    }

    /**
     * The icon is loaded once, only for MODE_YM. A load failure is swallowed, and yahooIcon stays
     * null.
     */
    private void setMode(byte byte0)
    {
        mode = byte0;
        if(mode == MODE_YM && yahooIcon == null)
        {
            nameField.setHint(Strings.getInstance().downloadingText);
            try
            {
                yahooIcon = MainCanvas.loadImage(getClass(), "yahooicon", 828);
            }
            catch(Throwable _ex) { }
        } else
        {
            nameField.setHint(Strings.getInstance().accountLabel);
        }
    }

    static CheckBox getAutoLoginBox(AccountScreen accountscreen)
    {
        return accountscreen.autoLoginBox;
    }

    static CheckBox getRememberBox(AccountScreen accountscreen)
    {
        return accountscreen.rememberBox;
    }

    static MenuItem getDetailsCommand(AccountScreen accountscreen)
    {
        return accountscreen.detailsCommand;
    }

    static 
    {
        CalraRel.classLoaded("ne");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("ne"); }
    /**
     * Sets the five static menu items to null.
     */
    public static void staticSuperCleaningRoutine () 
    {
    	loginCommand = cancelCommand = forgotCommand = changeCommand = helpCommand = null;
    }
}
