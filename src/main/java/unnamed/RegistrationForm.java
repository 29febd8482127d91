/*
 * Builds a scrollable sign-up screen of text fields, a date picker, a three-entry sex list, an
 * image and a register button, stacked vertically and re-placed on every scroll. The register
 * button and the register menu entry share one submit action. It validates through validateForm
 * and, on success, reads the fields and the choice state that the list's change action keeps
 * current. Arrow keys move focus between items unless the sex list is focused, in which case the
 * list receives them.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class RegistrationForm extends ScrollableForm {
	public ChatSprite usernameField;
	public ChatSprite emailField;
	public ChatSprite passwordField;
	public ChatSprite confirmField;
	public ChatSprite nicknameField;
	public ChatSprite countryField;
	public DatePickerField dateField;
	private ImageItem2 logoImage;
	private int fieldWidth;
	private TextButton submitButton;
	private Task submitAction;
	private MenuItem cancelCommand;
	private MenuItem okCommand;
	private ItemList modeChoice;
	/**
	 * The list's change action mirrors its selection here, and 0 matches the list's initial
	 * selection of entry 0.
	 */
	private byte choiceState = 0;
	
	public RegistrationForm(final Image image) {
		accentColorIndex = 76;
		// Fields take five sixths of the width and are centred, so a width of 240 gives fields 200
		// wide starting at x 20.
		fieldWidth = width * 5 / 6;
		usernameField = new ChatSprite(Strings.getInstance().olaNickLabel,"",(width - fieldWidth) / 2,0,fieldWidth,0);
		usernameField.setHint(Strings.getInstance().enterUsernameHint);
		usernameField.setMaxLength(40);
		usernameField.setFocusable(false);
		usernameField.colorIndex = accentColorIndex;
		addSprite(usernameField);
		emailField = new ChatSprite(Strings.getInstance().fullNameLabel,"",(width - fieldWidth) / 2,0,fieldWidth,0);
		emailField.setHint(Strings.getInstance().enterFullNameHint);
		emailField.setMaxLength(32);
		emailField.colorIndex = accentColorIndex;
		addSprite(emailField);
		passwordField = new ChatSprite(Strings.getInstance().passwordLabel,"",(width - fieldWidth) / 2,0,fieldWidth,2);
		passwordField.setHint(Strings.getInstance().passwordLengthHint);
		passwordField.setMaxLength(32);
		passwordField.colorIndex = accentColorIndex;
		addSprite(passwordField);
		confirmField = new ChatSprite(Strings.getInstance().retypePasswordLabel,"",(width - fieldWidth) / 2,0,fieldWidth,2);
		confirmField.setHint(Strings.getInstance().retypePasswordHint);
		confirmField.setMaxLength(32);
		confirmField.colorIndex = accentColorIndex;
		addSprite(confirmField);
		nicknameField = new ChatSprite(Strings.getInstance().phoneLabel,"",(width - fieldWidth) / 2,0,fieldWidth,1);
		nicknameField.setHint(Strings.getInstance().yourMobilePhoneHint);
		nicknameField.setMaxLength(14);
		nicknameField.colorIndex = accentColorIndex;
		addSprite(nicknameField);
		dateField = new DatePickerField(Strings.getInstance().birthdayLabel,(width - fieldWidth) / 2,0);
		modeChoice = new ItemList(Strings.getInstance().sexLabel,new String[] {
			Strings.getInstance().maleLabel,Strings.getInstance().femaleLabel,Strings.getInstance().otherSexLabel
		},10,100);
		modeChoice.select(0,false);
		modeChoice.posX = (width - fieldWidth) / 2;
		modeChoice.posY = dateField.posY + dateField.height + 5;
		modeChoice.refreshItems();
		modeChoice.listener4 = new ChoiceChangeAction(this);
		logoImage = new ImageItem2(image,(width - image.getWidth()) / 2,0);
		logoImage.colorIndex = accentColorIndex;
		dateField.colorIndex = accentColorIndex;
		addSprite(logoImage);
		logoImage.visible = true;
		addSprite(dateField);
		addSprite(modeChoice);
		countryField = new ChatSprite(Strings.getInstance().typeNumberAboveHint,"",(width - fieldWidth) / 2,0,fieldWidth,1);
		countryField.setHint(Strings.getInstance().enterNumberAboveHint);
		countryField.setMaxLength(10);
		countryField.colorIndex = accentColorIndex;
		addSprite(countryField);
		submitAction = new SubmitAction(this);
		submitButton = new TextButton(Strings.getInstance().registerLabel,submitAction,(width - 100) / 2,0,100,TextLayout.cacheSmall.getHeight() + 6);
		submitButton.colorIndex = accentColorIndex;
		addSprite(submitButton);
		// Positions must be set before minScroll is derived from the button's bottom edge.
		layoutFields();
		// With scrollPos still 0, this is negative by how far the content plus two line heights
		// overhangs the screen, and clampScroll uses it as the lowest target. It is static, so
		// every ScrollableForm shares it.
		minScroll = MainCanvas.screenHeight - (submitButton.posY + submitButton.height + 2 * TextLayout.cacheSmall.getHeight());
		cancelCommand = new MenuItem(Strings.getInstance().menuLabel,new ShowMenuAction2(this));
		okCommand = new MenuItem(Strings.getInstance().registerLabel,submitAction);
		addMainItem(okCommand);
		addMainItem(cancelCommand);
		usernameField.setFocused(true);
	}
	
	/**
	 * Each item is placed relative to the one above, starting from scrollPos, so the call order
	 * does the stacking and a change to scrollPos moves the whole column.
	 */
	protected void layoutFields() {
		usernameField.setPosY(scrollPos + margin + spacing);
		emailField.setPosY(usernameField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		passwordField.setPosY(emailField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		confirmField.setPosY(passwordField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		nicknameField.setPosY(confirmField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		dateField.setPosY(nicknameField.getPosY() + margin + 2 * TextLayout.cacheSmall.getHeight() + 4);
		modeChoice.setPosY(dateField.getPosY() + margin + TextLayout.cacheSmall.getHeight() + 2);
		modeChoice.refreshItems();
		logoImage.setPosY(modeChoice.getPosY() + margin + 3 * TextLayout.cacheSmall.getHeight() + 2);
		countryField.setPosY(logoImage.getPosY() + logoImage.image.getHeight() + 2 * TextLayout.cacheSmall.getHeight() + 4);
		submitButton.setPosY(countryField.getPosY() + margin + TextLayout.cacheSmall.getHeight() + 1);
		// Keeps the scroll indicator in step with the new scrollPos.
		updateScrollOffset();
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows a message, focuses the
	 * offending field and scrolls it into view.
	 */
	private boolean validateInput() {
		// Each text field must be non-blank after trimming, and the first empty one in sprite
		// order gets focus.
		for(int i = 0; i < sprites.length; i++) {
			if((sprites[i] instanceof ChatSprite) && TextLayout.trimSpaces(((ChatSprite)sprites[i]).getText()).length() == 0) {
				MainCanvas.showMessage(Strings.getInstance().enterNickError,5);
				deselectAll();
				sprites[i].setFocused(true);
				scrollToFocus();
				return false;
			}
		}

		// The username may contain none of these punctuation characters.
		for(int i = 0; i < ",?!\"-()@/:*+<=>;$%&".length(); i++) {
			if(usernameField.getText().indexOf(",?!\"-()@/:*+<=>;$%&".charAt(i)) >= 0) {
				MainCanvas.showMessage(Strings.getInstance().nickSpecialCharError,5);
				deselectAll();
				usernameField.setFocused(true);
				scrollToFocus();
				return false;
			}
		}

		if(usernameField.getText().indexOf(" ") >= 0) {
			MainCanvas.showMessage(Strings.getInstance().nickSpaceError,5);
			deselectAll();
			usernameField.setFocused(true);
			scrollToFocus();
			return false;
		}
		// For example "_bob" and ".bob" fail here, while "b.ob" passes both this check and the
		// next one.
		if(usernameField.getText().startsWith("_") || usernameField.getText().startsWith(".")) {
			MainCanvas.showMessage(Strings.getInstance().invalidFirstCharError,5);
			deselectAll();
			usernameField.setFocused(true);
			scrollToFocus();
			return false;
		}
		if(usernameField.getText().endsWith("_") || usernameField.getText().endsWith(".")) {
			MainCanvas.showMessage(Strings.getInstance().invalidLastCharError,5);
			deselectAll();
			usernameField.setFocused(true);
			scrollToFocus();
			return false;
		}
		// A leading digit is also rejected, so "1bob" fails while "bob1" passes.
		for(int i = 0; i < "0123456789".length(); i++) {
			if(usernameField.getText().startsWith(String.valueOf("0123456789".charAt(i)))) {
				MainCanvas.showMessage(Strings.getInstance().invalidFirstCharError,5);
				deselectAll();
				usernameField.setFocused(true);
				scrollToFocus();
				return false;
			}
		}

		// The password needs at least six characters, and the match test below compares the exact
		// text.
		if(passwordField.getText().length() < 6) {
			MainCanvas.showMessage(Strings.getInstance().passwordTooShortError,5);
			deselectAll();
			passwordField.setFocused(true);
			scrollToFocus();
			return false;
		}
		// On a mismatch, focus goes to the password field rather than to the confirmation field.
		if(!passwordField.getText().equals(confirmField.getText())) {
			MainCanvas.showMessage(Strings.getInstance().passwordMismatchError,5);
			deselectAll();
			passwordField.setFocused(true);
			scrollToFocus();
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the username field's text.
	 */
	public String getFocusedSprite() {
		return usernameField.getText();
	}
	
	/**
	 * Returns the password field's text.
	 */
	public String rotateDots() {
		return passwordField.getText();
	}
	
	/**
	 * Keys -1 and -2 go through handleKey, which clears the scrolling flag. All other keys skip
	 * ScrollableForm's extra handleKey and reach only Screen2's handler.
	 */
	public void handleKeyAction(int i) {
		if(i == -1 || i == -2) {
			handleKey(i);
		} else {
			forwardKey(i);
		}
	}
	
	/**
	 * Acts on the first focused item only. A focused ItemList receives every key, including -1 and
	 * -2, instead of focus moving.
	 */
	protected void handleArrowKey(int i) {
		for(int j = 0; j < sprites.length; j++) {
			if(!sprites[j].isFocused())
				continue;
			if(sprites[j] instanceof ItemList) {
				forwardKeyToFocused(i);
			} else if(i == -1) {
				focusPrevious();
			} else if(i == -2) {
				focusNext();
			} else {
				forwardKeyToFocused(i);
			}
			break;
		}
	}

	/**
	 * These static accessors let the action classes reach the form's private state.
	 */
	static ItemList getModeChoice(RegistrationForm form) {
		return form.modeChoice;
	}

	static void setChoiceState(RegistrationForm form, byte state) {
		form.choiceState = state;
	}

	static boolean validateForm(RegistrationForm form) {
		return form.validateInput();
	}

	static byte getChoiceState(RegistrationForm form) {
		return form.choiceState;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("se");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
        CalraRel.classLoaded("se");
	}
}
