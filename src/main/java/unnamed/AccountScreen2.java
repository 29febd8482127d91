package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Profile form with avatar, name, a birthday field and a phone field. Fields are editable, and
 * save and remove-avatar are offered, only when userName matches MainCanvas.guestName.
 */
public class AccountScreen2 extends ScrollableForm {
	private ChatSprite nameField, passwordField, confirmField;
	private DatePickerField rememberBox;
	private ImageItem2 imageItem;
	private Image image;

	private MenuItem submitButton, helpButton, clearButton, homeButton;

	private byte[] imageData;
	public boolean avatarChanged = false;

	private String userName;

	static {
		CalraRel.classLoaded("qp");
	}

	public AccountScreen2(String userName, String nickname, String phoneNo, long remember, byte[] imageData, byte minor) {
		// Null arguments are replaced here, so the later userName.equals calls never see null.
		if (userName == null) {
			userName = MainCanvas.guestName;
		}

		if (nickname == null) {
			nickname = userName;
		}

		if (phoneNo == null) {
			phoneNo = "09";
		}

		this.userName = userName;
		this.imageData = imageData;
		if (imageData != null) {
			// Image.createImage throws on bytes it cannot decode, and nothing here catches it, so
			// bad imageData aborts construction.
			this.image = Image.createImage(imageData, 0, imageData.length);
		} else {
			this.image = null;
		}

		accentColorIndex = 76;

		// Text fields take five sixths of the form width and are centred. For example, width 240
		// gives 200 wide at x 20.
		displayHeight = width * 5 / 6;

		if (image != null) {
			imageItem = new ImageItem2(image, (width - image.getWidth()) / 2, 0);
		} else {
			// With no image, centring uses ImageItem2.defaultSize in place of the image width.
			imageItem = new ImageItem2(image, (width - ImageItem2.defaultSize) / 2, 0);
		}
		imageItem.caption = Strings.getInstance().avatarLabel;
		imageItem.colorIndex = accentColorIndex;
		addSprite(imageItem);
		imageItem.visible = true;

		nameField = new ChatSprite(Strings.getInstance().fullNameLabel, nickname , (width - displayHeight) / 2, 0, displayHeight, 0);
		nameField.setMaxLength(127);
		nameField.colorIndex = accentColorIndex;
		addSprite(nameField);

		nameField.setFocused(true);

		String passwordString = Strings.getInstance().phoneLabel;
		// The verified or not-verified suffix goes on the label only for the guest user; minor 0
		// means not verified.
		if (userName.equals(MainCanvas.guestName)) {
			if (minor == 0) {
				passwordString += " (" + Strings.getInstance().notVerifiedText + ")";
			} else {
				passwordString += " (" + Strings.getInstance().verifiedText + ")";
			}
		}

		rememberBox = new DatePickerField(Strings.getInstance().birthdayLabel, (width - displayHeight) / 2, 0);
		((Item2) rememberBox).colorIndex = accentColorIndex;

		if (remember != 0) {
			// The second setDate or resetDate argument is true only for the guest user.
			if (userName.equals(MainCanvas.guestName))
			{
				rememberBox.setDate(remember, true);
			} else {
				rememberBox.setDate(remember, false);
			}
		} else if (userName.equals(MainCanvas.guestName)) {
			rememberBox.resetDate(true);
		} else {
			rememberBox.resetDate(false);
		}

		// The date picker is shown when a date exists or the user is the guest. Otherwise a plain
		// text field prefilled with phoneNo takes its place, and layoutFields picks whichever
		// exists by testing confirmField.
		if (remember != 0 || userName.equals(MainCanvas.guestName))
		{
			addSprite(rememberBox);

		} else {
			confirmField = new ChatSprite(Strings.getInstance().birthdayLabel, phoneNo, (width - displayHeight) / 2, 0, displayHeight, 0);
			confirmField.setMaxLength(20);
			confirmField.colorIndex = accentColorIndex;
			addSprite(confirmField);
		}

		passwordField = new ChatSprite(passwordString, phoneNo, (width - displayHeight) / 2, 0, displayHeight, 1);
		passwordField.hint = Strings.getInstance().changePhoneWarning;
		passwordField.hidden = true;
		passwordField.setMaxLength(20);
		passwordField.colorIndex = accentColorIndex;
		addSprite(passwordField);

		// Other users get a read-only form.
		if (!userName.equals(MainCanvas.guestName))
		{
			nameField.editable = false;
			rememberBox.editable = false;
			passwordField.editable = false;
			if (confirmField != null) {
				confirmField.editable = false;
			}
		}

		// Must run after every sprite is added, since it reads confirmField to choose the stack.
		layoutFields();

		getFocusedSprite();
	}

	/**
	 * Builds the menu, not focus. The save and remove-avatar entries depend on a case-insensitive
	 * name match, unlike the exact equals used in the constructor.
	 */
	private void getFocusedSprite() {
		if (userName == null || userName.toLowerCase().equals(MainCanvas.guestName.toLowerCase())) {
			submitButton = new MenuItem(Strings.getInstance().updateProfileLabel, new SaveAction(this));
			addMainItem(submitButton);
			clearButton = new MenuItem(Strings.getInstance().removeAvatarLabel, new ShowOptionsAction2(this));
			addMainItem(clearButton);
		}

		homeButton = new MenuItem(Strings.getInstance().moreLabel, new ResetAction2(this));
		homeButton.enabled = false;
		addMainItem(homeButton);

		helpButton = new MenuItem(Strings.getInstance().helpTitle, new HelpAction(this));
		addMainItem(helpButton);
	}

	// focuses the first empty text field, if any
	private boolean rotateDots() {
		// Only ChatSprite fields are checked, so the date picker never blocks. Whitespace-only
		// text counts as empty, and the user is told before focus moves.
		for (int i = 0; i < sprites.length; i++) {
			if (sprites[i] instanceof ChatSprite && TextLayout.trimSpaces(((ChatSprite) sprites[i]).getText()).length() == 0) {
				MainCanvas.showMessage(Strings.getInstance().notEnoughInfoError, 5);
				deselectAll();
				sprites[i].setFocused(true);
				scrollToFocus();
				return false;
			}
		}
		return true;
	}

	protected void layoutFields() {
		// Fields stack downward, each text row stepping by margin plus two small-font lines plus
		// 4. For example, margin 4 and font height 12 give 32 px.
		imageItem.setPosY(scrollPos + margin + 8);
		nameField.setPosY(imageItem.getPosY() + imageItem.height + 25);
		if (confirmField != null) {
			confirmField.setPosY(nameField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
			passwordField.setPosY(confirmField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		} else {
			((Item2) rememberBox).setPosY(nameField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
			passwordField.setPosY(((Item2) rememberBox).getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		}
		updateScrollOffset();
	}

	public void handleKeyAction(int keyCode)
	{
		// Only -1 and -2 are handled by the form itself; every other code is forwarded.
		if (keyCode == -1 || keyCode == -2)
		{
			handleKey(keyCode);
		}
		else
		{
			forwardKey(keyCode);
		}
	}

	boolean isValid() {
		return rotateDots();
	}

	ChatSprite getNameField() {
		return nameField;
	}

	ChatSprite getPasswordField() {
		return passwordField;
	}

	DatePickerField getRememberBox() {
		return rememberBox;
	}

	/**
	 * Returns the bytes given to the constructor; setImage and ClearImageAction do not change
	 * them.
	 */
	byte[] getImageData() {
		return imageData;
	}

	void setImage(Image image) {
		this.image = image;
	}

	ImageItem2 getImageItem() {
		return imageItem;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("qp");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
